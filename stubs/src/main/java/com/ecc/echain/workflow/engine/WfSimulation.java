package com.ecc.echain.workflow.engine;

import com.ecc.echain.db.StubSql;

/**
 * Stand-in for the workflow engine's simulation: records a test instance (wf_instance_test).
 */
public class WfSimulation {
	public EVO doWFTest(EVO evo) throws Exception {
		String instanceid = StubSql.one(String.class, "SELECT NEXT VALUE FOR wf_seq");
		StubSql.update("INSERT INTO wf_instance_test (instanceid, wfid) VALUES (?, ?)", instanceid, evo.get("wfid"));
		return evo.put("instanceid", instanceid);
	}
}
