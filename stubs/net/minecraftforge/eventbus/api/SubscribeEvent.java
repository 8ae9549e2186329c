package net.minecraftforge.eventbus.api;

// Stand-in for Forge's listener marker.
public @interface SubscribeEvent {
}
