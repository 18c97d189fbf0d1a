package com.ecc.echain.db;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Helper of the workflow engine stand-in: runs its SQL with bound values. Rows come back as
 * strings (first column), as HashMaps of lower-case column names, or as models whose fields
 * are named after the columns.
 */
public final class StubSql {
	private StubSql() {
	}

	public static <T> ArrayList<T> list(Connection cn, Class<T> type, String sql, Object... args) throws Exception {
		ArrayList<T> res = new ArrayList<T>();
		PreparedStatement ps = prepare(cn, sql, args);
		try {
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				if (type == String.class) {
					res.add(type.cast(rs.getString(1)));
					continue;
				}
				HashMap<String, String> row = new HashMap<String, String>();
				for (int i = 1; i <= md.getColumnCount(); i++) {
					row.put(md.getColumnLabel(i).toLowerCase(), rs.getString(i));
				}
				if (type == HashMap.class) {
					res.add(type.cast(row));
					continue;
				}
				T model = type.getDeclaredConstructor().newInstance();
				for (Field f : type.getFields()) {
					f.set(model, row.get(f.getName()));
				}
				res.add(model);
			}
		} finally {
			ps.close();
		}
		return res;
	}

	/** The first row, or null. */
	public static <T> T one(Connection cn, Class<T> type, String sql, Object... args) throws Exception {
		return first(list(cn, type, sql, args));
	}

	public static int update(Connection cn, String sql, Object... args) throws SQLException {
		PreparedStatement ps = prepare(cn, sql, args);
		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/** list on a connection of its own. */
	public static <T> ArrayList<T> list(Class<T> type, String sql, Object... args) throws Exception {
		Connection cn = DbControl.getInstance().getConnection();
		try {
			return list(cn, type, sql, args);
		} finally {
			DbControl.getInstance().freeConnection(cn);
		}
	}

	/** one on a connection of its own. */
	public static <T> T one(Class<T> type, String sql, Object... args) throws Exception {
		return first(list(type, sql, args));
	}

	/** update on a connection of its own. */
	public static int update(String sql, Object... args) throws Exception {
		Connection cn = DbControl.getInstance().getConnection();
		try {
			return update(cn, sql, args);
		} finally {
			DbControl.getInstance().freeConnection(cn);
		}
	}

	private static <T> T first(ArrayList<T> res) {
		return res.isEmpty() ? null : res.get(0);
	}

	private static PreparedStatement prepare(Connection cn, String sql, Object... args) throws SQLException {
		PreparedStatement ps = cn.prepareStatement(sql);
		for (int i = 0; i < args.length; i++) {
			ps.setObject(i + 1, args[i]);
		}
		return ps;
	}
}
