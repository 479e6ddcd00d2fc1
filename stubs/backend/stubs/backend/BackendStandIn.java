// Stands in for the app's backend servers (REST v1 and v2, file upload, GraphQL, OAuth token endpoint, analytics), which can't be had here.
package stubs.backend;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** In-memory backend loaded from a JSON data file (stubs/data/seventasks.json); listens on 127.0.0.1 only. */
public final class BackendStandIn {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter OFFSET = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    /** Data-file times relative to today: "D+1 09:30" is tomorrow at 09:30 (system time zone). */
    private static final Pattern RELATIVE = Pattern.compile("D([+-]\\d+)? (\\d{2}:\\d{2}(:\\d{2})?)");

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor;
    private final byte[] signingKey = new byte[32];
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, JsonObject> fileMetadata = new HashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    private final List<JsonObject> analytics = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private int tokenLifetimeSeconds;
    private long tokenCounter;

    private static final class Req {
        String method, path;
        Map<String, String> query = new HashMap<>();
        Map<String, List<String>> headers;
        byte[] body;

        String q(String key) { return query.get(key); }

        String header(String name) { List<String> v = headers.get(name); return v == null || v.isEmpty() ? null : v.get(0); }

        JsonObject json() {
            try {
                return body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail(400, "The request body is not a JSON object.");
            }
        }
    }

    private record Resp(int code, String type, byte[] body) {}

    private record Found(JsonObject list, JsonObject task) {}

    private static final class Fail extends RuntimeException {
        final Resp resp;
        Fail(Resp resp) { super(null, null, false, false); this.resp = resp; }
    }

    public static BackendStandIn start(String dataResourceOrPath, int port) throws IOException {
        return new BackendStandIn(load(dataResourceOrPath), port);
    }

