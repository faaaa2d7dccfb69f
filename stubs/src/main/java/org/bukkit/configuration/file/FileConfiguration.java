// Stand-in for the Bukkit server API (stubs/): a configuration that loads from and saves to text.
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.Configuration;
import org.bukkit.configuration.ConfigurationOptions;
import org.bukkit.configuration.MemorySection;

public abstract class FileConfiguration extends MemorySection implements Configuration {
	private Configuration defaults;
	private final ConfigurationOptions options = new ConfigurationOptions();

	public FileConfiguration() {
		super();
	}

	@Override
	public void setDefaults(Configuration defaults) {
		this.defaults = defaults;
	}

	@Override
	public Configuration getDefaults() {
		return defaults;
	}

	@Override
	public ConfigurationOptions options() {
		return options;
	}

	/** Writes saveToString() to the file (UTF-8), making its folders. */
	public void save(File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
		try {
			writer.write(saveToString());
		} finally {
			writer.close();
		}
	}

	/**
	 * Bukkit's load methods also throw InvalidConfigurationException for text that is not valid;
	 * this stub's formats throw IOException for that.
	 */
	public void load(File file) throws IOException {
		load(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
	}

	/** Replaces the contents with the reader's text; the reader is closed. */
	public void load(Reader reader) throws IOException {
		BufferedReader in = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
		StringBuilder text = new StringBuilder();
		try {
			String line;
			while ((line = in.readLine()) != null) {
				text.append(line).append('\n');
			}
		} finally {
			in.close();
		}
		loadFromString(text.toString());
	}

	public abstract String saveToString();

	/** Replaces the contents; IOException when the text cannot be read as this format. */
	public abstract void loadFromString(String contents) throws IOException;
}
