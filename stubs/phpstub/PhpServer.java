// Stand-in for the shop's server script (solvonor.php) and picture folder: answers the app's HTTP jobs from MariaDB.
package phpstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;

public class PhpServer {
    private static HttpServer server;

    public static synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("phpstub.port", 80)), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", PhpServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "phpstub");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    // Opens MariaDB through the driver itself, so it also works where DriverManager cannot see the driver's class loader.
    static Connection connect(String hostAndPort, String db, String user, String password) throws SQLException {
        Properties p = new Properties();
        p.setProperty("user", user);
        p.setProperty("password", password);
        return new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://" + hostAndPort + "/" + db, p);
    }

    public static void runSqlFile(String path) {
        try (Connection c = connect("127.0.0.1:3306", "taller", "taller", "taller"); Statement st = c.createStatement()) {
            StringBuilder sb = new StringBuilder();
            for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().startsWith("--")) continue;
                sb.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    st.execute(sb.substring(0, sb.lastIndexOf(";")));
                    sb.setLength(0);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String img = "/admin/_lib/file/img/";
            if (path.startsWith(img)) {
                String name = path.substring(img.length());
                File f = new File(System.getProperty("phpstub.img", "stubs/phpstub/img"), name);
                if (name.isEmpty() || name.contains("/") || name.contains("..") || !f.isFile()) {
                    reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(name);
                    reply(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
                }
            } else if (path.endsWith(".php")) {
                Map<String, String> p = new HashMap<>();
                parse(ex.getRequestURI().getRawQuery(), p);
                if (ex.getRequestMethod().equals("POST")) parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
                String answer;
                int code = 200;
                try {
                    answer = php(p);
                } catch (SQLException | IllegalArgumentException e) {
                    answer = String.valueOf(e.getMessage());
                    code = 500;
                }
                reply(ex, code, code == 200 ? "application/json; charset=UTF-8" : "text/plain; charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
            } else {
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static String php(Map<String, String> p) throws SQLException {
        if (!"0".equals(p.getOrDefault("sistema", "0"))) throw new IllegalArgumentException("no SQL Server here");
        String action = p.getOrDefault("action", "");
        try (Connection c = connect(p.getOrDefault("host", "") + ":3306", p.getOrDefault("database", ""),
                p.getOrDefault("user", ""), p.getOrDefault("password", "")); Statement st = c.createStatement()) {
            switch (action) {
                case "select":
                    return toJson(st.executeQuery(p.get("sql")));
                case "noselect":
                    try (PreparedStatement ps = c.prepareStatement(p.get("sql"))) {
                        for (int i = 1; p.containsKey("p" + i); i++) ps.setString(i, p.get("p" + i)); // values for the ? marks
                        ps.execute();
                    }
                    return "ok";
                case "savetemp":
                    st.execute(p.get("v1"));
                    st.execute(p.get("v2"));
                    return "ok";
                default:
                    throw new IllegalArgumentException("unknown action: " + action);
            }
        }
    }

    private static String toJson(ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        StringBuilder sb = new StringBuilder("[");
        while (rs.next()) {
            Map<String, String> row = new LinkedHashMap<>(); // a repeated column name keeps one key, as PHP's assoc rows do
            for (int i = 1; i <= md.getColumnCount(); i++) row.put(md.getColumnLabel(i), rs.getString(i));
            if (sb.length() > 1) sb.append(',');
            sb.append('{');
            for (Map.Entry<String, String> e : row.entrySet()) {
                if (sb.charAt(sb.length() - 1) != '{') sb.append(',');
                quote(sb, e.getKey()).append(':');
                if (e.getValue() == null) sb.append("null");
                else quote(sb, e.getValue());
            }
            sb.append('}');
        }
        return sb.append(']').toString();
    }

    private static StringBuilder quote(StringBuilder sb, String s) {
        sb.append('"');
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"');
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        if (Arrays.asList(args).contains("--reset")) {
            runSqlFile("stubs/phpstub/schema.sql");
            runSqlFile("stubs/phpstub/sample.sql");
        }
        start();
        System.out.println("phpstub listening on 127.0.0.1:" + Integer.getInteger("phpstub.port", 80));
        Thread.currentThread().join();
    }
}
