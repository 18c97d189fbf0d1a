/*
 * Holds three configuration strings in one lazily created shared instance. init loads them from
 * Config system info, rethrows any failure unchecked, and setters may overwrite them later. The
 * institution code is kept per thread instead.
 */
package com.lanrovio.echain.core.ext;

import com.ecc.echain.util.Config;

public class EChainExtConfig {
	private static EChainExtConfig thisObj;

	private String wfiOrgId;
	private String signUserName;
	private String wficmissysid;
	/**
	 * Static, so each thread sees only the value it set itself, whichever instance it calls
	 * through.
	 */
	private static ThreadLocal<String> instuCdeTL = new ThreadLocal<String>();

	private EChainExtConfig() {
	}

	public static synchronized EChainExtConfig instance() {
		if (thisObj == null)
			thisObj = new EChainExtConfig();
		return thisObj;
	}

	public void init() {
		try {
			wfiOrgId = Config.getSystemInfo("wfiOrgId");
			signUserName = Config.getSystemInfo("signUserName");
			wficmissysid = Config.getSystemInfo("wficmissysid");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public String getWfiOrgId() {
		return wfiOrgId;
	}

	public void setWfiOrgId(String wfiOrgId) {
		this.wfiOrgId = wfiOrgId;
	}

	public void setInstuCde(String instuCde) {
		instuCdeTL.set(instuCde);
	}

	public String getInstuCde() {
		return instuCdeTL.get();
	}

	public String getSignUserName() {
		return signUserName;
	}

	public void setSignUserName(String signUserName) {
		this.signUserName = signUserName;
	}

	public String getWficmissysid() {
		return wficmissysid;
	}

	public void setWficmissysid(String wficmissysid) {
		this.wficmissysid = wficmissysid;
	}
	
	/**
	 * Removes this thread's value so that a pooled thread does not carry it into later work.
	 */
	public void clearThredLoacl() {
		instuCdeTL.remove();
	}
}
