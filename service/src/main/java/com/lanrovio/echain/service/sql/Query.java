/*
 * Builds a SELECT statement through chained setters that each return the same instance. Alongside,
 * it collects positional bind parameters as maps that hold the value and its Java class name.
 * toSql joins the clauses, and getParams returns the live list for binding.
 */
package com.lanrovio.echain.service.sql;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {

	public static final String PARAM_KEY = "param";
	public static final String PARAM_TYPE = "javaType";
	
	
	private String selectStr;
	private String fromStr;
	private String whereStr;
	private String orderByStr;
	/**
	 * Order of addition is bind order; each entry holds PARAM_KEY and, when known, PARAM_TYPE.
	 */
	private List<Map<String, Object>> params = new ArrayList<Map<String, Object>>();
	
	/**
	 * Select语句
	 * @param selectStr
	 * @return
	 */
	public Query select(String selectStr) {
		this.selectStr = selectStr;
		return this;
	}
	
	/**
	 * From语句
	 * @param fromStr
	 * @return
	 */
	public Query from(String fromStr) {
		this.fromStr = fromStr;
		return this;
	}
	
	/**
	 * Where语句
	 * @param whereStr
	 * @return
	 */
	public Query where(String whereStr) {
		this.whereStr = whereStr;
		return this;
	}
	
	/**
	 * Order by语句
	 * @param orderByStr
	 * @return
	 */
	public Query orderBy(String orderByStr) {
		this.orderByStr = orderByStr;
		return this;
	}
	
	
	public Query addParam(Object value) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put(PARAM_KEY, value);
		// A null value has no class to read, so no type entry is stored.
		if (value!=null) {
			param.put(PARAM_TYPE, value.getClass().getName());
		}
		params.add(param);
		return this;
	}
	
	public Query addParam(Object value, Class<?> valType) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put(PARAM_KEY, value);
		// The given class replaces the value's own: addParam("12.5", BigDecimal.class) records
		// java.math.BigDecimal for a String.
		if (valType!=null) {
			param.put(PARAM_TYPE, valType.getName());
		} 
		params.add(param);
		return this;
	}
	
	/**
	 * 将查询条件拼装成sql
	 * 
	 * @return
	 */
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT ").append(selectStr)
			.append(" FROM ").append(fromStr);
		// A blank where clause is skipped so no bare WHERE is emitted; order by is only checked
		// for empty, not whitespace.
		if (whereStr!=null && !"".equals(whereStr.trim())) {
			sb.append(" WHERE ").append(whereStr);
		}
		if (orderByStr!=null && !"".equals(orderByStr)) {
			sb.append(" ORDER BY ").append(orderByStr);
		}
		return sb.toString();
	}
	
	public List<Map<String, Object>> getParams() {
		return params;
	}
}
