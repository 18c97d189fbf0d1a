/*
 * Checks organisation, form and client-system look-ups against the rows ServletTestBase seeds.
 * Each check compares one id field of the answer, joined in order; single models are wrapped in a
 * list so ids can read them.
 */
package com.lanrovio.echain.core.ext.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** The organisation, form and client-system look-ups of DefinitionServlet. */
public class OrganizationServletTest extends ServletTestBase {
	@Test
	public void clientSystemsAndBranchCodeBoundForTheRequest() throws Exception {
		assertEquals("S1,S2", ids(call("getAllSys&sysid=S1"), "sysid"));
		// S1's client row carries branch code B01, which is bound while the answer is written and
		// gone after the request.
		assertEquals("B01", bound);
		assertNull(after);
		call("getAllSys&sysid=S9");
		// S9 has no client row, so the stale code planted before the request is replaced by null
		// rather than kept.
		assertNull(bound);
	}

	@Test
	public void forms() throws Exception {
		// Only F1 belongs to O1, since F2 is O2's. Fields come sorted by fieldid, so amount comes
		// before name.
		assertEquals("F1", ids(call("getResourceForm&param=O1"), "formid"));
		assertEquals("amount,name", ids(call("getFormWithField&param=F1"), "fieldid"));
		assertEquals("submit", ids(call("getFormWithAction&param=F1"), "actionid"));
		assertEquals("姓名", ids(List.of(call("getFormFieldModel&param=F1&param2=name")), "fieldname"));
	}

	@Test
	public void organisationTree() throws Exception {
		assertEquals("O1", ids(call("getAllBaseOrgs&param="), "orgid"));
		assertEquals("O1,O2,O3", ids(call("getAllOrgs&param="), "orgid"));
		assertEquals("O3", ids(call("getAllSubOrgs&param=O2"), "orgid"));
		assertEquals("D1,D2,D3", ids(call("getAllSubDepsByOrg&param=O1"), "depid"));
		// D1's only direct child is D2. D3 hangs under D2, so it appears only when deeper
		// sub-departments are included.
		assertEquals("D2", ids(call("getAllSubDepsByDep&param=O1&param2=D1"), "depid"));
		assertEquals("D2,D3", ids(call("getAllSubDepsByDepIncSubDep&param=O1&param2=D1"), "depid"));
		assertEquals("O1", ids(List.of(call("getOrgWithPK&param=O2")), "suporgid"));
		assertEquals("科室", ids(List.of(call("getDepWithPK&param=O1&param2=D2")), "depname"));
	}

	@Test
	public void users() throws Exception {
		assertEquals("U1,U2,U3,U4", ids(call("getAllUsersByOrg&param=O1"), "userid"));
		// U3 sits in D2, so D1 gives U1, U2 and U4; including sub-departments adds U3 after them.
		assertEquals("U1,U2,U4", ids(call("getAllUsersByDep&param=O1&param2=D1"), "userid"));
		assertEquals("U1,U2,U4,U3", ids(call("getAllUsersByDepIncSubDep&param=O1&param2=D1"), "userid"));
		assertEquals("D2", ids(List.of(call("getUserWithPK&param=O1&param2=U3")), "depid"));
		assertEquals("李四", call("getUserNameByID&param=O1&param2=U2"));
		// U2's superior is U1. U1 is superior of U2 and U3, since U4 reports to U2. U2's
		// department D1 also holds U1 and U4, with U2 itself left out.
		assertEquals("U1", ids(call("getSuperiorUsers&param=O1&param2=U2"), "userid"));
		assertEquals("U2,U3", ids(call("getJuniorUsers&param=O1&param2=U1"), "userid"));
		assertEquals("U1,U4", ids(call("getSameDepUsers&param=O1&param2=U2"), "userid"));
	}

	@Test
	public void unknownUserNameAnswersNothingAndIsLogged() throws Exception {
		// A user id with no row answers no object, and the logged error is a NullPointerException.
		assertTrue(failing("getUserNameByID&param=O1&param2=NOBODY").contains("NullPointerException"));
	}

	@Test
	public void leaders() throws Exception {
		assertEquals("U1", ids(call("getOrgLeaders&param=O1"), "userid"));
		assertEquals("U2", ids(call("getDepLeaders&param=O1&param2=D1"), "userid"));
		assertEquals("U3", ids(call("getDepDirector&param=O1&param2=D2"), "userid"));
	}

	@Test
	public void roles() throws Exception {
		assertEquals("R1,R2", ids(call("getAllRoles&param=O1"), "roleid"));
		// roleName travels URL-encoded; only R1's name is expected to match.
		assertEquals("R1", ids(call("getRolesByName&param=O1&roleName=%E5%AE%A1%E6%89%B9"), "roleid"));
		assertEquals("U1,U2", ids(call("getUsersByRole&param=O1&param2=R1"), "userid"));
		assertEquals("R2", ids(call("getRolesByUser&param=O1&param2=U3"), "roleid"));
		assertEquals("经办岗", ids(List.of(call("getRoleWithPK&param=O1&param2=R2")), "rolename"));
	}

	@Test
	public void groupsAndTaskPools() throws Exception {
		assertEquals("G1", ids(call("getAllGroups&param=O1"), "groupid"));
		assertEquals("U3", ids(call("getUsersByGroup&param=O1&param2=G1"), "userid"));
		assertEquals("T2", ids(call("getAllTaskPools&param=S2"), "tpid"));
	}

	@Test
	public void validUserAndGrantor() throws Exception {
		assertEquals("张三", ids(List.of(call("isValidUser&param=O1&param2=U1&param3=pw1")), "username"));
		// A wrong password answers a serialized null, not NONE.
		assertNull(call("isValidUser&param=O1&param2=U1&param3=wrong"));
		assertEquals("U1", call("getGrantor&param=O1&param2=U2&param3=APP1"));
	}
}
