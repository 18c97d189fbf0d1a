/*
 * Drives the studio's design-time methods of DefinitionServlet over HTTP through ServletTestBase:
 * uploads, folders and lists, saved definitions and models, check-out, publishing and versions,
 * studio files, external resources, test instances and synchronisation. Each test that creates
 * workflows uses its own sort name, so listings by sort and folder see only that test's workflows.
 * NONE marks a request answered with no object.
 */
package com.lanrovio.echain.core.ext.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ecc.echain.workflow.engine.EVO;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The studio's design-time calls of DefinitionServlet. */
public class DesignServletTest extends ServletTestBase {
	/** A new workflow named name in folder sort/name of S1 and O1; its id. */
	static String newWF(String name) throws Exception {
		// Workflows are created in system S1 and org O1, with the name used as sort, folder and
		// workflow name. doNewWF answers an EVO whose wfid the tests then pass as param.
		EVO evo = new EVO().put("sysid", "S1").put("orgid", "O1").put("wfsort", name).put("wffolder", name).put("wfname", name);
		return ((EVO) call("doNewWF&param=", evo)).get("wfid");
	}

	static Object post(String query, String text) throws Exception {
		return call(query, text.getBytes("UTF-8"));
	}

	@Test
	public void multipartUploadWritesUnderTheWebApp() throws Exception {
		bytes("path=/&filename=up.txt", "multipart/form-data", "上传".getBytes("UTF-8"));
		assertEquals("上传", Files.readString(new File(WEBAPP, "up.txt").toPath()));
		// A path that climbs above the web app must make the request fail with IOException, and no
		// up.txt may appear in the web app's parent.
		assertThrows(IOException.class, () -> bytes("path=/../&filename=up.txt", "multipart/form-data", new byte[1]));
		assertFalse(new File(WEBAPP.getParentFile(), "up.txt").exists());
	}

	@Test
	public void browseAndCreate() throws Exception {
		EVO folder = new EVO().put("sysid", "S1").put("orgid", "O1").put("wfsort", "browse").put("wffolder", "F1");
		assertEquals("F1", ((EVO) call("doNewFolder&param=", folder)).get("wffolder"));
		assertEquals(List.of("F1"), call("getWFFolderList&sysid=S1&orgid=O1&userid=U1&wfsort=browse"));
		assertEquals(List.of(), call("getWFFolderList&sysid=S1&orgid=O2&userid=U1&wfsort=browse"));
		String leave = newWF("browse"), other = newWF("browse");
		call("changeWFName&param=" + leave, "leave");
		call("changeWFName&param=" + other, "trip");
		String list = "getWFNameList&sysid=S1&orgid=O1&userid=U1&wfsort=browse&folder=browse&filter=";
		// The unfiltered list gives leave, then other. The filter lea keeps only the workflow
		// renamed leave and drops trip.
		assertEquals(leave + "," + other, ids(call(list), "wfid"));
		assertEquals(leave, ids(call(list + "lea"), "wfid"));
	}

	@Test
	public void definitionsAndModels() throws Exception {
		String wfid = newWF("def");
		assertEquals(true, post("saveStudio&param=" + wfid, "<Package>流程</Package>"));
		assertEquals("<Package>流程</Package>", call("ReadStudio&param=" + wfid));
		assertEquals(true, post("saveAsModel&param=" + wfid, "<Package>模板</Package>"));
		assertEquals("<Package>模板</Package>", call("ReadModel&param=" + wfid));
		assertTrue(ids(call("getWFModelList&param="), "wfid").contains(wfid));
		assertEquals(false, post("saveAsModel&param=missing", "<x/>"));
	}

	@Test
	public void editing() throws Exception {
		String wfid = newWF("edit");
		assertEquals(true, call("doCheckOutWF&param=" + wfid + "&userid=U1"));
		assertEquals(false, call("doCheckOutWF&param=" + wfid + "&userid=U2"));
		// doEditWF answers whoever holds the workflow after the call. Without param3, or with 0,
		// it stays with U1; with param3=1, U2 takes it over.
		assertEquals("U1", call("doEditWF&param=" + wfid + "&userid=U2"));
		assertEquals("U1", call("doEditWF&param=" + wfid + "&userid=U2&param3=0"));
		assertEquals("U2", call("doEditWF&param=" + wfid + "&userid=U2&param3=1"));
		assertEquals(false, call("doCheckINWF&param=" + wfid + "&userid=U1"));
		assertEquals(true, call("doCheckINWF&param=" + wfid + "&userid=U2"));
		assertEquals(true, call("changeWFName&param=" + wfid, "renamed"));
		assertEquals(true, call("doChangeFolder&param=" + wfid + "&userid=U1&folder=moved"));
		assertEquals("renamed", ids(call("getWFNameList&sysid=S1&orgid=O1&userid=U1&wfsort=edit&folder=moved&filter="), "wfname"));
		assertEquals(true, call("doDeleteWF&param=" + wfid));
		assertEquals(false, call("doDeleteWF&param=" + wfid));
	}

