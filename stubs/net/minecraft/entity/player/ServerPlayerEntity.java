package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's player.
public class ServerPlayerEntity {

	private final MinecraftServer server;
	private final String name;

	public ServerPlayerEntity(MinecraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	/**
	 * The UUID comes from the name bytes here, not from a game profile.
	 */
	public UUID getUniqueID() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public String getName() {
		return name;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public String getGameProfile() {
		return name;
	}

}
