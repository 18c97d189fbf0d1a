package com.ecc.echain.org.model;

import java.io.Serializable;

/**
 * Stand-in for the workflow engine's UserModel: its table's columns as fields.
 */
public class UserModel implements Serializable {
	private static final long serialVersionUID = 1L;

	public String userid;
	public String orgid;
	public String depid;
	public String username;
	public String superior;
	public String duty;

	public String getUsername() {
		return username;
	}
}
