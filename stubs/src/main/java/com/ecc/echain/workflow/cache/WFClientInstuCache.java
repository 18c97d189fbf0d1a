package com.ecc.echain.workflow.cache;

import com.ecc.echain.db.StubSql;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the workflow engine's cache of each client system's branch code (wf_client).
 */
public class WFClientInstuCache {
	private static final WFClientInstuCache instance = new WFClientInstuCache();
	private volatile Map<String, String> instuCdes;

	public static WFClientInstuCache getInstance() {
		return instance;
	}

	public boolean isLoaded() {
		return instuCdes != null;
	}

	public void loadCache() {
		Map<String, String> map = new HashMap<String, String>();
		try {
			for (HashMap row : StubSql.list(HashMap.class, "SELECT sysid, instucde FROM wf_client")) {
				map.put((String) row.get("sysid"), (String) row.get("instucde"));
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		instuCdes = map;
	}

	/** null for an unknown sysid. */
	public String getInstuCde(String sysid) {
		return instuCdes.get(sysid);
	}
}
