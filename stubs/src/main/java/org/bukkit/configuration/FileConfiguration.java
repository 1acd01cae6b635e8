// Stand-in for Bukkit's FileConfiguration: config.yml read and written by SnakeYAML.
package org.bukkit.configuration;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		if (file.exists()) try (Reader in = new FileReader(file)) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) values.putAll(read);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	/** The map that holds the last key of a dotted path, made where missing. */
	private Map<String, Object> section(String path) {
		Map<String, Object> m = values;
		String[] keys = path.split("\\.");
		// Reading a path creates its missing parent sections here, and save() then writes them;
		// Bukkit's getters leave the configuration unchanged.
		for (int i = 0; i < keys.length - 1; i++) m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		return m;
	}

	private static String key(String path) { return path.replaceAll(".*\\.", ""); }

	private Object get(String path) { return section(path).getOrDefault(key(path), defaults.get(path)); }

	public String getString(String path) { return Objects.toString(get(path), null); }

	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public void addDefault(String path, Object value) { defaults.put(path, value); }

	public FileConfiguration options() { return this; }

	public void copyDefaults(boolean copy) { copyDefaults = copy; }

	public void save() {
		if (copyDefaults) defaults.forEach((path, value) -> section(path).putIfAbsent(key(path), value));
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
