package com.ecc.echain.ext;

import com.ecc.echain.db.StubSql;

import java.util.HashMap;

/**
 * Stand-in for the workflow engine's variables: name to id, read from wf_var.
 */
public class WFVar {
	public HashMap<String, String> mapName2ID = new HashMap<String, String>();

	/** Reads the variables again on every call. */
	public static WFVar getInstance() throws Exception {
		WFVar var = new WFVar();
		for (HashMap row : StubSql.list(HashMap.class, "SELECT varid, varname FROM wf_var")) {
			var.mapName2ID.put((String) row.get("varname"), (String) row.get("varid"));
		}
		return var;
	}
}
