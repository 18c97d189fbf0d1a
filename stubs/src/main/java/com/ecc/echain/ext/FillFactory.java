package com.ecc.echain.ext;

/**
 * Stand-in for the workflow engine's fill factory.
 */
public class FillFactory {
	private static final FillFactory instance = new FillFactory();
	private final IPMClass ipmClass = new IPMClass();

	public static FillFactory getInstance() {
		return instance;
	}

	public IPMClass getIPMClass() {
		return ipmClass;
	}
}
