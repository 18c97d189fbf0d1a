package com.ecc.echain.org.model;

import java.io.Serializable;

/**
 * Stand-in for the workflow engine's RoleModel: its table's columns as fields.
 */
public class RoleModel implements Serializable {
	private static final long serialVersionUID = 1L;

	public String roleid;
	public String orgid;
	public String rolename;
}
