/*
 * Stand-in for the app's PHP server, which can't be had here (the README names it). One small HTTP
 * server on 127.0.0.1 answers each script by its file name: form-encoded POST in, one JSON object
 * out whose "error" is 0 on success. It works on data kept in memory, seeded from stubs/seed.json.
 * start() also sends the app's https URLs to it, so the app's own code runs unchanged.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

public class PhpServer {
    private static final String[] PROFILE = {"EmailId", "uid", "FullName", "UserName", "MobileNo",
            "UserType", "Gender", "Address", "Department", "Designation"};
    private static final String[] NOTE_FIELDS = {"Subject", "MobileNo", "Remark", "Priority", "Qty",
            "Rate", "TotCost", "Vendor"};
    private static HttpServer server;
    private static JSONObject data;

    /** Loads the seed data afresh; the first call also starts the server and routes https to it. */
    public static synchronized void start() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), UTF_8));
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", PhpServer::handle);
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Can be set once per JVM, hence only here.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return new URL(base + u.getFile()).openConnection();
            }
        });
    }

    private static void handle(HttpExchange ex) throws IOException {
        // A missing parameter reads as "", as PHP's empty $_POST value would.
        Map<String, String> p = new HashMap<String, String>() {
            @Override
            public String get(Object key) { return getOrDefault(key, ""); }
        };
        String form = new String(ex.getRequestBody().readAllBytes(), UTF_8) + "&" + ex.getRequestURI().getRawQuery();
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) p.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
        }
        String path = ex.getRequestURI().getPath();
        byte[] out;
        try {
            synchronized (PhpServer.class) {
                out = answer(path.substring(path.lastIndexOf('/') + 1), p).toString().getBytes(UTF_8);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static JSONObject answer(String script, Map<String, String> p) throws JSONException {
        JSONObject refused = new JSONObject().put("error", 1);
        JSONObject ok = new JSONObject().put("error", 0);
        JSONArray rows = new JSONArray();
        switch (script) {
            case "checklogin.php": {
                JSONObject u = find("users", "UserName", p.get("txtUserName"));
                if (u == null || !u.getString("password").equals(p.get("txtPassword")))
                    return refused.put("error_msg", "Incorrect user name or password");
                return profile(u, ok);
            }
            case "registernow.php": {
                String code = p.get("edEmpCode");
                if (find("users", "UserName", code) != null)
                    return refused.put("error_msg", "Employee code " + code + " is already registered");
                JSONArray users = data.getJSONArray("users");
                JSONObject dept = find("departments", "TransCd", p.get("DepartCode"));
                JSONObject desig = find("designations", "DesigId", p.get("DesigCode"));
                JSONObject u = new JSONObject().put("uid", String.valueOf(users.length() + 1))
                        .put("UserName", code).put("password", p.get("edPassword")).put("EmailId", "")
                        .put("FullName", p.get("edEmpName")).put("MobileNo", p.get("edMobileNo"))
                        .put("UserType", "2").put("Gender", p.get("Gender")).put("Address", p.get("edEmpAddress"))
                        .put("Department", dept == null ? "" : dept.getString("TransName"))
                        .put("Designation", desig == null ? "" : desig.getString("DesigName"))
                        .put("doj", p.get("txtLRDate")).put("status", "0");
                users.put(u);
                return profile(u, ok).put("error_msg", "Registered " + code + "; an approver will approve you");
            }
            case "GetDepartData.php":
            case "GetDesigData.php":
                return ok.put("Main", rows.put(new JSONObject().put("products",
                        data.getJSONArray(script.startsWith("GetDepart") ? "departments" : "designations"))));
            case "GetAllUserList.php": {
                JSONArray users = data.getJSONArray("users");
                for (int i = 0; i < users.length(); i++) {
                    JSONObject u = users.getJSONObject(i);
                    rows.put(new JSONObject().put("EmpId", u.get("uid")).put("EmpName", u.get("FullName"))
                            .put("EmpCode", u.get("UserName")).put("MobileNo", u.get("MobileNo"))
                            .put("Depart", u.get("Department"))
                            .put("status", "1".equals(u.get("status")) ? "Approved" : "Pending")
                            .put("Gender", u.get("Gender")).put("Address", u.get("Address"))
                            .put("Designation", u.get("Designation")).put("doj", u.get("doj")));
                }
                return ok.put("POSMain", rows);
            }
            case "UpdateUserSt.php": {
                JSONObject u = find("users", "uid", p.get("UserId"));
                if (u == null) return refused.put("msg", "No user " + p.get("UserId"));
                u.put("status", p.get("Status"));
                return ok.put("msg", " " + u.getString("FullName"));
            }
            case "GetAllApproData.php": {
                JSONObject u = find("users", "uid", p.get("UserId"));
                if (u == null) return refused.put("error_msg", "No user " + p.get("UserId"));
                JSONArray notes = data.getJSONArray("notes");
                for (int i = 0; i < notes.length(); i++) {
                    JSONObject n = notes.getJSONObject(i);
                    if ("1".equals(u.get("UserType")) || n.get("EmpCode").equals(u.get("UserName"))) rows.put(n);
                }
                if (rows.length() == 0) return refused.put("error_msg", "No approval notes found");
                return ok.put("POSMain", rows);
            }
            case "updateAppNote.php": {
                JSONObject n = find("notes", "AppId", p.get("Appid"));
                if (n == null) return refused.put("msg", "No approval note " + p.get("Appid"));
                n.put("Status", p.get("Status")).put("Comments", p.get("Comments"));
                return ok;
            }
            case "EditAppNote.php": {
                JSONObject n = find("notes", "AppId", p.get("Appid"));
                if (n == null) return refused.put("msg", "No approval note " + p.get("Appid"));
                for (String k : NOTE_FIELDS) if (p.containsKey(k)) n.put(k, p.get(k));
                return ok.put("msg", "Approval note updated");
            }
            default:
                return refused.put("error_msg", "No script " + script).put("msg", "No script " + script);
        }
    }

    private static JSONObject find(String table, String key, String value) throws JSONException {
        JSONArray rows = data.getJSONArray(table);
        for (int i = 0; i < rows.length(); i++)
            if (rows.getJSONObject(i).getString(key).equals(value)) return rows.getJSONObject(i);
        return null;
    }

    private static JSONObject profile(JSONObject user, JSONObject reply) throws JSONException {
        for (String k : PROFILE) reply.put(k, user.getString(k));
        return reply;
    }
}
