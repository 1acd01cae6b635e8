// Stand-in for Bukkit's PluginManager: calls the @EventHandler methods of registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
	private record Handler(Listener listener, Method method) {}

	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class)) handlers.add(new Handler(listener, m));
	}

	/**
	 * Ignores priority and lets handler errors out; Bukkit orders handlers by priority and logs
	 * their errors.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Handler h : handlers)
			if (h.method.getParameterTypes()[0].isInstance(event)) h.method.invoke(h.listener, event);
	}
}
