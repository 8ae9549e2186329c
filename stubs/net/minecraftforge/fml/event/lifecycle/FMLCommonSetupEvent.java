package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

// Stand-in for Forge's setup event.
public class FMLCommonSetupEvent extends Event {
}
