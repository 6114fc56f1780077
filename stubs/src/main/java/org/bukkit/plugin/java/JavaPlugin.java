// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private File dataFolder;
	private PluginDescriptionFile description;

	/** Called by the server before onEnable. */
	public final void init(File dataFolder, PluginDescriptionFile description) {
		this.dataFolder = dataFolder;
		this.description = description;
	}

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/** An entry of the plug-in's own jar, or null. */
	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}
}
