package net.minecraft.command;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

// Stand-in for Minecraft's command sender; any text prints as itself.
public class CommandSource {

	private final MinecraftServer server;
	private final ServerPlayerEntity player;

	public CommandSource(MinecraftServer server, ServerPlayerEntity player) {
		this.server = server;
		this.player = player;
	}

	public ServerPlayerEntity getEntity() {
		return player;
	}

	public MinecraftServer getServer() {
		return server;
	}

	/**
	 * Prints to stdout and ignores allowLogging, unlike Minecraft.
	 */
	public void sendFeedback(Object message, boolean allowLogging) {
		System.out.println("[" + (player == null ? "console" : player.getName()) + "] " + message);
	}

	public void sendErrorMessage(Object message) {
		sendFeedback("error: " + message, false);
	}

}
