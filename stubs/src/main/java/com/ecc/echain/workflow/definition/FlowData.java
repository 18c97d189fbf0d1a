package com.ecc.echain.workflow.definition;

import com.ecc.echain.db.StubSql;

import java.util.HashMap;

/**
 * Stand-in for the workflow engine's flow data: publishing and renaming.
 */
public class FlowData {
	/** Publishes like FlowObject.doIssueWF, keeping the map. */
	public boolean issueFlow(String wfid, HashMap map) throws Exception {
		return new FlowObject().doIssueWF(wfid, map);
	}

	public boolean changeWFName(String wfid, String wfname) throws Exception {
		return StubSql.update("UPDATE wf_def SET wfname=? WHERE wfid=?", wfname, wfid) > 0;
	}
}
