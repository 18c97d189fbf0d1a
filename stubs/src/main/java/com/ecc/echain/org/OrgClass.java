/*
 * Answers each look-up with one SQL query through StubSql on the caller's connection, mapping rows
 * to models by column name or to HashMaps. getAllSubDepsByDep walks supdepid with a recursive
 * query that starts at the direct children, so the given department itself is not in its result.
 */
package com.ecc.echain.org;

import static com.ecc.echain.db.StubSql.list;
import static com.ecc.echain.db.StubSql.one;

import com.ecc.echain.org.model.DepModel;
import com.ecc.echain.org.model.OrgModel;
import com.ecc.echain.org.model.RoleModel;
import com.ecc.echain.org.model.UserModel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the workflow engine's organisation look-ups: SQL queries on the stand-in's
 * tables (echain-schema.sql), on the connection that the caller gives.
 */
public class OrgClass {
	private static final String USERS = "SELECT * FROM wf_user WHERE orgid=? ";
	private static final String DEPS_BELOW = "WITH RECURSIVE sub(depid) AS (SELECT depid FROM wf_dep WHERE supdepid=?"
			+ " UNION ALL SELECT d.depid FROM wf_dep d JOIN sub s ON d.supdepid=s.depid)"
			+ " SELECT d.* FROM wf_dep d JOIN sub s ON d.depid=s.depid WHERE d.orgid=? ORDER BY d.depid";

	/** 接入系统; type is the studio's flag, every client system is listed. */
	public ArrayList<HashMap> getAllWFClient(String type, Connection cn) throws Exception {
		return list(cn, HashMap.class, "SELECT * FROM wf_client ORDER BY sysid");
	}

	public ArrayList<OrgModel> getAllBaseOrgs(Connection cn) throws Exception {
		return list(cn, OrgModel.class, "SELECT * FROM wf_org WHERE suporgid IS NULL ORDER BY orgid");
	}

	public ArrayList<OrgModel> getAllOrgs(Connection cn) throws Exception {
		return list(cn, OrgModel.class, "SELECT * FROM wf_org ORDER BY orgid");
	}

	public ArrayList<OrgModel> getAllSubOrgs(String orgid, Connection cn) throws Exception {
		return list(cn, OrgModel.class, "SELECT * FROM wf_org WHERE suporgid=? ORDER BY orgid", orgid);
	}

	public ArrayList<DepModel> getAllDepsByOrg(String orgid, Connection cn) throws Exception {
		return list(cn, DepModel.class, "SELECT * FROM wf_dep WHERE orgid=? ORDER BY depid", orgid);
	}

	public ArrayList<DepModel> getDirectSubDepsByDep(String orgid, String depid, Connection cn) throws Exception {
		return list(cn, DepModel.class, "SELECT * FROM wf_dep WHERE orgid=? AND supdepid=? ORDER BY depid", orgid, depid);
	}

	public ArrayList<DepModel> getAllSubDepsByDep(String orgid, String depid, Connection cn) throws Exception {
		return list(cn, DepModel.class, DEPS_BELOW, depid, orgid);
	}

	public ArrayList<UserModel> getAllUsersByOrg(String orgid, Connection cn) throws Exception {
		return list(cn, UserModel.class, USERS + "ORDER BY userid", orgid);
	}

	public ArrayList<UserModel> getAllUsersByDep(String orgid, String depid, Connection cn) throws Exception {
		return list(cn, UserModel.class, USERS + "AND depid=? ORDER BY userid", orgid, depid);
	}

	public ArrayList<UserModel> getOrgLeaders(String orgid, Connection cn) throws Exception {
		return list(cn, UserModel.class, USERS + "AND duty=? ORDER BY userid", orgid, "orgleader");
	}

	public ArrayList<UserModel> getDepLeaders(String orgid, String depid, Connection cn) throws Exception {
		return list(cn, UserModel.class, USERS + "AND depid=? AND duty=? ORDER BY userid", orgid, depid, "depleader");
	}

	public ArrayList<UserModel> getDepDirectors(String orgid, String depid, Connection cn) throws Exception {
		return list(cn, UserModel.class, USERS + "AND depid=? AND duty=? ORDER BY userid", orgid, depid, "depdirector");
	}

