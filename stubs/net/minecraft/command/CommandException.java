package net.minecraft.command;

import net.minecraft.util.text.StringTextComponent;

// Stand-in for Minecraft's command error.
public class CommandException extends RuntimeException {

	public CommandException(StringTextComponent message) {
		super(message.toString());
	}

}
