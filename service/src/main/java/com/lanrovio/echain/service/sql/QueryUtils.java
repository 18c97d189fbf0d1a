/*
 * Turns Query parameter maps into plain bind values, in order. A value recorded as BigDecimal is
 * rebuilt from its string form, so "12.5" becomes BigDecimal 12.5. Nulls and other types pass
 * through unchanged.
 */
package com.lanrovio.echain.service.sql;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QueryUtils {
	
	public static List<Object> parseParams(List<Map<String, Object>> oParams){
		List<Object> params = new ArrayList<Object>();
		for (Map<String, Object> map : oParams) {
			Object param = map.get(Query.PARAM_KEY);
			if (param==null) {
				params.add(param);
				continue;
			}
			String type = (String)map.get(Query.PARAM_TYPE);
			if (param==null || type==null) {
				params.add(param);
			} else if (BigDecimal.class.getName().equals(type)) {
				params.add(new BigDecimal(param.toString()));
			} else {
				params.add(param);
			}
		}
		return params;
	}

}
