package com.ecc.echain.forms.model;

import java.io.Serializable;

/**
 * Stand-in for the workflow engine's FormFieldModel: its table's columns as fields.
 */
public class FormFieldModel implements Serializable {
	private static final long serialVersionUID = 1L;

	public String formid;
	public String fieldid;
	public String fieldname;
	public String fieldtype;
}
