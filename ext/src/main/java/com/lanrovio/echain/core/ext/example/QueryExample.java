/*
 * Seeds a loan table and runs a query built with Query, whose parameters QueryUtils converts
 * before they are bound. It prints the rows SqlUtil reads, with lower-case keys, then initialises
 * EChainExtConfig and prints its three settings.
 */
package com.lanrovio.echain.core.ext.example;

import com.ecc.echain.db.DbControl;
import com.lanrovio.echain.core.ext.EChainExtConfig;
import com.lanrovio.echain.core.ext.util.SqlUtil;
import com.lanrovio.echain.service.sql.Query;
import com.lanrovio.echain.service.sql.QueryUtils;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

/**
 * 示例: Query拼装查询、QueryUtils绑定参数、SqlUtil读取结果集, 然后读取EChainExtConfig的三个配置。
 */
public class QueryExample {
	public static void main(String[] args) throws Exception {
		DbControl db = DbControl.getInstance();
		Connection cn = db.getConnection();
		try {
			Statement st = cn.createStatement();
			st.execute("CREATE TABLE IF NOT EXISTS example_loan (loan_id VARCHAR(32) PRIMARY KEY, org_id VARCHAR(32), rate DECIMAL(10,2))");
			st.close();
			// MERGE on loan_id overwrites an existing row rather than failing on the primary key,
			// so reruns on the same database still leave three rows.
			PreparedStatement ins = cn.prepareStatement("MERGE INTO example_loan KEY (loan_id) VALUES (?, ?, ?)");
			for (Object[] row : new Object[][] { { "L1", "9999", 3.14 }, { "L2", "9999", 5.00 }, { "L3", "8888", 3.14 } }) {
				for (int i = 0; i < row.length; i++) {
					ins.setObject(i + 1, row[i]);
				}
				ins.executeUpdate();
			}
			ins.close();

			Query query = new Query().select("loan_id, org_id, rate").from("example_loan")
					.where("org_id = ? AND rate >= ?").orderBy("loan_id")
					.addParam("9999").addParam("3.14", BigDecimal.class);
			System.out.println(query.toSql());
			PreparedStatement ps = cn.prepareStatement(query.toSql());
			List<Object> params = QueryUtils.parseParams(query.getParams());
			for (int i = 0; i < params.size(); i++) {
				ps.setObject(i + 1, params.get(i));
			}
			System.out.println(SqlUtil.rsToStrMap(ps.executeQuery(), true));
			ps.close();
		} finally {
			db.freeConnection(cn);
		}

		EChainExtConfig config = EChainExtConfig.instance();
		config.init();
		System.out.println("wfiOrgId=" + config.getWfiOrgId() + ", signUserName=" + config.getSignUserName()
				+ ", wficmissysid=" + config.getWficmissysid());
	}
}
