/*
 * Stand-in for the company's API server (not reachable from here): an HTTP server on 127.0.0.1
 * that answers the app's three calls from the users, projects and attendance records of
 * api-data.json, and records the punches it is sent.
 *   GET  loginexec1.php           the base address of the sign-in and attendance API (its own)
 *   POST loginexecinternal.php    {"user": {...}} for a known email (in the address) and password
 *                                 (in the form body), else an error
 *   GET  internal/storelogin.php  records a punch on the user's record for that date
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer {
    private final HttpServer server;
    private JsonObject data;

    private ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        reset();
    }

    public static ApiServer start() throws IOException {
        ApiServer apiServer = new ApiServer();
        apiServer.server.start();
        return apiServer;
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Forgets the punches recorded so far: the data is read afresh from api-data.json. */
    public synchronized void reset() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/api-data.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.equals("/loginexec1.php")) {
            body = address();
        } else if (path.equals("/loginexecinternal.php") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            body = wrap(login(query.get("email"), form.get("password")));
        } else if (path.equals("/internal/storelogin.php")) {
            JsonObject user = new JsonObject();
            JsonArray records = new JsonArray();
            records.add(storeLogin(query));
            user.add("pastLoginData", records);
            body = wrap(user);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject login(String email, String password) {
        JsonObject answer = new JsonObject();
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(String.valueOf(email))) {
                if (!user.get("password").getAsString().equals(password)) {
                    answer.addProperty("error", "Wrong password");
                    return answer;
                }
                String userid = user.get("userid").getAsString();
                for (String key : new String[]{"userid", "email", "userType"}) {
                    answer.add(key, user.get(key));
                }
                for (Map.Entry<String, JsonElement> page : data.getAsJsonObject("pages").entrySet()) {
                    answer.addProperty(page.getKey(), address() + page.getValue().getAsString() + "?userid=" + userid);
                }
                JsonArray projects = new JsonArray();
                for (JsonElement project : data.getAsJsonArray("projects")) {
                    if (user.getAsJsonArray("projects").contains(project.getAsJsonObject().get("projectId"))) {
                        projects.add(project);
                    }
                }
                answer.add("projectdetails", projects);
                JsonArray records = new JsonArray();
                for (JsonElement record : data.getAsJsonArray("records")) {
                    if (record.getAsJsonObject().get("userid").getAsString().equals(userid)) {
                        records.add(record);
                    }
                }
                answer.add("pastLoginData", records);
                return answer;
            }
        }
        answer.addProperty("error", "No user with this email");
        return answer;
    }

    /**
     * A punch in sets the project and the in time and place of the user's record for that date,
     * creating it with a new id; a punch out sets the out time and place.
     */
    private JsonObject storeLogin(Map<String, String> query) {
        String userid = query.get("userId");
        String ddate = query.get("ddate");
        JsonArray records = data.getAsJsonArray("records");
        JsonObject record = null;
        long lastId = 0;
        for (JsonElement element : records) {
            JsonObject candidate = element.getAsJsonObject();
            lastId = Math.max(lastId, candidate.get("id").getAsLong());
            if (candidate.get("userid").getAsString().equals(userid) && candidate.get("ddate").getAsString().equals(ddate)) {
                record = candidate;
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", lastId + 1);
            record.addProperty("userid", userid);
            record.addProperty("ddate", ddate);
            for (JsonElement user : data.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("userid").getAsString().equals(userid)) {
                    record.add("userName", user.getAsJsonObject().get("userName"));
                }
            }
            records.add(record);
        }
        boolean login = "login".equalsIgnoreCase(query.get("logintype"));
        String prefix = login ? "" : "o";
        record.addProperty(prefix + "latitude", query.get("latitude"));
        record.addProperty(prefix + "longitude", query.get("longitude"));
        record.addProperty(prefix + "location", query.get("location"));
        if (query.get("applogin") != null) {
            record.addProperty("applogin", query.get("applogin"));
        }
        if (login) {
            record.addProperty("projectId", query.get("projectId"));
            for (JsonElement project : data.getAsJsonArray("projects")) {
                if (project.getAsJsonObject().get("projectId").getAsString().equals(query.get("projectId"))) {
                    record.add("projectName", project.getAsJsonObject().get("projectName"));
                }
            }
        } else {
            record.addProperty("applogout", query.get("applogout"));
        }
        return record;
    }

    private static String wrap(JsonObject user) {
        JsonObject body = new JsonObject();
        body.add("user", user);
        return body.toString();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
