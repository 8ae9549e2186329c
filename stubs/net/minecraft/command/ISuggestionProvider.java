package net.minecraft.command;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

// Stand-in for Minecraft's suggestions.
public interface ISuggestionProvider {

	/**
	 * Returns a list, not Minecraft's future.
	 */
	static List<String> suggest(Collection<String> words, String typed) {
		return words.stream().filter(word -> word.startsWith(typed)).collect(Collectors.toList());
	}

}
