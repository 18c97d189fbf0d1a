package com.ecc.echain.org.model;

import java.io.Serializable;

/**
 * Stand-in for the workflow engine's DepModel: its table's columns as fields.
 */
public class DepModel implements Serializable {
	private static final long serialVersionUID = 1L;

	public String depid;
	public String orgid;
	public String depname;
	public String supdepid;

	public String getDepid() {
		return depid;
	}
}
