package com.ecc.echain.workflow.engine;

import java.io.Serializable;
import java.sql.Connection;
import java.util.HashMap;

/**
 * Stand-in for the workflow engine's value object: named values (wfid, wfname, wfsign, wffolder,
 * sysid, orgid, wfsort, wfver, instanceid) and a connection that is not serialized.
 */
public class EVO implements Serializable {
	private static final long serialVersionUID = 1L;

	private final HashMap<String, String> values = new HashMap<String, String>();
	private transient Connection connection;

	public String get(String name) {
		return values.get(name);
	}

	public EVO put(String name, String value) {
		values.put(name, value);
		return this;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}
}
