package com.mojang.brigadier;

// Stand-in for Brigadier's reader.
public class StringReader {

	/**
	 * No cursor, unlike Brigadier.
	 */
	private final String string;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

}