    private BackendStandIn(JsonObject data, int port) throws IOException {
        this.data = data;
        for (String key : new String[] {"id_tokens", "identities"}) if (!data.has(key)) data.add(key, new JsonObject());
        tokenLifetimeSeconds = has(data, "token_lifetime_seconds") ? i(data, "token_lifetime_seconds") : 3600;
        new SecureRandom().nextBytes(signingKey);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        all("files").forEach(f -> { // files known from the start, e.g. an earlier task-completion photo
            String path = "/files/" + i(f, "company_id") + "/" + s(f, "bucket") + "/" + s(f, "folder") + "/" + s(f, "uuid");
            fileBytes.put(path, Base64.getDecoder().decode(s(f, "base64")));
            fileMetadata.put(path, metadata(path, s(f, "original_name"), fileBytes.get(path).length, s(f, "mime_type")));
        });
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); executor.shutdownNow(); }

    /** Events posted to analytics / analytics_unauth, each with "endpoint" added and, when signed in, "email". */
    public synchronized List<JsonObject> analyticsEvents() { return new ArrayList<>(analytics); }

    /** "METHOD /path?query" of every request so far. */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    /** The live state: the data file's tree, changed in place by the requests. */
    public synchronized JsonObject data() { return data; }

    public synchronized void setTokenLifetimeSeconds(int seconds) { tokenLifetimeSeconds = seconds; }

    public static void main(String[] args) throws Exception {
        BackendStandIn backend = start(args.length > 0 ? args[0] : "stubs/data/seventasks.json", args.length > 1 ? Integer.parseInt(args[1]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println(backend.baseUrl());
        Thread.currentThread().join();
    }

    private static JsonObject load(String where) throws IOException {
        Path path = Path.of(where);
        if (Files.isRegularFile(path)) return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
        ClassLoader loader = BackendStandIn.class.getClassLoader();
        InputStream in = loader.getResourceAsStream(where.replaceFirst("^/", ""));
        if (in == null) in = loader.getResourceAsStream("stubs/" + path.getFileName());
        if (in == null) throw new FileNotFoundException(where);
        try (InputStream stream = in) {
            return JsonParser.parseString(new String(stream.readAllBytes(), UTF_8)).getAsJsonObject();
        }
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        Resp resp;
        try {
            Req r = new Req();
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getPath();
            r.headers = exchange.getRequestHeaders();
            r.body = exchange.getRequestBody().readAllBytes();
            if (exchange.getRequestURI().getRawQuery() != null) r.query = decodeForm(exchange.getRequestURI().getRawQuery());
            synchronized (this) {
                requests.add(r.method + " " + exchange.getRequestURI());
                resp = route(r);
            }
        } catch (Fail f) {
            resp = f.resp;
        } catch (RuntimeException e) {
            resp = err(500, String.valueOf(e));
        }
        if (resp.type() != null) exchange.getResponseHeaders().set("Content-Type", resp.type());
        exchange.sendResponseHeaders(resp.code(), resp.body().length == 0 ? -1 : resp.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(resp.body());
        }
    }

    private Resp route(Req r) {
        String call = r.method + " " + r.path;
        switch (call) {
            case "POST /api/v1/users/login": return login(r);
            case "GET /api/v1/users": return users(r);
            case "GET /api/v1/departments": return departments(r);
            case "GET /api/v1/roles": return roles(r);
            case "GET /api/v1/users/get_by_employee_id": return userByEmployeeId(r);
            case "POST /api/v1/analytics": return analytics(r, true);
            case "POST /api/v1/analytics_unauth": return analytics(r, false);
            case "POST /api/v1/users/forgot_password": return forgotPassword(r);
            case "GET /api/v2/task_lists": return taskLists(r);
            case "POST /api/v2/task_management/task_tags": return createTags(r);
            case "DELETE /api/v2/task_management/task_tags": return deleteTags(r);
            case "GET /api/v2/permissions": return permission(r);
            case "POST /api/v2/op_identity_mapping": return linkAccount(r);
            case "POST /gql/": case "POST /gql": return graphQl(r);
            case "POST /oauth2/token": return token(r);
            default: break;
        }
        Matcher m;
        if ((m = match("GET /api/v2/task_lists/(\\d+)", call)) != null) return taskList(r, Integer.parseInt(m.group(1)));
        if ((m = match("POST /api/v2/task_lists/(\\d+)/(complete|clear)_task", call)) != null)
            return changeTask(r, Integer.parseInt(m.group(1)), m.group(2).equals("complete"));
        if ((m = match("GET /api/v2/task_management_settings/(\\d+)", call)) != null) return taskManagementSettings(r, Integer.parseInt(m.group(1)));
        if ((m = match("POST /api/v2/files/(\\d+)/metadata/([^/]+)/([^/]+)", call)) != null)
            return createMetadata(r, Integer.parseInt(m.group(1)), m.group(2), m.group(3));
        if ((m = match("(GET|POST) /files/(\\d+)/[^/]+/[^/]+/[^/]+", call)) != null)
            return m.group(1).equals("GET") ? download(r, Integer.parseInt(m.group(2))) : upload(r, Integer.parseInt(m.group(2)));
        return err(404, "No such endpoint: " + call);
    }

    private static Matcher match(String regex, String call) {
        Matcher m = Pattern.compile(regex).matcher(call);
        return m.matches() ? m : null;
    }

    private static Map<String, String> decodeForm(String raw) {
        Map<String, String> out = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return out;
    }

    /** A JSON object from key/value pairs; values are JsonElements, strings, numbers, booleans or null. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v instanceof JsonElement e ? e : v instanceof String s ? new JsonPrimitive(s) : v instanceof Number n ? new JsonPrimitive(n)
                : v instanceof Boolean b ? new JsonPrimitive(b) : JsonNull.INSTANCE);
        }
        return o;
    }

    private static Resp json(int code, JsonElement body) { return new Resp(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8)); }

    /** One error shape for every API: v1 reads "message", v2 "detail", account linking "title", OAuth "error". */
    private static Resp err(int code, String message, String oauthError) {
        String title = switch (code) {
            case 400 -> "Bad Request"; case 401 -> "Unauthorized"; case 403 -> "Forbidden"; case 404 -> "Not Found"; case 409 -> "Conflict";
            default -> "Internal Server Error"; };
        JsonObject o = obj("status", "error", "title", title, "message", message, "detail", message);
        if (oauthError != null) { o.addProperty("error", oauthError); o.addProperty("error_description", message); }
        return json(code, o);
    }

    private static Resp err(int code, String message) { return err(code, message, null); }

    private static Fail fail(int code, String message) { return new Fail(err(code, message)); }

    /** The v1 envelope (SevenResponse). */
    private static Resp v1(JsonElement payload, int offset, int limit, String message) {
        return json(200, obj("data", payload, "status", "success", "message", message, "offset", offset, "limit", limit));
    }

    private static Resp v1(JsonElement payload) { return v1(payload, 0, Integer.MAX_VALUE, ""); }

    private static Resp page(Req r, List<JsonObject> items) {
        int offset = intParam(r, "offset", 0), limit = intParam(r, "limit", 20);
        int from = Math.min(Math.max(offset, 0), items.size()), to = Math.min(from + Math.max(limit, 0), items.size());
        return v1(array(items.subList(from, to).stream()), offset, limit, "");
    }

    private static Resp noContent() { return new Resp(204, null, new byte[0]); }

    // ---- data helpers

    private Stream<JsonObject> all(String key) { return objects(data, key); }

    private static Stream<JsonObject> objects(JsonObject o, String key) {
        return has(o, key) ? StreamSupport.stream(o.getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject) : Stream.empty();
    }

    private JsonObject byId(String key, int id) { return all(key).filter(o -> i(o, "id") == id).findFirst().orElse(null); }

    private static boolean has(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull(); }

    private static int i(JsonObject o, String key) { return has(o, key) ? o.get(key).getAsInt() : 0; }

    private static String s(JsonObject o, String key) { return has(o, key) ? o.get(key).getAsString() : null; }

    private static String s(JsonObject o, String key, String fallback) { return has(o, key) ? o.get(key).getAsString() : fallback; }

    private static boolean b(JsonObject o, String key, boolean fallback) { return has(o, key) ? o.get(key).getAsBoolean() : fallback; }

    private static Set<Integer> ints(JsonObject o, String key) {
        return has(o, key) ? o.getAsJsonArray(key).asList().stream().map(JsonElement::getAsInt).collect(Collectors.toSet()) : Set.of();
    }

    private static JsonArray array(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject without(JsonObject o, String... keys) {
        JsonObject copy = o.deepCopy();
        for (String key : keys) copy.remove(key);
        return copy;
    }

    private static int intParam(Req r, String key, int fallback) {
        try {
            return r.q(key) == null || r.q(key).isEmpty() ? fallback : Integer.parseInt(r.q(key).trim());
        } catch (NumberFormatException e) {
            throw fail(400, key + " must be a number.");
        }
    }

    /** "1, 2" style id filters; null, empty and "0" mean no filter. */
    private static boolean idFilter(String filter, Set<Integer> ids) {
        if (filter == null || filter.isBlank() || filter.trim().equals("0")) return true;
        return Arrays.stream(filter.split(",")).map(String::trim).filter(x -> !x.isEmpty()).anyMatch(x -> ids.contains(Integer.parseInt(x)));
    }

    private static LocalDateTime at(String spec) {
        Matcher m = RELATIVE.matcher(spec.trim());
        if (!m.matches()) return LocalDateTime.parse(spec.trim());
        return LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))).atTime(LocalTime.parse(m.group(2)));
    }

    private static String local(String spec) { return spec == null ? null : LOCAL.format(at(spec)); }

    private static String offset(String spec) { return spec == null ? null : OFFSET.format(at(spec).atZone(ZoneId.systemDefault())); }

    // ---- identities and tokens

    private Stream<JsonObject> accounts(String email) { return all("users").filter(u -> email != null && email.equalsIgnoreCase(s(u, "email"))); }

    /** The data file's spelling of the email when the password matches, else null. */
    private String checkPassword(String email, String password) {
        return accounts(email).filter(u -> password != null && password.equals(s(u, "password"))).map(u -> s(u, "email")).findFirst().orElse(null);
    }

    private String basic(String header) {
        try {
            String[] parts = new String(Base64.getDecoder().decode(header.substring(6).trim()), UTF_8).split(":", 2);
            return parts.length == 2 ? checkPassword(parts[0], parts[1]) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private String principal(Req r) {
        for (String h : r.headers.getOrDefault("Authorization", List.of())) {
            String email = h.startsWith("Bearer ") ? verifyJwt(h.substring(7).trim()) : h.startsWith("Basic ") ? basic(h) : null;
            if (email != null) return email;
        }
        return null;
    }

    private String auth(Req r) {
        String email = principal(r);
        if (email == null) throw fail(401, "Your session has expired. Please log in again.");
        return email;
    }

    private JsonObject member(String email, int companyId) {
        return accounts(email).filter(u -> i(u, "company_id") == companyId).findFirst().orElseThrow(() -> fail(403, "You don't have access to this company."));
    }

    /** v1 calls name their company with the X-Company-Id header (or company_id); else the caller's first company. */
    private int company(Req r, String email) {
        String id = r.header("X-Company-Id") != null ? r.header("X-Company-Id") : r.q("company_id");
        if (id != null) return Integer.parseInt(id.trim());
        return accounts(email).mapToInt(u -> i(u, "company_id")).findFirst().orElseThrow(() -> fail(403, "You don't belong to any company."));
    }

    private JsonObject user(int userId, int companyId) {
        JsonObject u = byId("users", userId);
        if (u == null || i(u, "company_id") != companyId) throw fail(404, "No such user in this company.");
        return u;
    }

    /** The data file maps each (opaque) sign-in id token to an identity; "identities" maps linked identities to emails. */
    private String identity(String idToken) { return idToken == null ? null : s(data.getAsJsonObject("id_tokens"), idToken); }

    private static String b64(byte[] bytes) { return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes); }

    private String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return b64(mac.doFinal(content.getBytes(UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String verifyJwt(String jwt) {
        String[] parts = jwt.split("\\.");
        if (parts.length != 3 || !MessageDigest.isEqual(sign(parts[0] + "." + parts[1]).getBytes(UTF_8), parts[2].getBytes(UTF_8))) return null;
        JsonObject payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), UTF_8)).getAsJsonObject();
        return payload.get("exp").getAsLong() > Instant.now().getEpochSecond() ? s(payload, "sub") : null;
    }

    private JsonObject issueTokens(String email) {
        long now = Instant.now().getEpochSecond();
        String content = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "."
            + b64(obj("sub", email, "iat", now, "exp", now + tokenLifetimeSeconds, "jti", ++tokenCounter).toString().getBytes(UTF_8));
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, email);
        return obj("token_type", "Bearer", "expires_in", tokenLifetimeSeconds, "access_token", content + "." + sign(content), "refresh_token", refresh);
    }

    private Resp token(Req r) {
        Map<String, String> form = decodeForm(new String(r.body, UTF_8));
        if (form.getOrDefault("client_id", "").isBlank()) return err(401, "Unknown client.", "invalid_client");
        String email;
        switch (form.getOrDefault("grant_type", "")) {
            case "token_exchange" -> {
                String identity = identity(form.get("token"));
                if (identity == null) return err(400, "The sign-in token is not valid.", "invalid_grant");
                email = s(data.getAsJsonObject("identities"), identity);
                if (email == null) return err(400, "This sign-in is not linked to an account yet.", "account_linking_required");
            }
            case "mobile_exchange" -> {
                email = checkPassword(form.get("username"), form.get("password"));
                if (email == null) return err(400, "Invalid email or password.", "invalid_grant");
            }
            case "refresh_token" -> {
                email = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
                if (email == null) return err(400, "The refresh token is not valid.", "invalid_grant");
            }
            default -> { return err(400, "Unsupported grant type.", "unsupported_grant_type"); }
        }
        return json(200, issueTokens(email));
    }

    private Resp linkAccount(Req r) {
        // The form's own Basic header comes first; an interceptor may append the signed-in one.
        String header = r.headers.getOrDefault("Authorization", List.of()).stream().filter(h -> h.startsWith("Basic ")).findFirst().orElse(null);
        String email = header == null ? null : basic(header);
        if (email == null) return err(401, "The email or password is incorrect.");
        String identity = identity(s(r.json(), "token"));
        if (identity == null) return err(400, "The sign-in token is not valid.");
        if (data.getAsJsonObject("identities").has(identity)) return err(403, "This sign-in is already linked to an account.");
        data.getAsJsonObject("identities").addProperty(identity, email);
        return noContent();
    }

    // ---- output shapes

    private JsonObject userOut(JsonObject u) {
        JsonObject o = without(u, "password", "location_ids", "department_ids", "role_ids", "permission");
        if (!o.has("photo")) o.addProperty("photo", "");
        if (!o.has("active")) o.addProperty("active", true);
        return o;
    }

    private static JsonObject permissionOut(JsonObject u) { return has(u, "permission") ? u.getAsJsonObject("permission").deepCopy() : new JsonObject(); }

    private JsonObject locationOut(JsonObject l) {
        JsonObject o = l.deepCopy();
        if (!o.has("timezone")) o.addProperty("timezone", ZoneId.systemDefault().getId());
        return o;
    }

    private JsonElement locationOut(int id) { JsonObject l = byId("locations", id); return l == null ? JsonNull.INSTANCE : locationOut(l); }

    private JsonObject companyOut(JsonObject c) { return without(c, "features", "task_management"); }

    private Stream<JsonObject> withIds(String key, Set<Integer> ids) { return all(key).filter(o -> ids.contains(i(o, "id"))); }

    private Stream<JsonObject> atLocations(String key, Set<Integer> locationIds) { return all(key).filter(o -> locationIds.contains(i(o, "location_id"))); }

    private JsonObject session(JsonObject u) {
        JsonObject c = byId("companies", i(u, "company_id"));
        Set<Integer> locations = ints(u, "location_ids");
        return obj("user", userOut(u), "company", companyOut(c), "permission", permissionOut(u),
            "location", array(withIds("locations", locations).map(this::locationOut)), "role", array(atLocations("roles", locations)),
            "department", array(atLocations("departments", locations)), "feature", has(c, "features") ? c.get("features").deepCopy() : new JsonArray());
    }

    private JsonObject taskListOut(JsonObject l) {
        String start = local(s(l, "start")), due = local(s(l, "due"));
        JsonObject frame = has(l, "time_frame") ? l.getAsJsonObject("time_frame") : null;
        return obj("id", i(l, "id"), "task_list_template_uuid", s(l, "uuid"), "title", s(l, "title"), "description", s(l, "description", ""),
            "start", start, "due", due, "due_date", obj("start", start, "end", due),
            "recurrence", obj("id", i(l, "id"), "rrule", s(l, "rrule", ""), "interval", s(l, "interval", "NONE"), "start", start),
            "tasks", array(objects(l, "tasks").map(this::taskOut)), "assignments", array(objects(l, "assignments")),
            "time_frame", frame == null ? null : obj("start_time", offset(s(frame, "start_time")), "end_time", offset(s(frame, "end_time"))));
    }

    private JsonObject taskOut(JsonObject t) {
        boolean done = has(t, "completed_by_user_id");
        String value = s(t, "completion_value");
        return obj("id", i(t, "id"), "title", s(t, "title"), "description", s(t, "description", ""),
            "completed_by_user_id", done ? i(t, "completed_by_user_id") : null, "completed_at", done ? local(s(t, "completed_at")) : null,
            "task_completion_event", done ? obj("completion_value", value == null ? null : value.replace("{base_url}", baseUrl())) : null,
            "tags", array(objects(t, "tags").map(g -> obj("uuid", s(g, "uuid"), "user_id", i(g, "user_id"), "task_id", i(t, "id")))),
            "task_completion", obj("type", s(t, "type", "CHECKMARK"), "unit", s(t, "unit"), "primitive_type", s(t, "primitive_type", "STRING")));
    }

    // ---- v1

    private Resp login(Req r) {
        JsonObject body = r.json();
        String email = has(body, "email") ? checkPassword(s(body, "email"), s(body, "password")) : principal(r);
        if (email == null) throw fail(401, "The email or password you entered is incorrect.");
        boolean includeInactive = "true".equals(r.q("include_inactive"));
        return v1(array(accounts(email).filter(u -> includeInactive || b(u, "active", true)).map(this::session)));
    }

    private Resp users(Req r) {
        String email = auth(r);
        int companyId = company(r, email);
        member(email, companyId);
        String field = Objects.requireNonNullElse(r.q("order_field"), "user.firstname").replace("user.", "");
        return page(r, all("users")
            .filter(u -> i(u, "company_id") == companyId && idFilter(r.q("location_id"), ints(u, "location_ids")))
            .sorted(Comparator.comparing((JsonObject u) -> s(u, field, "").toLowerCase()).thenComparing(u -> i(u, "id")))
            .map(u -> obj("user", userOut(u), "permission", permissionOut(u), "location", array(withIds("locations", ints(u, "location_ids")).map(this::locationOut)),
                "role", array(withIds("roles", ints(u, "role_ids"))), "department", array(withIds("departments", ints(u, "department_ids")))))
            .collect(Collectors.toList()));
    }

    /** The company's locations, or only location_id when it is given and not 0. */
    private Set<Integer> listedLocations(Req r) {
        String email = auth(r);
        int companyId = company(r, email), only = intParam(r, "location_id", 0);
        member(email, companyId);
        Set<Integer> locations = all("locations").filter(l -> i(l, "company_id") == companyId).map(l -> i(l, "id")).collect(Collectors.toSet());
        return only == 0 ? locations : locations.contains(only) ? Set.of(only) : Set.of();
    }

    private Resp departments(Req r) {
        return page(r, atLocations("departments", listedLocations(r)).map(d -> obj("department", d, "location", locationOut(i(d, "location_id")))).collect(Collectors.toList()));
    }

    private Resp roles(Req r) {
        return page(r, atLocations("roles", listedLocations(r))
            .map(role -> obj("role", role, "department", byId("departments", i(role, "department_id")), "location", locationOut(i(role, "location_id"))))
            .collect(Collectors.toList()));
    }

    private Resp userByEmployeeId(Req r) {
        String email = auth(r), employeeId = Objects.requireNonNullElse(r.q("employee_id"), "").trim();
        int locationId = intParam(r, "location_id", 0);
        JsonObject location = byId("locations", locationId);
        if (location == null) throw fail(404, "No such location.");
        member(email, i(location, "company_id"));
        return all("users").filter(u -> i(u, "company_id") == i(location, "company_id") && ints(u, "location_ids").contains(locationId) && employeeId.equals(s(u, "employee_id")))
            .findFirst().map(u -> v1(userOut(u))).orElseThrow(() -> fail(404, "No employee with this id works at this location."));
    }

    private Resp analytics(Req r, boolean signedIn) {
        String email = principal(r);
        if (signedIn && email == null) throw fail(401, "Your session has expired. Please log in again.");
        JsonObject event = r.json();
        if (s(event, "event_name") == null) throw fail(400, "event_name is required.");
        event.addProperty("endpoint", signedIn ? "analytics" : "analytics_unauth");
        if (email != null) event.addProperty("email", email);
        analytics.add(event);
        return v1(new JsonPrimitive("Event recorded."));
    }

    private Resp forgotPassword(Req r) {
        JsonObject body = r.json();
        String email = s(body, "email"), companyId = s(body, "company_id");
        List<JsonObject> mine = accounts(email).filter(u -> companyId == null || companyId.equals(String.valueOf(i(u, "company_id")))).collect(Collectors.toList());
        if (mine.isEmpty()) throw fail(404, "We couldn't find an account with that email address.");
        return v1(array(mine.stream().map(u -> companyOut(byId("companies", i(u, "company_id"))))), 0, Integer.MAX_VALUE,
            "We've sent password reset instructions to " + email + ".");
    }

    // ---- v2

    /** Employees see the lists assigned to them or to their location, department or role; managers and employers see all. */
    private static boolean visible(JsonObject list, JsonObject viewer) {
        return (i(viewer, "user_type_id") >= 2 && i(viewer, "user_type_id") <= 4) || objects(list, "assignments").anyMatch(a -> has(a, "user_id")
            ? i(a, "user_id") == i(viewer, "id")
            : ints(viewer, "location_ids").contains(i(a, "location_id")) && (!has(a, "department_id") || ints(viewer, "department_ids").contains(i(a, "department_id")))
                && (!has(a, "role_id") || ints(viewer, "role_ids").contains(i(a, "role_id"))));
    }

    private Resp taskLists(Req r) {
        String email = auth(r), uuid = r.q("uuid");
        int companyId = intParam(r, "company_id", 0), locationId = intParam(r, "location_id", 0);
        member(email, companyId);
        JsonObject viewer = user(intParam(r, "user_id", 0), companyId);
        return json(200, obj("data", array(all("task_lists")
            .filter(l -> i(l, "company_id") == companyId && (locationId == 0 || objects(l, "assignments").anyMatch(a -> i(a, "location_id") == locationId))
                && (uuid == null || uuid.equalsIgnoreCase(s(l, "uuid"))) && visible(l, viewer))
            .map(this::taskListOut))));
    }

    private JsonObject ownList(String email, int listId, int companyId) {
        member(email, companyId);
        JsonObject list = byId("task_lists", listId);
        if (list == null || i(list, "company_id") != companyId) throw fail(404, "This task list no longer exists.");
        return list;
    }

    private Resp taskList(Req r, int listId) { return json(200, taskListOut(ownList(auth(r), listId, intParam(r, "company_id", 0)))); }

    private Resp changeTask(Req r, int listId, boolean complete) {
        String email = auth(r);
        JsonObject body = r.json();
        int companyId = i(body, "company_id"), userId = i(body, "user_id"), taskId = i(body, "task_id");
        JsonObject task = objects(ownList(email, listId, companyId), "tasks").filter(t -> i(t, "id") == taskId).findFirst()
            .orElseThrow(() -> fail(404, "This task is not on this task list."));
        user(userId, companyId);
        boolean done = has(task, "completed_by_user_id");
        if (complete) {
            if (done && i(task, "completed_by_user_id") != userId) throw fail(409, "This task has already been completed by someone else.");
            checkValue(task, s(body, "completion_value"));
            task.addProperty("completed_by_user_id", userId);
            task.addProperty("completed_at", LOCAL.format(LocalDateTime.now()));
            task.addProperty("completion_value", s(body, "completion_value"));
        } else {
            if (!done) throw fail(409, "This task has already been reopened.");
            for (String key : new String[] {"completed_by_user_id", "completed_at", "completion_value"}) task.remove(key);
        }
        return json(200, taskOut(task));
    }

    /** Photo and text values must not be blank; integer, decimal and temperature values must be numbers. */
    private static void checkValue(JsonObject task, String value) {
        String type = s(task, "type", "CHECKMARK");
        String kind = type.equals("PHOTO") ? "FILE" : type.equals("TEMPERATURE") ? "DECIMAL" : type.equals("CHECKMARK") ? "NONE" : s(task, "primitive_type", "STRING");
        boolean ok;
        try {
            ok = switch (kind) {
                case "FILE", "STRING" -> !value.isBlank();
                case "INTEGER" -> { Long.parseLong(value.trim()); yield true; }
                case "DECIMAL" -> Double.isFinite(Double.parseDouble(value.trim()));
                default -> true;
            };
        } catch (NumberFormatException | NullPointerException e) {
            ok = false;
        }
        if (!ok) throw fail(400, "\"" + value + "\" is not a valid value for this task.");
    }

    private Resp createTags(Req r) {
        String email = auth(r);
        objects(r.json(), "create_task_tag_parameters").forEach(p -> { // tag_id: the tagged user; entity_id: the task
            Found found = all("task_lists").flatMap(l -> objects(l, "tasks").filter(t -> i(t, "id") == i(p, "entity_id")).map(t -> new Found(l, t))).findFirst()
                .orElseThrow(() -> fail(404, "No such task."));
            member(email, i(found.list(), "company_id"));
            user(i(p, "tag_id"), i(found.list(), "company_id"));
            if (!has(found.task(), "tags")) found.task().add("tags", new JsonArray());
            found.task().getAsJsonArray("tags").add(obj("uuid", UUID.randomUUID().toString(), "user_id", i(p, "tag_id")));
        });
        return noContent();
    }

    private Resp deleteTags(Req r) {
        String email = auth(r);
        JsonObject body = r.json();
        for (JsonElement uuid : has(body, "task_tag_uuids") ? body.getAsJsonArray("task_tag_uuids") : new JsonArray()) {
            Predicate<JsonElement> same = g -> uuid.getAsString().equalsIgnoreCase(s(g.getAsJsonObject(), "uuid"));
            JsonObject list = all("task_lists").filter(l -> objects(l, "tasks").flatMap(t -> objects(t, "tags")).anyMatch(same::test)).findFirst()
                .orElseThrow(() -> fail(404, "No such task tag."));
            member(email, i(list, "company_id"));
            objects(list, "tasks").filter(t -> has(t, "tags")).forEach(t -> t.getAsJsonArray("tags").asList().removeIf(same));
        }
        return noContent();
    }

    private Resp permission(Req r) {
        String email = auth(r);
        JsonObject u = byId("users", intParam(r, "user_id", 0));
        if (u == null) throw fail(404, "No such user.");
        member(email, i(u, "company_id"));
        return json(200, permissionOut(u));
    }

    /** Company "task_management": "enabled", "disabled" (enabled=false), "missing" (404) or "forbidden" (403). */
    private Resp taskManagementSettings(Req r, int companyId) {
        String email = auth(r);
        JsonObject company = byId("companies", companyId);
        if (company == null) throw fail(404, "No such company.");
        JsonObject me = member(email, companyId);
        String mode = s(company, "task_management", "enabled");
        if (mode.equals("missing")) throw fail(404, "This company has no task management settings.");
        if (mode.equals("forbidden")) throw fail(403, "Task management is not included in this company's plan.");
        return json(200, obj("enabled", !mode.equals("disabled"), "can_use_task_management", b(permissionOut(me), "tasks_manage", false)));
    }

    // ---- files

    private JsonObject metadata(String path, String originalName, int size, String mimeType) {
        return obj("sanitized_name", originalName.trim().replaceAll("[^A-Za-z0-9._-]+", "_"), "original_name", originalName,
            "uuid", path.substring(path.lastIndexOf('/') + 1), "url", baseUrl() + path, "size", size, "mime_type", mimeType == null ? "application/octet-stream" : mimeType);
    }

    private Resp createMetadata(Req r, int companyId, String bucket, String folder) {
        member(auth(r), companyId);
        JsonObject body = r.json();
        if (s(body, "original_name", "").isBlank()) throw fail(400, "original_name is required.");
        String path = "/files/" + companyId + "/" + bucket + "/" + folder + "/" + UUID.randomUUID();
        JsonObject m = metadata(path, s(body, "original_name"), i(body, "size"), s(body, "mime_type"));
        m.addProperty("external_entity_id", s(body, "external_entity_id"));
        fileMetadata.put(path, m);
        return json(201, m);
    }

    private Resp upload(Req r, int companyId) {
        member(auth(r), companyId);
        if (!fileMetadata.containsKey(r.path)) throw fail(404, "Create the file's metadata before uploading it.");
        fileBytes.put(r.path, filePart(r.body, Objects.requireNonNullElse(r.header("Content-Type"), "")));
        fileMetadata.get(r.path).addProperty("size", fileBytes.get(r.path).length);
        return noContent();
    }

    private Resp download(Req r, int companyId) {
        member(auth(r), companyId);
        if (!fileBytes.containsKey(r.path)) throw fail(404, "No such file.");
        return new Resp(200, s(fileMetadata.get(r.path), "mime_type"), fileBytes.get(r.path));
    }

    /** The bytes of the multipart part named "file" (else of the first part). */
    private static byte[] filePart(byte[] body, String contentType) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) throw fail(400, "Expected a multipart/form-data body.");
        byte[] delimiter = ("--" + b.group(1)).getBytes(ISO_8859_1), gap = "\r\n\r\n".getBytes(ISO_8859_1), first = null;
        for (int at = indexOf(body, delimiter, 0); at >= 0; ) {
            int start = at + delimiter.length + 2, next = indexOf(body, delimiter, start), headersEnd = indexOf(body, gap, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            byte[] content = Arrays.copyOfRange(body, headersEnd + gap.length, next - 2);
            if (new String(body, start, headersEnd - start, ISO_8859_1).contains("name=\"file\"")) return content;
            if (first == null) first = content;
            at = next;
        }
        if (first == null) throw fail(400, "The multipart body has no file part.");
        return first;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (haystack[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- GraphQL (only GetShifts)

    private static Resp graphQlError(String message) {
        JsonArray errors = new JsonArray();
        errors.add(obj("message", message));
        return json(200, obj("data", null, "errors", errors));
    }

    private Resp graphQl(Req r) {
        String email = auth(r);
        JsonObject body = r.json();
        if (!"GetShifts".equals(s(body, "operationName"))) return graphQlError("Unsupported operation: " + s(body, "operationName"));
        JsonObject vars = body.has("variables") && body.get("variables").isJsonObject() ? body.getAsJsonObject("variables") : new JsonObject();
        JsonObject location = s(vars, "locationId") == null ? null : byId("locations", Integer.parseInt(s(vars, "locationId")));
        if (location == null) return graphQlError("No such location.");
        if (accounts(email).noneMatch(u -> i(u, "company_id") == i(location, "company_id"))) return graphQlError("You don't have access to this location.");
        JsonObject filters = vars.has("filters") && vars.get("filters").isJsonObject() ? vars.getAsJsonObject("filters") : new JsonObject();
        String departmentIds = s(filters, "departmentIds");
        LocalDate day = has(filters, "startDate") ? LocalDate.parse(s(filters, "startDate")) : null;
        JsonArray shifts = array(all("shifts")
            .filter(x -> i(x, "location_id") == i(location, "id") && (departmentIds == null || idFilter(departmentIds, Set.of(i(x, "department_id"))))
                && (day == null || at(s(x, "start")).toLocalDate().equals(day)))
            .sorted(Comparator.comparing((JsonObject x) -> at(s(x, "start"))).thenComparing(x -> i(x, "id")))
            .skip(Math.max(i(vars, "offset"), 0)).limit(Math.max(has(vars, "limit") ? i(vars, "limit") : 20, 0))
            .map(this::shiftOut));
        return json(200, obj("data", obj("getShifts", obj("__typename", "GetShiftsResponse", "shifts", shifts))));
    }

    private JsonObject shiftOut(JsonObject x) {
        JsonObject u = has(x, "user_id") ? byId("users", i(x, "user_id")) : null, l = byId("locations", i(x, "location_id"));
        return obj("__typename", "Shift", "id", String.valueOf(i(x, "id")), "start", offset(s(x, "start")), "end", offset(s(x, "end")),
            "close", b(x, "close", false), "businessDecline", b(x, "business_decline", false), "open", b(x, "open", !has(x, "user_id")),
            "user", u == null ? null : obj("__typename", "Contact", "userId", String.valueOf(i(u, "id")), "companyId", String.valueOf(i(u, "company_id")),
                "firstName", s(u, "firstname"), "lastName", s(u, "lastname"), "photo", s(u, "photo"), "active", b(u, "active", true)),
            "location", obj("__typename", "Location", "id", String.valueOf(i(l, "id")), "address", s(l, "address")),
            "department", named("Department", byId("departments", i(x, "department_id"))), "role", named("Role", byId("roles", i(x, "role_id"))));
    }

    private static JsonObject named(String typename, JsonObject source) {
        return source == null ? null : obj("__typename", typename, "id", String.valueOf(i(source, "id")), "name", s(source, "name"));
    }
}
