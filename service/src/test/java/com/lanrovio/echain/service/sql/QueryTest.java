/*
 * Checks that toSql joins the clauses in SELECT, FROM, WHERE, ORDER BY order and leaves out a
 * blank WHERE and an empty ORDER BY. Also checks that parseParams keeps order and nulls and turns
 * "3.14" typed BigDecimal into a BigDecimal.
 */
package com.lanrovio.echain.service.sql;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

public class QueryTest {
	@Test
	public void toSqlJoinsTheClauses() {
		Query query = new Query().select("a, b").from("t").where("a = ?").orderBy("b DESC");
		assertEquals("SELECT a, b FROM t WHERE a = ? ORDER BY b DESC", query.toSql());
	}

	@Test
	public void blankWhereAndEmptyOrderByAreLeftOut() {
		assertEquals("SELECT a FROM t", new Query().select("a").from("t").where("  ").orderBy("").toSql());
	}

	@Test
	public void parseParamsKeepsOrderPassesNullsAndRebuildsBigDecimals() {
		Query query = new Query().addParam("x").addParam(null).addParam("3.14", BigDecimal.class).addParam(7, null);
		assertEquals(Arrays.asList("x", null, new BigDecimal("3.14"), 7), QueryUtils.parseParams(query.getParams()));
	}
}
