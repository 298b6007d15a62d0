// Stand-in for the app's backend server, which cannot be had: a small HTTP server on this machine
// (the JDK's own com.sun.net.httpserver) that answers every route of
// com.solravio.jtg.bgt.knet.WorkManagerApi in the app's envelope {"code":0,"msg":...,"data":...}.
// It keeps in memory what the app saves (JSON bodies, forms, query fields, uploaded bytes) and
// answers reads from it. What each route does comes from its WorkManagerApi declaration: read,
// write or delete from its verb and use, the reply's shape (a page, a list, one object, a count,
// a Boolean) from its reply type, its store from its path; routes the app reaches by a full
// address (@Url with an ApiEndpoints path) take the declaration of the method ApiRequests calls
// with that path. Sign-in is a plain stand-in: codes are issued per phone number (printed, as an
// SMS gateway would send them), a phone registers with its code and a password, and the token
// routes issue a token only for a registered phone with its password or code. A protected route
// without a valid token gets HTTP 401. Start: java ... com.solravio.backend.BackendStandIn [port]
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
import java.util.Objects;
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
import retrofit2.http.Query;

public final class BackendStandIn {

    /** What the reply's data is, read from the route's reply type. */
    enum Shape { PAGE, LIST, OBJECT, COUNT, BOOL, TEXT, NONE }

    enum Action { READ, WRITE, DELETE }

    static final class Route {
        final String verb;
        final Pattern pattern;
        final List<String> pathVars = new ArrayList<>();
        final String template;
        final int literals;
        String resource;
        final Method method;
        final Type data;
        final Shape shape;
        final boolean topLevel;
        final Action action;
        final boolean open;

        Route(String verb, String template, Method method) {
            this.verb = verb;
            this.method = method;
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
            this.literals = this.template.split("/").length - pathVars.size();
            this.resource = STORES.getOrDefault(this.template, resourceOf(this.template));
            this.data = dataType(method.getGenericReturnType());
            this.topLevel = !hasField(rawOf(((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]), "data");
            this.shape = shapeOf(data);
            this.action = actionOf(verb, method.getName(), shape);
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
            "/admin/user/userPasswd", "/admin/user/userPasswd/{}", "/workmanagerapp/user/ggSendLoginNoteCode",
            "/workmanagerapp/wkmapconfig/mapDetail"));
    /** Path segments that name the client or the view, not the resource ("/app/project/list" reads the projects). */
    private static final Set<String> MARKERS = new HashSet<>(Arrays.asList("app", "gg", "detail"));
    /**
     * The routes whose records the rule "the path without its last segment" would put with another resource's:
     * each keeps its own store, or shares the store of the records it reads or writes.
     */
    private static final Map<String, String> STORES = new HashMap<>();
    private static final Set<String> PAGING = new HashSet<>(Arrays.asList(
            "current", "size", "page", "pageNum", "pageSize", "limit", "pageNo", "rows", "descs", "ascs"));
    private static final List<String> DELETE_WORDS = Arrays.asList("delete", "del", "remove", "clear", "unbind");
    private static final List<String> QUERY_VERBS = Arrays.asList("get", "query", "list", "find", "search", "select",
            "check", "count", "has", "valid", "load", "fetch", "detail");
    private static final List<String> QUERY_NOUNS = Arrays.asList("list", "page", "count", "status", "state", "detail", "info");

