package com.ecc.echain.ext;

import com.ecc.echain.db.StubSql;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the workflow engine's task pools, on the stand-in's table wf_taskpool.
 */
public class TaskPool {
	public ArrayList<HashMap> getTaskPool(String sysid, Connection cn) throws Exception {
		return StubSql.list(cn, HashMap.class, "SELECT * FROM wf_taskpool WHERE sysid=? ORDER BY tpid", sysid);
	}
}
