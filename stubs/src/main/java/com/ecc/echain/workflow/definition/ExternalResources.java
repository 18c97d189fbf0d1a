package com.ecc.echain.workflow.definition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the workflow engine's external resources: maps kept in one file of the folder.
 */
public class ExternalResources {
	private final File store;

	public ExternalResources(String folder) {
		store = folder == null ? null : new File(folder, "externalresources.ser");
	}

	/** The names of the files in the folder, empty when it is missing. */
	public List<String> getFileList(String folder) {
		ArrayList<String> names = new ArrayList<String>();
		File[] files = new File(folder).listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isFile()) {
					names.add(f.getName());
				}
			}
		}
		names.sort(null);
		return names;
	}

	@SuppressWarnings("unchecked")
	public List<HashMap> getERs() throws Exception {
		if (!store.exists()) {
			return new ArrayList<HashMap>();
		}
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(store));
		try {
			return (List<HashMap>) in.readObject();
		} finally {
			in.close();
		}
	}

	public void addER(HashMap er) throws Exception {
		List<HashMap> ers = getERs();
		ers.add(er);
		save(ers);
	}

	public void delER(HashMap er) throws Exception {
		List<HashMap> ers = getERs();
		ers.remove(er);
		save(ers);
	}

	private void save(List<HashMap> ers) throws Exception {
		store.getParentFile().mkdirs();
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store));
		try {
			out.writeObject(ers);
		} finally {
			out.close();
		}
	}
}
