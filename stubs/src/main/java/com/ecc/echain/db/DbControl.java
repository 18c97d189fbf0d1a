package com.ecc.echain.db;

import com.ecc.echain.util.Config;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Stand-in for the workflow engine's connection control: connections to the H2 database of the
 * settings; the first one runs echain-schema.sql.
 */
public class DbControl {
	private static final DbControl instance = new DbControl();
	private boolean schemaReady;

	public static DbControl getInstance() {
		return instance;
	}

	public Connection getConnection() throws Exception {
		Connection cn = DriverManager.getConnection(Config.getSystemInfo("db.url"),
				Config.getSystemInfo("db.user"), Config.getSystemInfo("db.password"));
		synchronized (this) {
			if (!schemaReady) {
				Statement st = cn.createStatement();
				st.execute("RUNSCRIPT FROM 'classpath:/echain-schema.sql'");
				st.close();
				schemaReady = true;
			}
		}
		return cn;
	}

	public void freeConnection(Connection cn) throws SQLException {
		if (cn != null) {
			cn.close();
		}
	}
}
