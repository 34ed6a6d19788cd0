package ixsalin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The user's settings, kept as a properties file .ixsalin in the home directory.
 */
public class Settings {
	private static Properties properties = new Properties();

	private Settings() {
		// do nothing - can't create one
	}

	/**
	 * Loads the file if it exists and counts this run in it; an unparsable count is left as it is.
	 */
	public static void init() {
		File file = new File(System.getProperty("user.home"), ".ixsalin");
		try {
			if (file.exists()) {
				try (FileInputStream in = new FileInputStream(file)) {
					properties.load(in);
				}
			}
			int count = Integer.parseInt(get("count.executions", "0"));
			properties.setProperty("count.executions", String.valueOf(count + 1));
			try (FileOutputStream out = new FileOutputStream(file)) {
				properties.store(out, null);
			}
		} catch (IOException | NumberFormatException e) {
		}
	}

	public static String get(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}

	public static boolean getAsBoolean(String key, boolean defaultValue) {
		return Boolean.parseBoolean(get(key, String.valueOf(defaultValue)));
	}
}
