// Stand-in for the app's backend server, which cannot be had: a small HTTP server on this machine
// (the JDK's own com.sun.net.httpserver) that answers every route of
// com.solravio.jtg.bgt.knet.WorkManagerApi in the app's envelope {"code":0,"msg":...,"data":...}.
// It keeps in memory what the app saves (JSON bodies, forms, query fields, uploaded bytes) and
// answers reads from it, shaped by the route's reply type (a list, a page of records with its
// total, one object, a count). Sign-in is a plain stand-in: codes are issued per phone number
// (printed, as an SMS gateway would send them), a phone registers with its code and a password,
// and the token routes issue a token only for a registered phone with its password or code.
// A protected route without a valid token gets HTTP 401. Start: java ... com.solravio.backend.BackendStandIn [port]
package com.solravio.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.solravio.jtg.bgt.knet.ApiEndpoints;
import com.solravio.jtg.bgt.knet.WorkManagerApi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public final class BackendStandIn {

    /** What the reply's data is, read from the route's reply type. */
    enum Shape { PAGE, LIST, OBJECT, COUNT, BOOL, TEXT, NONE }

    enum Action { READ, WRITE, DELETE }

    static final class Route {
        final String verb;
        final Pattern pattern;
        final List<String> pathVars = new ArrayList<>();
        final String template;
        final String resource;
        final Shape shape;
        final boolean topLevel;
        final Action action;
        final boolean open;

        /** A route the app reaches through a full address (ApiEndpoints): shaped by its words. */
        Route(String template) {
            this(null, template, null);
        }

        Route(String verb, String template, Method method) {
            this.verb = verb;
            this.template = template.startsWith("/") ? template : "/" + template;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(this.template);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(this.template.substring(last, m.start()))).append("([^/]*)");
                pathVars.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(this.template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
            this.resource = resourceOf(this.template);
            if (method == null) {
                List<String> words = words(this.template);
                this.topLevel = false;
                this.shape = words.contains("page") ? Shape.PAGE : words.contains("list") ? Shape.LIST : Shape.OBJECT;
                this.action = actionOf("POST", this.template, "");
                this.open = false;
                return;
            }
            Type data = dataType(method.getGenericReturnType());
            this.topLevel = !isEnvelope(method.getGenericReturnType());
            this.shape = shapeOf(data);
            this.action = actionOf(verb, this.template, method.getName());
            boolean headers = false;
            for (Annotation[] as : method.getParameterAnnotations()) {
                for (Annotation a : as) {
                    headers |= a instanceof HeaderMap;
                }
            }
            this.open = !headers || OPEN_PATHS.contains(this.template.replaceAll("\\{\\w+\\}", "{}"));
        }
    }

    private static final Set<String> OPEN_PATHS = new HashSet<>(Arrays.asList(
            "/auth/oauth/token", "/auth/mobile/token/sms", "/admin/user/userReg", "/admin/user/userReg/{}",
            "/admin/user/userPasswd", "/admin/user/userPasswd/{}", "/workmanagerapp/user/ggSendLoginNoteCode"));
    private static final Set<String> SERVICES = new HashSet<>(Arrays.asList(
            "workmanagerapp", "admin", "wk", "zg", "mallapp", "entryrealname", "device", "thirdchannel", "wkweb2", "app", "gg"));
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList(
            "current", "size", "page", "pageNum", "pageSize", "limit", "pageNo", "rows", "descs", "ascs"));
    private static final List<String> DELETE_WORDS = Arrays.asList("delete", "del", "remove", "clear");
    private static final List<String> READ_WORDS = Arrays.asList("page", "list", "query", "get", "detail", "info",
            "count", "select", "search", "find", "statistics", "num", "tree", "calendar", "check", "history",
            "state", "status", "current", "dict", "view", "my", "records", "pages", "type", "types", "show", "load");
    private static final List<String> WRITE_WORDS = Arrays.asList("save", "add", "update", "edit", "submit", "apply",
            "insert", "create", "bind", "audit", "set", "modify", "change", "upload", "import", "agree", "reject",
            "send", "read", "sign", "confirm", "open", "close", "transfer", "exchange", "replace", "enable", "disable");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, List<JsonObject>> store = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendStandIn() {
        for (Method method : WorkManagerApi.class.getMethods()) {
            String verb = null;
            String path = null;
            if (method.getAnnotation(GET.class) != null) {
                verb = "GET";
                path = method.getAnnotation(GET.class).value();
            } else if (method.getAnnotation(POST.class) != null) {
                verb = "POST";
                path = method.getAnnotation(POST.class).value();
            } else if (method.getAnnotation(PUT.class) != null) {
                verb = "PUT";
                path = method.getAnnotation(PUT.class).value();
            } else if (method.getAnnotation(DELETE.class) != null) {
                verb = "DELETE";
                path = method.getAnnotation(DELETE.class).value();
            } else if (method.getAnnotation(HTTP.class) != null) {
                verb = method.getAnnotation(HTTP.class).method();
                path = method.getAnnotation(HTTP.class).path();
            }
            if (verb != null && path != null && !path.isEmpty()) {
                routes.add(new Route(verb, path, method));
            }
        }
        for (java.lang.reflect.Field field : ApiEndpoints.class.getDeclaredFields()) {
            if (field.getType() != String.class || !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                String path = (String) field.get(null);
                String full = path.startsWith("/") ? path : "/" + path;
                boolean known = path.contains("://") || path.contains("?");
                for (Route r : routes) {
                    known |= r.pattern.matcher(full).matches();
                }
                if (!known) {
                    routes.add(new Route(path));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = new BackendStandIn();
        standIn.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in at " + standIn.baseUrl() + " (" + standIn.routes.size() + " routes)");
    }

    /** Starts listening on 127.0.0.1; port 0 picks a free port. */
    public BackendStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last code sent to a phone number, as the phone would receive it. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /**
     * For a test's own call: puts a record that another party makes (a complaint, an alarm, a message …) into
     * the store that the route at that path (as the app calls it, e.g. "/admin/umsmsg/pages") reads. The record
     * gets a jid and id where it has none; the stored record is returned.
     */
    public JsonObject seed(String path, JsonObject record) {
        for (Route r : routes) {
            if (r.pattern.matcher(path).matches()) {
                List<JsonObject> records = store.computeIfAbsent(r.resource, k -> new ArrayList<>());
                String id = UUID.randomUUID().toString().replace("-", "");
                if (!record.has("jid")) {
                    record.addProperty("jid", id);
                }
                if (!record.has("id")) {
                    record.addProperty("id", id);
                }
                synchronized (records) {
                    records.add(record);
                }
                return record;
            }
        }
        throw new IllegalArgumentException("no route " + path);
    }

    /**
     * For a test's own call, the one way a project gets a package (a purchase is never completed here): the
     * user's saved projects of that name get a one-year package, so the current project answers projectStatus 0.
     */
    public void grantPackage(String projectName) {
        List<JsonObject> projects = store.getOrDefault("workmanagerapp/project", new ArrayList<>());
        synchronized (projects) {
            for (JsonObject p : projects) {
                if (p.has("name") && projectName.equals(p.get("name").getAsString())) {
                    JsonObject pack = new JsonObject();
                    pack.addProperty("projectName", projectName);
                    pack.add("projectJid", p.get("jid"));
                    pack.addProperty("packageId", "P1");
                    pack.addProperty("packageName", "标准版");
                    pack.addProperty("days", 365);
                    pack.addProperty("endTime", java.time.LocalDate.now().plusYears(1).toString());
                    p.add("projectPackageVO", pack);
                    p.addProperty("projectStatus", 0);
                }
            }
        }
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String verb = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            JsonElement json = null;
            if (contentType.contains("x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (body.length > 0 && contentType.contains("json")) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            }

            if (path.startsWith("/files/")) {
                handleFile(exchange, verb, path.substring("/files/".length()), body);
                return;
            }
            Route route = null;
            Matcher matcher = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (m.matches() && (verb.equals(r.verb) || route == null)) {
                    route = r;
                    matcher = m;
                    if (verb.equals(r.verb)) {
                        break;
                    }
                }
            }
            if (route == null) {
                // Object storage (the OSS client, path style): PUT keeps the bytes, GET returns them.
                if ("PUT".equals(verb) || "GET".equals(verb)) {
                    handleFile(exchange, verb, path, body);
                } else {
                    send(exchange, 404, envelope(404, "no such route: " + verb + " " + path, JsonNull.INSTANCE));
                }
                return;
            }
            Map<String, String> pathVars = new LinkedHashMap<>();
            for (int i = 0; i < route.pathVars.size(); i++) {
                pathVars.put(route.pathVars.get(i), URLDecoder.decode(matcher.group(i + 1), "UTF-8"));
            }

            if (route.template.startsWith("/auth/") || route.open) {
                JsonObject reply = handleOpen(route, params, pathVars, json);
                if (reply != null) {
                    send(exchange, 200, reply);
                    return;
                }
            }
            String user = userOf(exchange.getRequestHeaders().getFirst("Authorization"));
            if (user == null && !route.open) {
                send(exchange, 401, envelope(401, "unauthorized", JsonNull.INSTANCE));
                return;
            }
            if (!contentType.contains("json") && !contentType.contains("form") && body.length > 0) {
                json = storeUpload(body, params);
            }
            send(exchange, 200, answer(route, params, pathVars, json, user));
        } catch (RuntimeException e) {
            send(exchange, 500, envelope(500, String.valueOf(e), JsonNull.INSTANCE));
        }
    }

    /**
     * Uploaded files: PUT or POST /files/<name>, or to any path that is no route (the object
     * storage client's /<bucket>/<key>), keeps the bytes; GET returns them; an unknown one is 404.
     */
    private void handleFile(HttpExchange exchange, String verb, String name, byte[] body) throws IOException {
        if ("PUT".equals(verb) || "POST".equals(verb)) {
            files.put(name, body);
            try {
                StringBuilder etag = new StringBuilder();
                for (byte b : java.security.MessageDigest.getInstance("MD5").digest(body)) {
                    etag.append(String.format("%02X", b));
                }
                exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            send(exchange, 200, envelope(0, "ok", new JsonPrimitive(baseUrl() + (name.startsWith("/") ? name.substring(1) : "files/" + name))));
        } else if (files.containsKey(name)) {
            byte[] data = files.get(name);
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        } else {
            send(exchange, 404, envelope(404, "no such file", JsonNull.INSTANCE));
        }
    }

    /** Uploaded bytes are kept as a file; the record names it. */
    private JsonObject storeUpload(byte[] body, Map<String, String> params) {
        String name = UUID.randomUUID().toString().replace("-", "");
        files.put(name, body);
        JsonObject record = new JsonObject();
        record.addProperty("fileName", name);
        record.addProperty("url", baseUrl() + "files/" + name);
        record.addProperty("size", body.length);
        for (Map.Entry<String, String> e : params.entrySet()) {
            record.addProperty(e.getKey(), e.getValue());
        }
        return record;
    }

    // ---------------------------------------------------------------- sign-in

    private String userOf(String authorization) {
        if (authorization == null) {
            return null;
        }
        String token = authorization.replaceFirst("(?i)^bearer\\s+", "").trim();
        return tokens.get(token);
    }

    private JsonObject handleOpen(Route route, Map<String, String> params, Map<String, String> pathVars, JsonElement json) {
        Map<String, String> in = new HashMap<>(params);
        in.putAll(pathVars);
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    in.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        String t = route.template;
        switch (t) {
            case "/admin/user/userReg/{phone}":
            case "/admin/user/userPasswd/{phone}":
            case "/workmanagerapp/user/ggSendLoginNoteCode": {
                String phone = first(in, "phone", "mobile");
                if (phone == null || phone.isEmpty()) {
                    return envelope(1, "手机号不能为空", JsonNull.INSTANCE);
                }
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[backend stand-in] code for " + phone + ": " + code);
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "/admin/user/userReg":
            case "/admin/user/userPasswd": {
                String phone = first(in, "phone", "mobile", "username");
                String code = first(in, "code", "verCode", "smsCode");
                String password = first(in, "password", "newPassword");
                if (phone == null || code == null || !code.equals(codes.get(phone))) {
                    return envelope(1, "验证码错误", JsonNull.INSTANCE);
                }
                if (password == null || password.isEmpty()) {
                    return envelope(1, "密码不能为空", JsonNull.INSTANCE);
                }
                boolean known = users.containsKey(phone);
                if (t.endsWith("userReg") && known) {
                    return envelope(1, "该手机号已注册", JsonNull.INSTANCE);
                }
                if (t.endsWith("userPasswd") && !known) {
                    return envelope(1, "该手机号未注册", JsonNull.INSTANCE);
                }
                JsonObject user = known ? users.get(phone) : newUser(phone);
                user.addProperty("password", password);
                codes.remove(phone);
                return envelope(0, "ok", t.endsWith("userPasswd") ? new JsonPrimitive(1) : JsonNull.INSTANCE);
            }
            case "/auth/oauth/token":
            case "/auth/mobile/token/sms": {
                JsonObject user = null;
                String grant = first(in, "grant_type");
                if ("refresh_token".equals(grant)) {
                    String phone = refreshTokens.get(String.valueOf(first(in, "refresh_token")));
                    user = phone == null ? null : users.get(phone);
                } else if (t.endsWith("/sms")) {
                    String phone = first(in, "mobile", "phone", "username");
                    String code = first(in, "code");
                    if (phone != null && code != null && code.equals(codes.get(phone))) {
                        user = users.get(phone);
                    }
                } else {
                    String phone = first(in, "username", "phone", "mobile");
                    String password = first(in, "password");
                    JsonObject candidate = phone == null ? null : users.get(phone);
                    if (candidate != null && password != null && password.equals(candidate.get("password").getAsString())) {
                        user = candidate;
                    }
                }
                if (user == null) {
                    JsonObject refused = new JsonObject();
                    refused.addProperty("code", 1);
                    refused.addProperty("msg", "用户名或密码错误");
                    return refused;
                }
                String phone = user.get("phone").getAsString();
                String access = UUID.randomUUID().toString();
                String refresh = UUID.randomUUID().toString();
                tokens.put(access, phone);
                refreshTokens.put(refresh, phone);
                JsonObject token = new JsonObject();
                token.addProperty("code", 0);
                token.addProperty("access_token", access);
                token.addProperty("refresh_token", refresh);
                token.addProperty("token_type", "bearer");
                token.addProperty("expires_in", 43200);
                token.addProperty("scope", "server");
                token.addProperty("username", phone);
                token.addProperty("user_uid", user.get("userUid").getAsString());
                token.addProperty("active", true);
                return token;
            }
            case "/thirdchannel/jiangtg/auth/getusertoken": {
                // The health partner's sign-in, in its own envelope (errorcode 200 is success).
                JsonObject data = new JsonObject();
                data.addProperty("userToken", UUID.randomUUID().toString().replace("-", ""));
                JsonObject reply = new JsonObject();
                reply.addProperty("errorcode", 200);
                reply.addProperty("errmsg", "ok");
                reply.add("data", data);
                return reply;
            }
            default:
                return null;
        }
    }

    private JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("username", phone);
        user.addProperty("userUid", UUID.randomUUID().toString().replace("-", ""));
        // A new account starts uncertified (the app's LicenseStatus "1") until it is certified.
        user.addProperty("userType", "1");
        users.put(phone, user);
        return user;
    }

    // ---------------------------------------------------------------- data routes

    private JsonObject answer(Route route, Map<String, String> params, Map<String, String> pathVars, JsonElement json, String phone) {
        if (route.template.equals("/workmanagerapp/projectuser/gg/currentProject")) {
            return currentProject(phone);
        }
        List<JsonObject> records = store.computeIfAbsent(route.resource, k -> new ArrayList<>());
        synchronized (records) {
            String id = idOf(pathVars, params, json);
            switch (route.action) {
                case DELETE: {
                    List<String> ids = new ArrayList<>();
                    if (id != null) {
                        ids.add(id);
                    }
                    if (json != null && json.isJsonArray()) {
                        for (JsonElement e : json.getAsJsonArray()) {
                            ids.add(e.isJsonPrimitive() ? e.getAsString() : idOf(new HashMap<>(), new HashMap<>(), e));
                        }
                    }
                    for (String value : params.values()) {
                        ids.addAll(Arrays.asList(value.split(",")));
                    }
                    int removed = 0;
                    for (String each : ids) {
                        JsonObject found = find(records, each);
                        if (found != null) {
                            records.remove(found);
                            removed++;
                        }
                    }
                    if (removed == 0) {
                        return envelope(1, "记录不存在", JsonNull.INSTANCE);
                    }
                    return reply(route, route.shape == Shape.COUNT ? Shape.COUNT : Shape.BOOL, new JsonArray(), removed);
                }
                case WRITE: {
                    List<JsonObject> written = new ArrayList<>();
                    List<JsonElement> items = new ArrayList<>();
                    if (json != null && json.isJsonArray()) {
                        json.getAsJsonArray().forEach(items::add);
                    } else {
                        items.add(json);
                    }
                    for (JsonElement item : items) {
                        JsonObject fields = new JsonObject();
                        for (Map.Entry<String, String> e : params.entrySet()) {
                            fields.addProperty(e.getKey(), e.getValue());
                        }
                        for (Map.Entry<String, String> e : pathVars.entrySet()) {
                            fields.addProperty(e.getKey(), e.getValue());
                        }
                        if (item != null && item.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
                                fields.add(e.getKey(), e.getValue());
                            }
                        } else if (item != null && item.isJsonPrimitive()) {
                            fields.add("value", item);
                        }
                        String itemId = idOf(new HashMap<>(), new HashMap<>(), fields);
                        JsonObject existing = itemId == null ? null : find(records, itemId);
                        if (existing != null) {
                            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                                existing.add(e.getKey(), e.getValue());
                            }
                            written.add(existing);
                        } else if (itemId != null && !pathVars.isEmpty() && pathVars.containsValue(itemId)) {
                            return envelope(1, "记录不存在", JsonNull.INSTANCE);
                        } else {
                            String newId = UUID.randomUUID().toString().replace("-", "");
                            if (!fields.has("jid")) {
                                fields.addProperty("jid", newId);
                            }
                            if (!fields.has("id")) {
                                fields.addProperty("id", newId);
                            }
                            fields.addProperty("createBy", phone);
                            records.add(fields);
                            written.add(fields);
                        }
                    }
                    JsonArray array = new JsonArray();
                    written.forEach(array::add);
                    return reply(route, route.shape, array, written.size());
                }
                default: {
                    List<JsonObject> found = new ArrayList<>();
                    if (id != null && route.shape == Shape.OBJECT) {
                        String idKey = "jid";
                        for (Map.Entry<String, String> e : pathVars.entrySet()) {
                            if (e.getValue().equals(id)) {
                                idKey = e.getKey();
                            }
                        }
                        JsonObject one = find(records, idKey, id);
                        if (one == null) {
                            return envelope(1, "记录不存在", JsonNull.INSTANCE);
                        }
                        found.add(one);
                    } else {
                        for (JsonObject record : records) {
                            if (matches(record, params, pathVars)) {
                                found.add(record);
                            }
                        }
                        if (found.isEmpty() && route.shape == Shape.OBJECT && route.resource.contains("user")) {
                            JsonObject user = users.get(phone).deepCopy();
                            user.remove("password");
                            found.add(user);
                        }
                    }
                    JsonArray array = new JsonArray();
                    int total = found.size();
                    int size = intOf(params, total, "size", "pageSize", "limit", "rows");
                    int current = intOf(params, 1, "current", "pageNum", "page", "pageNo");
                    int from = route.shape == Shape.PAGE && size > 0 ? Math.max(0, (current - 1) * size) : 0;
                    int to = route.shape == Shape.PAGE && size > 0 ? Math.min(total, from + size) : total;
                    for (int i = from; i < to; i++) {
                        array.add(found.get(i));
                    }
                    JsonObject reply = reply(route, route.shape, array, total);
                    if (route.shape == Shape.PAGE && reply.has("data") && reply.get("data").isJsonObject()) {
                        reply.getAsJsonObject("data").addProperty("size", size);
                        reply.getAsJsonObject("data").addProperty("current", current);
                    }
                    return reply;
                }
            }
        }
    }

    /** The user's current project: the last one the user saved, as the main screen reads it. */
    private JsonObject currentProject(String phone) {
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> projects = store.getOrDefault("workmanagerapp/project", new ArrayList<>());
        synchronized (projects) {
            for (JsonObject p : projects) {
                if (p.has("createBy") && phone.equals(p.get("createBy").getAsString())) {
                    mine.add(p);
                }
            }
        }
        if (mine.isEmpty()) {
            return envelope(0, "ok", JsonNull.INSTANCE);
        }
        JsonObject last = mine.get(mine.size() - 1);
        JsonObject current = new JsonObject();
        current.add("projectJid", last.get("jid"));
        current.add("projectName", last.get("name"));
        current.add("areaCode", last.get("areaCode"));
        current.add("projectAddress", last.get("address"));
        current.add("contractorCorpName", last.get("contractorCorpName"));
        current.addProperty("createProjectNum", mine.size());
        // A project has no package (OverdueStatus.NONE) until a test's own call grants one.
        current.addProperty("projectStatus", last.has("projectStatus") ? last.get("projectStatus").getAsInt() : 2);
        current.add("projectPackageVO", last.get("projectPackageVO"));
        return envelope(0, "ok", current);
    }

    /** Shapes records into the reply the route's type expects. */
    private JsonObject reply(Route route, Shape shape, JsonArray records, int total) {
        JsonElement data;
        switch (shape) {
            case PAGE: {
                JsonObject page = new JsonObject();
                page.add("records", records);
                page.addProperty("total", total);
                page.addProperty("pages", 1);
                data = page;
                break;
            }
            case LIST:
                data = records;
                break;
            case COUNT:
                data = new JsonPrimitive(total);
                break;
            case BOOL:
                data = new JsonPrimitive(true);
                break;
            case TEXT:
                data = records.size() > 0 && records.get(0).isJsonObject() && records.get(0).getAsJsonObject().has("jid")
                        ? records.get(0).getAsJsonObject().get("jid") : JsonNull.INSTANCE;
                break;
            case OBJECT:
            case NONE:
            default:
                data = records.size() > 0 ? records.get(records.size() - 1) : JsonNull.INSTANCE;
                break;
        }
        if (route.topLevel && data.isJsonObject()) {
            JsonObject top = data.getAsJsonObject().deepCopy();
            top.addProperty("code", 0);
            top.addProperty("msg", "ok");
            return top;
        }
        return envelope(0, "ok", data);
    }

    private static boolean matches(JsonObject record, Map<String, String> params, Map<String, String> pathVars) {
        Map<String, String> filters = new HashMap<>(params);
        filters.putAll(pathVars);
        for (Map.Entry<String, String> e : filters.entrySet()) {
            if (PAGING.contains(e.getKey()) || e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            JsonElement value = record.get(e.getKey());
            if (value != null && value.isJsonPrimitive() && !value.getAsString().equals(e.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject find(List<JsonObject> records, String id) {
        return find(records, "jid", id);
    }

    /** The record whose jid, id or the given key (a path variable's name) is id. */
    private static JsonObject find(List<JsonObject> records, String idKey, String id) {
        for (JsonObject record : records) {
            for (String key : new String[]{"jid", "id", idKey}) {
                JsonElement value = record.get(key);
                if (value != null && value.isJsonPrimitive() && value.getAsString().equals(id)) {
                    return record;
                }
            }
        }
        return null;
    }

    private static String idOf(Map<String, String> pathVars, Map<String, String> params, JsonElement json) {
        for (Map.Entry<String, String> e : pathVars.entrySet()) {
            String key = e.getKey().toLowerCase(Locale.ROOT);
            if (key.equals("jid") || key.equals("id") || key.endsWith("jid") || key.endsWith("id")) {
                return e.getValue();
            }
        }
        for (String key : new String[]{"jid", "id"}) {
            if (params.containsKey(key)) {
                return params.get(key);
            }
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(key)
                    && json.getAsJsonObject().get(key).isJsonPrimitive()) {
                return json.getAsJsonObject().get(key).getAsString();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- route metadata

    static String resourceOf(String template) {
        List<String> parts = new ArrayList<>();
        for (String s : template.split("/")) {
            if (!s.isEmpty() && !s.startsWith("{")) {
                parts.add(s);
            }
        }
        int i = 0;
        StringBuilder key = new StringBuilder();
        while (i < parts.size() - 1 && SERVICES.contains(parts.get(i))) {
            key.append(parts.get(i)).append('/');
            i++;
        }
        if (i < parts.size()) {
            key.append(parts.get(i));
        }
        return key.toString();
    }

    static Action actionOf(String verb, String template, String methodName) {
        if ("DELETE".equals(verb)) {
            return Action.DELETE;
        }
        if ("GET".equals(verb)) {
            return Action.READ;
        }
        List<String> words = words(template.substring(Math.max(0, template.indexOf('/', 1))) + " " + methodName);
        for (String w : words) {
            if (DELETE_WORDS.contains(w)) {
                return Action.DELETE;
            }
        }
        boolean write = false;
        boolean read = false;
        for (String w : words) {
            write |= WRITE_WORDS.contains(w);
            read |= READ_WORDS.contains(w);
        }
        return read && !write ? Action.READ : Action.WRITE;
    }

    static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        for (String w : s.replaceAll("([a-z0-9])([A-Z])", "$1 $2").split("[^A-Za-z0-9]+")) {
            if (!w.isEmpty()) {
                out.add(w.toLowerCase(Locale.ROOT));
            }
        }
        return out;
    }

    /** Is the reply type the envelope (BaseResponse or a subclass)? */
    static boolean isEnvelope(Type observable) {
        Type t = ((ParameterizedType) observable).getActualTypeArguments()[0];
        Class<?> raw = rawOf(t);
        for (Class<?> c = raw; c != null; c = c.getSuperclass()) {
            if (c.getSimpleName().equals("BaseResponse")) {
                return true;
            }
        }
        return false;
    }

    /** The type of the reply's data: BaseResponse's T, else the reply type itself. */
    static Type dataType(Type observable) {
        Type t = ((ParameterizedType) observable).getActualTypeArguments()[0];
        Type current = t;
        while (current != null) {
            Class<?> raw = rawOf(current);
            if (raw == null || raw == Object.class) {
                break;
            }
            if (raw.getSimpleName().equals("BaseListResponse")) {
                return raw.getSuperclass();
            }
            if (raw.getSimpleName().equals("BaseResponse")) {
                return current instanceof ParameterizedType ? ((ParameterizedType) current).getActualTypeArguments()[0] : Object.class;
            }
            current = raw.getGenericSuperclass();
        }
        return t;
    }

    static Shape shapeOf(Type data) {
        Class<?> raw = rawOf(data);
        if (raw == null || raw == Object.class) {
            return Shape.NONE;
        }
        if (Collection.class.isAssignableFrom(raw) || raw.isArray()) {
            return Shape.LIST;
        }
        if (raw.getSimpleName().equals("BaseListResponse") || raw.getSimpleName().equals("BaseResponse")) {
            return Shape.PAGE;
        }
        if (raw == Integer.class || raw == Long.class || raw == int.class || raw == Double.class) {
            return Shape.COUNT;
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return Shape.BOOL;
        }
        if (raw == String.class) {
            return Shape.TEXT;
        }
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getName().equals("records") || f.getName().equals("total")) {
                    return Shape.PAGE;
                }
                if (f.getName().equals("data") && c.getSimpleName().endsWith("Response")) {
                    return shapeOf(f.getGenericType());
                }
            }
        }
        return Shape.OBJECT;
    }

    static Class<?> rawOf(Type t) {
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        return null;
    }

    // ---------------------------------------------------------------- plumbing

    private JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    private void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String first(Map<String, String> in, String... keys) {
        for (String key : keys) {
            if (in.get(key) != null) {
                return in.get(key);
            }
        }
        return null;
    }

    private static int intOf(Map<String, String> in, int fallback, String... keys) {
        String value = first(in, keys);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
