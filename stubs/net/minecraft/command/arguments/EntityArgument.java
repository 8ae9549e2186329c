package net.minecraft.command.arguments;

import com.mojang.brigadier.CommandDispatcher.Context;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

// Stand-in for Minecraft's player argument.
public class EntityArgument {

	public static StringArgumentType player() {
		return StringArgumentType.string();
	}

	public static ServerPlayerEntity getPlayer(Context<CommandSource> context, String name) {
		ServerPlayerEntity player = context.getSource().getServer().players.get(context.getArgument(name, String.class));
		// Throws IllegalArgumentException, where Minecraft throws a command syntax error.
		if (player == null) throw new IllegalArgumentException("No player was found");
		return player;
	}

}
