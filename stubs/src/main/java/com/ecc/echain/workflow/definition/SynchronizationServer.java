package com.ecc.echain.workflow.definition;

import com.ecc.echain.db.StubSql;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Stand-in for the workflow engine's server-to-server sync: one workflow definition sent to
 * another server's DefinitionServlet as a SynExecute4Server request.
 */
public class SynchronizationServer {
	public Object SynExecute4Client(String servletUrl, String userid, String wfid) throws Exception {
		HashMap wf = StubSql.one(HashMap.class, "SELECT wfsign, wfname, orgid, sysid, xpdl FROM wf_def WHERE wfid=?", wfid);
		// 参数名均为6个字符, 与DefinitionServlet的解析方式一致
		String query = "?method=SynExecute4Server&param1=" + encode(userid) + "&param2=" + encode(wfid)
				+ "&param3=" + encode(wf.get("wfsign")) + "&param4=" + encode(wf.get("wfname"))
				+ "&param5=" + encode(wf.get("orgid")) + "&param6=" + encode(wf.get("sysid"));
		HttpURLConnection conn = (HttpURLConnection) new URL(servletUrl + query).openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/octet-stream");
		OutputStream out = conn.getOutputStream();
		String xpdl = (String) wf.get("xpdl");
		out.write((xpdl == null ? "" : xpdl).getBytes(StandardCharsets.UTF_8));
		out.close();
		ObjectInputStream in = new ObjectInputStream(conn.getInputStream());
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}

	/** Stores or replaces the workflow with the XPDL from the stream. */
	public Object SynExecute4Server(String userid, String wfid, String wfsign, String wfname, String orgid, String sysid,
			InputStream in) throws Exception {
		StubSql.update("MERGE INTO wf_def (wfid, wfsign, wfname, orgid, sysid, xpdl) KEY (wfid) VALUES (?, ?, ?, ?, ?, ?)",
				decode(wfid), decode(wfsign), decode(wfname), decode(orgid), decode(sysid), FlowObject.read(in));
		return Boolean.TRUE;
	}

	private static String encode(Object value) throws Exception {
		return value == null ? "" : URLEncoder.encode(value.toString(), "UTF-8");
	}

	private static String decode(String value) throws Exception {
		return URLDecoder.decode(value, "UTF-8");
	}
}
