// Stand-in for the B4A MySQL library's handler: runs SQL on MariaDB over JDBC and returns queries as a Cursor.
package mysql;

import android.database.Cursor;
import android.database.MatrixCursor;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class mysqlhandler {
    public boolean isConnected;
    public String SQLError = "";
    private Connection conn;

    public void Initialize(String hostAndPort, String db, String user, String password) {
        try {
            Properties p = new Properties();
            p.setProperty("user", user);
            p.setProperty("password", password);
            // the driver itself, not DriverManager, which may refuse a driver from another class loader (Robolectric)
            conn = new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://" + hostAndPort + "/" + db, p);
            SQLError = "";
        } catch (SQLException e) {
            conn = null;
            SQLError = e.getMessage();
        }
        isConnected = conn != null;
    }

    public void Close() {
        try {
            if (conn != null) conn.close();
        } catch (SQLException e) {
            SQLError = e.getMessage();
        }
        conn = null;
        isConnected = false;
    }

    public void Exec(String sql) {
        if (conn == null) {
            SQLError = "not connected";
            return;
        }
        try (Statement st = conn.createStatement()) {
            st.execute(sql);
        } catch (SQLException e) {
            SQLError = e.getMessage();
        }
    }

    // The rows as text, before the first row; an empty cursor when not connected or on an error (see SQLError).
    public Object Query(String sql) {
        if (conn == null) {
            SQLError = "not connected";
            return new MatrixCursor(new String[0]);
        }
        try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            ResultSetMetaData md = rs.getMetaData();
            String[] cols = new String[md.getColumnCount()];
            for (int i = 0; i < cols.length; i++) cols[i] = md.getColumnLabel(i + 1);
            MatrixCursor c = new MatrixCursor(cols);
            while (rs.next()) {
                Object[] row = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) row[i] = rs.getString(i + 1);
                c.addRow(row);
            }
            return c;
        } catch (SQLException e) {
            SQLError = e.getMessage();
            return new MatrixCursor(new String[0]);
        }
    }
}
