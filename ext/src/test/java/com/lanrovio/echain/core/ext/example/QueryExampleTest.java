/*
 * Runs QueryExample.main with standard output captured, then checks that L1 and L2 of org 9999 are
 * printed, L3 is not, and the settings line appears.
 */
package com.lanrovio.echain.core.ext.example;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class QueryExampleTest {
	@Test
	public void printsTheMatchingRowsAndTheSettings() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			QueryExample.main(new String[0]);
		} finally {
			// Restored even when main throws.
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		assertTrue(text, text.contains("loan_id=L1") && text.contains("loan_id=L2") && !text.contains("loan_id=L3"));
		assertTrue(text, text.contains("wfiOrgId=T100, signUserName=tester, wficmissysid=TCMIS"));
	}
}
