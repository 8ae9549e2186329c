package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

// Stand-in for Forge's event bus.
public class IEventBus {

	private final List<Consumer<Event>> listeners = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> listener) {
		Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
		listeners.add(e -> {
			if (type.isInstance(e)) listener.accept((T) e);
		});
	}

	public boolean post(Event event) {
		// Every listener runs, even after a cancel, unlike Forge's default.
		listeners.forEach(listener -> listener.accept(event));
		return event.canceled;
	}

}
