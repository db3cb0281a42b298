// Stand-in for the vendor's server, which can't be had: serves site/ and answers login (users: "name password"
// lines), version (versions.properties) and registration requests. Run: java stubs/server/VendorServer.java
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class VendorServer {

    static final String DIR = "stubs/server/";
    /** Every request received, registrations among them. */
    static final List<String> requests = new CopyOnWriteArrayList<>();
    static final Properties versions = new Properties();

    public static void main(String[] args) throws IOException {
        start();
    }

    static HttpServer start() throws IOException {
        try (FileReader reader = new FileReader(DIR + "versions.properties")) {
            versions.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(80), 0);
        server.createContext("/", VendorServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        requests.add(uri.toString());
        Map<String, String> query = new HashMap<>();
        if (uri.getQuery() != null)
            for (String pair : uri.getQuery().split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }

        String text = null;
        switch (uri.getPath()) {
            case "/getversion.php":
                text = "androidversion: " + versions.getProperty(query.get("siteid"), "0");
                break;
            case "/login.php":
                text = isUser(query.get("username"), query.get("password")) ? "<p>Welcome to the members area.</p>"
                        : "<p class=\"errortext\"><b>Incorrect username or password.</b></p>";
                break;
            case "/register.php":
                text = "Device registered.";
                break;
        }
        Path file = Paths.get(DIR + "site" + uri.getPath());
        byte[] body = text != null ? text.getBytes(StandardCharsets.UTF_8) : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null)
                out.write(body);
        }
    }

    static boolean isUser(String username, String passwordMD5) throws IOException {
        for (String line : Files.readAllLines(Paths.get(DIR + "users"))) {
            String[] user = line.split(" ", 2);
            if (user.length == 2 && user[0].equals(username) && md5(user[1]).equals(passwordMD5))
                return true;
        }
        return false;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
