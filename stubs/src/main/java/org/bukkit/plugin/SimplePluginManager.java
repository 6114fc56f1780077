// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Method> handlers = new ArrayList<Method>();

	public void registerEvents(Listener listener, Plugin plugin) {
		// Public methods only; Bukkit also registers the listener's non-public handlers.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				listeners.add(listener);
				handlers.add(method);
			}
		}
	}

	/** Calls each handler whose parameter accepts the event, in priority order. */
	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (int i = 0; i < handlers.size(); i++) {
				Method method = handlers.get(i);
				if (method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listeners.get(i), event);
					} catch (ReflectiveOperationException e) {
						// A failing handler throws out here; Bukkit logs it and continues.
						throw new RuntimeException("Could not pass " + event.getClass().getSimpleName() + " to " + method, e);
					}
				}
			}
		}
	}
}
