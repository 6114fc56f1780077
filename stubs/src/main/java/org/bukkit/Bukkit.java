// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static PluginManager pluginManager;

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Set by the server when it starts. */
	public static void setPluginManager(PluginManager manager) {
		pluginManager = manager;
	}
}
