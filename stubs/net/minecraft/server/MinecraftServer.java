package net.minecraft.server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

// Stand-in for the host, also its player list, ops list and world; main is the start.
public class MinecraftServer {

	public final Commands commands = new Commands();
	public final Map<String, ServerPlayerEntity> players = new HashMap<>();
	public final Set<String> ops = new HashSet<>();
	public boolean dedicated, commandsAllowedForAll;
	public String owner;

	public static void main(String[] args) throws Exception {
		MinecraftServer server = start(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.handleConsoleInput(in.nextLine());
	}

	public static MinecraftServer start(String... args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		server.dedicated = !Arrays.asList(args).contains("--integrated");
		for (String mod : args) if (!mod.startsWith("--")) Class.forName(mod).getConstructor().newInstance();
		FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server.commands));
		return server;
	}

	public void handleConsoleInput(String line) {
		String[] words = line.split(" ", 2);
		if (words.length < 2) return;
		if (words[0].equals("op")) ops.add(words[1]);
		else if (!words[1].endsWith("\t")) commands.handleCommand(source(words[0]), words[1]);
		else System.out.println(String.join(" ", commands.getCompletionSuggestions(words[1].replace("\t", ""), source(words[0]))));
	}

	private CommandSource source(String name) {
		// The first sender other than console becomes owner here, unlike Minecraft.
		if (owner == null && !name.equals("console")) owner = name;
		return new CommandSource(this, name.equals("console") ? null : players.computeIfAbsent(name, n -> new ServerPlayerEntity(this, n)));
	}

	public boolean isDedicatedServer() {
		return dedicated;
	}

	public MinecraftServer getPlayerList() {
		return this;
	}

	public MinecraftServer getOppedPlayers() {
		return this;
	}

	/**
	 * Returns the name, not an ops entry.
	 */
	public String getEntry(String profile) {
		return ops.contains(profile) ? profile : null;
	}

	public boolean isServerOwner(String profile) {
		return profile.equals(owner);
	}

	public boolean commandsAllowedForAll() {
		return commandsAllowedForAll;
	}

	public MinecraftServer getWorld(DimensionType type) {
		return this;
	}

	public MinecraftServer getWorldInfo() {
		return this;
	}

	/**
	 * Follows only the dedicated flag here and ignores world settings.
	 */
	public boolean areCommandsAllowed() {
		return !dedicated;
	}

}
