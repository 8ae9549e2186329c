package com.mojang.brigadier.arguments;

// Stand-in for Brigadier's string argument.
public enum StringArgumentType {

	WORD, GREEDY;

	public static StringArgumentType string() {
		return WORD;
	}

	public static StringArgumentType greedyString() {
		return GREEDY;
	}

}
