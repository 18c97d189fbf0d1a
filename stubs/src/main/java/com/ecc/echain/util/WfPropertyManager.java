package com.ecc.echain.util;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the workflow engine's property manager: only the studio folder, from the settings.
 */
public class WfPropertyManager {
	private static WfPropertyManager instance;

	/** The studio folder, ending with a separator. */
	public String echainstudiopath;

	private WfPropertyManager() throws IOException {
		File dir = new File(Config.getSystemInfo("studio.path"));
		new File(dir, "nodeicon").mkdirs();
		new File(dir, "ext/externalresources/jar").mkdirs();
		echainstudiopath = dir.getPath() + File.separator;
	}

	public static synchronized WfPropertyManager getInstance() throws IOException {
		if (instance == null) {
			instance = new WfPropertyManager();
		}
		return instance;
	}
}
