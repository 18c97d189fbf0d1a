package com.ecc.echain.workflow.engine;

import com.ecc.echain.db.StubSql;

/**
 * Stand-in for the workflow engine's instance manager: only the test instances.
 */
public class WfManager {
	private static final WfManager instance = new WfManager();

	public static WfManager getInstance() {
		return instance;
	}

	/** true when the workflow had test instances. */
	public boolean DelInstanceTest(String wfid) throws Exception {
		return StubSql.update("DELETE FROM wf_instance_test WHERE wfid=?", wfid) > 0;
	}
}
