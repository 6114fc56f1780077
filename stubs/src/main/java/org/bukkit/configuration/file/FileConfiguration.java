// Bukkit API stand-in. Values live in nested maps, found by dotted paths such as "a.b.c".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationSection;

@SuppressWarnings("unchecked")
public abstract class FileConfiguration implements Configuration {
	protected Map<String, Object> map = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public abstract String saveToString();

	/** The value at the path, else the default's, else null. */
	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/**
	 * A null value stays stored under its key; Bukkit removes the key instead.
	 */
	public void set(String path, Object value) {
		Map<String, Object> section = map;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<Object>) value) {
				// Each item becomes text and a null item throws; Bukkit keeps only strings and
				// primitive wrappers.
				list.add(item.toString());
			}
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		if (!(value instanceof Map)) {
			return null;
		}
		YamlConfiguration section = new YamlConfiguration();
		section.map = (Map<String, Object>) value;
		return section;
	}

	/**
	 * Defaults never add keys here; Bukkit adds theirs when copyDefaults is on.
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		for (String key : map.keySet()) {
			keys.add(key);
			ConfigurationSection child = getConfigurationSection(key);
			if (deep && child != null) {
				for (String childKey : child.getKeys(true)) {
					keys.add(key + "." + childKey);
				}
			}
		}
		return keys;
	}

	public void addDefault(String path, Object value) {
		if (defaults == null) {
			defaults = new YamlConfiguration();
		}
		defaults.set(path, value);
	}

	public void setDefaults(Configuration defaults) {
		this.defaults = (FileConfiguration) defaults;
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/** Creates missing folders; with copyDefaults, first copies each default the values lack. */
	public void save(File file) throws IOException {
		if (options.copyDefaults() && defaults != null) {
			for (String path : defaults.getKeys(true)) {
				if (!(defaults.get(path) instanceof Map) && !(get(path) instanceof Map)) {
					set(path, get(path));
				}
			}
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}
}
