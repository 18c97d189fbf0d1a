package com.ecc.echain.workflow.definition;

import static com.ecc.echain.db.StubSql.list;
import static com.ecc.echain.db.StubSql.one;
import static com.ecc.echain.db.StubSql.update;

import com.ecc.echain.workflow.engine.EVO;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the workflow engine's workflow definitions, kept in wf_folder, wf_def and
 * wf_model. Each boolean says whether the workflow was there and the change was made.
 */
public class FlowObject {
	public ArrayList<String> getWFFolderList(String sysid, String orgid, String userid, String wfsort) throws Exception {
		return list(String.class, "SELECT wffolder FROM wf_folder WHERE sysid=? AND orgid=? AND wfsort=? ORDER BY wffolder",
				sysid, orgid, wfsort);
	}

	public EVO doNewFolder(EVO evo) throws Exception {
		update("INSERT INTO wf_folder (sysid, orgid, wfsort, wffolder) VALUES (?, ?, ?, ?)",
				evo.get("sysid"), evo.get("orgid"), evo.get("wfsort"), evo.get("wffolder"));
		return evo;
	}

	public EVO doNewWF(EVO evo) throws Exception {
		String wfid = one(String.class, "SELECT NEXT VALUE FOR wf_seq");
		update("INSERT INTO wf_def (wfid, wfname, wfsign, wffolder, sysid, orgid, wfsort) VALUES (?, ?, ?, ?, ?, ?, ?)",
				wfid, evo.get("wfname"), evo.get("wfsign"), evo.get("wffolder"), evo.get("sysid"), evo.get("orgid"), evo.get("wfsort"));
		return evo.put("wfid", wfid);
	}

	/** The folder's workflows whose name contains scondition. */
	public ArrayList<HashMap> getWFNameList(String sysid, String orgid, String userid, String wfsort, String wffolder,
			String scondition) throws Exception {
		return list(HashMap.class, "SELECT wfid, wfname, wfsign, holder, ver FROM wf_def WHERE sysid=? AND orgid=?"
				+ " AND wfsort=? AND wffolder=? AND wfname LIKE ? ORDER BY wfid", sysid, orgid, wfsort, wffolder, "%" + scondition + "%");
	}

	public boolean saveStudio(String wfid, InputStream in) throws Exception {
		return update("UPDATE wf_def SET xpdl=? WHERE wfid=?", read(in), wfid) > 0;
	}

	public String ReadStudio(String wfid) throws Exception {
		return one(String.class, "SELECT xpdl FROM wf_def WHERE wfid=?", wfid);
	}

	public boolean saveAsModel(String wfid, InputStream in) throws Exception {
		return update("MERGE INTO wf_model (wfid, xpdl) KEY (wfid) SELECT wfid, ? FROM wf_def WHERE wfid=?", read(in), wfid) > 0;
	}

	public String ReadModel(String wfid) throws Exception {
		return one(String.class, "SELECT xpdl FROM wf_model WHERE wfid=?", wfid);
	}

	public ArrayList<HashMap> getWFModelList() throws Exception {
		return list(HashMap.class, "SELECT m.wfid, d.wfname FROM wf_model m LEFT JOIN wf_def d ON d.wfid=m.wfid ORDER BY m.wfid");
	}

	public boolean doCheckOutWF(String wfid, String userid) throws Exception {
		return update("UPDATE wf_def SET holder=? WHERE wfid=? AND (holder IS NULL OR holder=?)", userid, wfid, userid) > 0;
	}

	public boolean doCheckINWF(String wfid, String userid) throws Exception {
		return update("UPDATE wf_def SET holder=NULL WHERE wfid=? AND holder=?", wfid, userid) > 0;
	}

	/** Who holds the workflow after the call. */
	public String doEditWF(String wfid, String userid, String overWriteFlag) throws Exception {
		update("UPDATE wf_def SET holder=? WHERE wfid=? AND (holder IS NULL OR holder=? OR ?='1')", userid, wfid, userid, overWriteFlag);
		return one(String.class, "SELECT holder FROM wf_def WHERE wfid=?", wfid);
	}

	public boolean doChangeFolder(String wfid, String userid, String wffolder) throws Exception {
		return update("UPDATE wf_def SET wffolder=? WHERE wfid=?", wffolder, wfid) > 0;
	}

	public boolean doDeleteWF(String wfid) throws Exception {
		return update("DELETE FROM wf_def WHERE wfid=?", wfid) > 0;
	}

	/** Publishes: the version goes up by one, obj and the design are kept as the published form. */
	public boolean doIssueWF(String wfid, Object obj) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bytes);
		oos.writeObject(obj);
		oos.close();
		return update("UPDATE wf_def SET ver=ver+1, issued=?, issuedxpdl=xpdl WHERE wfid=?", bytes.toByteArray(), wfid) > 0;
	}

	public String getWFVer(String wfid) throws Exception {
		return one(String.class, "SELECT ver FROM wf_def WHERE wfid=?", wfid);
	}

	/** Makes the design equal to the last published form; false when it was never published. */
	public boolean Assimilation(String wfid) throws Exception {
		return update("UPDATE wf_def SET xpdl=issuedxpdl WHERE wfid=? AND ver>0", wfid) > 0;
	}

	static String read(InputStream in) throws Exception {
		return new String(in.readAllBytes(), StandardCharsets.UTF_8);
	}
}
