package com.ecc.echain.ext;

import com.ecc.echain.db.StubSql;
import com.ecc.echain.workflow.engine.EVO;

import java.util.HashMap;

/**
 * Stand-in for the workflow engine's fill content: the name and version of the EVO's workflow.
 */
public class IPMClass {
	public EVO getFill(EVO evo) throws Exception {
		HashMap wf = StubSql.one(evo.getConnection(), HashMap.class, "SELECT wfname, ver FROM wf_def WHERE wfid=?", evo.get("wfid"));
		return evo.put("wfname", (String) wf.get("wfname")).put("wfver", (String) wf.get("ver"));
	}
}
