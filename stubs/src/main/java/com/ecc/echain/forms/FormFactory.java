package com.ecc.echain.forms;

/**
 * Stand-in for the workflow engine's form factory.
 */
public class FormFactory {
	private static final FormFactory instance = new FormFactory();
	private final FormClass formClass = new FormClass();

	public static FormFactory getInstance() {
		return instance;
	}

	public FormClass getFormClass() {
		return formClass;
	}
}
