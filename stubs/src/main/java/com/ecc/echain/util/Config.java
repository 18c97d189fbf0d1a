package com.ecc.echain.util;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the workflow engine's settings: reads the file that the system property
 * echain.config names, else echain.properties on the class path.
 */
public class Config {
	public static String getSystemInfo(String key) throws IOException {
		String file = System.getProperty("echain.config");
		InputStream in = file != null ? new FileInputStream(file) : Config.class.getResourceAsStream("/echain.properties");
		if (in == null) {
			throw new FileNotFoundException("echain.properties");
		}
		try {
			Properties p = new Properties();
			p.load(in);
			return p.getProperty(key);
		} finally {
			in.close();
		}
	}
}
