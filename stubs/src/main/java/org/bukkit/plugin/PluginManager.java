// Stand-in for the Bukkit API: hands each event to the handlers whose parameter accepts it, in priority order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Unlike Bukkit, only public handler methods are found. A second listener of the same class
 * replaces the first in the map keyed by method, so its handlers run twice and the first's never.
 */
public class PluginManager {

	private final List<Method> handlers = new ArrayList<>();
	private final Map<Method, Listener> listeners = new HashMap<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(method);
				listeners.put(method, listener);
			}
		}
		handlers.sort(Comparator.comparing(method -> method.getAnnotation(EventHandler.class).priority()));
	}

	public void callEvent(Event event) {
		for (Method method : handlers) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (method.getParameterTypes()[0].isInstance(event) && !(handler.ignoreCancelled() && event.isCancelled())) {
				try {
					method.invoke(listeners.get(method), event);
				} catch (ReflectiveOperationException e) {
					Server.out.println("[Server] Could not pass event " + event.getClass().getSimpleName() + ": " + e.getCause());
				}
			}
		}
	}
}
