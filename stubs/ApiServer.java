/*
 * Stand-in for the port logbook's REST server, which can't be had here: a small working
 * replacement written from the app's calls (Api/APIRequestData.java), with only those calls.
 * It keeps its state in memory, seeded with one user, ships, fish and cargo types, a banner and
 * two visits, and computes every answer from that state and the request.
 *
 * Start: java -Dbrondong.port=8080 stubs/ApiServer.java   (listens on 127.0.0.1, port 8080 by default)
 * Point the app at it with the JVM property brondong.server=http://127.0.0.1:8080/
 * Log in as budi@example.com / rahasia.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ApiServer {
    private static final Path BANNER_IMAGE = Path.of(System.getProperty("user.dir"), "stubs", "banner.png");

    private final Map<String, String> user = row("id", "1", "name", "Budi Santoso", "email", "budi@example.com",
            "password", "rahasia", "alamat", "Jl. Pelabuhan 5", "nohp", "081234567890", "nik", "3524010101800001");
    private final Set<String> tokens = new HashSet<>();
    private final List<Map<String, String>> ships = new ArrayList<>();
    private final List<Map<String, String>> fish = new ArrayList<>();
    private final List<Map<String, String>> cargoTypes = new ArrayList<>();
    private final List<Map<String, String>> banners = new ArrayList<>();
    private final List<Map<String, String>> visits = new ArrayList<>();
    private final List<Map<String, String>> catches = new ArrayList<>();
    private final List<Map<String, String>> cargo = new ArrayList<>();
    private int nextId = 100;

    ApiServer() {
        ships.add(row("id_kapal", "1", "nama_kapal", "KM Bahari Jaya", "tanda_selar_kapal", "GT.12 No.345/Ba", "nama_pemilik", "Budi Santoso"));
        ships.add(row("id_kapal", "2", "nama_kapal", "KM Sumber Rejeki", "tanda_selar_kapal", "GT.8 No.118/Ba", "nama_pemilik", "Budi Santoso"));
        ships.add(row("id_kapal", "3", "nama_kapal", "KM Laut Biru", "tanda_selar_kapal", "GT.20 No.902/Ba", "nama_pemilik", "Budi Santoso"));
        fish.add(row("ikan_id", "1", "ikan_kode", "TN", "ikan_nama", "Tuna"));
        fish.add(row("ikan_id", "2", "ikan_kode", "KK", "ikan_nama", "Kakap"));
        fish.add(row("ikan_id", "3", "ikan_kode", "TG", "ikan_nama", "Tenggiri"));
        cargoTypes.add(row("muatan_id", "1", "muatan_nama", "Solar", "muatan_satuan", "liter"));
        cargoTypes.add(row("muatan_id", "2", "muatan_nama", "Es Balok", "muatan_satuan", "balok"));
        banners.add(row("banner_nama", "banner1.png"));
        visits.add(row("tr_id", "1", "id_kapal", "1", "kedatangan", "2026-12-01 06:30", "keluar", "-", "verify", "1", "awak", "8"));
        visits.add(row("tr_id", "2", "id_kapal", "2", "kedatangan", "2026-11-20 05:00", "keluar", "2026-11-21 17:00", "verify", "4", "awak", "6"));
        catches.add(row("tr_ikan", "1", "tr_id", "1", "ikan_kode", "TN", "ikan_nama", "Tuna", "jumlah_ikan", "120"));
        cargo.add(row("tr_muatan", "1", "tr_id", "1", "muatan_nama", "Solar", "muatan_satuan", "liter", "muatan_jumlah", "500"));
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("brondong.port", 8080);
        ApiServer api = new ApiServer();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", api::handle);
        server.start();
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/storage/image_banner/") && find(banners, "banner_nama", path.substring(22)) != null) {
            send(exchange, 200, "image/png", Files.readAllBytes(BANNER_IMAGE));
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String[] call = path.replaceFirst("^/api/", "").split("/", 2);
        String token = bearer(exchange);
        Object answer = null;
        int status = 200;
        if (call[0].equals("login")) {
            answer = login(form);
            status = answer == null ? 401 : 200;
        } else if (call[0].equals("banner")) {
            answer = data(banners);
        } else if (!tokens.contains(token)) {
            status = 401;
        } else {
            answer = answer(call[0], call.length > 1 ? call[1] : null, form, token);
            status = answer == null ? 404 : 200;
        }
        send(exchange, status, "application/json", json(answer == null ? row("message", "Gagal") : answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object login(Map<String, String> form) {
        if (!user.get("email").equals(form.get("email")) || !user.get("password").equals(form.get("password"))) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("user", row("id", user.get("id"), "name", user.get("name"), "email", user.get("email")));
        answer.put("token", token);
        return answer;
    }

    /** Every call that needs the token, by name and the path part after it; null for an unknown call. */
    private Object answer(String call, String arg, Map<String, String> form, String token) {
        switch (arg == null ? call : call.equals("edit") ? "edit/" + arg : call + "/") {
            case "logout":
                tokens.remove(token);
                return row("pesan", "Berhasil Keluar");
            case "home":
                List<Map<String, String>> free = new ArrayList<>();
                for (Map<String, String> ship : ships) {
                    if (activeVisit(ship.get("id_kapal")) == null) {
                        free.add(ship);
                    }
                }
                return data(free);
            case "profile":
                return data(row("name", user.get("name"), "alamat", user.get("alamat"), "nohp", user.get("nohp"), "nik", user.get("nik")));
            case "edit/password":
                user.put("password", form.get("password"));
                return row("pesan", "Password Berhasil Diubah");
            case "edit/profile":
                for (String key : new String[]{"name", "alamat", "nohp", "nik"}) {
                    user.put(key, form.getOrDefault(key, user.get(key)));
                }
                return row("pesan", "Profil Berhasil Diubah");
            case "checkin":
                Map<String, String> ship = find(ships, "id_kapal", form.get("idkapal"));
                if (ship == null || activeVisit(ship.get("id_kapal")) != null) {
                    return row("pesan", "Kapal Tidak Dapat Check In");
                }
                visits.add(row("tr_id", id(), "id_kapal", ship.get("id_kapal"), "kedatangan", now(), "keluar", "-",
                        "verify", "0", "awak", form.get("jml_awak_kapal")));
                return row("pesan", "Check In " + ship.get("nama_kapal") + " Berhasil, Menunggu Verifikasi");
            case "actionlist":
            case "riwayatlist":
                return data(visitList(call.equals("actionlist") ? "012" : "34"));
            case "checkout":
                Map<String, String> visit = find(visits, "tr_id", form.get("trid"));
                boolean inPort = visit != null && visit.get("verify").equals("1");
                if (inPort) {
                    visit.put("verify", "2");
                }
                return withData(inPort ? "Permintaan Keluar Pelabuhan Terkirim" : "Kapal Belum Dapat Keluar", inPort ? 1 : 0);
            case "listikan":
                return data(fish);
            case "listmuatan":
                return data(cargoTypes);
            case "listtangkapan/":
                return data(entries(catches, arg));
            case "listmuatan/":
                return data(entries(cargo, arg));
            case "addikan":
                return add(catches, form, "tr_ikan", "jumlah_ikan", "ikan_kode", "ikan_nama");
            case "addmuatan":
                return add(cargo, form, "tr_muatan", "muatan_jumlah", "muatan_nama", "muatan_satuan");
            case "deletetangkapan/":
                return delete(catches, "tr_ikan", arg);
            case "deletemuatan/":
                return delete(cargo, "tr_muatan", arg);
            default:
                return null;
        }
    }

    private Map<String, String> activeVisit(String shipId) {
        for (Map<String, String> visit : visits) {
            if (visit.get("id_kapal").equals(shipId) && "012".contains(visit.get("verify"))) {
                return visit;
            }
        }
        return null;
    }

    /** The visits whose verify code is one of the given digits; tangkapan and muatan count their entries. */
    private List<Map<String, Object>> visitList(String verifies) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> visit : visits) {
            if (verifies.contains(visit.get("verify"))) {
                Map<String, Object> item = new LinkedHashMap<>(row("tr_id", visit.get("tr_id"),
                        "nama_kapal", find(ships, "id_kapal", visit.get("id_kapal")).get("nama_kapal"),
                        "kedatangan", visit.get("kedatangan"), "keluar", visit.get("keluar"), "verify", visit.get("verify")));
                item.put("tangkapan", entries(catches, visit.get("tr_id")).size());
                item.put("muatan", entries(cargo, visit.get("tr_id")).size());
                list.add(item);
            }
        }
        return list;
    }

    private static List<Map<String, String>> entries(List<Map<String, String>> table, String visitId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> entry : table) {
            if (entry.get("tr_id").equals(visitId)) {
                list.add(entry);
            }
        }
        return list;
    }

    /** Adds an entry to a visit in port; the amount and the other named fields must be given. */
    private Map<String, Object> add(List<Map<String, String>> table, Map<String, String> form, String idKey, String... fields) {
        Map<String, String> visit = find(visits, "tr_id", form.get("tr_id"));
        boolean ok = visit != null && "012".contains(visit.get("verify"));
        Map<String, String> entry = row(idKey, id(), "tr_id", form.get("tr_id"));
        for (String field : fields) {
            ok &= !form.getOrDefault(field, "").isEmpty();
            entry.put(field, form.get(field));
        }
        if (ok) {
            table.add(entry);
        }
        return withData(ok ? "Data Berhasil Disimpan" : "Data Gagal Disimpan", ok ? "true" : "false");
    }

    private Map<String, Object> delete(List<Map<String, String>> table, String idKey, String id) {
        boolean removed = table.removeIf(entry -> entry.get(idKey).equals(id));
        return withData(removed ? "Data Berhasil Dihapus" : "Data Tidak Ditemukan", removed ? 1 : 0);
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static Map<String, String> find(List<Map<String, String>> table, String key, String value) {
        for (Map<String, String> entry : table) {
            if (entry.get(key).equals(value)) {
                return entry;
            }
        }
        return null;
    }

    private static Map<String, String> row(String... keysAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    private static Map<String, Object> data(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> withData(String pesan, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("pesan", pesan);
        answer.put("data", data);
        return answer;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** JSON text of maps, lists, strings and numbers, the only values this server answers with. */
    private static String json(Object value) {
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(entry.getKey())).append(':').append(json(entry.getValue()));
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            for (Object item : (List<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(json(item));
            }
            out.append(']');
        } else if (value instanceof Number) {
            out.append(value);
        } else {
            out.append('"');
            for (char c : String.valueOf(value).toCharArray()) {
                out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
            out.append('"');
        }
        return out.toString();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