    static {
        for (String mode : new String[]{"/wk/security", "/wk/quality", "/wk/quality/safety"}) {
            STORES.put(mode + "/inspection/list/day", mode.substring(1) + "/inspection");
            STORES.put(mode + "/bill/getAuditFlow", mode.substring(1) + "/bill/getAuditFlow");
            // The scanned point's details are the point's record (the points are listed under …/inspection/point/project).
            STORES.put(mode + "/inspection/point/inspection/user", mode.substring(1) + "/inspection/point");
        }
        String w = "/workmanagerapp/";
        STORES.put(w + "workerElcRail/getAttendInElc", "workmanagerapp/workerElcRail/attendInElc");
        STORES.put(w + "workerElcRail/saveAttendInElc", "workmanagerapp/workerElcRail/attendInElc");
        STORES.put(w + "psAttendSpotElcRail", "workmanagerapp/projectattendspot");
        STORES.put(w + "projectattendspot/history/list", "workmanagerapp/projectattendspot");
        STORES.put(w + "projectPurchaseManager/pagePurchaseAffirm", "workmanagerapp/projectPurchaseManager/affirm");
        STORES.put(w + "projectPurchaseManager/batchAffirm", "workmanagerapp/projectPurchaseManager/affirm");
        STORES.put(w + "projectAlarm/switchTypeCode", "workmanagerapp/projectAlarm/switch");
        STORES.put(w + "addValueService/useDetailPage", "workmanagerapp/addValueService/use");
        STORES.put("/warningRecord/num", "warningRecord/num");
        STORES.put("/warningRecord/salaryStatistics", "warningRecord/salaryStatistics");
        for (String recharge : new String[]{"rechargeRecordPage", "submitInvoice", "viewInvoiceDetail", "sendEmail"}) {
            STORES.put(w + "addValueService/" + recharge, "workmanagerapp/addValueService/recharge");
        }
        for (String own : new String[]{"similar", "calendar", "home", "hasWarn"}) {
            STORES.put(w + "gg/early/warn/" + own, "workmanagerapp/early/warn/" + own);
        }
        STORES.put("/project/user/listProject", "workmanagerapp/project");
        STORES.put(w + "project/app/edit", "workmanagerapp/project");
        STORES.put(w + "project/app/edit/address", "workmanagerapp/project");
        STORES.put(w + "project/homeProject/add", "workmanagerapp/project");
        STORES.put(w + "project/lastAttendLoc", "workmanagerapp/project/lastAttendLoc");
        STORES.put("/admin/app/user/closeaccount", "admin/user/closeaccount");
        STORES.put(w + "project/listAllUpgradePackage", "workmanagerapp/project/upgradePackage");
        STORES.put(w + "apiProjectAuthCode/getManual", "workmanagerapp/apiProjectAuthCode/salesman"); // the salesmen, not codes
        STORES.put("/zg/resume/gy/my/{jid}", "zg/resume");
        STORES.put("/admin/user/usersinfo/page", "workmanagerapp/projectworker");
        STORES.put("/zg/collectresume/collect/{resumeJid}", "zg/collectresume");
        STORES.put(w + "projectDeviceOffline/listWarnType", "workmanagerapp/projectDeviceOffline/warnType");
        STORES.put(w + "projectDeviceOffline/listDeviceTypeByProjectJid", "workmanagerapp/projectDeviceOffline/deviceType");
        STORES.put(w + "psConstructionLog/listConstructionDict", "workmanagerapp/psConstructionLog/dict");
        STORES.put(w + "psConstructionLog/getWeather", "workmanagerapp/psConstructionLog/weather");
        STORES.put(w + "paypackageinfo/getTransferAccounts", "workmanagerapp/paypackageinfo/transfer");
        STORES.put(w + "wkattendanceimportapply/getAmount", "workmanagerapp/wkattendanceimportapply/amount");
        STORES.put(w + "attendUpload/getAmount", "workmanagerapp/attendUpload/amount");
        STORES.put("/entryrealname/projectworker/join", "workmanagerapp/projectworker");
        STORES.put("/wk/quality/safety/bill/app/worker/page", "workmanagerapp/projectworker");
        STORES.put(w + "projectworker/family/register", "workmanagerapp/projectworker");
        STORES.put(w + "projectworker/app/teamaddworker/list", "workmanagerapp/projectworker");
        STORES.put(w + "wkblacklist/app/del/{id}", "workmanagerapp/wkblacklist");
        for (String room : new String[]{"saveSubareaDorm", "pageDorm", "updateSubareaDorm", "delSubareaDorm"}) {
            STORES.put(w + "wkProjectSubarea/" + room, "workmanagerapp/wkProjectSubarea/dorm");
        }
        for (String bed : new String[]{"pageDormBed", "saveSubareaDormBed", "delSubareaDormBed", "getDormBedName"}) {
            STORES.put(w + "wkProjectSubarea/" + bed, "workmanagerapp/wkProjectSubarea/dormBed");
        }
        STORES.put(w + "wkProjectSubarea/pageFloor", "workmanagerapp/wkProjectSubarea/floor");
        STORES.put(w + "wkProjectSubarea/settingElectricity", "workmanagerapp/wkProjectSubarea/dorm");
        STORES.put(w + "wkWorkerPointsAudit/listBehaviorType", "workmanagerapp/wkWorkerPointsAudit/behaviorType");
        STORES.put(w + "wkatdmac/app/brands", "workmanagerapp/wkatdmac/brands");
        STORES.put("/device/leddevicedetailline/app/list/{projectJid}", "device/leddevicedetailline");
        STORES.put("/device/leddevicedetailline/app/lines/{deviceUid}", "device/leddevicedetailline/line");
        STORES.put("/device/app/envirDevice/getDevice", "device/envirDevice/data");
        STORES.put("/device/app/envirDevice/getQuotaChat", "device/envirDevice/quota");
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    /** Per store, the names its records' own id goes under (jid, id, corpJid …). */
    private final Map<String, Set<String>> idNames = new HashMap<>();
    private final Map<String, List<JsonObject>> store = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicLong nextId = new java.util.concurrent.atomic.AtomicLong(1000000);
    /** The server's reference data (reference-data.json beside this class): dictionaries, regions, other records. */
    private final JsonObject reference;
    private HttpServer server;

    public BackendStandIn() {
        Map<String, Method> urlMethods = new HashMap<>();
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
            } else if (verb != null) {
                urlMethods.put(method.getName(), method);
            }
        }
        // Full-address routes: each ApiEndpoints path that ApiRequests hands to an @Url method is that method's route.
        for (Map.Entry<String, Set<String>> e : urlCalls().entrySet()) {
            for (String name : e.getValue()) {
                Method method = urlMethods.get(name);
                if (method == null) {
                    continue;
                }
                Route route = new Route(method.getAnnotation(GET.class) != null ? "GET" : method.getAnnotation(PUT.class) != null
                        ? "PUT" : method.getAnnotation(DELETE.class) != null ? "DELETE" : "POST", e.getKey(), method);
                boolean known = false;
                for (Route r : routes) {
                    known |= r.verb.equals(route.verb) && r.template.equals(route.template);
                }
                if (!known) {
                    routes.add(route);
                }
            }
        }
        // A write to a path that other routes extend (POST /wk/security/bill, /wk/security/bill/{jid} …) is a write
        // to that collection itself.
        for (Route r : routes) {
            String path = resourceOf(r.template + "/x");
            for (Route other : routes) {
                if (r.action == Action.WRITE && !STORES.containsKey(r.template) && other.template.startsWith(r.template + "/")) {
                    r.resource = path;
                }
            }
        }
        for (Route r : routes) {
            idNames.computeIfAbsent(r.resource, k -> new HashSet<>(Arrays.asList("jid", "id")));
        }
        // an LED line's own id: its readers call it ledLineId, its routes lineUid
        idNames.get("device/leddevicedetailline/line").addAll(Arrays.asList("ledLineId", "lineUid"));
        for (Route r : routes) {
            Set<String> ids = idNames.get(r.resource);
            Annotation[][] annotations = r.method.getParameterAnnotations();
            for (Annotation[] as : annotations) {
                for (Annotation a : as) {
                    boolean addresses = r.action == Action.DELETE || r.action == Action.READ && r.shape == Shape.OBJECT;
                    String name = a instanceof Path && r.action != Action.WRITE ? ((Path) a).value()
                            : a instanceof Query && addresses ? ((Query) a).value() : null;
                    if (name != null && idLike(name) && !scope(name, r.resource)) {
                        ids.add(name);
                    }
                }
            }
            Type reply = ((ParameterizedType) r.method.getGenericReturnType()).getActualTypeArguments()[0];
            Class<?> record = r.action != Action.READ ? null : rawOf(reply) != null && rawOf(reply).getSimpleName().equals("BaseListResponse")
                    ? rawOf(((ParameterizedType) reply).getActualTypeArguments()[0]) : rawOf(recordType(r.data));
            for (Class<?> c = record; c != null && c != Object.class && c.getName().startsWith("com.solravio"); c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    String stem = f.getName().replaceAll("(?i)j?id$", "").toLowerCase(Locale.ROOT);
                    if (idLike(f.getName()) && !stem.isEmpty() && !scope(f.getName(), r.resource)
                            && r.resource.toLowerCase(Locale.ROOT).contains(stem)) {
                        ids.add(f.getName());
                    }
                }
            }
        }
        try (InputStream data = BackendStandIn.class.getResourceAsStream("reference-data.json")) {
            reference = JsonParser.parseReader(new java.io.InputStreamReader(data, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> dict : reference.getAsJsonObject("dicts").entrySet()) {
            for (JsonElement entry : dict.getValue().getAsJsonArray()) {
                JsonObject record = entry.getAsJsonObject().deepCopy();
                record.addProperty("type", dict.getKey());
                seed("/admin/dict/type/" + dict.getKey(), record);
            }
        }
        for (Map.Entry<String, JsonElement> path : reference.getAsJsonObject("records").entrySet()) {
            for (JsonElement entry : path.getValue().getAsJsonArray()) {
                seed(path.getKey(), entry.getAsJsonObject().deepCopy());
            }
        }
    }

    private static boolean idLike(String name) {
        return name.equals("jid") || name.equals("id") || name.endsWith("Jid") || name.endsWith("Id");
    }

    /** projectJid/projectId scope a record to its project; they are its own id only in the project store. */
    private static boolean scope(String name, String resource) {
        return (name.equals("projectJid") || name.equals("projectId")) && !resource.endsWith("/project");
    }

    /**
     * The ApiEndpoints paths each @Url method of WorkManagerApi is called with: read from ApiRequests' class file,
     * where javac copied each path as a string constant into the method that calls WorkManagerApi with it.
     */
    static Map<String, Set<String>> urlCalls() {
        Map<String, Set<String>> calls = new HashMap<>();
        try (InputStream stream = WorkManagerApi.class.getResourceAsStream("ApiRequests.class")) {
            java.io.DataInputStream in = new java.io.DataInputStream(stream);
            in.skipBytes(8);
            int count = in.readUnsignedShort();
            int[] tags = new int[count];
            int[] refs = new int[count];
            int[] names = new int[count];
            String[] texts = new String[count];
            for (int i = 1; i < count; i++) {
                tags[i] = in.readUnsignedByte();
                switch (tags[i]) {
                    case 1: texts[i] = in.readUTF(); break;
                    case 7: case 8: case 16: case 19: case 20: refs[i] = in.readUnsignedShort(); break;
                    case 9: case 10: case 11: case 12: refs[i] = in.readUnsignedShort(); names[i] = in.readUnsignedShort(); break;
                    case 15: in.skipBytes(3); break;
                    case 5: case 6: in.skipBytes(8); i++; break;
                    default: in.skipBytes(4);
                }
            }
            Set<String> paths = new HashSet<>();
            for (java.lang.reflect.Field f : ApiEndpoints.class.getDeclaredFields()) {
                if (f.getType() == String.class && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    paths.add((String) f.get(null));
                }
            }
            in.skipBytes(6);
            in.skipBytes(2 * in.readUnsignedShort());
            for (int kind = 0; kind < 2; kind++) {
                for (int members = in.readUnsignedShort(); members > 0; members--) {
                    in.skipBytes(6);
                    for (int attributes = in.readUnsignedShort(); attributes > 0; attributes--) {
                        String attribute = texts[in.readUnsignedShort()];
                        byte[] body = new byte[in.readInt()];
                        in.readFully(body);
                        if (kind == 0 || !"Code".equals(attribute)) {
                            continue;
                        }
                        // The method's code: its ldc string constants and its calls of WorkManagerApi (each
                        // opcode with its operand; a stray byte that looks the same names no such constant).
                        Set<String> strings = new HashSet<>();
                        Set<String> called = new HashSet<>();
                        for (int pc = 8; pc < body.length - 2; pc++) {
                            int op = body[pc] & 0xff;
                            int index = op == 0x12 ? body[pc + 1] & 0xff : ((body[pc + 1] & 0xff) << 8) | (body[pc + 2] & 0xff);
                            if (index <= 0 || index >= count) {
                                continue;
                            }
                            if ((op == 0x12 || op == 0x13) && tags[index] == 8 && paths.contains(texts[refs[index]])) {
                                strings.add(texts[refs[index]]);
                            } else if (op == 0xb9 && tags[index] == 11
                                    && "com/solravio/jtg/bgt/knet/WorkManagerApi".equals(texts[refs[refs[index]]])) {
                                called.add(texts[refs[names[index]]]);
                            }
                        }
                        for (String path : strings) {
                            calls.computeIfAbsent(path, k -> new HashSet<>()).addAll(called);
                        }
                    }
                }
            }
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return calls;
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
     * For a test's own call: puts a record that another party makes (a complaint, an alarm, a message, an
     * attendance record …) into the store that the route at that path (as the app calls it, e.g.
     * "/admin/umsmsg/pages") reads, as the server would hold it; a record with the jid of a stored one changes it. The record gets its id (jid, id and the names
     * that store's readers use) where it has none; the stored record is returned. A record for the account routes
     * (e.g. "/admin/app/user/baseInfo") that names a registered phone is merged into that account instead (what
     * the server configures for a user, such as its appMenu).
     */
    public JsonObject seed(String path, JsonObject record) {
        Route route = routeOf(null, path);
        if (route == null) {
            throw new IllegalArgumentException("no route " + path);
        }
        JsonObject account = route.resource.equals("admin/user") ? users.get(String.valueOf(text(record.get("phone")))) : null;
        if (account != null) {
            record.entrySet().forEach(e -> account.add(e.getKey(), e.getValue()));
            return account;
        }
        List<JsonObject> records = store.computeIfAbsent(route.resource, k -> new ArrayList<>());
        synchronized (records) {
            JsonObject stored = record.has("jid") ? find(records, Set.of("jid"), text(record.get("jid"))) : null;
            if (stored != null) { // another party's change to a stored record (a project's settings …)
                record.entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
                return stored;
            }
            records.add(created(route.resource, record, null));
        }
        return record;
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
            Route route = routeOf(verb, path);
            if (route == null) {
                // Object storage (the OSS client, with this server as its proxy): PUT keeps the bytes, GET returns them.
                if ("PUT".equals(verb) || "GET".equals(verb)) {
                    handleFile(exchange, verb, path, body);
                } else {
                    send(exchange, 404, envelope(404, "no such route: " + verb + " " + path, JsonNull.INSTANCE));
                }
                return;
            }
            Map<String, String> pathVars = new LinkedHashMap<>();
            Matcher matcher = route.pattern.matcher(path);
            matcher.matches();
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
     * The route a request takes: of the routes whose template matches the path, one of the request's verb
     * (any verb when none has it, or when verb is null), and of those the one with the most literal segments,
     * so "/wkprojectsubarea/list" is the list, not the record {dormId} = "list".
     */
    private Route routeOf(String verb, String path) {
        Route best = null;
        for (Route r : routes) {
            if (!r.pattern.matcher(path).matches()) {
                continue;
            }
            boolean verbFits = verb == null || verb.equals(r.verb);
            boolean bestFits = best != null && (verb == null || verb.equals(best.verb));
            if (best == null || verbFits && !bestFits || verbFits == bestFits && r.literals > best.literals) {
                best = r;
            }
        }
        return best;
    }

    /**
     * Uploaded files: PUT or POST /files/<name>, or to any path that is no route (the object
     * storage client's /<key>), keeps the bytes; GET returns them; an unknown one is 404.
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
                return sendCode(first(in, "phone", "mobile"));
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
                    if (candidate != null && password != null && password.equals(text(candidate.get("password")))) {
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

    /** Sends a new code to the phone, as an SMS gateway would (printed), for the route that checks it next. */
    private JsonObject sendCode(String phone) {
        if (phone == null || phone.isEmpty()) {
            return envelope(1, "手机号不能为空", JsonNull.INSTANCE);
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[backend stand-in] code for " + phone + ": " + code);
        return envelope(0, "ok", JsonNull.INSTANCE);
    }

    /** Is code the one last sent to the phone? A code is used once. */
    private boolean codeFits(String phone, String code) {
        return phone != null && code != null && code.equals(codes.remove(phone));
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
        // What the request gives: query and form fields, path variables and the JSON body's plain fields.
        Map<String, String> in = new LinkedHashMap<>(params);
        in.putAll(pathVars);
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    in.putIfAbsent(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        JsonObject derived = derived(route, params, pathVars, json, in, phone);
        return derived != null ? derived : general(route, params, pathVars, json, in, phone);
    }

    /** What a route does with its own store: read, write or delete as its declaration says. */
    private JsonObject general(Route route, Map<String, String> params, Map<String, String> pathVars, JsonElement json,
            Map<String, String> in, String phone) {
        List<JsonObject> records = store.computeIfAbsent(route.resource, k -> new ArrayList<>());
        Set<String> ids = idNames.get(route.resource);
        synchronized (records) {
            switch (route.action) {
                case DELETE: {
                    List<String> targets = new ArrayList<>();
                    for (Map.Entry<String, String> e : in.entrySet()) {
                        if (idLike(e.getKey().replaceAll("s$", "")) && !scope(e.getKey(), route.resource)) {
                            targets.addAll(Arrays.asList(e.getValue().split(",")));
                        }
                    }
                    List<JsonElement> items = new ArrayList<>();
                    if (json != null && json.isJsonArray()) {
                        json.getAsJsonArray().forEach(items::add);
                    } else if (json != null && json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            if (e.getValue().isJsonArray() && idLike(e.getKey().replaceAll("s$", ""))) {
                                e.getValue().getAsJsonArray().forEach(items::add);
                            }
                        }
                    }
                    for (JsonElement e : items) {
                        if (e.isJsonPrimitive()) {
                            targets.add(e.getAsString());
                        } else if (e.isJsonObject() && e.getAsJsonObject().has("jid")) {
                            targets.add(e.getAsJsonObject().get("jid").getAsString());
                        }
                    }
                    int removed = 0;
                    for (String target : targets) {
                        JsonObject found = find(records, ids, target);
                        if (found != null) {
                            records.remove(found);
                            removed++;
                        }
                    }
                    if (removed == 0) {
                        return envelope(1, "记录不存在", JsonNull.INSTANCE);
                    }
                    return reply(route, route.shape, new ArrayList<>(), removed, in);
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
                        JsonObject existing = null;
                        for (String key : ids) {
                            String value = text(fields.get(key));
                            if (existing == null && value != null && !value.isEmpty()) {
                                existing = find(records, ids, value);
                            }
                        }
                        if (existing != null) {
                            // An update merges what it gives into the stored record.
                            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                                existing.add(e.getKey(), e.getValue());
                            }
                            written.add(existing);
                        } else if ("PUT".equals(route.verb) && ids.stream().anyMatch(k -> text(fields.get(k)) != null)) {
                            return envelope(1, "记录不存在", JsonNull.INSTANCE);
                        } else {
                            records.add(created(route.resource, fields, phone));
                            written.add(fields);
                        }
                    }
                    return reply(route, route.shape, written, written.size(), in);
                }
                default: {
                    List<JsonObject> found = new ArrayList<>();
                    boolean addressed = false;
                    for (String key : in.keySet()) {
                        addressed |= ids.contains(key);
                    }
                    for (JsonObject record : records) {
                        // A user reads what the user saved and what others made for the user, not other users' saves.
                        String maker = text(record.get("createBy"));
                        if ((maker == null || maker.equals(phone)) && matches(record, in, ids)) {
                            found.add(record);
                        }
                    }
                    if (route.resource.equals("workmanagerapp/project")) {
                        found.replaceAll(BackendStandIn::projectView);
                    }
                    if (found.isEmpty() && route.shape == Shape.OBJECT && route.resource.equals("admin/user")) {
                        found.add(userView(phone));
                    }
                    if (found.isEmpty() && addressed && route.shape == Shape.OBJECT) {
                        return envelope(1, "记录不存在", JsonNull.INSTANCE);
                    }
                    return reply(route, route.shape, found, found.size(), in);
                }
            }
        }
    }

    /**
     * The answers a server computes instead of reading or writing one store the general way: the current
     * project and its flags, counts, the account (profile, password, phone, SMS codes), status changes of
     * approvals, the rectification records of a bill, unpaid pay orders, regions; null for any other route.
     */
    private JsonObject derived(Route route, Map<String, String> params, Map<String, String> pathVars, JsonElement json,
            Map<String, String> in, String phone) {
        String t = route.template;
        String project = first(in, "projectJid", "projectId", "project_id");
        JsonObject user = phone == null ? null : users.get(phone);
        String userName = user != null && user.has("name") ? text(user.get("name")) : phone; // who acts (a new account has no name)
        JsonObject bills = t.startsWith("/wk/") && phone != null ? safetyAndQuality(route, params, pathVars, json, in, phone) : null;
        if (bills != null) {
            return bills;
        }
        switch (t) {
            // ---- the current project and the project lists, built from the user's saved projects
            case "/workmanagerapp/projectuser/gg/currentProject":
                return envelope(0, "ok", currentProject(phone, intOf(in, 0, "appType")));
            case "/wk/security/app/index/currentProject":
            case "/wk/quality/app/index/currentProject":
            case "/wk/quality/safety/app/index/currentProject": {
                JsonObject current = currentProject(phone, t.startsWith("/wk/security") ? 1 : t.contains("safety") ? 3 : 2);
                if (current != null) {
                    // The maker of a project starts bills and inspections there and is no rectifier.
                    current.addProperty("hasInitiator", true);
                    current.addProperty("hasInspectionButton", true);
                    current.addProperty("rectificationUser", false);
                }
                return envelope(0, "ok", current);
            }
            case "/wk/security/app/index/project/list":
            case "/wk/quality/app/index/project/list":
            case "/wk/quality/safety/app/index/project/list":
                return reply(route, Shape.PAGE, projects(phone), projects(phone).size(), in);
            case "/workmanagerapp/project/app/edit/address":
                // The new address is the project's address, under the name its detail reads.
                if (json != null && json.isJsonObject()) {
                    json.getAsJsonObject().add("address", json.getAsJsonObject().remove("projectAddress"));
                }
                return general(route, params, pathVars, json, in, phone);
            case "/workmanagerapp/userAppAuthManage/addUserAppAuth":
                if (json != null && json.isJsonObject()) {
                    json.getAsJsonObject().addProperty("authTime", now()); // when the user agreed
                }
                return general(route, params, pathVars, json, in, phone);
            case "/workmanagerapp/projectDeviceOffline/addOrUpdate":
                // The server counts the people to remind and names the reminder's type.
                if (json != null && json.isJsonObject()) {
                    JsonObject reminder = json.getAsJsonObject();
                    reminder.addProperty("warnCount", reminder.has("noteList") && reminder.get("noteList").isJsonArray() ? reminder.getAsJsonArray("noteList").size() : 0);
                    for (JsonObject type : visible("workmanagerapp/projectDeviceOffline/warnType", phone, "warnType", text(reminder.get("warnType")))) {
                        reminder.add("warnTypeStr", type.get("warnTypeStr"));
                    }
                }
                return general(route, params, pathVars, json, in, phone);
            case "/workmanagerapp/project/homeProject/add":
                // A home-renovation project: the project list opens its own detail for it.
                if (json != null && json.isJsonObject()) {
                    json.getAsJsonObject().addProperty("hasHome", true);
                }
                // and is made as any project
            case "/workmanagerapp/project":
                // A new project: the server gives it its code and its devices' password (项目码设置), its maker's name,
                // and its time as the project's readers parse it (ISO).
                if (json != null && json.isJsonObject() && text(json.getAsJsonObject().get("jid")) == null) {
                    JsonObject made = json.getAsJsonObject();
                    made.addProperty("appProjectCode", String.valueOf(nextId.incrementAndGet()));
                    made.addProperty("atdmacPwd", String.format("%06d", random.nextInt(1000000)));
                    made.addProperty("createName", userName);
                    made.addProperty("createTime", now().replace(' ', 'T'));
                    JsonElement dorms = made.get("projectSubareaDTOList");
                    JsonObject saved = general(route, params, pathVars, json, in, phone);
                    List<JsonObject> projects = records(route.resource);
                    for (JsonElement dorm : dorms != null && dorms.isJsonArray() ? dorms.getAsJsonArray() : new JsonArray()) {
                        JsonObject area = dorm.getAsJsonObject().deepCopy(); // its 生活区 dorms are the project's dorms (type 1), listed with 宿舍管理's buildings
                        area.add("projectJid", projects.get(projects.size() - 1).get("jid"));
                        area.addProperty("type", 1);
                        records("workmanagerapp/wkProjectSubarea").add(created("workmanagerapp/wkProjectSubarea", area, phone));
                    }
                    return saved;
                }
                return general(route, params, pathVars, json, in, phone);
            case "/zg/collectresume/page": {
                // The resumes whose last collect/uncollect by this user was a collect.
                Map<String, Boolean> collected = new HashMap<>();
                for (JsonObject c : visible("zg/collectresume", phone)) {
                    collected.put(text(c.get("resumeJid")), Boolean.parseBoolean(text(c.get("on"))));
                }
                List<JsonObject> kept = new ArrayList<>();
                for (JsonObject resume : visible("zg/resume", phone)) {
                    if (Boolean.TRUE.equals(collected.get(text(resume.get("jid"))))) {
                        kept.add(resume);
                    }
                }
                return reply(route, Shape.PAGE, kept, kept.size(), in);
            }
            case "/workmanagerapp/sysGroup/pageMyProject": {
                // The inspection station's project choice: the user's projects, by the id its readers name projectId.
                List<JsonObject> mine = projects(phone);
                mine.forEach(p -> p.add("projectId", p.get("projectJid")));
                return reply(route, Shape.PAGE, mine, mine.size(), in);
            }
            case "/zg/resume/gg/state":
            case "/zg/resume/gg/open": {
                // The user's own shared worker data: whether it exists and whether it is shown in the market.
                List<JsonObject> own = new ArrayList<>();
                for (JsonObject resume : visible("zg/resume", phone)) {
                    if (phone.equals(text(resume.get("createBy")))) {
                        own.add(resume);
                    }
                }
                JsonObject mine = own.isEmpty() ? null : own.get(own.size() - 1);
                if (t.endsWith("open")) {
                    if (mine == null) {
                        return envelope(1, "共享资源不存在", JsonNull.INSTANCE);
                    }
                    mine.addProperty("hasOpen", Boolean.parseBoolean(in.get("on")));
                    return envelope(0, "ok", JsonNull.INSTANCE);
                }
                JsonObject state = new JsonObject();
                state.addProperty("hasCreate", mine != null);
                state.addProperty("hasOpen", mine != null && Boolean.parseBoolean(text(mine.get("hasOpen"))));
                return envelope(0, "ok", state);
            }
            case "/project/user/listProject":
                return reply(route, Shape.PAGE, projects(phone), projects(phone).size(), in);
            case "/project/user/currentProject": {
                List<JsonObject> chosen = visible("project/user", phone);
                JsonObject current = chosen.isEmpty() ? currentProject(phone, 0) : projectOf(phone, text(chosen.get(chosen.size() - 1).get("projectId")));
                if (current != null) {
                    current.add("projectId", current.get("projectJid"));
                }
                return envelope(0, "ok", current);
            }
            case "/workmanagerapp/project/packageInfo": { // asked by "projectjid"; the package with its catalogue price
                JsonObject current = projectOf(phone, in.get("projectjid"));
                JsonObject pack = current != null && current.get("projectPackageVO") != null ? current.getAsJsonObject("projectPackageVO") : new JsonObject();
                if (pack.has("packageId")) {
                    pack.add("price", fee(phone, text(pack.get("packageId"))).get("packageTotalAmount"));
                }
                return envelope(0, "ok", pack);
            }
            case "/workmanagerapp/project/poolRateRelief": { // the project's package renewed for the years asked
                JsonObject current = projectOf(phone, project);
                JsonObject pack = current != null && current.get("projectPackageVO") != null ? current.getAsJsonObject("projectPackageVO") : new JsonObject();
                return envelope(0, "ok", fee(phone, text(pack.get("packageId")), in.get("renewalPeriod")));
            }
            case "/workmanagerapp/projectAuthCodeApply/packageRateRelief": // that many codes of the package for the years asked
                return envelope(0, "ok", fee(phone, in.get("packageId"), in.get("years"), in.get("number")));
            case "/workmanagerapp/wkattendanceimportapply/getAmount": // 增值服务 / 增强: the days asked at the service's day rate (reference data)
            case "/workmanagerapp/attendUpload/getAmount": {
                long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(in.get("startDate")), java.time.LocalDate.parse(in.get("endDate")));
                java.math.BigDecimal rate = new java.math.BigDecimal(text(records(route.resource).get(0).get("dayPrice")));
                return envelope(0, "ok", new JsonPrimitive(rate.multiply(java.math.BigDecimal.valueOf(days)).stripTrailingZeros().toPlainString()));
            }
            case "/workmanagerapp/project/listUpgradePackage": { // the catalogue's packages other than the project's own
                List<JsonObject> others = new ArrayList<>();
                for (JsonObject p : visible("workmanagerapp/project/upgradePackage", phone)) {
                    if (!Objects.equals(text(p.get("packageId")), in.get("packageId"))) {
                        others.add(p);
                    }
                }
                return reply(route, route.shape, others, others.size(), in);
            }
            case "/workmanagerapp/project/packageDilatationPrice":
                return envelope(0, "ok", new JsonPrimitive(upgradePrice(phone, project, in.get("packageId"))));
            case "/workmanagerapp/projectPurchaseManager/hasPurchaseRole":
                return envelope(0, "ok", new JsonPrimitive(!projects(phone).isEmpty()));
            case "/workmanagerapp/wkprojectprobation/state":
                // A trial application is stored; no trial is ever granted here.
                return envelope(0, "ok", new JsonPrimitive(false));
            case "/workmanagerapp/projectworker/getStatistics": {
                JsonObject statistics = new JsonObject();
                statistics.addProperty("projectNum", String.valueOf(projects(phone).size()));
                statistics.addProperty("workerNum", String.valueOf(visible("workmanagerapp/projectworker", phone).size()));
                statistics.addProperty("attendNum", String.valueOf(visible("workmanagerapp/workerattendance", phone).size()));
                return envelope(0, "ok", statistics);
            }
            case "/workmanagerapp/wkattendanceimportapply/add": // a 增值服务 / 增强 application is taken for audit (1, 待审核) under the name its rows read
            case "/workmanagerapp/attendUpload/saveUploadApply":
                if (json != null && json.isJsonObject()) {
                    json.getAsJsonObject().addProperty(t.contains("attendUpload") ? "auditStatus" : "status", 1);
                }
                return general(route, params, pathVars, json, in, phone);
            case "/workmanagerapp/projectAuthCodeApply/apply":
                // The platform names the package applied for and takes the application for audit (status 1).
                if (json != null && json.isJsonObject()) {
                    JsonObject apply = json.getAsJsonObject();
                    for (JsonObject p : visible("workmanagerapp/project/upgradePackage", phone, "packageId", text(apply.get("packageId")))) {
                        apply.add("packageName", p.get("packageName"));
                        apply.add("packagePrice", p.get("price"));
                    }
                    apply.addProperty("status", 1);
                }
                return general(route, params, pathVars, json, in, phone);
            case "/workmanagerapp/apiProjectAuthCode/list": // status 0 is 全部授权码: every code, whatever its status
                in.remove("status", "0");
                return null;
            case "/workmanagerapp/projectAuthCodeApply/pageApply": {
                // The tab asked: 1 待审核 (status 1 to 3), 2 审核通过 (5), 3 审核不通过 (6); any other type all applications.
                int type = intOf(in, 0, "type");
                List<JsonObject> applies = new ArrayList<>();
                for (JsonObject a : visible("workmanagerapp/projectAuthCodeApply", phone)) {
                    int status = intOf(a, "status");
                    if (type < 1 || type > 3 || (type == 1 ? status >= 1 && status <= 3 : status == type + 3)) {
                        applies.add(a);
                    }
                }
                return reply(route, Shape.PAGE, applies, applies.size(), in);
            }
            case "/workmanagerapp/atdmacCode/pageCode": {
                // The device codes' filter: 1 used, 2 unused, 3 expired, 4 paid, 5 unpaid; any other state all codes.
                int state = intOf(in, 0, "filterState");
                List<JsonObject> codes = new ArrayList<>();
                for (JsonObject c : visible("workmanagerapp/atdmacCode", phone)) {
                    boolean expired = intOf(c, "isLongTermValidity") != 1 && intOf(c, "validityDays") <= 0;
                    boolean[] fits = {true, intOf(c, "isUse") == 1, intOf(c, "isUse") == 0, expired, intOf(c, "payStatus") != 0, intOf(c, "payStatus") == 0};
                    if (state < 1 || state > 5 || fits[state]) {
                        codes.add(c);
                    }
                }
                return reply(route, Shape.PAGE, codes, codes.size(), in);
            }
            // ---- counts
            case "/workmanagerapp/wkWorkerSafeguardRightGG/countSafeguardRight": {
                // A complaint's status: 0 (or none) to receive, 1 being handled, 2 handled, 3 under supervision.
                int[] counts = new int[4];
                for (JsonObject right : visible("workmanagerapp/wkWorkerSafeguardRightGG", phone, "projectJid", project)) {
                    counts[Math.max(0, Math.min(3, intOf(right, "status")))]++;
                }
                JsonObject vo = new JsonObject();
                vo.addProperty("receivedNum", counts[0]);
                vo.addProperty("handleNum", counts[1]);
                vo.addProperty("handleCompleteNum", counts[2]);
                vo.addProperty("supervisionNum", counts[3]);
                return envelope(0, "ok", vo);
            }
            case "/workmanagerapp/addValueService/getResidueNum": {
                int left = 0;
                for (JsonObject service : visible("workmanagerapp/addValueService", phone)) {
                    if (Objects.equals(text(service.get("serviceId")), in.get("serviceId"))) {
                        left += intOf(service, "residueNum");
                    }
                }
                return envelope(0, "ok", new JsonPrimitive(left));
            }
            case "/admin/umsmsg/count/noRead": {
                int unread = 0;
                for (JsonObject message : visible("admin/umsmsg", phone)) {
                    unread += intOf(message, "hasRead") == 1 ? 0 : 1;
                }
                return envelope(0, "ok", new JsonPrimitive(unread));
            }
            case "/admin/umsmsg/read/umsid":
                for (JsonObject message : visible("admin/umsmsg", phone)) {
                    if (Objects.equals(in.get("umSid"), text(message.get("umSid")))) {
                        message.addProperty("hasRead", 1);
                        return envelope(0, "ok", JsonNull.INSTANCE);
                    }
                }
                return envelope(1, "消息不存在", JsonNull.INSTANCE);
            case "/admin/umsmsg/readAll":
            case "/admin/umsmsg/clear": {
                List<JsonObject> all = records("admin/umsmsg");
                synchronized (all) {
                    for (JsonObject message : visible("admin/umsmsg", phone)) {
                        if (t.endsWith("clear")) {
                            all.remove(message);
                        } else {
                            message.addProperty("hasRead", 1);
                        }
                    }
                }
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "/workmanagerapp/gg/early/warn/home":
            case "/workmanagerapp/gg/early/warn/hasWarn": {
                List<JsonObject> own = visible(route.resource, phone, "projectJid", project);
                JsonObject home = own.isEmpty() ? new JsonObject() : own.get(own.size() - 1).deepCopy();
                String[][] kinds = {{"overAgeNumber", "workmanagerapp/early/warn/over"}, {"errorNumber", "workmanagerapp/early/warn/platform/error"},
                        {"similarNumber", "workmanagerapp/early/warn/similar"}, {"workerLocusWarnNum", "workmanagerapp/wkWorkerLocusWarn", "projectJid", "alarmStatus", "1"},
                        {"padlocakWarn", "workmanagerapp/padlock/warnData"}, {"attendWarnNum", "workmanagerapp/early/warn/attend"},
                        // the workers' locating apps' 进程中止 / 定位关闭 / 电量过低 and the devices' AI alarms, each of its own type
                        {"lossLocusWarnNumber", "workmanagerapp/workerlocus/abnormal", "projectJid", "alarmType", "0"},
                        {"operationCloseWarn", "workmanagerapp/workerlocus/abnormal", "projectJid", "alarmType", "1"},
                        {"lowPowerWarn", "workmanagerapp/workerlocus/abnormal", "projectJid", "alarmType", "2"},
                        {"alarmTypeCode2", "workmanagerapp/projectAlarm", "projectId", "alarmType", "2"}, {"alarmTypeCode4", "workmanagerapp/projectAlarm", "projectId", "alarmType", "4"},
                        {"alarmTypeCode17", "workmanagerapp/projectAlarm", "projectId", "alarmType", "17"}, {"alarmTypeCode20", "workmanagerapp/projectAlarm", "projectId", "alarmType", "20"},
                        {"alarmTypeCode95", "workmanagerapp/projectAlarm", "projectId", "alarmType", "95"}, {"alarmTypeCode97", "workmanagerapp/projectAlarm", "projectId", "alarmType", "97"},
                        {"alarmTypeCode255", "workmanagerapp/projectAlarm", "projectId", "alarmType", "255"}, {"alarmTypeCode256", "workmanagerapp/projectAlarm", "projectId", "alarmType", "256"}};
                int all = 0;
                for (String[] kind : kinds) {
                    List<JsonObject> counted = kind.length == 2 ? visible(kind[1], phone, "projectJid", project) : visible(kind[1], phone, kind[2], project, kind[3], kind[4]);
                    if (kind[0].startsWith("workerLocus") || kind[0].startsWith("alarmTypeCode")) { // as their screens first list them: today's
                        counted.removeIf(r -> !raisedSince(r, 0));
                    }
                    int n = counted.size();
                    home.addProperty(kind[0], n);
                    all += n;
                }
                home.addProperty("hasAttendWarn", home.get("attendWarnNum").getAsInt() > 0);
                home.addProperty("hasManageWarn", !visible("workmanagerapp/early/warn/manage/worker", phone, "projectJid", project).isEmpty());
                for (JsonObject turned : visible("workmanagerapp/projectAlarm/switch", phone, "projectId", project)) { // each switch as last set
                    home.addProperty("switchTypeCode" + text(turned.get("alarmType")), Boolean.parseBoolean(text(turned.get("status"))));
                }
                return envelope(0, "ok", t.endsWith("hasWarn") ? new JsonPrimitive(all > 0) : home);
            }
            case "/workmanagerapp/addValueService/useDetailPage": // 使用明细: the service's uses made on a day from startDate to endDate (their createTime)
            case "/workmanagerapp/wkWorkerLocusWarn/pageWarn": { // 超出电子围栏: the warnings raised within the window asked (their warnDate)
                String start = in.remove("startDate");
                String end = in.remove("endDate");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject record : visible(route.resource, phone)) {
                    if (raisedWithin(record, start, end) && matches(record, in, idNames.get(route.resource))) {
                        found.add(record);
                    }
                }
                return reply(route, route.shape, found, found.size(), in);
            }
            case "/workmanagerapp/projectAlarm/getTodayAlarmTypeDetail": // 今日: the devices' AI alarms of the type raised today
            case "/workmanagerapp/projectAlarm/getThreeAlarmTypeDetail": // 近三天: today and the two days before
            case "/workmanagerapp/projectAlarm/getThreeAlarmTypeCount": { // and the 近三天 tab's count of them
                if (t.endsWith("Count")) {
                    in.put("alarmType", in.remove("type"));
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject record : visible(route.resource, phone)) {
                    if (raisedSince(record, t.contains("Three") ? 2 : 0) && matches(record, in, idNames.get(route.resource))) {
                        found.add(record);
                    }
                }
                return t.endsWith("Count") ? envelope(0, "ok", new JsonPrimitive(String.valueOf(found.size()))) : reply(route, route.shape, found, found.size(), in);
            }
            // ---- project workers: joining gives a new worker the realname state and presence a server gives
            case "/entryrealname/projectworker/join": {
                JsonObject worker = json.getAsJsonObject().deepCopy();
                worker.addProperty("authType", "1"); // uncertified until the worker certifies
                worker.addProperty("onJob", true);
                worker.add("phoneNumber", worker.get("workerPhone"));
                worker.add("workerTypeStr", worker.get("workTypeStr")); // the name the worker rows read
                worker.addProperty("workerJid", "W" + text(worker.get("workerPhone"))); // the person, across projects
                JsonObject joined = general(route, params, pathVars, worker, in, phone);
                return joined.get("code").getAsInt() == 0 ? envelope(0, "ok", worker.get("workerJid")) : joined; // the new worker's id (a bed picked at entry goes to him)
            }
            case "/workmanagerapp/projectworker/joinTeam": {
                JsonObject change = new JsonObject();
                for (JsonObject team : visible("workmanagerapp/team", phone, "jid", in.get("teamJid"))) {
                    for (String key : new String[]{"teamJid", "teamName", "corpJid", "corpName", "corpCode"}) {
                        change.add(key, key.equals("teamJid") ? team.get("jid") : team.get(key));
                    }
                }
                return change.size() == 0 ? envelope(1, "班组不存在", JsonNull.INSTANCE)
                        : changed("workmanagerapp/projectworker", phone, "jid", idsOf(in, json, "jid"), change);
            }
            case "/workmanagerapp/projectworker/joinTeamForList": {
                // re-entry: each worker named is at work again, in the team given (his former one or another)
                JsonObject reply = envelope(1, "记录不存在", JsonNull.INSTANCE);
                for (JsonElement item : json.getAsJsonArray()) {
                    JsonObject join = item.getAsJsonObject();
                    JsonObject change = new JsonObject();
                    for (JsonObject team : visible("workmanagerapp/team", phone)) {
                        if (team.get("jid").equals(join.get("teamJid"))) {
                            for (String key : new String[]{"teamJid", "teamName", "corpJid", "corpName", "corpCode"}) {
                                change.add(key, key.equals("teamJid") ? team.get("jid") : team.get(key));
                            }
                        }
                    }
                    if (change.size() == 0) {
                        return envelope(1, "班组不存在", JsonNull.INSTANCE);
                    }
                    change.addProperty("onJob", true);
                    change.add("exitTime", JsonNull.INSTANCE);
                    reply = changed("workmanagerapp/projectworker", phone, "jid",
                            Arrays.asList(text(join.get("projectWorkerJid"))), change);
                }
                return reply;
            }
            case "/workmanagerapp/projectworker/entryexit":
            case "/workmanagerapp/projectworker/batch/entryexit": {
                JsonObject change = new JsonObject();
                change.addProperty("onJob", Boolean.parseBoolean(in.get("onJob")));
                change.addProperty("exitTime", Boolean.parseBoolean(in.get("onJob")) ? null : now());
                return changed("workmanagerapp/projectworker", phone, "jid", idsOf(in, json, "jid"), change);
            }
            case "/workmanagerapp/projectworker/count/by/onjob": {
                int[] counts = new int[2];
                for (JsonObject worker : visible("workmanagerapp/projectworker", phone, "projectJid", project,
                        "teamJid", in.get("teamJid"), "authType", in.get("authType"))) {
                    counts["false".equals(text(worker.get("onJob"))) ? 1 : 0]++;
                }
                JsonObject numbers = new JsonObject();
                numbers.addProperty("onJobNumber", counts[0]);
                numbers.addProperty("notJobNumber", counts[1]);
                return envelope(0, "ok", numbers);
            }
            case "/workmanagerapp/team/page":
            case "/workmanagerapp/team/{jid}": // each team with the number of its workers on the job
                for (JsonObject team : records("workmanagerapp/team")) {
                    team.addProperty("workerNumber", records("workmanagerapp/projectworker").stream().filter(w -> Objects.equals(text(team.get("jid")),
                            text(w.get("teamJid"))) && !"false".equals(text(w.get("onJob")))).count());
                }
                return null;
            case "/admin/user/usersinfo/page": { // 在职工人: a worker on the job in a project (entered into it and its team) is 已分配;
                String word = in.remove("keyword"); // a keyword finds a worker by name or phone
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject worker : visible(route.resource, phone)) {
                    worker.addProperty("hasPro", records("workmanagerapp/projectworker").stream().anyMatch(w -> Objects.equals(text(w.get("workerJid")),
                            text(worker.get("workerJid"))) && text(w.get("projectJid")) != null && !"false".equals(text(w.get("onJob")))));
                    if ((word == null || (text(worker.get("workerName")) + " " + text(worker.get("workerPhone"))).contains(word))
                            && matches(worker, in, idNames.get(route.resource))) {
                        found.add(worker);
                    }
                }
                return reply(route, route.shape, found, found.size(), in);
            }
            case "/workmanagerapp/projectworker/batch/limitation/number": // the platform's limit of one batch (reference data)
                return envelope(0, "ok", records(route.resource).get(0).get("number"));
            // ---- a sub-manager's projects (one userPro record each, its jid the suprSid) and his rights to a project's teams
            case "/admin/app/userPro/batchAddProject": {
                List<JsonObject> allotted = new ArrayList<>();
                List<JsonObject> stored = records("admin/userPro");
                synchronized (stored) {
                    for (JsonElement bean : json.getAsJsonArray()) {
                        JsonObject record = created("admin/userPro", bean.getAsJsonObject().deepCopy(), phone);
                        record.add("suprSid", record.get("jid"));
                        stored.add(record);
                        allotted.add(record);
                    }
                }
                return reply(route, Shape.LIST, allotted, allotted.size(), in);
            }
            case "/admin/app/userCorp/addSubAdmin": {
                // the sub-manager is the account of his phone (made for him when he has none)
                String managerPhone = in.get("workerPhone");
                JsonObject account = users.containsKey(managerPhone) ? users.get(managerPhone) : newUser(managerPhone);
                JsonObject manager = json.getAsJsonObject().deepCopy();
                manager.add("userUid", account.get("userUid"));
                manager.addProperty("phone", managerPhone);
                return general(route, params, pathVars, manager, in, phone);
            }
            case "/admin/app/user/getAdminType": {
                // 2: a company's own account, which maintains its sub-managers (Me → 子管理员维护); 0: a sub-manager
                // another account added (1, the list rows' 总管理员, is set on the PC side; 0 is also the app's signed-out value)
                List<JsonObject> managers = records("admin/userCorp");
                synchronized (managers) {
                    return envelope(0, "ok", new JsonPrimitive(managers.stream().anyMatch(m -> Objects.equals(phone, text(m.get("phone")))) ? 0 : 2));
                }
            }
            case "/admin/app/userCorp/list": {
                for (JsonObject manager : visible("admin/userCorp", phone)) {
                    JsonArray projects = new JsonArray();
                    for (JsonObject allotted : visible("admin/userPro", phone, "userUid", text(manager.get("userUid")))) {
                        JsonObject managed = new JsonObject();
                        managed.add("jidX", allotted.get("suprSid"));
                        managed.add("projectJid", allotted.get("proSid"));
                        managed.add("projectName", allotted.get("proName"));
                        managed.add("companyIdX", allotted.get("companyId"));
                        managed.add("userUidX", allotted.get("userUid"));
                        projects.add(managed);
                    }
                    manager.add("projectList", projects);
                }
                return null; // then listed as stored
            }
            case "/workmanagerapp/wkprojectworkerteamright/list": {
                Set<String> granted = new HashSet<>();
                visible("workmanagerapp/wkprojectworkerteamright", phone, "projectJid", in.get("projectJid"), "workerJid",
                        in.get("workerJid")).forEach(r -> granted.add(text(r.get("teamJid"))));
                List<JsonObject> teams = new ArrayList<>();
                for (JsonObject team : visible("workmanagerapp/team", phone, "projectJid", in.get("projectJid"))) {
                    JsonObject right = new JsonObject();
                    right.add("teamJid", team.get("jid"));
                    right.add("teamName", team.get("teamName"));
                    right.add("corpName", team.get("corpName"));
                    right.addProperty("check", granted.contains(text(team.get("jid"))));
                    teams.add(right);
                }
                return reply(route, Shape.LIST, teams, teams.size(), in);
            }
            case "/workmanagerapp/wkprojectworkerteamright/update": {
                List<JsonObject> rights = records("workmanagerapp/wkprojectworkerteamright");
                synchronized (rights) {
                    rights.removeIf(r -> Objects.equals(text(r.get("projectJid")), in.get("projectJid"))
                            && Objects.equals(text(r.get("workerJid")), in.get("workerJid")));
                    for (String teamJid : idsOf(in, json, "teamJid")) {
                        JsonObject right = new JsonObject();
                        right.addProperty("projectJid", in.get("projectJid"));
                        right.addProperty("workerJid", in.get("workerJid"));
                        right.addProperty("teamJid", teamJid);
                        rights.add(created("workmanagerapp/wkprojectworkerteamright", right, phone));
                    }
                }
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            // ---- a worker's contrast photo: kept on the project worker (the photo screen names the worker's jid), read back
            case "/workmanagerapp/projectworker/faceimg": {
                JsonObject change = new JsonObject();
                change.addProperty("imgUrl1", in.get("avatarUrl"));
                return changed("workmanagerapp/projectworker", phone, "workerJid", idsOf(in, json, "projectWorkerJid"), change);
            }
            case "/workmanagerapp/projectworker/faceimg/{projectWorkerJid}": {
                JsonObject photo = new JsonObject();
                visible("workmanagerapp/projectworker", phone, "jid", in.get("projectWorkerJid"))
                        .forEach(w -> photo.add("imgUrl1", w.get("imgUrl1")));
                return envelope(0, "ok", photo);
            }
            // ---- a worker's pay card: saved (the route's name reads as a query) and read back, none before
            case "/workmanagerapp/addValueService/uploadBankInfo":
            case "/workmanagerapp/addValueService/getBankInfo": {
                String store = "workmanagerapp/addValueService/bankInfo";
                List<JsonObject> cards = visible(store, phone, "projectWorkerJid", in.get("projectWorkerJid"));
                if (t.endsWith("getBankInfo")) {
                    return envelope(0, "ok", cards.isEmpty() ? JsonNull.INSTANCE : cards.get(cards.size() - 1));
                }
                JsonObject card = cards.isEmpty() ? created(store, new JsonObject(), phone) : cards.get(cards.size() - 1);
                json.getAsJsonObject().entrySet().forEach(e -> card.add(e.getKey(), e.getValue()));
                if (cards.isEmpty()) {
                    records(store).add(card);
                }
                return envelope(0, "保存成功", JsonNull.INSTANCE);
            }
            // ---- a worker's archive (档案资料) in a project: one record of his files, which a new upload (上传 again) replaces
            case "/workmanagerapp/wkprojectworkerarchives/upload":
            case "/workmanagerapp/wkprojectworkerarchives/upload/continue": {
                String store = "workmanagerapp/wkprojectworkerarchives";
                List<JsonObject> held = visible(store, phone, "projectJid", project, "workerJid", in.get("workerJid"));
                if (held.isEmpty()) {
                    records(store).add(created(store, json.getAsJsonObject().deepCopy(), phone));
                } else {
                    held.get(0).add("fileList", json.getAsJsonObject().get("fileList"));
                }
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "/workmanagerapp/wkprojectworkerarchives/page": { // 上传档案资料: the project's workers (of the team, by name), hasFileStates 1 those with an archive, 2 those without
                int states = intOf(in, 0, "hasFileStates");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject worker : visible("workmanagerapp/projectworker", phone, "projectJid", project, "teamJid", in.get("teamJid"))) {
                    JsonObject row = worker.deepCopy();
                    row.add("projectWorkerJid", worker.get("jid"));
                    boolean hasFile = !visible("workmanagerapp/wkprojectworkerarchives", phone, "projectJid", project, "workerJid", text(worker.get("workerJid"))).isEmpty();
                    row.addProperty("hasFile", hasFile);
                    addAge(row, worker);
                    if ((in.get("workerName") == null || String.valueOf(text(worker.get("workerName"))).contains(in.get("workerName")))
                            && (states == 0 || hasFile == (states == 1))) {
                        rows.add(row);
                    }
                }
                return reply(route, Shape.PAGE, rows, rows.size(), in);
            }
            case "/workmanagerapp/wkcontractsignature/page": { // 查看合同: the worker's contracts, his archive among them as an uploaded paper contract (type 1)
                List<JsonObject> contracts = visible(route.resource, phone, "projectJid", project, "workerJid", in.get("workerJid"));
                for (JsonObject archive : visible("workmanagerapp/wkprojectworkerarchives", phone, "projectJid", project, "workerJid", in.get("workerJid"))) {
                    JsonObject paper = new JsonObject();
                    paper.addProperty("type", 1);
                    paper.addProperty("name", "档案资料");
                    paper.add("uploadTime", archive.get("createTime"));
                    paper.add("projectWorkerArchivesJid", archive.get("jid"));
                    paper.add("projectJid", archive.get("projectJid"));
                    paper.add("workerJid", archive.get("workerJid"));
                    contracts.add(paper);
                }
                return reply(route, Shape.LIST, contracts, contracts.size(), in);
            }
            case "/workmanagerapp/workerSettle/v1/getSettleDetail": { // 离场结算单: the worker's last settlement, its files (sent as fileMappingList) as fileList
                List<JsonObject> settled = visible("workmanagerapp/workerSettle/v1", phone, "projectJid", in.get("projectId"), "workerJid", in.get("workerId"));
                JsonObject shown = settled.isEmpty() ? new JsonObject() : settled.get(settled.size() - 1).deepCopy();
                shown.add("fileList", shown.get("fileMappingList"));
                return envelope(0, "ok", shown);
            }
            // ---- the company blacklist: a record names the worker it holds; a phone's notice is its record or none
            case "/workmanagerapp/wkblacklist/app/add": {
                JsonObject black = json.getAsJsonObject().deepCopy();
                for (JsonObject worker : visible("workmanagerapp/projectworker", phone, "workerJid", text(black.get("userJid")))) {
                    black.add("userNameXm", worker.get("workerName"));
                    black.add("phone", worker.get("workerPhone"));
                    black.add("sex", worker.get("sex"));
                    addAge(black, worker);
                }
                JsonArray photos = new JsonArray();
                black.getAsJsonArray("files").forEach(f -> photos.add(f.getAsJsonObject().get("suffixUrl")));
                black.add("listImgs", photos);
                return general(route, params, pathVars, black, in, phone);
            }
            case "/workmanagerapp/wkblacklist/app/BlacklistNotice": {
                List<JsonObject> found = visible("workmanagerapp/wkblacklist", phone, "phone", in.get("phone"));
                return envelope(0, "ok", found.isEmpty() || in.get("phone") == null ? JsonNull.INSTANCE : found.get(found.size() - 1));
            }
            case "/entryrealname/projectworker/checkPhone/new": {
                // A phone of a worker the project holds answers code 1 with the worker; an unknown phone is free.
                String wanted = first(in, "phone", "mobile", "phoneNumber", "mEtPhone");
                for (JsonObject worker : visible("workmanagerapp/projectworker", phone)) {
                    if (wanted != null && (wanted.equals(text(worker.get("phone"))) || wanted.equals(text(worker.get("workerPhone"))))) {
                        JsonObject known = worker.deepCopy();
                        known.addProperty("hasOnJob", true);
                        known.add("workerJid", worker.get("workerJid") != null ? worker.get("workerJid") : worker.get("jid"));
                        return envelope(1, "该工人已在职", known);
                    }
                }
                return null;
            }
            // ---- the account
            case "/admin/apiUserInfo/updateCorpInfo":
                merge(user, in);
                if (in.containsKey("corpName")) {
                    user.addProperty("companyName", in.get("corpName"));
                }
                return envelope(0, "ok", new JsonPrimitive(true));
            case "/admin/user/userinfo/socialImage":
                user.addProperty("socialImage", in.get("socialImage"));
                user.addProperty("avatar", in.get("socialImage"));
                return envelope(0, "ok", new JsonPrimitive(true));
            case "/workmanagerapp/user/changePassword":
            case "/admin/user/updatePassword": {
                String old = first(in, "oldPassword", "password");
                String now = first(in, "newPassword", "newPwd");
                if (old == null || !old.equals(text(user.get("password")))) {
                    return envelope(1, "原密码错误", JsonNull.INSTANCE);
                }
                if (now == null || now.isEmpty()) {
                    return envelope(1, "密码不能为空", JsonNull.INSTANCE);
                }
                user.addProperty("password", now);
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "/admin/user/checkPassword": {
                JsonObject account = users.get(String.valueOf(first(in, "phone", "account")));
                boolean fits = account != null && Objects.equals(in.get("password"), text(account.get("password")));
                return fits ? envelope(0, "ok", JsonNull.INSTANCE) : envelope(1, "密码错误", JsonNull.INSTANCE);
            }
            // A code to a new phone (change phone, account transfer): only to a phone no account has.
            case "/admin/user/change/{phone}":
            case "/admin/user/checkPhoneCanChange":
                return users.containsKey(String.valueOf(in.get("phone"))) ? envelope(1, "该手机号已注册", JsonNull.INSTANCE) : sendCode(in.get("phone"));
            case "/admin/app/user/getManagerMsgCode/{mobile}":
            case "/admin/updateProjectOwner/getPhoneCode/{phone}":
                return sendCode(first(in, "mobile", "phone"));
            case "/admin/app/user/closeaccount":
                if ("GET".equals(route.verb)) {
                    return sendCode(phone);
                }
                if (in.get("code") == null) {
                    return null; // an application to close the account, stored for review
                }
                if (!codeFits(phone, in.get("code"))) {
                    return envelope(1, "验证码错误", JsonNull.INSTANCE);
                }
                users.remove(phone);
                tokens.values().removeIf(phone::equals);
                return envelope(0, "ok", JsonNull.INSTANCE);
            case "/admin/user/change/phoneAccount":
            case "/admin/user/accountNumberChange":
            case "/admin/app/user/updateManagerMobile": {
                String now = first(in, "newPhone", "account", "phone");
                if (!codeFits(now, first(in, "verificationCode", "code"))) {
                    return envelope(1, "验证码错误", JsonNull.INSTANCE);
                }
                if (users.containsKey(now)) {
                    return envelope(1, "该手机号已注册", JsonNull.INSTANCE);
                }
                // 修改工人手机号 changes the worker's phone (oldPhone): his records and his own account, if any, take the new one
                boolean worker = t.endsWith("phoneAccount");
                String from = worker ? String.valueOf(in.get("oldPhone")) : phone;
                if (users.containsKey(from)) {
                    moveAccount(from, now);
                }
                if (worker) {
                    for (List<JsonObject> records : store.values()) {
                        synchronized (records) {
                            records.forEach(r -> new ArrayList<>(r.keySet()).stream().filter(k -> from.equals(text(r.get(k)))).forEach(k -> r.addProperty(k, now)));
                        }
                    }
                }
                if (t.endsWith("accountNumberChange")) {
                    // 账号移交: the old phone keeps an account in its first state, its password and no projects.
                    newUser(phone).add("password", user.get("password"));
                }
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "/admin/updateProjectOwner/checkPassword":
                return Objects.equals(codes.get(String.valueOf(in.get("phone"))), in.get("verificationCode"))
                        ? envelope(0, "ok", JsonNull.INSTANCE) : envelope(1, "验证码错误", JsonNull.INSTANCE);
            case "/admin/updateProjectOwner/updateProjectOwner": {
                String owner = in.get("mobile");
                if (!codeFits(owner, in.get("code"))) {
                    return envelope(1, "验证码错误", JsonNull.INSTANCE);
                }
                boolean listed = json != null && json.isJsonObject() && json.getAsJsonObject().has("list");
                for (JsonElement item : listed ? json.getAsJsonObject().getAsJsonArray("list") : new JsonArray()) {
                    JsonObject handed = projectRecord(phone, text(item.getAsJsonObject().get("projectId")));
                    if (handed != null) {
                        handed.addProperty("createBy", owner);
                    }
                }
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            // ---- a worker's track asked without a day (before a day is picked) is today's
            case "/workmanagerapp/workerlocus/worker/list":
                in.putIfAbsent("trackDate", java.time.LocalDate.now().toString());
                return null;
            // ---- attendance settings: the fence is the project's newest save, a point changed keeps its id; its history
            // (the track's and the site map's) the newest save by the end of the day asked (trackDate), else the newest
            case "/workmanagerapp/workerElcRail/list":
            case "/workmanagerapp/workerElcRail/history/list":
            case "/workmanagerapp/workerElcRail/app/getStatus": {
                String day = in.get("trackDate");
                List<JsonObject> saves = visible("workmanagerapp/workerElcRail", phone, "projectJid", project);
                saves.removeIf(save -> day != null && String.valueOf(text(save.get("createTime"))).compareTo(day + " 23:59:59") > 0);
                JsonArray vertices = saves.isEmpty() ? new JsonArray() : saves.get(saves.size() - 1).getAsJsonArray("workerElcRailDTOList");
                JsonObject status = new JsonObject();
                status.addProperty("hasMakeRail", vertices.size() > 0);
                return envelope(0, "ok", t.endsWith("/list") ? vertices : status);
            }
            case "/workmanagerapp/psAttendSpotElcRail": {
                List<JsonObject> spots = records(route.resource);
                synchronized (spots) {
                    JsonObject spot = find(spots, idNames.get(route.resource), String.valueOf(in.get("attendSpotJid")));
                    if (spot == null) {
                        spots.add(spot = created(route.resource, new JsonObject(), phone));
                    }
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        spot.add(e.getKey(), e.getValue());
                    }
                }
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "/workmanagerapp/buisnessattendtime/default": {
                // A company (or project, team) works 08:00 to 18:00 until its default period is changed.
                List<JsonObject> periods = visible(route.resource, phone, "objectJid", in.get("objectJid"), "objectType", in.get("objectType"));
                if (!periods.isEmpty()) {
                    return envelope(0, "ok", periods.get(periods.size() - 1));
                }
                JsonObject period = new JsonObject();
                String[] fields = {"objectJid", in.get("objectJid"), "objectType", in.get("objectType"), "attendName", "默认时段",
                        "hasDefault", "1", "inTime", "08:00:00", "outTime", "18:00:00", "hasNextDay", "0"};
                for (int i = 0; i < fields.length; i += 2) {
                    period.addProperty(fields[i], fields[i + 1]);
                }
                List<JsonObject> all = records(route.resource);
                synchronized (all) {
                    all.add(created(route.resource, period, phone));
                }
                return envelope(0, "ok", period);
            }
            case "/workmanagerapp/workerattendance/preDay/workerList/all/{projectJid}":
            case "/workerAttendDay/listWorkerAttendDay": {
                // 已签入 (attendanceFilter true) lists the workers signed in that day (the date asked), 未签入 (false)
                // the others; a keyword finds a worker by name or phone. Each day is judged late and early (judge).
                String signedIn = in.remove("attendanceFilter");
                String keyword = in.remove("keyword");
                JsonObject team = find(visible("workmanagerapp/team", phone), Set.of("jid", "id"), String.valueOf(in.get("teamName")));
                if (team != null) { // the station hands on the team's id under the team's name: the workers of that team
                    in.put("teamId", in.get("teamName"));
                    in.put("teamName", text(team.get("teamName")));
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject record : visible(route.resource, phone, "attendDate", in.remove("date"))) {
                    String who = text(record.get("workerName")) + " " + text(record.get("phoneNumber"));
                    if ((signedIn == null || Boolean.parseBoolean(signedIn) == (text(record.get("firstInTime")) != null))
                            && (keyword == null || who.contains(keyword)) && matches(record, in, idNames.get(route.resource))) {
                        judge(record, period(phone, record));
                        found.add(record);
                    }
                }
                return reply(route, route.shape, found, found.size(), in);
            }
            case "/project/team/listProjectTeam": // the inspection station's teams are those made in 班组管理
                return reply(route, route.shape, visible("workmanagerapp/team", phone, "projectJid", project), 0, in);
            case "/workmanagerapp/workerattendance/sdattend/month/count/list": { // 三段考勤: the days of the month of the date asked
                String date = in.remove("date");
                in.put("attendDate", date == null ? null : date.substring(0, 7));
                return null;
            }
            case "/workmanagerapp/workerattendance/day/count/all/{projectJid}": {
                // The day's tabs: of the day's attendance records (of the team chosen), those signed in and the others.
                int[] counts = new int[2];
                for (JsonObject record : visible("workmanagerapp/workerattendance/preDay/workerList/all", phone)) {
                    if (matches(record, in, Set.of())) {
                        counts[text(record.get("firstInTime")) != null ? 0 : 1]++;
                    }
                }
                JsonObject numbers = new JsonObject();
                numbers.addProperty("attendNumber", counts[0]);
                numbers.addProperty("noAttendNumber", counts[1]);
                return envelope(0, "ok", numbers);
            }
            case "/workmanagerapp/workerattendance/preDay/count/all/{projectJid}": {
                // The days (newest first) of the month asked, from the project's attendance records: the workers on
                // record, those signed in and the others, those late or early.
                String month = in.get("yearMonth");
                Map<String, JsonObject> days = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
                for (JsonObject record : visible("workmanagerapp/workerattendance/preDay/workerList/all", phone, "projectJid", project)) {
                    String date = String.valueOf(text(record.get("attendDate")));
                    if (month == null || date.startsWith(month)) {
                        JsonObject day = days.computeIfAbsent(date, d -> new JsonObject());
                        day.addProperty("attendDate", date);
                        day.addProperty("projectJid", project);
                        judge(record, period(phone, record));
                        String signed = text(record.get("firstInTime")) != null ? "attendInNumber" : "noAttendInNumber";
                        boolean off = record.get("hasLate").getAsBoolean() || record.get("hasLeaveEarly").getAsBoolean();
                        day.addProperty("attendNumber", intOf(day, "attendNumber") + 1);
                        day.addProperty(signed, intOf(day, signed) + 1);
                        day.addProperty("lateLeaveEarlyNumber", intOf(day, "lateLeaveEarlyNumber") + (off ? 1 : 0));
                    }
                }
                return reply(route, route.shape, new ArrayList<>(days.values()), days.size(), in);
            }
            case "/workmanagerapp/workerattendance/project/count/{projectJid}":
            case "/workmanagerapp/workerattendance/month/count/{projectJid}": {
                // 出勤统计: the project's attendance days signed in (of the month asked): workers, work-days (one a
                // day), late arrivals and early leaves, work-days after the worker's last settlement; the month's
                // location exceptions are its abnormal attendances.
                String month = in.get("yearMonth");
                Set<String> workers = new HashSet<>();
                int[] counts = new int[4];
                for (JsonObject day : visible("workmanagerapp/workerattendance/preDay/workerList/all", phone, "projectJid", project)) {
                    String date = String.valueOf(text(day.get("attendDate")));
                    if (text(day.get("firstInTime")) != null && (month == null || date.startsWith(month))) {
                        judge(day, period(phone, day));
                        workers.add(text(day.get("workerJid")));
                        counts[0]++;
                        counts[1] += "true".equals(text(day.get("hasLate"))) ? 1 : 0;
                        counts[2] += "true".equals(text(day.get("hasLeaveEarly"))) ? 1 : 0;
                        counts[3] += visible("workmanagerapp/workerSettle/v1", phone, "projectJid", project, "workerJid", text(day.get("workerJid")))
                                .stream().anyMatch(s -> String.valueOf(text(s.get("createTime"))).compareTo(date) >= 0) ? 0 : 1;
                    }
                }
                JsonObject numbers = new JsonObject();
                if (month == null) {
                    JsonObject started = projectRecord(phone, project);
                    String start = started == null ? null : text(started.get("startDate"));
                    numbers.addProperty("startDays", start == null ? 0 : java.time.temporal.ChronoUnit.DAYS.between(
                            java.time.LocalDate.parse(start), java.time.LocalDate.now()));
                    numbers.addProperty("maxWorkerNumber", workers.size());
                    numbers.addProperty("totalWorkPoint", counts[0]);
                    numbers.addProperty("unsettledWorkPoint", counts[3]);
                    return envelope(0, "ok", numbers);
                }
                numbers.addProperty("attendNumber", counts[0]);
                numbers.addProperty("attendWorkerNumber", workers.size());
                numbers.addProperty("lateNumber", counts[1]);
                numbers.addProperty("earlyLeaveNumber", counts[2]);
                numbers.addProperty("locateAbnormalNumber", visible("workmanagerapp/attendAbnormal", phone, "projectJid", project)
                        .stream().filter(a -> String.valueOf(text(a.get("attendDay"))).startsWith(month)).count());
                JsonObject reply = envelope(0, "ok", numbers);
                reply.addProperty("result", true);
                return reply;
            }
            case "/workmanagerapp/attendAbnormal/gg/pageAttendAbnormal": {
                // 待审核 (attendType 0) holds the records still at status 0, 已审核 (1) the passed and failed ones.
                boolean pending = "0".equals(in.remove("attendType"));
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject record : visible(route.resource, phone)) {
                    if (pending == "0".equals(text(record.get("status"))) && matches(record, in, idNames.get(route.resource))) {
                        found.add(record);
                    }
                }
                return reply(route, route.shape, found, found.size(), in);
            }
            // ---- approvals change the status their readers show
            case "/workmanagerapp/supplementAttendance/agree":
            case "/workmanagerapp/supplementAttendance/agree/batch":
            case "/workmanagerapp/supplementAttendance/back":
            case "/workmanagerapp/supplementAttendance/back/batch": {
                JsonObject change = new JsonObject();
                change.addProperty("examineType", t.contains("agree") ? "5" : "10");
                change.addProperty("auditorTime", now());
                change.addProperty("auditorName", userName);
                change.add("failMsg", json != null && json.isJsonObject() ? json.getAsJsonObject().get("failMsg") : null);
                return changed("workmanagerapp/supplementAttendance", phone, "supAttendJid", idsOf(in, json, "supAttendJid"), change);
            }
            case "/workmanagerapp/attendAbnormal/gg/approve": {
                JsonObject change = new JsonObject();
                change.addProperty("status", in.get("status"));
                change.addProperty("reason", in.get("reason"));
                change.addProperty("approveTime", now());
                change.addProperty("approveName", userName);
                List<String> ids = new ArrayList<>();
                for (JsonObject record : visible("workmanagerapp/attendAbnormal", phone, "workerJid", in.get("workerJid"), "attendDay", in.get("attendDay"))) {
                    ids.add(text(record.get("jid")));
                }
                return changed("workmanagerapp/attendAbnormal", phone, "jid", ids, change);
            }
            case "/workmanagerapp/salarytemporarychangerecord/audit": {
                // A wage standard agreed is status 2, returned 3; its audit shows as the first of its records.
                boolean agreed = Boolean.parseBoolean(in.get("auditResult"));
                JsonObject audit = new JsonObject();
                audit.addProperty("status", agreed ? 2 : 3);
                audit.addProperty("statusStr", agreed ? "已同意" : "已退回");
                audit.addProperty("content", in.get("content"));
                audit.addProperty("createName", userName);
                audit.addProperty("createDate", now());
                JsonObject change = new JsonObject();
                change.addProperty("status", agreed ? 2 : 3);
                change.addProperty("statusStr", agreed ? "已同意" : "已退回");
                change.add("recordVoList", new JsonArray());
                change.getAsJsonArray("recordVoList").add(audit);
                return changed("workmanagerapp/salarytemporarychange", phone, "jid", idsOf(in, json, "salaryTemporaryChangeJid"), change);
            }
            case "/workmanagerapp/gg/early/warn/platform/error/count": {
                // The alarms of the project per platform: one entry each, with their number.
                Map<String, JsonObject> platforms = new LinkedHashMap<>();
                for (JsonObject alarm : visible(route.resource, phone, "projectJid", project)) {
                    JsonObject platform = platforms.computeIfAbsent(text(alarm.get("platformJid")), k -> new JsonObject());
                    platform.add("platformJid", alarm.get("platformJid"));
                    platform.add("platformName", alarm.get("platformName"));
                    platform.addProperty("number", intOf(platform, "number") + 1);
                }
                JsonArray list = new JsonArray();
                platforms.values().forEach(list::add);
                return envelope(0, "ok", list);
            }
            case "/workmanagerapp/gg/early/warn/update": // the field sent is merged into the project's one config
                for (JsonObject config : visible(route.resource, phone, "projectJid", project)) {
                    json.getAsJsonObject().add("jid", config.get("jid"));
                }
                return null;
            case "/workmanagerapp/gg/early/warn/manage/worker/list": // the project's 管理人员 (workerRole 10, whose rank the app's lists show), by name, role or phone
            case "/workmanagerapp/app/contract/page": { // the project's workers a contract may be sent to
                String word = first(in, "keyword", "workerName");
                List<JsonObject> people = new ArrayList<>();
                for (JsonObject worker : visible("workmanagerapp/projectworker", phone, "projectJid", project, "corpJid", in.get("corpJid"), "teamJid", in.get("teamJid"))) {
                    if (t.endsWith("manage/worker/list") && !"10".equals(text(worker.get("workerRole")))) {
                        continue;
                    }
                    if (word == null || (text(worker.get("workerName")) + " " + text(worker.get("adminRoleStr")) + " " + text(worker.get("workerPhone"))).contains(word)) {
                        people.add(worker);
                    }
                }
                return reply(route, route.shape, people, people.size(), in);
            }
            case "/workmanagerapp/padlock/setWorker": // the worker may enter the area (hasSetWorker true) or no longer
            case "/workmanagerapp/padlock/worker/list": { // the project's workers by unit, team and name, each with whether he may enter; hasSetWorker: those who may
                List<JsonObject> areas = in.get("padlockJid") == null ? new ArrayList<>() : visible("workmanagerapp/padlock", phone, "jid", in.get("padlockJid"));
                Set<String> allowed = new java.util.LinkedHashSet<>(); // the area's workerJidList, as its save gave it
                areas.stream().filter(a -> a.has("workerJidList") && a.get("workerJidList").isJsonArray())
                        .forEach(a -> a.getAsJsonArray("workerJidList").forEach(w -> allowed.add(w.getAsString())));
                if (t.endsWith("setWorker")) {
                    if (areas.isEmpty()) {
                        return envelope(1, "记录不存在", JsonNull.INSTANCE);
                    }
                    if (Boolean.parseBoolean(in.get("hasSetWorker")) ? allowed.add(in.get("workerJid")) : allowed.remove(in.get("workerJid"))) {
                        JsonArray list = new JsonArray();
                        allowed.forEach(list::add);
                        areas.get(0).add("workerJidList", list);
                    }
                    return envelope(0, "ok", JsonNull.INSTANCE);
                }
                String word = in.get("workerName");
                List<JsonObject> people = new ArrayList<>();
                for (JsonObject worker : visible("workmanagerapp/projectworker", phone, "projectJid", project, "corpJid", in.get("corpJid"), "teamJid", in.get("teamJid"))) {
                    JsonObject row = worker.deepCopy();
                    row.addProperty("hasEntryState", allowed.contains(text(worker.get("workerJid"))));
                    addAge(row, worker);
                    if ((word == null || String.valueOf(text(worker.get("workerName"))).contains(word))
                            && (!Boolean.parseBoolean(in.get("hasSetWorker")) || row.get("hasEntryState").getAsBoolean())) {
                        people.add(row);
                    }
                }
                return reply(route, route.shape, people, people.size(), in);
            }
            case "/workmanagerapp/gg/early/warn/manage/worker/add": {
                // Each manager added is watched for that kind of attendance alarm.
                List<JsonObject> watched = records("workmanagerapp/early/warn/manage/control");
                synchronized (watched) {
                    for (JsonElement manager : json.getAsJsonObject().getAsJsonArray("manageIds")) {
                        JsonObject record = manager.getAsJsonObject().deepCopy();
                        record.addProperty("projectJid", project);
                        record.addProperty("type", in.get("type"));
                        watched.add(created("workmanagerapp/early/warn/manage/control", record, phone));
                    }
                }
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "/workmanagerapp/gg/early/warn/manage/worker/warnCount": {
                JsonObject count = new JsonObject();
                count.addProperty("sum", visible("workmanagerapp/early/warn/manage/control", phone, "projectJid", project, "type", in.get("type")).size());
                count.addProperty("warn", visible(route.resource, phone, "projectJid", project, "type", in.get("type")).size());
                return envelope(0, "ok", count);
            }
            case "/workmanagerapp/addValueService/rechargeRecordPage": {
                // type 1: the recharges still to invoice (invoiceStatus 1); type 0: those invoiced or being invoiced.
                String type = in.remove("type");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject record : visible(route.resource, phone)) {
                    int status = intOf(record, "invoiceStatus");
                    if ((type == null || "1".equals(type) == (status == 1)) && matches(record, in, idNames.get(route.resource))) {
                        found.add(record);
                    }
                }
                return reply(route, route.shape, found, found.size(), in);
            }
            case "/workmanagerapp/addValueService/submitInvoice": {
                // An invoice applied for on a recharge: it is being invoiced (2) to the title given.
                JsonObject change = json.getAsJsonObject().deepCopy();
                change.remove("id");
                change.addProperty("invoiceStatus", 2);
                return changed(route.resource, phone, "id", idsOf(in, json, "id"), change);
            }
            case "/workmanagerapp/paypackageinfo/addPayPackage2": {
                // A package order waits for payment (payStatus 0) a day, under its service's name and its project.
                JsonObject order = json.getAsJsonObject();
                JsonObject of = projectOf(phone, text(order.get("projectJid")));
                for (JsonObject service : visible("workmanagerapp/addValueService", phone, "serviceType", text(order.get("serviceId")))) {
                    order.add("serviceName", service.get("serviceName"));
                }
                order.addProperty("serviceType", intOf(order, "serviceId"));
                order.add("projectName", of == null ? null : of.get("projectName"));
                order.addProperty("payStatus", 0);
                if (order.has("renewalPeriod")) { // a renewal costs its package's price for the years
                    order.add("payAmount", fee(phone, text(order.get("packageId")), text(order.get("renewalPeriod"))).get("actualAmount"));
                } else if (intOf(order, "applyType") == 2) { // an upgrade costs what its price check answered
                    order.addProperty("payAmount", upgradePrice(phone, text(order.get("projectJid")), text(order.get("packageId"))));
                }
                order.addProperty("createTime", now());
                order.addProperty("payEndTime", java.time.LocalDateTime.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                return general(route, params, pathVars, json, in, phone);
            }
            case "/workmanagerapp/paypackageinfo/detailPayPackage": {
                // The order with the company account it is paid to by transfer.
                JsonObject detail = new JsonObject();
                for (JsonObject account : visible("workmanagerapp/paypackageinfo/transfer", phone)) {
                    account.entrySet().forEach(e -> detail.add(e.getKey(), e.getValue()));
                    detail.add("bankNo", account.get("accountNo")); // the order detail names the account number bankNo
                }
                for (JsonObject order : visible(route.resource, phone, "jid", in.get("orderJid"))) {
                    detail.add("servicePackageName", order.get("serviceName"));
                    detail.add("servicePackagePrice", order.get("payAmount"));
                }
                return envelope(0, "ok", detail);
            }
            case "/mallapp/appOrder/pointVerification": {
                JsonObject change = new JsonObject();
                change.addProperty("redeemStatus", 1);
                change.addProperty("redeemTime", now());
                return changed(route.resource, phone, "orderId", idsOf(in, json, "orderId"), change);
            }
            // ---- money: the storage credentials, a template signed by the project, arrivals confirmed, a purchase request
            case "/admin/oss/accessAuth":
                return envelope(0, "ok", new JsonPrimitive("{\"key\":\"stand-in\",\"secret\":\"stand-in\"}"));
            case "/workmanagerapp/app/wkprojectcontract/projectSign": {
                JsonObject change = new JsonObject();
                change.addProperty("hasProjectSign", true);
                change.addProperty("projectSignUrl", in.get("url"));
                return changed("workmanagerapp/wkprojectcontract", phone, "jid", idsOf(in, json, "jid"), change);
            }
            case "/workmanagerapp/projectPurchaseManager/batchAffirm": {
                // Each device named arrives; a confirmation whose devices all arrived is confirmed (status 2).
                List<String> arrived = idsOf(in, json, "id");
                int n = 0;
                for (JsonObject affirm : visible(route.resource, phone)) {
                    boolean all = true;
                    for (JsonElement device : affirm.has("deviceVos") ? affirm.getAsJsonArray("deviceVos") : new JsonArray()) {
                        if (arrived.contains(text(device.getAsJsonObject().get("id")))) {
                            device.getAsJsonObject().addProperty("affirmTime", now());
                            device.getAsJsonObject().addProperty("status", 2);
                            n++;
                        }
                        all &= device.getAsJsonObject().has("affirmTime");
                    }
                    affirm.addProperty("status", all && affirm.has("deviceVos") ? 2 : intOf(affirm, "status"));
                }
                return n == 0 ? envelope(1, "记录不存在", JsonNull.INSTANCE) : envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "/workmanagerapp/projectPurchaseManager/getPurchaseDetailById": { // a salesman's confirmation, else a request
                String affirms = "workmanagerapp/projectPurchaseManager/affirm";
                JsonObject affirm = in.get("id") == null ? null : find(visible(affirms, phone), idNames.get(affirms), in.get("id"));
                return affirm == null ? null : envelope(0, "ok", affirm);
            }
            case "/workmanagerapp/projectPurchaseManager/add": {
                // The request is listed under its project's name and its devices (name×count), waiting for audit.
                JsonObject request = json.getAsJsonObject();
                JsonObject of = projectOf(phone, text(request.get("projectJid")));
                StringBuilder devices = new StringBuilder();
                for (JsonElement device : request.has("deviceDtos") ? request.getAsJsonArray("deviceDtos") : new JsonArray()) {
                    devices.append(devices.length() == 0 ? "" : "，").append(text(device.getAsJsonObject().get("deviceName")))
                            .append("×").append(text(device.getAsJsonObject().get("purchaseQuantity")));
                }
                request.add("projectName", of == null ? null : of.get("projectName"));
                request.addProperty("purchaseDevice", devices.toString());
                request.addProperty("status", 1);
                request.addProperty("createTime", now());
                return general(route, params, pathVars, json, in, phone);
            }
            case "/workmanagerapp/wkWorkerSafeguardRightGG/listSafeguardRight": // a complaint received is to be handled within 48 hours
                for (JsonObject right : records("workmanagerapp/wkWorkerSafeguardRightGG")) {
                    if (right.has("receiveTime")) {
                        right.addProperty("countDownHours", Math.max(0, 48 - java.time.Duration.between(java.time.LocalDateTime.parse(
                                text(right.get("receiveTime")).replace(' ', 'T')), java.time.LocalDateTime.now()).toHours()));
                    }
                }
                return null;
            case "/workmanagerapp/wkWorkerSafeguardRightGG/receiveSafeguardRight":
            case "/workmanagerapp/wkWorkerSafeguardRightGG/updateSafeguardRightById": {
                JsonObject change = new JsonObject();
                if (json != null && json.isJsonObject()) {
                    json.getAsJsonObject().entrySet().forEach(e -> change.add(e.getKey(), e.getValue()));
                }
                change.addProperty("status", t.endsWith("receiveSafeguardRight") ? 1 : intOf(in, 1, "handleType") == 2 ? 3 : 2); // handleType 2: sent on to the inspection brigade
                change.addProperty(t.endsWith("receiveSafeguardRight") ? "receiveTime" : "handlerTime", now());
                change.addProperty("handlerMan", userName); // the user who took it
                change.addProperty("handlerPhone", phone);
                return changed("workmanagerapp/wkWorkerSafeguardRightGG", phone, "jid", idsOf(in, json, "jid", "id"), change);
            }
            case "/workmanagerapp/workercomplaint/countMessage/gg": { // the complaints still to handle (status 1, 待处理)
                long waiting = visible("workmanagerapp/workercomplaint", phone).stream().filter(c -> intOf(c, "status") == 1).count();
                return envelope(0, "ok", new JsonPrimitive(waiting));
            }
            case "/workmanagerapp/workercomplainthandling/save/gg": { // the handling moves the complaint to 处理中 as its processing record (flowType 1)
                JsonObject handling = new JsonObject();
                handling.addProperty("flowType", 1);
                handling.addProperty("createName", userName);
                handling.add("corpName", user == null ? null : user.get("companyName"));
                handling.addProperty("phone", phone);
                handling.addProperty("createDate", now());
                handling.addProperty("content", in.get("content"));
                JsonObject complaint = find(visible("workmanagerapp/workercomplaint", phone), Set.of("jid", "workerComplaintJid"), String.valueOf(in.get("complaintId")));
                if (complaint == null) {
                    return envelope(1, "投诉不存在", JsonNull.INSTANCE);
                }
                JsonArray flow = complaint.has("handlingVoList") ? complaint.getAsJsonArray("handlingVoList") : new JsonArray();
                flow.add(handling);
                complaint.add("handlingVoList", flow);
                complaint.addProperty("status", 2);
                return general(route, params, pathVars, json, in, phone);
            }
            // ---- pay orders stay unpaid: the order is kept and answered in the form each pay way reads
            case "/workmanagerapp/paypackageinfo/addPayPackage":
            case "/workmanagerapp/addValueServiceOrder/payAddValueOrder":
            case "/workmanagerapp/paypackageinfo/payment": {
                general(route, params, pathVars, json, in, phone);
                List<JsonObject> orders = records(route.resource);
                String order = text(orders.get(orders.size() - 1).get("jid"));
                JsonObject pay = new JsonObject();
                pay.addProperty("orderId", order);
                pay.addProperty("appId", "");
                pay.addProperty("partnerId", "");
                pay.addProperty("prepayId", order);
                pay.addProperty("packageValue", "Sign=WXPay");
                pay.addProperty("nonceStr", order);
                pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", "");
                pay.addProperty("qrCodeUrl", baseUrl() + "files/pay-" + order);
                return envelope(0, "ok", new JsonPrimitive(gson.toJson(pay)));
            }
            // ---- regions of the reference data: the children of a code, or the whole tree
            case "/admin/areacity/listRegionByCode": {
                JsonArray children = new JsonArray();
                for (JsonElement region : reference.getAsJsonArray("regions")) {
                    if (Objects.equals(text(region.getAsJsonObject().get("parent")), in.getOrDefault("code", ""))) {
                        children.add(region);
                    }
                }
                return envelope(0, "ok", children);
            }
            case "/admin/areacity/tree":
            case "/admin/areacity/tree2":
                return envelope(0, "ok", regionTree(""));
            case "/workmanagerapp/psConstructionLog/getLogCalendar":
                return logCalendar(in, phone);
            case "/workmanagerapp/wkProjectSubarea/pageSubarea":
            case "/workmanagerapp/wkProjectSubarea/pageFloor":
            case "/workmanagerapp/wkProjectSubarea/pageDorm":
            case "/workmanagerapp/wkProjectSubarea/pageDormBed":
            case "/workmanagerapp/wkProjectSubarea/saveSubareaDorm":
            case "/workmanagerapp/wkProjectSubarea/getDormBedName":
            case "/workmanagerapp/wkProjectSubarea/saveSubareaDormBed":
                return livingArea(route.template.substring(route.template.lastIndexOf('/') + 1), in, phone);
            case "/workmanagerapp/wkprojectsubareaworker/newAddWorker": // a bed given (更换宿舍 among them): he first leaves his bed in its project
            case "/workmanagerapp/wkprojectsubareaworker/removeWorker": { // 移出宿舍: the worker leaves his bed in the project
                List<JsonObject> beds = records("workmanagerapp/wkProjectSubarea/dormBed");
                JsonObject given = find(beds, Set.of("id"), String.valueOf(in.get("dormBedId")));
                String of = given == null ? in.get("projectJid") : text(given.get("projectJid"));
                boolean left = records("workmanagerapp/wkprojectsubareaworker").removeIf(r -> {
                    JsonObject bed = find(beds, Set.of("id"), String.valueOf(text(r.get("dormBedId"))));
                    return bed != null && Objects.equals(in.get("workerJid"), text(r.get("workerJid"))) && Objects.equals(of, text(bed.get("projectJid")));
                });
                return given != null ? null : left ? envelope(0, "ok", JsonNull.INSTANCE) : envelope(1, "记录不存在", JsonNull.INSTANCE);
            }
            case "/workmanagerapp/wkprojectsubareaworker":
            case "/workmanagerapp/wkprojectsubareaworker/delete/list":
            case "/workmanagerapp/wkprojectsubareaworker/page":
                return livingAreaWorkers(route.template.substring(route.template.lastIndexOf('/') + 1), json, in, phone);
            case "/workmanagerapp/wkWorkerPointsAudit/audit": { // 1 agrees, 2 sends back; the worker's record keeps who did it
                JsonObject done = new JsonObject();
                done.addProperty("status", intOf(in, 1, "status"));
                done.addProperty("createName", userName);
                done.addProperty("createTime", now());
                done.addProperty("msg", in.get("auditDescribe"));
                JsonObject change = new JsonObject();
                change.addProperty("auditStatus", intOf(in, 1, "status") + 1);
                change.addProperty("auditDescribe", in.get("auditDescribe"));
                change.add("msgList", done);
                return changed("workmanagerapp/wkWorkerPointsAudit", phone, "id", idsOf(in, json, "id"), change);
            }
            case "/workmanagerapp/wkWorkerPointsAudit/queryPointsAuditPage": // a month lists the records of that month (their time), a type those of that type
                in.put("createTime", in.remove("month"));
                return null;
            case "/workmanagerapp/wkWorkerPointsAudit/getNoPointsAuditCount":
                return envelope(0, "ok", new JsonPrimitive(visible("workmanagerapp/wkWorkerPointsAudit", phone, "projectJid", project, "auditStatus", "1").size()));
            case "/workmanagerapp/wkWorkerPointsAudit/getWorkerJidByPersonNumber": { // the project's worker of that number
                for (JsonObject worker : visible("workmanagerapp/projectworker", phone, "projectJid", project)) {
                    if (Objects.equals(in.get("personNumber"), text(worker.get("workerCode")))) {
                        return envelope(0, "ok", worker.has("workerJid") ? worker.get("workerJid") : worker.get("jid"));
                    }
                }
                return envelope(1, "未找到该人员", JsonNull.INSTANCE);
            }
            case "/workmanagerapp/wkatdmac/app/update": // the project's device of that serial number, changed
                for (JsonObject device : records("workmanagerapp/wkatdmac")) {
                    if (Objects.equals(in.get("deviceKey"), text(device.get("deviceKey"))) && Objects.equals(project, text(device.get("projectJid")))) {
                        json.getAsJsonObject().entrySet().forEach(e -> device.add(e.getKey(), e.getValue()));
                        return envelope(0, "ok", JsonNull.INSTANCE);
                    }
                }
                return envelope(1, "设备不存在", JsonNull.INSTANCE);
            case "/workmanagerapp/wkatdmac/app/unbanding": // the project's device of that serial number
                return records("workmanagerapp/wkatdmac").removeIf(d -> Objects.equals(in.get("deviceKey"), text(d.get("deviceKey")))
                        && Objects.equals(project, text(d.get("projectJid")))) ? envelope(0, "ok", JsonNull.INSTANCE) : envelope(1, "设备不存在", JsonNull.INSTANCE);
            case "/device/leddevicedetailline/app/addLed": // the screen is known by its serial number; its code is used from now on
                for (JsonObject code : visible("workmanagerapp/atdmacCode", phone, "atdmacCode", in.get("atdmacCode"))) {
                    if (intOf(code, "isUse") == 1) {
                        return envelope(1, "该授权码已使用", JsonNull.INSTANCE);
                    }
                    code.addProperty("isUse", 1);
                    code.add("deviceName", json.getAsJsonObject().get("deviceNo"));
                    code.add("projectName", json.getAsJsonObject().get("projectName"));
                }
                json.getAsJsonObject().add("deviceId", json.getAsJsonObject().get("deviceNo"));
                return null;
            case "/device/leddevicedetailline/app/line/{deviceUid}": // a new line shows the first template until another is chosen
                json.getAsJsonObject().addProperty("templateUid", 1);
                return null;
            case "/device/leddevicedetailline/app/lines/{deviceUid}":
            case "/device/leddevicedetailline/app/line/{deviceUid}/{lineUid}": // a line's template by the name the line screen gives it, a custom line (5) by its text
                for (JsonObject line : records("device/leddevicedetailline/line")) {
                    int template = intOf(line, "templateUid");
                    line.addProperty("templateName", template == 5 ? text(line.get("contentStr"))
                            : template >= 1 && template <= 6 ? new String[]{"项目名称", "工人数", "单位名称", "总人数", "", "在场总人数"}[template - 1] : null);
                }
                return null;
            case "/workmanagerapp/wkyongjiancodeworker/upload": { // the worker's code is issued (status 2)
                JsonObject issued = new JsonObject();
                issued.addProperty("status", 2);
                return changed("workmanagerapp/wkyongjiancodeworker", phone, "jid", idsOf(in, json, "jid"), issued);
            }
            case "/workmanagerapp/wkprojectnotice/gg/{projectJid}": { // the project's notice with its name, or none
                List<JsonObject> notice = visible("workmanagerapp/wkprojectnotice", phone, "projectJid", project);
                JsonObject owner = projectOf(phone, project);
                notice.forEach(n -> n.add("projectName", owner == null ? null : owner.get("name")));
                return envelope(0, "ok", notice.isEmpty() ? JsonNull.INSTANCE : notice.get(0));
            }
            case "/workmanagerapp/wkprojectnotice": // a new notice replaces the project's notice
                records("workmanagerapp/wkprojectnotice").removeIf(n -> n.get("projectJid").equals(json.getAsJsonObject().get("projectJid")));
                return null;
            case "/workmanagerapp/wkprojectsubarea/list": { // the project's areas of the type, 宿舍管理's buildings (dorms) among them
                List<JsonObject> areas = new ArrayList<>();
                for (String areaStore : new String[]{"workmanagerapp/wkprojectsubarea", "workmanagerapp/wkProjectSubarea"}) {
                    for (JsonObject area : visible(areaStore, phone, "projectJid", project)) {
                        if (in.get("type") == null || in.get("type").equals(text(area.has("type") ? area.get("type") : area.get("subareaType")))) {
                            areas.add(area);
                        }
                    }
                }
                return reply(route, route.shape, areas, areas.size(), in);
            }
            case "/workmanagerapp/projectworker/{jid}": // the worker's detail names the bed he is on, as 更换宿舍 names it, and whether he has an archive and a settlement there
                if (route.action == Action.READ) {
                    for (JsonObject worker : visible("workmanagerapp/projectworker", phone)) {
                        if (in.get("jid").equals(text(worker.get("jid"))) || in.get("jid").equals(text(worker.get("workerJid")))) {
                            worker.add("dormName", dormOf(worker));
                            String[] his = {"projectJid", text(worker.get("projectJid")), "workerJid", String.valueOf(text(worker.get("workerJid")))};
                            worker.addProperty("isuploadFile", !visible("workmanagerapp/wkprojectworkerarchives", phone, his).isEmpty());
                            worker.addProperty("hasSettle", !visible("workmanagerapp/workerSettle/v1", phone, his).isEmpty());
                        }
                    }
                }
                return null;
            case "/workmanagerapp/wkprojectsubarea/page": // each canteen or dorm with its number of workers
                for (JsonObject area : records("workmanagerapp/wkprojectsubarea")) {
                    area.addProperty("workerNumber", records("workmanagerapp/wkprojectsubareaworker").stream()
                            .filter(m -> area.get("jid").equals(m.get("subareaJid"))).count());
                }
                return null;
            default:
                return null;
        }
    }

    private static final Pattern MODE_ROUTE = Pattern.compile("/(wk/(?:security|quality/safety|quality))/(.*)");

    /**
     * The safety, quality and quality-safety modes (/wk/security, /wk/quality, /wk/quality/safety). A bill of
     * hidden dangers is kept as one record per danger (a "security bill"), which the danger list and its detail
     * read; the detail answers what the user may do next (rectify as its rectifier, recheck or spot-check as its
     * inspector, edit or delete it while it waits for rectification); a rectification, recheck or spot check is a
     * record (type 1, 2, 3) of the mode's rectification store, read back per danger, and moves the danger on; the
     * statistics count the project's dangers, points and tasks; an inspection point's month and day are built from its
     * records; people added as rectifiers join the quality-safety rectifier list. Null for any other route.
     */
    private JsonObject safetyAndQuality(Route route, Map<String, String> params, Map<String, String> pathVars, JsonElement json,
            Map<String, String> in, String phone) {
        if (route.template.equals("/wk/wksecuritybillnotice/templateDetail/url")) {
            // The notice printed with the template: a document kept with the uploads, answered by its path.
            JsonObject notice = null;
            for (JsonObject n : visible("wk/wksecuritybillnotice", phone)) {
                notice = Objects.equals(text(n.get("jid")), in.get("noticeId")) ? n : notice;
            }
            if (notice == null) {
                return envelope(1, "记录不存在", JsonNull.INSTANCE);
            }
            String name = "notice-" + in.get("noticeId") + "-" + in.get("templateId") + ".txt";
            files.put(name, (text(notice.get("title")) + "\n" + notice).getBytes(StandardCharsets.UTF_8));
            return envelope(0, "ok", new JsonPrimitive("/files/" + name));
        }
        if (route.template.equals("/wk/wksecuritybillnotice") && json != null && json.isJsonObject()) {
            // Bills merged into a notice: of their project and inspector, titled by their dangers, naming their
            // rectifiers and their notified people (the link men), to be signed by the project first (status 1).
            JsonObject notice = json.getAsJsonObject();
            List<String> dangers = new ArrayList<>();
            Set<String> rectifiers = new java.util.LinkedHashSet<>();
            Set<String> linkMen = new java.util.LinkedHashSet<>();
            for (JsonElement jid : notice.getAsJsonArray("billJids")) {
                for (JsonObject bill : visible("wk/quality/safety/bill", phone, "jid", jid.getAsString())) {
                    for (String key : new String[]{"projectJid", "inspectName", "rectificationInspectDate", "rectificationTerm"}) {
                        notice.add(key, bill.get(key));
                    }
                    dangers.add(text(bill.get("dangerContent")));
                    (bill.has("rectificationUserDtoList") ? bill.getAsJsonArray("rectificationUserDtoList") : new JsonArray())
                            .forEach(r -> rectifiers.add(text(r.getAsJsonObject().get("userName"))));
                    (bill.has("noticeList") ? bill.getAsJsonArray("noticeList") : new JsonArray())
                            .forEach(n -> linkMen.add(text(n.getAsJsonObject().get("userName"))));
                }
            }
            notice.addProperty("title", String.join("；", dangers));
            notice.addProperty("rectificationName", String.join("、", rectifiers));
            notice.addProperty("linkMan", String.join("、", linkMen));
            notice.addProperty("status", 1);
            return null;
        }
        if (route.template.equals("/wk/wksecuritybillnotice/detail") || route.template.equals("/wk/wksecuritybillnotice/sign")) {
            // Who signs a notice next: the project's maker while it waits for the project (status 1), then the inspector
            // who reported its bills (2); each signature moves it on (to 2, then 3: all signed).
            JsonObject notice = find(visible("wk/wksecuritybillnotice", phone), Set.of("jid"), String.valueOf(in.get("jid")));
            if (notice == null) {
                return envelope(1, "记录不存在", JsonNull.INSTANCE);
            }
            int status = intOf(notice, "status");
            JsonObject project = projectRecord(phone, text(notice.get("projectJid")));
            boolean inspector = false;
            for (JsonElement jid : notice.getAsJsonArray("billJids")) {
                for (JsonObject bill : visible("wk/quality/safety/bill", phone, "jid", jid.getAsString())) {
                    inspector |= phone.equals(text(bill.get("createBy")));
                }
            }
            boolean projectSign = status == 1 && project != null && phone.equals(text(project.get("createBy")));
            boolean inspectSign = status == 2 && inspector;
            if (route.template.endsWith("/sign")) {
                if (!projectSign && !inspectSign) {
                    return envelope(1, "当前无需您签字", JsonNull.INSTANCE);
                }
                notice.add(projectSign ? "projectSignUrl" : "inspectSignUrl", json.getAsJsonObject().get("uploadedPath"));
                notice.addProperty("status", status + 1);
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            JsonObject shown = notice.deepCopy();
            shown.addProperty("projectSign", projectSign);
            shown.addProperty("inspectSign", inspectSign);
            return envelope(0, "ok", shown);
        }
        Matcher m = MODE_ROUTE.matcher(route.template);
        if (!m.matches()) {
            return null;
        }
        String bills = m.group(1) + "/bill";
        String rectifications = m.group(1) + "/rectification/bill";
        JsonObject body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        String name = users.get(phone).has("name") ? text(users.get(phone).get("name")) : phone;
        switch (m.group(2)) {
            case "bill/newSaveSecurityBill": {
                List<JsonObject> dangers = records(bills);
                for (JsonElement each : body.has("securityBillDTOS") ? body.getAsJsonArray("securityBillDTOS") : new JsonArray()) {
                    JsonObject danger = each.getAsJsonObject().deepCopy();
                    body.entrySet().stream().filter(e -> !e.getKey().equals("securityBillDTOS") && !danger.has(e.getKey()))
                            .forEach(e -> danger.add(e.getKey(), e.getValue()));
                    synchronized (dangers) {
                        dangers.add(created(bills, newDanger(danger, name), phone));
                    }
                }
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "bill":
                if ("POST".equals(route.verb)) {
                    newDanger(body, name);
                }
                return null;
            case "bill/detail/{jid}": { // a daily bill's danger, or one a task's item raised
                JsonObject raised = find(records(m.group(1) + "/project/task/detail"), Set.of("jid"), String.valueOf(in.get("jid")));
                JsonObject reply = raised != null ? envelope(0, "ok", raised) : general(route, params, pathVars, json, in, phone);
                if (reply.get("data") != null && reply.get("data").isJsonObject() && reply.getAsJsonObject("data").has("jid")) {
                    JsonObject danger = reply.getAsJsonObject("data").deepCopy();
                    boolean inspector = phone.equals(text(danger.get("createBy")));
                    boolean rectifier = false;
                    for (JsonElement r : danger.has("rectificationUserDtoList") ? danger.getAsJsonArray("rectificationUserDtoList") : new JsonArray()) {
                        rectifier |= phone.equals(text(r.getAsJsonObject().get("userPhone")));
                    }
                    int status = intOf(danger, "status");
                    danger.addProperty("hasWriteReply", status == 1 && rectifier);
                    danger.addProperty("hasWriteRecheck", status == 4 && inspector);
                    danger.addProperty("hasSpotCheckUser", status == 2 && inspector && !danger.has("spotCheckStatus"));
                    danger.addProperty("hasEdit", status == 1 && inspector);
                    danger.addProperty("hasDelete", status == 1 && inspector);
                    danger.addProperty("loginName", name);
                    reply.add("data", danger);
                }
                return reply;
            }
            case "rectification/bill/app/rectify":
            case "rectification/bill/app/recheck":
            case "rectification/bill/addSpotCheck": {
                List<JsonObject> dangers = new ArrayList<>(records(bills));
                dangers.addAll(records(m.group(1) + "/project/task/detail"));
                JsonObject danger = find(dangers, Set.of("jid"), String.valueOf(text(body.get("securityBillJid"))));
                if (danger == null) {
                    return envelope(1, "记录不存在", JsonNull.INSTANCE);
                }
                String step = m.group(2).replaceAll(".*/", "");
                JsonObject record = body.deepCopy();
                int type = step.equals("rectify") ? 1 : step.equals("recheck") ? 2 : 3;
                String who = type == 1 ? "rectification" : type == 2 ? "securityBill" : "spotCheck";
                record.addProperty("type", type);
                record.addProperty(who + (type == 1 ? "UserName" : type == 2 ? "Name" : "UserName"), name);
                record.addProperty(who + "Time", now());
                record.addProperty("phone", phone);
                if (type == 1) {
                    danger.addProperty("status", 4);
                } else if (type == 2) {
                    danger.addProperty("status", intOf(body, "status") == 1 ? 2 : 3);
                } else {
                    danger.addProperty("spotCheckStatus", intOf(body, "status"));
                }
                List<JsonObject> written = records(rectifications);
                synchronized (written) {
                    written.add(created(rectifications, record, phone));
                }
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "bill/app/taskInspection": { // the dangers the tasks' items raised, as the list asks
                List<JsonObject> raised = visible(m.group(1) + "/project/task/detail", phone);
                in.remove("type"); // the grid the list was opened from (1: the task grid), not the danger's type
                raised.removeIf(d -> !d.has("status") || !matches(d, in, new HashSet<>()));
                return reply(route, Shape.PAGE, raised, raised.size(), in);
            }
            case "bill/app/inspectionpage": { // a danger not yet merged into a notice can be merged
                Set<String> merged = new HashSet<>();
                visible("wk/wksecuritybillnotice", phone).forEach(n -> n.getAsJsonArray("billJids").forEach(j -> merged.add(j.getAsString())));
                records(bills).forEach(d -> d.addProperty("hasMerge", !merged.contains(text(d.get("jid")))));
                return null;
            }
            case "bill/listDetailAuditFlow": { // the steps of the flow asked for, or of the bill's: each with its actors
                String flow = in.get("processId");
                for (JsonObject d : records(bills)) {
                    flow = Objects.equals(text(d.get("jid")), in.get("projectId")) ? text(d.get("auditFlowId")) : flow;
                }
                JsonArray steps = new JsonArray();
                for (JsonObject f : flow == null ? new ArrayList<JsonObject>() : visible(m.group(1) + "/bill/getAuditFlow", phone, "id", flow)) {
                    for (JsonElement s : f.getAsJsonArray("identitySettings")) {
                        JsonObject step = new JsonObject();
                        step.add("auditTypeName", s.getAsJsonObject().get("auditTypeName"));
                        step.add("flowName", f.get("name"));
                        List<String> actors = new ArrayList<>();
                        s.getAsJsonObject().getAsJsonArray("personSettingVos").forEach(p -> actors.add(text(p.getAsJsonObject().get("personName"))));
                        step.addProperty("auditors", String.join("、", actors));
                        steps.add(step);
                    }
                }
                return envelope(0, "ok", steps);
            }
            case "rectification/bill/page": {
                List<JsonObject> rows = visible(rectifications, phone, "securityBillJid", in.get("dangerJid"));
                return reply(route, Shape.PAGE, rows, rows.size(), in);
            }
            case "app/index/count": {
                List<JsonObject> dangers = visible(bills, phone, "projectJid", in.get("projectJid"));
                JsonObject counts = new JsonObject();
                String[] byStatus = {"billTotalNumber", "billNotNumber", "billQualifiedNumber", "billNotQualifiedNumber", "billAgainNumber"};
                String[] byLevel = {null, "warningSeriousNumber", "warningBigNumber", "warningGeneralNumber", "warningLowNumber"};
                for (String key : byStatus) {
                    counts.addProperty(key, 0);
                }
                for (JsonObject d : dangers) {
                    int status = intOf(d, "status");
                    int level = intOf(d, "dangerType");
                    counts.addProperty("billTotalNumber", counts.get("billTotalNumber").getAsInt() + 1);
                    if (status > 0 && status < byStatus.length) {
                        counts.addProperty(byStatus[status], counts.get(byStatus[status]).getAsInt() + 1);
                    }
                    if (level > 0 && level < byLevel.length) {
                        counts.addProperty(byLevel[level], (counts.has(byLevel[level]) ? counts.get(byLevel[level]).getAsInt() : 0) + 1);
                    }
                }
                counts.addProperty("noticeNumber", visible("wk/wksecuritybillnotice", phone, "projectJid", in.get("projectJid")).size());
                counts.addProperty("taskTotalNumber", visible(m.group(1) + "/project/task", phone, "projectJid", in.get("projectJid")).size());
                for (JsonObject d : visible(m.group(1) + "/project/task/detail", phone, "projectJid", in.get("projectJid"))) {
                    int status = intOf(d, "status");
                    if (status > 0 && status < byStatus.length) { // taskBillNotNumber …: the tasks' dangers by status
                        String key = "taskB" + byStatus[status].substring(1);
                        counts.addProperty(key, intOf(counts, key) + 1);
                    }
                }
                counts.addProperty("inspectionTotalNumber", visible(m.group(1) + "/inspection/point", phone, "projectJid", in.get("projectJid")).size());
                return envelope(0, "ok", counts);
            }
            case "inspection/list":
            case "inspection/list/day": {
                String point = in.get("inspectId");
                String day = in.containsKey("recordTime") ? in.get("recordTime") : in.get("mm");
                JsonArray rows = new JsonArray();
                for (JsonObject r : visible(m.group(1) + "/inspection", phone, "inspectionPointJid", point)) {
                    String time = String.valueOf(text(r.get("createTime")));
                    if (point != null && point.equals(text(r.get("inspectionPointJid"))) && (day == null || time.startsWith(day))) {
                        JsonObject row = r.deepCopy();
                        row.addProperty("createDate", time);
                        row.addProperty("createName", name);
                        row.addProperty("inspectionDate", time.substring(0, Math.min(10, time.length())));
                        rows.add(row);
                    }
                }
                if (m.group(2).endsWith("day")) {
                    return envelope(0, "ok", rows);
                }
                JsonObject month = new JsonObject();
                for (JsonObject p : visible(m.group(1) + "/inspection/point", phone)) {
                    if (Objects.equals(point, text(p.get("jid")))) {
                        p.entrySet().forEach(e -> month.add(e.getKey(), e.getValue()));
                    }
                }
                month.add("list", rows);
                return envelope(0, "ok", month);
            }
            case "bill/app/add/person": {
                List<JsonObject> rectifiers = records(m.group(1) + "/bill/rectification");
                for (JsonElement worker : body.has("workerJids") ? body.getAsJsonArray("workerJids") : new JsonArray()) {
                    for (JsonObject w : visible("workmanagerapp/projectworker", phone, "workerJid", worker.getAsString(), "projectJid", text(body.get("projectJid")))) {
                        JsonObject rectifier = new JsonObject();
                        rectifier.add("inspectionUserName", w.get("workerName"));
                        rectifier.add("inspectionUserPhone", w.get("workerPhone"));
                        rectifier.add("inspectionUserUid", w.get("workerJid"));
                        rectifier.add("projectJid", body.get("projectJid"));
                        synchronized (rectifiers) {
                            rectifiers.add(created(m.group(1) + "/bill/rectification", rectifier, phone));
                        }
                    }
                }
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "project/task/app/replenish": {
                // The task's check items are filled in: they are kept as the task's details, and the task is written and checked.
                String task = text(body.get("taskJid"));
                for (JsonObject t : visible(m.group(1) + "/project/task", phone, "taskJid", task)) {
                    t.addProperty("hasWrite", false);
                    t.addProperty("status", 2); // 已检查
                }
                List<JsonObject> details = records(m.group(1) + "/project/task/detail");
                for (JsonElement item : body.has("data") ? body.getAsJsonArray("data") : new JsonArray()) {
                    JsonObject detail = item.getAsJsonObject().deepCopy();
                    detail.addProperty("taskJid", task);
                    if (intOf(detail, "practicable") != 1) { // 落实情况 not 有: the item raises a danger to rectify
                        detail.addProperty("type", "32"); // a task's danger: 专项检查, described by its 情况描述
                        newDanger(detail, name);
                    }
                    synchronized (details) {
                        details.add(created(m.group(1) + "/project/task/detail", detail, phone));
                    }
                }
                return envelope(0, "ok", JsonNull.INSTANCE);
            }
            case "project/task/app/inspectDetail":
                return reply(route, Shape.LIST, visible(m.group(1) + "/project/task/detail", phone, "taskJid", in.get("taskJid")), 0, in);
            default:
                return null;
        }
    }

    /** An upgrade's price: the chosen package's price less the project's own package's. */
    private java.math.BigDecimal upgradePrice(String phone, String projectJid, String packageId) {
        JsonObject current = projectOf(phone, projectJid);
        JsonObject pack = current != null && current.get("projectPackageVO") != null ? current.getAsJsonObject("projectPackageVO") : new JsonObject();
        return new java.math.BigDecimal(text(fee(phone, packageId).get("actualAmount")))
                .subtract(new java.math.BigDecimal(text(fee(phone, text(pack.get("packageId"))).get("actualAmount"))));
    }

    /** A package's catalogue price times the factors (years, codes); no rate relief is held here, so none is given. */
    private JsonObject fee(String phone, String packageId, String... factors) {
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonObject p : visible("workmanagerapp/project/upgradePackage", phone)) {
            total = Objects.equals(text(p.get("packageId")), packageId) ? new java.math.BigDecimal(text(p.get("price"))) : total;
        }
        for (String factor : factors) {
            total = total.multiply(new java.math.BigDecimal(factor == null ? "0" : factor));
        }
        JsonObject fee = new JsonObject();
        fee.addProperty("packageTotalAmount", total.stripTrailingZeros().toPlainString());
        fee.addProperty("rateReliefAmount", "0");
        fee.addProperty("actualAmount", total.stripTrailingZeros().toPlainString());
        return fee;
    }

    /** A danger as it is reported: it waits for rectification, and its level and rectifiers are shown by name. */
    private static JsonObject newDanger(JsonObject danger, String inspector) {
        String[] levels = {"", "重大风险", "较大风险", "一般风险", "低风险"};
        int level = intOf(danger, "dangerType");
        List<String> rectifiers = new ArrayList<>();
        (danger.has("rectificationUserDtoList") ? danger.getAsJsonArray("rectificationUserDtoList") : new JsonArray())
                .forEach(r -> rectifiers.add(text(r.getAsJsonObject().get("userName"))));
        danger.addProperty("rectificationUserName", String.join("、", rectifiers));
        danger.addProperty("status", 1);
        danger.addProperty("dangerStr", level > 0 && level < levels.length ? levels[level] : "");
        danger.addProperty("inspectName", inspector);
        danger.addProperty("roleUsernName", inspector);
        danger.addProperty("inspectTime", now());
        danger.addProperty("inspectDate", now());
        return danger;
    }

    private List<JsonObject> records(String resource) {
        return store.computeIfAbsent(resource, k -> new ArrayList<>());
    }

    /** The records of a store that the user reads (no other user's saves) whose given fields fit (null: any). */
    private List<JsonObject> visible(String resource, String phone, String... fieldsAndValues) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = records(resource);
        synchronized (all) {
            for (JsonObject record : all) {
                boolean fits = text(record.get("createBy")) == null || text(record.get("createBy")).equals(phone);
                for (int i = 0; i < fieldsAndValues.length; i += 2) {
                    String have = text(record.get(fieldsAndValues[i]));
                    fits &= fieldsAndValues[i + 1] == null || have == null || have.equals(fieldsAndValues[i + 1]);
                }
                if (fits) {
                    out.add(record);
                }
            }
        }
        return out;
    }

    /** The attendance period (in, out) of the user's company: its default period saved, else 08:00 to 18:00. */
    private String[] period(String phone) {
        List<JsonObject> periods = visible("workmanagerapp/buisnessattendtime", phone, "objectType", "0");
        JsonObject saved = periods.isEmpty() ? null : periods.get(periods.size() - 1);
        return saved == null ? new String[]{"08:00:00", "18:00:00"} : new String[]{text(saved.get("inTime")), text(saved.get("outTime"))};
    }

    /** The period a worker's day is judged by: his team's (by its id, else its name in the project) where it has one, else the company's. */
    private String[] period(String phone, JsonObject day) {
        for (JsonObject team : visible("workmanagerapp/team", phone, "projectJid", text(day.get("projectJid")))) {
            String jid = text(team.get("jid"));
            String name = text(day.get("teamName"));
            if ((jid != null && (jid.equals(text(day.get("teamId"))) || jid.equals(text(day.get("teamJid")))) || name != null && name.equals(text(team.get("teamName"))))
                    && text(team.get("inTime")) != null && text(team.get("outTime")) != null) {
                return new String[]{text(team.get("inTime")), text(team.get("outTime"))};
            }
        }
        return period(phone);
    }

    /** A worker's day is late when his first sign-in is after the period's start, early when his last sign-out is before its end. */
    private static void judge(JsonObject day, String[] period) {
        String in = text(day.get("firstInTime"));
        String out = text(day.get("lastOutTime"));
        day.addProperty("hasLate", in != null && in.compareTo(period[0]) > 0);
        day.addProperty("hasLeaveEarly", out != null && out.compareTo(period[1]) < 0);
    }

    /** The user's saved projects, as their readers name the fields (projectJid, projectName, projectAddress). */
    private List<JsonObject> projects(String phone) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject project : visible("workmanagerapp/project", phone)) {
            views.add(projectView(project));
        }
        return views;
    }

    private static JsonObject projectView(JsonObject project) {
        JsonObject view = project.deepCopy();
        view.add("projectJid", project.get("jid"));
        view.add("projectName", project.has("projectName") ? project.get("projectName") : project.get("name"));
        view.add("projectAddress", project.has("projectAddress") ? project.get("projectAddress") : project.get("address"));
        return view;
    }

    private JsonObject projectRecord(String phone, String jid) {
        for (JsonObject project : visible("workmanagerapp/project", phone)) {
            if (Objects.equals(text(project.get("jid")), jid)) {
                return project;
            }
        }
        return null;
    }

    private JsonObject projectOf(String phone, String jid) {
        for (JsonObject project : projects(phone)) {
            if (Objects.equals(text(project.get("jid")), jid)) {
                return project;
            }
        }
        return null;
    }

    /**
     * The user's current project for a screen (appType 0 labour, 1 safety, 2 quality, 3 quality-safety): the one
     * last chosen there (POST /workmanagerapp/projectuser), else the last one saved; null when the user has none.
     * Its flags come from what is stored: teams, attendance points, purchase confirmations; its package only
     * from a test's grant (projectStatus 2, no package, until then).
     */
    private JsonObject currentProject(String phone, int appType) {
        List<JsonObject> mine = projects(phone);
        if (mine.isEmpty()) {
            return null;
        }
        JsonObject current = mine.get(mine.size() - 1);
        for (JsonObject choice : visible("workmanagerapp/projectuser", phone, "appType", String.valueOf(appType))) {
            JsonObject chosen = projectOf(phone, text(choice.get("projectJid")));
            current = chosen != null ? chosen : current;
        }
        String jid = text(current.get("jid"));
        current.addProperty("createProjectNum", mine.size());
        current.addProperty("appType", appType);
        current.addProperty("projectStatus", current.has("projectStatus") ? current.get("projectStatus").getAsInt() : 2);
        current.addProperty("hasTeam", !visible("workmanagerapp/team", phone, "projectJid", jid).isEmpty());
        current.addProperty("hasAttendSpot", !visible("workmanagerapp/projectattendspot", phone, "projectJid", jid).isEmpty());
        int affirms = visible("workmanagerapp/projectPurchaseManager/affirm", phone, "projectJid", jid).size();
        current.addProperty("purchaseAffirmNum", affirms);
        current.addProperty("hasPurchaseAffirm", affirms > 0);
        current.addProperty("hasCompensationPermission", phone.equals(text(current.get("createBy"))));
        return current;
    }

    /** Merges the change into the store's records whose jid or idName is one of ids; code 1 when there is none. */
    private JsonObject changed(String resource, String phone, String idName, List<String> ids, JsonObject change) {
        int n = 0;
        for (JsonObject record : visible(resource, phone)) {
            if (ids.contains(text(record.get("jid"))) || ids.contains(text(record.get(idName)))) {
                change.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
                n++;
            }
        }
        return n == 0 ? envelope(1, "记录不存在", JsonNull.INSTANCE) : envelope(0, "ok", JsonNull.INSTANCE);
    }

    /** The ids a request names under one of the keys, as a field or a list in its JSON body. */
    private static List<String> idsOf(Map<String, String> in, JsonElement json, String... keys) {
        List<String> ids = new ArrayList<>();
        for (String key : keys) {
            if (in.get(key) != null) {
                ids.add(in.get(key));
            }
            JsonElement list = json != null && json.isJsonObject() ? json.getAsJsonObject().get(key + "s") : null;
            if (list != null && list.isJsonArray()) {
                list.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
            }
        }
        return ids;
    }

    private static void merge(JsonObject record, Map<String, String> in) {
        in.forEach(record::addProperty);
    }

    /** The account moves to another phone: its sign-in, its tokens and what it saved. */
    private void moveAccount(String from, String to) {
        JsonObject user = users.remove(from);
        user.addProperty("phone", to);
        user.addProperty("username", to);
        users.put(to, user);
        tokens.replaceAll((token, owner) -> owner.equals(from) ? to : owner);
        for (List<JsonObject> records : store.values()) {
            synchronized (records) {
                for (JsonObject record : records) {
                    if (from.equals(text(record.get("createBy")))) {
                        record.addProperty("createBy", to);
                    }
                }
            }
        }
    }

    private JsonArray regionTree(String parent) {
        JsonArray tree = new JsonArray();
        for (JsonElement each : reference.getAsJsonArray("regions")) {
            JsonObject region = each.getAsJsonObject();
            if (Objects.equals(text(region.get("parent")), parent)) {
                JsonObject node = new JsonObject();
                node.add("label", region.get("name"));
                node.add("value", region.get("code"));
                node.addProperty("parentId", parent);
                node.add("children", regionTree(text(region.get("code"))));
                tree.add(node);
            }
        }
        return tree;
    }

    private static int intOf(JsonObject record, String key) {
        try {
            return record.has(key) && record.get(key).isJsonPrimitive() ? (int) Double.parseDouble(record.get(key).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether a warning or an alarm was raised today or in the days before it. */
    private static boolean raisedSince(JsonObject record, int daysBefore) {
        java.time.LocalDate today = java.time.LocalDate.now();
        return raisedWithin(record, today.minusDays(daysBefore).toString(), today.toString());
    }

    /** Whether a warning or an alarm was raised within the window (its warnDate or alarmTime, else when stored); a missing bound
     *  is open, and an end that is a day alone counts the whole of that day. */
    private static boolean raisedWithin(JsonObject record, String start, String end) {
        String at = String.valueOf(text(record.has("warnDate") ? record.get("warnDate") : record.has("alarmTime") ? record.get("alarmTime") : record.get("createTime")));
        return (start == null || at.compareTo(start) >= 0) && (end == null || at.compareTo(end.length() == 10 ? end + " 23:59:59" : end) <= 0);
    }

    private static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * A living area's buildings, floors, rooms and beds: a building has the floors its floorLevelNum gives, rooms
     * are added to a floor in a batch (each with its beds), a bed is added to a room under the next number; the
     * reads see the counts of beds and residents below each level. Answers the batch and bed writes and the bed
     * name; for the reads it brings the stored counts up to date and leaves the answer to the store (null).
     */
    private JsonObject livingArea(String action, Map<String, String> in, String phone) {
        String a = "workmanagerapp/wkProjectSubarea";
        List<JsonObject> buildings = store.computeIfAbsent(a, k -> new ArrayList<>());
        List<JsonObject> floors = store.computeIfAbsent(a + "/floor", k -> new ArrayList<>());
        List<JsonObject> rooms = store.computeIfAbsent(a + "/dorm", k -> new ArrayList<>());
        List<JsonObject> beds = store.computeIfAbsent(a + "/dormBed", k -> new ArrayList<>());
        List<JsonObject> residents = store.computeIfAbsent("workmanagerapp/wkprojectsubareaworker", k -> new ArrayList<>());
        synchronized (buildings) {
            String dormId = in.get("dormId");
            switch (action) {
                case "saveSubareaDorm": {
                    JsonObject floor = find(floors, Set.of("id"), String.valueOf(in.get("floorId")));
                    if (floor == null) {
                        return envelope(1, "楼层不存在", JsonNull.INSTANCE);
                    }
                    addRooms(floor, intOf(in, 1, "dormNum"), intOf(in, 1, "dormType"), intOf(in, 0, "dormBedNum"), phone);
                    return envelope(0, "添加成功", JsonNull.INSTANCE);
                }
                case "getDormBedName":
                case "saveSubareaDormBed": {
                    JsonObject room = find(rooms, Set.of("id"), String.valueOf(dormId));
                    if (room == null) {
                        return envelope(1, "宿舍不存在", JsonNull.INSTANCE);
                    }
                    int next = 1;
                    for (JsonObject bed : beds) {
                        next = dormId.equals(text(bed.get("dormId"))) ? Math.max(next, bed.get("dormBedNumber").getAsInt() + 1) : next;
                    }
                    if (action.equals("getDormBedName")) {
                        return envelope(0, "ok", new JsonPrimitive(next + "号床"));
                    }
                    beds.add(bed(room, next, phone));
                    return envelope(0, "添加成功", JsonNull.INSTANCE);
                }
                default:
                    break;
            }
            // The reads: floors as the buildings give them (each with its rooms per floor), then the counts from the beds up.
            for (JsonObject building : buildings) {
                for (int n = 1; building.has("floorLevelNum") && n <= building.get("floorLevelNum").getAsInt(); n++) {
                    String id = building.get("id").getAsString() + "-" + n;
                    if (find(floors, Set.of("id"), id) == null) {
                        JsonObject floor = new JsonObject();
                        floor.addProperty("id", id);
                        floor.addProperty("floorNo", n);
                        floor.addProperty("floorName", n + "层");
                        floor.add("subareaId", building.get("id"));
                        floor.add("projectJid", building.get("projectJid"));
                        floor.add("createBy", building.get("createBy"));
                        floors.add(floor);
                        addRooms(floor, building.get("levelDormNum").getAsInt(), 1, building.get("dormBedNum").getAsInt(), text(building.get("createBy")));
                        addRooms(floor, building.get("levelFamilyNum").getAsInt(), 2, 2, text(building.get("createBy")));
                    }
                }
            }
            for (List<JsonObject> level : List.of(rooms, floors, buildings)) {
                for (JsonObject record : level) {
                    record.addProperty(level == buildings ? "totalDormBedNum" : "dormBedNum", 0);
                    record.addProperty("resideNum", 0);
                    record.addProperty("onJobNum", 0);
                }
            }
            beds.removeIf(bed -> find(rooms, Set.of("id"), text(bed.get("dormId"))) == null); // a deleted room's beds go with it
            for (JsonObject bed : beds) {
                JsonObject resident = null;
                for (JsonObject r : residents) {
                    resident = bed.get("id").getAsString().equals(text(r.get("dormBedId"))) ? r : resident;
                }
                boolean resided = resident != null;
                // the bed shows its resident, one of the project's workers; each level counts him while he is on the job
                JsonObject worker = resided ? find(visible("workmanagerapp/projectworker", phone, "projectJid", text(bed.get("projectJid"))),
                        Set.of("workerJid", "jid"), String.valueOf(text(resident.get("workerJid")))) : null;
                boolean onJob = worker != null && !"false".equals(text(worker.get("onJob")));
                bed.addProperty("hasReside", resided ? 1 : 0);
                bed.add("workerJid", resided ? resident.get("workerJid") : null);
                bed.add("workerName", worker == null ? null : worker.get("workerName"));
                for (JsonObject record : List.of(find(rooms, Set.of("id"), text(bed.get("dormId"))),
                        find(floors, Set.of("id"), text(bed.get("floorId"))), find(buildings, Set.of("id"), text(bed.get("subareaId"))))) {
                    String count = record.has("totalDormBedNum") ? "totalDormBedNum" : "dormBedNum";
                    record.addProperty(count, record.get(count).getAsInt() + 1);
                    record.addProperty("resideNum", record.get("resideNum").getAsInt() + (resided ? 1 : 0));
                    record.addProperty("onJobNum", record.get("onJobNum").getAsInt() + (onJob ? 1 : 0));
                }
            }
            for (JsonObject room : rooms) {
                room.addProperty("dormTypeStr", room.get("dormType").getAsInt() == 2 ? "夫妻间" : "普通间");
            }
            return null;
        }
    }

    /** The worker's age in whole years, from his birthday, when he has one. */
    private static void addAge(JsonObject to, JsonObject worker) {
        if (worker.has("birthday")) {
            to.addProperty("age", java.time.Period.between(java.time.LocalDate.parse(text(worker.get("birthday")).substring(0, 10)),
                    java.time.LocalDate.now()).getYears());
        }
    }

    /** The building-floor-room-bed of the worker's last bed (宿舍管理), JSON null when he has none. */
    private JsonElement dormOf(JsonObject worker) {
        String a = "workmanagerapp/wkProjectSubarea";
        JsonElement name = JsonNull.INSTANCE;
        for (JsonObject m : records("workmanagerapp/wkprojectsubareaworker")) {
            if (!m.has("workerJid") || !m.get("workerJid").equals(worker.get("workerJid")) && !m.get("workerJid").equals(worker.get("jid"))) {
                continue;
            }
            JsonObject bed = find(records(a + "/dormBed"), Set.of("id"), String.valueOf(text(m.get("dormBedId"))));
            JsonObject room = bed == null ? null : find(records(a + "/dorm"), Set.of("id"), text(bed.get("dormId")));
            JsonObject floor = bed == null ? null : find(records(a + "/floor"), Set.of("id"), text(bed.get("floorId")));
            JsonObject building = bed == null ? null : find(records(a), Set.of("id"), text(bed.get("subareaId")));
            if (room != null && floor != null && building != null) {
                name = new JsonPrimitive(String.join("-", text(building.get("subareaName")), text(floor.get("floorName")), text(room.get("dormName")), text(bed.get("dormBedName"))));
            }
        }
        return name;
    }

    /** Adds rooms of that type to the floor, numbered after its rooms (101, 102 …), each with its beds. */
    private void addRooms(JsonObject floor, int count, int type, int bedsEach, String phone) {
        List<JsonObject> rooms = store.get("workmanagerapp/wkProjectSubarea/dorm");
        int first = 1;
        for (JsonObject room : rooms) {
            first += floor.get("id").equals(room.get("floorId")) ? 1 : 0;
        }
        for (int i = 0; i < count; i++) {
            JsonObject room = new JsonObject();
            for (String key : new String[]{"floorId", "subareaId", "projectJid"}) {
                room.add(key, key.equals("floorId") ? floor.get("id") : floor.get(key));
            }
            room.addProperty("dormName", String.format("%d%02d", floor.get("floorNo").getAsInt(), first + i));
            room.addProperty("dormType", type);
            rooms.add(created("workmanagerapp/wkProjectSubarea/dorm", room, phone));
            for (int b = 0; b < bedsEach; b++) {
                store.get("workmanagerapp/wkProjectSubarea/dormBed").add(bed(room, b + 1, phone));
            }
        }
    }

    /** A room's bed of that number. */
    private JsonObject bed(JsonObject room, int number, String phone) {
        JsonObject bed = new JsonObject();
        bed.add("dormId", room.get("id"));
        for (String key : new String[]{"floorId", "subareaId", "projectJid"}) {
            bed.add(key, room.get(key));
        }
        bed.addProperty("dormBedNumber", number);
        bed.addProperty("dormBedName", number + "号床");
        return created("workmanagerapp/wkProjectSubarea/dormBed", bed, phone);
    }

    /**
     * The workers of a canteen or dorm building (subareaJid): added and removed in a batch; the page lists its
     * members (type 2, with a bed in the building or added to it) or the project's workers not yet in it (type 1),
     * of the certification asked for (authType, "9" all) and with the keyword in the name or phone.
     */
    private JsonObject livingAreaWorkers(String action, JsonElement json, Map<String, String> in, String phone) {
        List<JsonObject> members = store.computeIfAbsent("workmanagerapp/wkprojectsubareaworker", k -> new ArrayList<>());
        synchronized (members) {
            if (!action.equals("page")) {
                JsonObject bean = json.getAsJsonObject();
                for (JsonElement worker : bean.getAsJsonArray("workerJidList")) {
                    members.removeIf(m -> worker.equals(m.get("workerJid")) && bean.get("subareaJid").equals(m.get("subareaJid")));
                    if (!action.equals("list")) {
                        JsonObject member = new JsonObject();
                        member.add("subareaJid", bean.get("subareaJid"));
                        member.add("workerJid", worker);
                        members.add(created("workmanagerapp/wkprojectsubareaworker", member, phone));
                    }
                }
                return envelope(0, "ok", new JsonPrimitive(true));
            }
            String area = String.valueOf(in.get("subareaJid"));
            Set<String> inArea = new HashSet<>();
            List<JsonObject> beds = store.getOrDefault("workmanagerapp/wkProjectSubarea/dormBed", new ArrayList<>());
            for (JsonObject m : members) {
                JsonObject bed = m.has("dormBedId") ? find(beds, Set.of("id"), text(m.get("dormBedId"))) : null;
                if (area.equals(text(m.get("subareaJid"))) || bed != null && area.equals(text(bed.get("subareaId")))) {
                    inArea.add(text(m.get("workerJid")));
                }
            }
            String project = null;
            for (String areas : new String[]{"workmanagerapp/wkprojectsubarea", "workmanagerapp/wkProjectSubarea"}) {
                JsonObject found = find(store.getOrDefault(areas, new ArrayList<>()), Set.of("jid"), area);
                project = found != null ? text(found.get("projectJid")) : project;
            }
            JsonArray list = new JsonArray();
            String auth = in.getOrDefault("authType", "9");
            String keyword = in.getOrDefault("keyword", "");
            for (JsonObject worker : store.getOrDefault("workmanagerapp/projectworker", new ArrayList<>())) {
                String jid = text(worker.has("workerJid") ? worker.get("workerJid") : worker.get("jid"));
                if (String.valueOf(project).equals(text(worker.get("projectJid"))) && inArea.contains(jid) == "2".equals(in.get("type"))
                        && (auth.isEmpty() || auth.equals("9") || auth.equals(text(worker.get("authType"))))
                        && (String.valueOf(text(worker.get("workerName"))).contains(keyword) || String.valueOf(text(worker.get("phoneNumber"))).contains(keyword))) {
                    JsonObject row = worker.deepCopy();
                    row.addProperty("workerJid", jid);
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", list.size());
            data.add("list", list);
            return envelope(0, "ok", data);
        }
    }

    /** The month's construction logs of a project: their count and, per log, its day. */
    private JsonObject logCalendar(Map<String, String> in, String phone) {
        JsonObject month = new JsonObject();
        JsonArray days = new JsonArray();
        List<JsonObject> logs = store.getOrDefault("workmanagerapp/psConstructionLog", new ArrayList<>());
        synchronized (logs) {
            for (JsonObject log : logs) {
                String time = String.valueOf(text(log.get("logTime")));
                if (phone.equals(text(log.get("createBy"))) && time.startsWith(String.valueOf(in.get("yearMonth")))
                        && String.valueOf(in.get("projectJid")).equals(text(log.get("projectJid")))) {
                    JsonObject day = new JsonObject();
                    day.add("jid", log.get("jid"));
                    day.addProperty("logTime", time);
                    day.addProperty("hasLog", true);
                    days.add(day);
                }
            }
        }
        month.addProperty("yearMonth", in.get("yearMonth"));
        month.addProperty("projectJid", in.get("projectJid"));
        month.addProperty("logNum", days.size());
        month.add("calendarVos", days);
        return envelope(0, "ok", month);
    }

    /** A new record: it gets its id under jid, id and the names its store's readers use, its maker and time (createTime, createDate). */
    private JsonObject created(String resource, JsonObject record, String phone) {
        String id = String.valueOf(nextId.incrementAndGet());
        for (String key : idNames.getOrDefault(resource, new HashSet<>(Arrays.asList("jid", "id")))) {
            String value = text(record.get(key));
            if (value == null || value.isEmpty()) {
                record.addProperty(key, id);
            }
        }
        if (phone != null && !record.has("createBy")) {
            record.addProperty("createBy", phone);
        }
        if (!record.has("createTime")) {
            record.addProperty("createTime", now());
        }
        if (!record.has("createDate")) {
            record.add("createDate", record.get("createTime"));
        }
        return record;
    }

    /** The signed-in user as the account routes show it (no password). */
    private JsonObject userView(String phone) {
        JsonObject user = users.get(phone).deepCopy();
        user.remove("password");
        return user;
    }

    /**
     * Shapes records into the reply the route's type expects: a page of them (the page the request asks for),
     * the list, the newest one, their count, a Boolean (a write done; a read: whether any record matched) or a
     * text (the newest record's id). The data goes under "data" where the reply type holds it there.
     */
    private JsonObject reply(Route route, Shape shape, List<JsonObject> records, int total, Map<String, String> in) {
        JsonElement data;
        JsonArray array = new JsonArray();
        switch (shape) {
            case PAGE: {
                int size = intOf(in, Math.max(total, 10), "size", "pageSize", "limit", "rows");
                int current = Math.max(1, intOf(in, 1, "current", "pageNum", "page", "pageNo"));
                for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) {
                    array.add(records.get(i));
                }
                JsonObject page = new JsonObject();
                page.add("records", array);
                page.addProperty("total", total);
                page.addProperty("size", size);
                page.addProperty("pageSize", size);
                page.addProperty("current", current);
                page.addProperty("pageNum", current);
                int pages = size > 0 ? (total + size - 1) / size : 1;
                page.addProperty("pages", pages);
                page.addProperty("lastPage", current >= pages);
                data = page;
                break;
            }
            case LIST:
                records.forEach(array::add);
                data = array;
                break;
            case COUNT:
                data = new JsonPrimitive(total);
                break;
            case BOOL:
                data = new JsonPrimitive(route.action != Action.READ || total > 0);
                break;
            case TEXT:
                data = records.isEmpty() ? JsonNull.INSTANCE : records.get(records.size() - 1).get("jid");
                break;
            case OBJECT:
                data = records.isEmpty() ? new JsonObject() : records.get(records.size() - 1);
                break;
            default:
                data = route.action == Action.READ && !records.isEmpty() ? records.get(records.size() - 1) : JsonNull.INSTANCE;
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

    /**
     * Does the record fit the fields a read gives? Each given field the record holds must be equal (a text that
     * is no number may also be a part of it: a month of a date, a word of a name); an id name the record lacks
     * is its jid. Paging fields and empty values filter nothing.
     */
    private static boolean matches(JsonObject record, Map<String, String> in, Set<String> ids) {
        for (Map.Entry<String, String> e : in.entrySet()) {
            String wanted = e.getValue();
            if (PAGING.contains(e.getKey()) || wanted == null || wanted.isEmpty()) {
                continue;
            }
            JsonElement value = record.get(e.getKey());
            if (value == null && ids.contains(e.getKey())) {
                value = record.get("jid");
            }
            if (value == null || !value.isJsonPrimitive()) {
                continue;
            }
            String have = value.getAsString();
            if (!have.equals(wanted) && (wanted.matches("-?[0-9.]+") || !have.contains(wanted))) {
                return false;
            }
        }
        return true;
    }

    /** The record whose jid, id or one of the store's id names is id. */
    private static JsonObject find(List<JsonObject> records, Set<String> ids, String id) {
        for (JsonObject record : records) {
            for (String key : ids) {
                if (id.equals(text(record.get(key)))) {
                    return record;
                }
            }
        }
        return null;
    }

    private static String text(JsonElement value) {
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    // ---------------------------------------------------------------- route metadata

    /**
     * The store of a route's records: its path without the last segment (a {var} counts as one) and without the
     * segments that name the client or the view (app, gg, detail); a path of two segments is its own store.
     */
    static String resourceOf(String template) {
        List<String> parts = new ArrayList<>();
        for (String s : template.split("/")) {
            if (!s.isEmpty() && !MARKERS.contains(s)) {
                parts.add(s);
            }
        }
        StringBuilder key = new StringBuilder();
        for (String part : parts.subList(0, parts.size() > 2 ? parts.size() - 1 : parts.size())) {
            if (!part.startsWith("{")) {
                key.append(key.length() > 0 ? "/" : "").append(part);
            }
        }
        return key.toString();
    }

    /**
     * Read, write or delete, from the verb and the route's use as WorkManagerApi declares it: a GET reads; a
     * DELETE, or a method named to delete, remove or clear, deletes; a PUT writes; a POST reads when it answers
     * a page, a list or a count, when its method is named as a query (get…, list…, …Page, …Status …), or when it
     * answers a record and is no add or save; any other POST writes.
     */
    static Action actionOf(String verb, String methodName, Shape shape) {
        List<String> words = words(methodName);
        if ("GET".equals(verb)) {
            return Action.READ;
        }
        if ("DELETE".equals(verb) || words.stream().anyMatch(DELETE_WORDS::contains)) {
            return Action.DELETE;
        }
        if ("PUT".equals(verb)) {
            return Action.WRITE;
        }
        if (shape == Shape.PAGE || shape == Shape.LIST || shape == Shape.COUNT
                || QUERY_VERBS.contains(words.get(0)) || QUERY_NOUNS.contains(words.get(words.size() - 1))
                || shape == Shape.OBJECT && !words.contains("add") && !words.contains("save")) {
            return Action.READ;
        }
        return Action.WRITE;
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

    /** Does the type (or a supertype) declare the field? */
    static boolean hasField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The type of the reply's data: BaseResponse's T (through its subclasses), else the type of the reply
     * type's own data field, else the reply type itself (a reply whose fields stand at the top level).
     */
    static Type dataType(Type observable) {
        Type t = ((ParameterizedType) observable).getActualTypeArguments()[0];
        for (Type current = t; rawOf(current) != null && rawOf(current) != Object.class; current = rawOf(current).getGenericSuperclass()) {
            if (rawOf(current).getSimpleName().equals("BaseResponse")) {
                Type arg = current instanceof ParameterizedType ? ((ParameterizedType) current).getActualTypeArguments()[0] : Object.class;
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
        }
        for (Class<?> c = rawOf(t); c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getName().equals("data")) {
                    return f.getGenericType();
                }
            }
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
        if (raw == Integer.class || raw == Long.class || raw == int.class || raw == Double.class) {
            return Shape.COUNT;
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return Shape.BOOL;
        }
        if (raw == String.class) {
            return Shape.TEXT;
        }
        return hasField(raw, "records") ? Shape.PAGE : Shape.OBJECT;
    }

    /** The type of one record in the data: a list's or a page's element, else the data's own type. */
    static Type recordType(Type data) {
        Class<?> raw = rawOf(data);
        if (raw != null && Collection.class.isAssignableFrom(raw)) {
            return data instanceof ParameterizedType ? ((ParameterizedType) data).getActualTypeArguments()[0] : Object.class;
        }
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getName().equals("records")) {
                    Type records = f.getGenericType();
                    if (data instanceof ParameterizedType && ((ParameterizedType) records).getActualTypeArguments()[0] instanceof java.lang.reflect.TypeVariable) {
                        return ((ParameterizedType) data).getActualTypeArguments()[0];
                    }
                    return recordType(records);
                }
            }
        }
        return data;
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
