// Part of the stand-in for the Minecraft server (stubs/): not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A flat map of top-level keys to values, as the plug-in's files hold.
 */
public abstract class FileConfiguration {
	protected final Map<String, Object> values = new LinkedHashMap<>();

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) {
		if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}

	public Set<String> getKeys(boolean deep) {
		// deep is ignored; Bukkit then also lists nested paths.
		return new LinkedHashSet<>(values.keySet());
	}

	public abstract void save(File file) throws IOException;
}
