package com.mojang.brigadier;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.ToIntFunction;

// Stand-in for Brigadier's command tree.
public class CommandDispatcher<S> {

	private final Node<S> root = new Node<>(null, null);

	public void register(Node<S> node) {
		root.then(node);
	}

	public Context<S> parse(String line, S source) {
		Context<S> context = new Context<>(line, source);
		context.node = walk(root, line.replaceFirst("^/", ""), context);
		return context;
	}

	public int execute(Context<S> parse) {
		// Unknown input throws IllegalArgumentException here, where Brigadier throws
		// CommandSyntaxException.
		if (parse.getCommand() == null) throw new IllegalArgumentException("Unknown or incomplete command");
		return parse.getCommand().applyAsInt(parse);
	}

	/**
	 * Returns a sorted list at once, where Brigadier gives a future of suggestions.
	 */
	public List<String> getCompletionSuggestions(String line, S source) {
		int last = line.lastIndexOf(' ');
		Context<S> context = parse(line.substring(0, Math.max(last, 0)), source);
		String typed = line.substring(last + 1);
		List<String> found = new ArrayList<>();
		if (context.node != null) for (Node<S> child : context.node.children) {
			if (child.type == null && child.name.startsWith(typed)) found.add(child.name);
			if (child.suggestions != null) found.addAll(child.suggestions.apply(context, typed));
		}
		found.sort(null);
		return found;
	}

	private Node<S> walk(Node<S> node, String rest, Context<S> context) {
		if (rest.isEmpty()) return node;
		for (Node<S> child : node.children) {
			// An argument node takes the next word, or the rest if greedy, with no type parsing,
			// and the first fitting child wins.
			String word = child.type == StringArgumentType.GREEDY ? rest : rest.split(" ")[0];
			if (child.type != null) context.arguments.put(child.name, word);
			else if (!word.equals(child.name)) continue;
			return walk(child, rest.substring(word.length()).trim(), context);
		}
		return null;
	}

	public static class Node<S> {

		final String name;
		final StringArgumentType type;
		final List<Node<S>> children = new ArrayList<>();
		ToIntFunction<Context<S>> command;
		BiFunction<Context<S>, String, List<String>> suggestions;

		public Node(String name, StringArgumentType type) {
			this.name = name;
			this.type = type;
		}

		public Node<S> then(Node<S> child) {
			children.add(child);
			return this;
		}

		public Node<S> executes(ToIntFunction<Context<S>> command) {
			this.command = command;
			return this;
		}

		public Node<S> suggests(BiFunction<Context<S>, String, List<String>> suggestions) {
			this.suggestions = suggestions;
			return this;
		}

	}

	// Parse results and context in one.
	public static class Context<S> {

		final String line;
		final S source;
		final Map<String, String> arguments = new HashMap<>();
		Node<S> node;

		private Context(String line, S source) {
			this.line = line;
			this.source = source;
		}

		public Context<S> getContext() {
			return this;
		}

		public StringReader getReader() {
			return new StringReader(line);
		}

		public S getSource() {
			return source;
		}

		public <T> T getArgument(String name, Class<T> type) {
			return type.cast(arguments.get(name));
		}

		public ToIntFunction<Context<S>> getCommand() {
			return node == null ? null : node.command;
		}

	}

}
