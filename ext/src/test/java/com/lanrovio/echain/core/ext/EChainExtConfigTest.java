/*
 * Checks three things: init loads three settings; a missing configuration file surfaces as an
 * unchecked exception wrapping FileNotFoundException; and the branch code set through setInstuCde
 * is seen only by the thread that set it, until clearThredLoacl.
 */
package com.lanrovio.echain.core.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.FileNotFoundException;

import org.junit.Test;

public class EChainExtConfigTest {
	@Test
	public void initLoadsTheThreeSettings() {
		EChainExtConfig config = EChainExtConfig.instance();
		config.init();
		assertEquals("T100 tester TCMIS", config.getWfiOrgId() + " " + config.getSignUserName() + " " + config.getWficmissysid());
	}

	@Test
	public void configFailureIsRethrownUnchecked() {
		String file = System.getProperty("echain.config");
		// Points the echain.config system property at a file that does not exist; the finally
		// block puts the previous value back for later tests.
		System.setProperty("echain.config", "target/missing.properties");
		try {
			EChainExtConfig.instance().init();
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof FileNotFoundException);
		} finally {
			System.setProperty("echain.config", file);
		}
	}

	@Test
	public void branchCodeIsKeptPerThread() throws Exception {
		EChainExtConfig.instance().setInstuCde("B01");
		String[] other = { "unset" };
		Thread thread = new Thread(() -> other[0] = EChainExtConfig.instance().getInstuCde());
		thread.start();
		thread.join();
		assertNull(other[0]);
		assertEquals("B01", EChainExtConfig.instance().getInstuCde());
		EChainExtConfig.instance().clearThredLoacl();
		assertNull(EChainExtConfig.instance().getInstuCde());
	}
}
