/*
 * Starts one embedded Jetty serving a wrapped DefinitionServlet on a free port, and seeds the
 * shared database once per JVM. Tests send requests with bytes, or with call, which deserializes
 * the one object an answer holds. failing also captures standard error, and ids flattens model
 * lists for comparison. The wrapper records the branch code during and after each request.
 */
package com.lanrovio.echain.core.ext.servlet;

import static org.junit.Assert.assertSame;

import com.ecc.echain.db.DbControl;
import com.lanrovio.echain.core.ext.EChainExtConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.BeforeClass;

/** DefinitionServlet in an embedded Jetty, on the in-memory database of echain-test.properties. */
public abstract class ServletTestBase {
	/**
	 * call returns this sentinel when the answer holds no object, so it can be told apart from a
	 * serialized null.
	 */
	static final Object NONE = new Object();
	static final File WEBAPP = new File("target/webapp-test");
	static String url;
	/** The branch code seen while the answer is opened, and after the request. */
	static volatile String bound, after;

	@BeforeClass
	public static synchronized void start() throws Exception {
		// Each subclass's @BeforeClass lands here. The static url means the rows are inserted and
		// the server started only once across all test classes.
		if (url != null) {
			return;
		}
		Connection cn = DbControl.getInstance().getConnection();
		// Each entry names a table first, then gives one comma-separated row per string. An empty
		// field becomes SQL NULL, as with O1's missing superior org.
		String[][] rows = {
				{ "wf_client", "S1,信贷,B01", "S2,财务,B02" },
				{ "wf_org", "O1,总行,", "O2,分行,O1", "O3,支行,O2" },
				{ "wf_dep", "D1,O1,办公室,", "D2,O1,科室,D1", "D3,O1,小组,D2", "D9,O2,外部," },
				{ "wf_user", "U1,O1,D1,张三,pw1,,orgleader", "U2,O1,D1,李四,pw2,U1,depleader", "U3,O1,D2,王五,pw3,U1,depdirector",
						"U4,O1,D1,赵六,pw4,U2," },
				{ "wf_role", "R1,O1,审批岗", "R2,O1,经办岗" }, { "wf_user_role", "R1,U1", "R1,U2", "R2,U3" },
				{ "wf_group", "G1,O1,评审组", "G2,O2,其他" }, { "wf_group_user", "G1,U3" }, { "wf_grant", "O1,U2,APP1,U1" },
				{ "wf_form", "F1,O1,申请表", "F2,O2,其他" }, { "wf_form_field", "F1,amount,金额,number", "F1,name,姓名,string" },
				{ "wf_form_action", "F1,submit,提交", "F2,back,退回" }, { "wf_taskpool", "T1,S1,池一", "T2,S2,池二" },
				{ "wf_var", "V1,amount", "V2,days" } };
		for (String[] table : rows) {
			for (int i = 1; i < table.length; i++) {
				// The limit -1 keeps trailing empty fields, so "O1,总行," yields three values, the
				// last one empty.
				String[] values = table[i].split(",", -1);
				// One placeholder per value: "R1,U1" becomes INSERT INTO wf_user_role VALUES
				// (?,?).
				PreparedStatement ps = cn.prepareStatement("INSERT INTO " + table[0] + " VALUES (?"
						+ ",?".repeat(values.length - 1) + ")");
				for (int v = 0; v < values.length; v++) {
					ps.setString(v + 1, values[v].isEmpty() ? null : values[v]);
				}
				ps.executeUpdate();
				ps.close();
			}
		}
		DbControl.getInstance().freeConnection(cn);
		WEBAPP.mkdirs();
		// Port 0 lets the system pick a free port, which is read back from the connector after
		// start.
		Server server = new Server(0);
		ServletContextHandler context = new ServletContextHandler();
		context.setResourceBase(WEBAPP.getAbsolutePath());
		context.addServlet(new ServletHolder(new DefinitionServlet() {
			private static final long serialVersionUID = 1L;

			protected void service(HttpServletRequest req, HttpServletResponse res) throws IOException {
				// Plants a known value in this worker thread's branch code, so tests can tell
				// whether the servlet replaces it and clears it afterwards.
				EChainExtConfig.instance().setInstuCde("stale");
				try {
					super.service(req, new HttpServletResponseWrapper(res) {
						// Records the branch code at the moment the servlet opens its output,
						// while it is answering the request.
						public ServletOutputStream getOutputStream() throws IOException {
							bound = EChainExtConfig.instance().getInstuCde();
							return super.getOutputStream();
						}
					});
				} catch (javax.servlet.ServletException e) {
					throw new IOException(e);
				}
				after = EChainExtConfig.instance().getInstuCde();
			}
		}), "/DefinitionServlet");
		server.setHandler(context);
		server.start();
		url = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/DefinitionServlet";
	}

	/** The whole answer to ?query, with body (bytes as they are, else serialized) posted when not null. */
	static byte[] bytes(String query, String contentType, Object body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url + "?" + query).openConnection();
		// Without a body the request stays a plain GET; setDoOutput turns it into a POST.
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", contentType);
			OutputStream out = c.getOutputStream();
			if (body instanceof byte[]) {
				out.write((byte[]) body);
			} else {
				new ObjectOutputStream(out).writeObject(body);
			}
			out.close();
		}
		// An error status makes getInputStream throw IOException, which tests use to detect
		// refused requests.
		return c.getInputStream().readAllBytes();
	}

	/** The object that method=query answers, or NONE. */
	static Object call(String query, Object body) throws Exception {
		byte[] answer = bytes("method=" + query, "application/octet-stream", body);
		try {
			// An empty answer ends the stream at once, and the EOFException maps to NONE.
			return new ObjectInputStream(new ByteArrayInputStream(answer)).readObject();
		} catch (EOFException e) {
			return NONE;
		}
	}

	static Object call(String query) throws Exception {
		return call(query, null);
	}

	/** Calls with standard error captured, asserts that no object came back and returns the log. */
	static String failing(String query) throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.err is global, so the servlet's log output from Jetty's thread lands in this
		// buffer. It is restored even when the assertion fails.
		System.setErr(new PrintStream(log, true, "UTF-8"));
		try {
			assertSame(NONE, call(query));
		} finally {
			System.setErr(err);
		}
		return log.toString("UTF-8");
	}

	/** The named field (or map entry) of each model, joined by commas. */
	static String ids(Object models, String field) throws Exception {
		List<String> ids = new ArrayList<String>();
		for (Object m : (List<?>) models) {
			// HashMap rows are read by key, and models by public field through reflection. A null
			// value shows as null; two users give "U1,U2".
			ids.add(String.valueOf(m instanceof HashMap ? ((HashMap<?, ?>) m).get(field) : m.getClass().getField(field).get(m)));
		}
		return String.join(",", ids);
	}
}
