/*
 * Reads the same two rows from a private in-memory H2 database with rsToStrMap. Without toLow the
 * keys are upper-case, and with it they are lower-cased. Values come back as strings, so id 1
 * gives "1".
 */
package com.lanrovio.echain.core.ext.util;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SqlUtilTest {
	private static final String SQL = "SELECT id, Name FROM (VALUES (1, 'a'), (2, 'b')) AS t(id, Name) ORDER BY id";

	@Test
	public void keysAreUpperCaseUnlessToLow() throws Exception {
		try (Connection cn = DriverManager.getConnection("jdbc:h2:mem:sqlutil")) {
			assertEquals(List.of(Map.of("ID", "1", "NAME", "a"), Map.of("ID", "2", "NAME", "b")),
					SqlUtil.rsToStrMap(cn.createStatement().executeQuery(SQL), false));
			assertEquals(List.of(Map.of("id", "1", "name", "a"), Map.of("id", "2", "name", "b")),
					SqlUtil.rsToStrMap(cn.createStatement().executeQuery(SQL), true));
		}
	}
}
