package com.ecc.echain.log;

/**
 * Stand-in for the workflow engine's log: prints to standard error.
 */
public class WfLog {
	public static void log(int level, String msg) {
		System.err.println("[echain " + level + "] " + msg);
	}

	public static void log(int level, String msg, Throwable e) {
		log(level, msg);
		e.printStackTrace();
	}
}
