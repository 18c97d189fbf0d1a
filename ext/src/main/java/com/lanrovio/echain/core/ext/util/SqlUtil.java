/*
 * Converts a JDBC ResultSet into a list of string maps, one map per remaining row. The
 * one-argument form reads column names from the metadata and uppercases the keys. The two-argument
 * form builds on it and, when asked, rebuilds each map with lowercase keys.
 */
package com.lanrovio.echain.core.ext.util;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * sql结果集查询
 */
public class SqlUtil {
	private SqlUtil() {

	}

	/**
	 * 查询获取列名大写
	 */
	public static List<Map<String, String>> rsToStrMap(ResultSet rs) throws SQLException {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		List<String> colNames = new ArrayList<String>();
		ResultSetMetaData rsmd = rs.getMetaData();
		// JDBC numbers columns from 1, hence i + 1.
		for (int i = 0; i < rsmd.getColumnCount(); i++) {
			colNames.add(rsmd.getColumnName(i + 1));
		}

		while (rs.next()) {
			Map<String, String> dataMap = new HashMap<String, String>();
			for (String colName : colNames) {
				// getString returns every value as text, and SQL NULL as null.
				String colVal = rs.getString(colName);
				dataMap.put(colName.toUpperCase(), colVal);
			}
			list.add(dataMap);
		}
		return list;
	}

	public static List<Map<String, String>> rsToStrMap(ResultSet rs, boolean toLow) throws SQLException {
		List<Map<String, String>> rsToStrMap = rsToStrMap(rs);
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		// When false, the uppercase-keyed list from the first form is returned unchanged.
		if (!toLow) {
			return rsToStrMap;
		}
		for (Map<String, String> objectTemp : rsToStrMap) {
			Set keys = objectTemp.keySet();
			Map<String, String> dataMap = new HashMap<String, String>();
			if (null != keys) {
				for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
					String key = iterator.next().toString();
					String value = objectTemp.get(key);
					dataMap.put(key.toLowerCase(), value);
				}
				list.add(dataMap);
			}
		}
		return list;
	}
}
