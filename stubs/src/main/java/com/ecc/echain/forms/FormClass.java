/*
 * Answers form queries through StubSql, each on a connection of its own; forms are keyed by formid
 * in ascending order.
 */
package com.ecc.echain.forms;

import static com.ecc.echain.db.StubSql.list;
import static com.ecc.echain.db.StubSql.one;

import com.ecc.echain.forms.model.FormFieldModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the workflow engine's form look-ups, on the stand-in's tables.
 */
public class FormClass {
	/** The org's forms by form id. */
	public Map<String, HashMap> getAllResourceModel(String orgid) throws Exception {
		Map<String, HashMap> res = new LinkedHashMap<String, HashMap>();
		for (HashMap form : list(HashMap.class, "SELECT * FROM wf_form WHERE orgid=? ORDER BY formid", orgid)) {
			res.put((String) form.get("formid"), form);
		}
		return res;
	}

	public ArrayList<FormFieldModel> getFormWithField(String formid) throws Exception {
		return list(FormFieldModel.class, "SELECT * FROM wf_form_field WHERE formid=? ORDER BY fieldid", formid);
	}

	public ArrayList<HashMap> getFormWithAction(String formid) throws Exception {
		return list(HashMap.class, "SELECT * FROM wf_form_action WHERE formid=? ORDER BY actionid", formid);
	}

	public FormFieldModel getFormFieldModel(String formid, String fieldid) throws Exception {
		return one(FormFieldModel.class, "SELECT * FROM wf_form_field WHERE formid=? AND fieldid=?", formid, fieldid);
	}
}