	public ArrayList<RoleModel> getAllRoles(String orgid, Connection cn) throws Exception {
		return list(cn, RoleModel.class, "SELECT * FROM wf_role WHERE orgid=? ORDER BY roleid", orgid);
	}

	public ArrayList<RoleModel> getRolesByName(String orgid, String roleName, Connection cn) throws Exception {
		return list(cn, RoleModel.class, "SELECT * FROM wf_role WHERE orgid=? AND rolename LIKE ? ORDER BY roleid",
				orgid, "%" + roleName + "%");
	}

	public ArrayList<UserModel> getUsersByRole(String orgid, String roleid, Connection cn) throws Exception {
		return list(cn, UserModel.class, "SELECT u.* FROM wf_user u JOIN wf_user_role r ON r.userid=u.userid"
				+ " WHERE u.orgid=? AND r.roleid=? ORDER BY u.userid", orgid, roleid);
	}

	public ArrayList<RoleModel> getRolesByUser(String orgid, String userid, Connection cn) throws Exception {
		return list(cn, RoleModel.class, "SELECT r.* FROM wf_role r JOIN wf_user_role u ON u.roleid=r.roleid"
				+ " WHERE r.orgid=? AND u.userid=? ORDER BY r.roleid", orgid, userid);
	}

	public ArrayList<HashMap> getAllGroups(String orgid, Connection cn) throws Exception {
		return list(cn, HashMap.class, "SELECT * FROM wf_group WHERE orgid=? ORDER BY groupid", orgid);
	}

	public ArrayList<UserModel> getUsersByGroup(String orgid, String groupid, Connection cn) throws Exception {
		return list(cn, UserModel.class, "SELECT u.* FROM wf_user u JOIN wf_group_user g ON g.userid=u.userid"
				+ " WHERE u.orgid=? AND g.groupid=? ORDER BY u.userid", orgid, groupid);
	}

	public UserModel getUserModel(String orgid, String userid, Connection cn) throws Exception {
		return one(cn, UserModel.class, USERS + "AND userid=?", orgid, userid);
	}

	public OrgModel getOrgModel(String orgid, Connection cn) throws Exception {
		return one(cn, OrgModel.class, "SELECT * FROM wf_org WHERE orgid=?", orgid);
	}

	public DepModel getDepModel(String orgid, String depid, Connection cn) throws Exception {
		return one(cn, DepModel.class, "SELECT * FROM wf_dep WHERE orgid=? AND depid=?", orgid, depid);
	}

	public RoleModel getRoleModel(String orgid, String roleid, Connection cn) throws Exception {
		return one(cn, RoleModel.class, "SELECT * FROM wf_role WHERE orgid=? AND roleid=?", orgid, roleid);
	}

	/** The user when id and password match, else null. */
	public UserModel isValidUser(String orgid, String userid, String password, Connection cn) throws Exception {
		return one(cn, UserModel.class, USERS + "AND userid=? AND password=?", orgid, userid, password);
	}

	public ArrayList<UserModel> getSuperiorUsers(String orgid, String userid, Connection cn) throws Exception {
		return list(cn, UserModel.class, "SELECT s.* FROM wf_user u JOIN wf_user s ON s.userid=u.superior"
				+ " WHERE u.orgid=? AND u.userid=?", orgid, userid);
	}

	public ArrayList<UserModel> getJuniorUsers(String orgid, String userid, Connection cn) throws Exception {
		return list(cn, UserModel.class, USERS + "AND superior=? ORDER BY userid", orgid, userid);
	}

	public ArrayList<UserModel> getSameDepUsers(String orgid, String userid, Connection cn) throws Exception {
		return list(cn, UserModel.class, "SELECT o.* FROM wf_user u JOIN wf_user o ON o.depid=u.depid AND o.userid<>u.userid"
				+ " WHERE u.orgid=? AND u.userid=? ORDER BY o.userid", orgid, userid);
	}

	/** The user who granted userid rights for appid, or null. */
	public String getGrantor(String orgid, String userid, String appid, Connection cn) throws Exception {
		return one(cn, String.class, "SELECT grantor FROM wf_grant WHERE orgid=? AND userid=? AND appid=?", orgid, userid, appid);
	}
}
