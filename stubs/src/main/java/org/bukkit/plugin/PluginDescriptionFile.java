// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** What a plug-in's plugin.yml says. */
public final class PluginDescriptionFile {
	private final Map<?, ?> map;

	/**
	 * Missing keys fail only when read; Bukkit's constructor rejects them.
	 */
	public PluginDescriptionFile(InputStream stream) {
		map = (Map<?, ?>) new Yaml().load(stream);
	}

	public String getName() {
		return map.get("name").toString();
	}

	public String getMain() {
		return map.get("main").toString();
	}

	public String getVersion() {
		return map.get("version").toString();
	}
}
