package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

// Stand-in for Minecraft's command manager and its dispatcher.
public class Commands extends CommandDispatcher<CommandSource> {

	/**
	 * Builds a node directly, where Minecraft returns a builder.
	 */
	public static Node<CommandSource> literal(String name) {
		return new Node<>(name, null);
	}

	public static Node<CommandSource> argument(String name, StringArgumentType type) {
		return new Node<>(name, type);
	}

	public void handleCommand(CommandSource source, String line) {
		try {
			CommandEvent event = new CommandEvent(parse(line, source));
			if (!MinecraftForge.EVENT_BUS.post(event)) execute(event.getParseResults());
			else if (event.getException() != null) throw event.getException();
		} catch (RuntimeException e) {
			source.sendErrorMessage(e.getMessage());
		}
	}

}
