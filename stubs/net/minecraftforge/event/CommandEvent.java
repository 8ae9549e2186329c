package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher.Context;

import net.minecraft.command.CommandSource;
import net.minecraftforge.eventbus.api.Event;

// Stand-in for Forge's command event.
public class CommandEvent extends Event {

	/**
	 * Final here, while Forge lets listeners replace the parse results.
	 */
	private final Context<CommandSource> parse;
	private RuntimeException exception;

	public CommandEvent(Context<CommandSource> parse) {
		this.parse = parse;
	}

	public Context<CommandSource> getParseResults() {
		return parse;
	}

	public RuntimeException getException() {
		return exception;
	}

	public void setException(RuntimeException exception) {
		this.exception = exception;
	}

}