	@Test
	public void publishing() throws Exception {
		String wfid = newWF("issue");
		// Answers false before any definition is saved or issued.
		assertEquals(false, call("Assimilation&param=" + wfid));
		post("saveStudio&param=" + wfid, "v1");
		assertEquals(true, call("doIssueWF&param=" + wfid, "published"));
		// doIssueWF publishes version 1, and each issueFlow raises the version by one, so it reads
		// 2 next.
		assertEquals("1", call("getWFVer&param=" + wfid));
		assertEquals(true, call("issueFlow&param=" + wfid, new HashMap<String, String>(Map.of("node", "1"))));
		assertEquals("2", call("getWFVer&param=" + wfid));
		post("saveStudio&param=" + wfid, "v2");
		// After v2 is saved, Assimilation answers true and puts the studio definition back to v1,
		// the text that was issued.
		assertEquals(true, call("Assimilation&param=" + wfid));
		assertEquals("v1", call("ReadStudio&param=" + wfid));
		assertEquals(false, call("doIssueWF&param=missing", "published"));
		// A map holding a File value gets no answer object and leaves the version at 2.
		assertSame(NONE, call("issueFlow&param=" + wfid, new HashMap<String, Object>(Map.of("node", new File("n")))));
		assertEquals("2", call("getWFVer&param=" + wfid));
	}

	@Test
	public void studioFiles() throws Exception {
		byte[] icon = { 1, 2, 3 };
		call("UpLoadFile&param=nodeicon/start.gif", icon);
		call("UpLoadFile&param=ext/externalresources/jar/rule.jar", icon);
		// getFile is fetched as raw bytes, not deserialized; after its first four bytes the answer
		// holds exactly the uploaded icon.
		byte[] file = bytes("method=getFile&param=nodeicon/start.gif", null, null);
		assertArrayEquals(icon, Arrays.copyOfRange(file, 4, file.length));
		assertEquals(List.of("start.gif"), call("getNodeIconList&param="));
		assertEquals(List.of("start.gif"), call("getFileList&param=nodeicon"));
		assertEquals(List.of(), call("getFileList&param=none"));
		assertEquals(List.of("rule.jar"), call("getJarList&param="));
		// The upload with .. must not create target/up.gif, and reading or listing with .. answers
		// no object.
		call("UpLoadFile&param=../up.gif", icon);
		assertFalse(new File("target/up.gif").exists());
		assertSame(NONE, call("getFile&param=../../pom.xml"));
		assertSame(NONE, call("getFileList&param=.."));
	}

	@Test
	public void externalResources() throws Exception {
		HashMap<String, String> er = new HashMap<String, String>(Map.of("name", "rule", "class", "com.example.Rule"));
		// External resources are matched by the whole map: the same map is added, found by equals
		// in the list, deleted, and then no longer found.
		assertEquals("ok", call("addExternalResources&param=", er));
		assertTrue(((List<?>) call("getExternalResources&param=")).contains(er));
		assertEquals("ok", call("delExternalResources&param=", er));
		assertFalse(((List<?>) call("getExternalResources&param=")).contains(er));
	}

	@Test
	public void simulationFillAndVariables() throws Exception {
		String wfid = newWF("test");
		assertNotNull(((EVO) call("doWFTest&param=", new EVO().put("wfid", wfid))).get("instanceid"));
		assertEquals(true, call("DelInstanceTest&param=" + wfid));
		assertEquals(false, call("DelInstanceTest&param=" + wfid));
		EVO fill = (EVO) call("getFillContent&param=", new EVO().put("wfid", wfid));
		// The fill content is the workflow's name and version, which is 0 for a workflow never
		// issued. getWFVar maps each variable name to its id.
		assertEquals("test 0", fill.get("wfname") + " " + fill.get("wfver"));
		assertEquals(Map.of("amount", "V1", "days", "V2"), call("getWFVar&param="));
	}

	@Test
	public void synchronisationWithThisServer() throws Exception {
		String wfid = newWF("sync");
		post("saveStudio&param=" + wfid, "<sync/>");
		assertEquals(true, call("SynExecute4Client&param1=" + url + "&userid=U1&param3=" + wfid));
		// SynExecute4Server stores the posted body under the id in param2, and the original
		// workflow's definition is left as it was.
		assertEquals(true, post("SynExecute4Server&param1=U1&param2=copy" + wfid + "&param3=s&param4=n&param5=O1&param6=S1",
				"<copy/>"));
		assertEquals("<copy/>", call("ReadStudio&param=copy" + wfid));
		assertEquals("<sync/>", call("ReadStudio&param=" + wfid));
	}

	@Test
	public void unknownMethodAnswersNothingAndIsLogged() throws Exception {
		// An unknown method name writes no object, and the standard-error log names it.
		assertTrue(failing("noSuchMethod&param=").contains("noSuchMethod"));
	}
}
