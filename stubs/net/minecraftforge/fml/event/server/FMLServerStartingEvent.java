/*
 * Server-start event that only hands back the Commands object it was built with, whereas Forge's
 * getCommandDispatcher returns a CommandDispatcher.
 */
package net.minecraftforge.fml.event.server;

import net.minecraft.command.Commands;
import net.minecraftforge.eventbus.api.Event;

// Stand-in for Forge's server starting event.
public class FMLServerStartingEvent extends Event {

	private final Commands commands;

	public FMLServerStartingEvent(Commands commands) {
		this.commands = commands;
	}

	public Commands getCommandDispatcher() {
		return commands;
	}

}
