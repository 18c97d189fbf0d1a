package com.ecc.echain.org.model;

import java.io.Serializable;

/**
 * Stand-in for the workflow engine's OrgModel: its table's columns as fields.
 */
public class OrgModel implements Serializable {
	private static final long serialVersionUID = 1L;

	public String orgid;
	public String orgname;
	public String suporgid;
}
