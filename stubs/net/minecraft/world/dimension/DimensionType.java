package net.minecraft.world.dimension;

// Stand-in for Minecraft's dimensions.
public enum DimensionType {
	OVERWORLD
}
