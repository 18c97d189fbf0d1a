package com.ecc.echain.org;

/**
 * Stand-in for the workflow engine's organisation factory.
 */
public class OrgFactory {
	private static final OrgFactory instance = new OrgFactory();
	private final OrgClass orgClass = new OrgClass();

	public static OrgFactory getInstance() {
		return instance;
	}

	public OrgClass getOrgClass() {
		return orgClass;
	}
}
