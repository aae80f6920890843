/*
 * A stand-in for the translator app's own backend: not the real service, a small HTTP server for
 * running and testing the app on this machine. It listens on 127.0.0.1 only and answers every
 * endpoint the app calls (app/data2/ApiService.kt, ads/mediation/DinitService.java and
 * DbIdService.java) in the JSON shapes the app's response classes read. Users, sessions,
 * favourites, feedback, uploads and the reported analytics events are kept in memory; news,
 * today-in-history, quotes, reminders, pay goods and the ad configuration come from the data files
 * in stubs/server/data. The user's power is always unpaid. Translation and the chat robot are
 * beyond a stand-in: their answers are computed from the input (the text marked with the target
 * language).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStandIn {
    /** The header that carries the session's pass token (ConfigRepository sends it). */
    public static final String TOKEN_HEADER = "pass-token";
    /** The app's one backend address setting (ConfigRepository.BASE_URL_PROPERTY). */
    public static final String BASE_URL_PROPERTY = "translate.baseUrl";
    /** The code the app reads as "the stored pass token is no longer valid". */
    public static final int CODE_BAD_TOKEN = -107;
    public static final int CODE_FAILED = 1;

    /** Key and IV with which AdConfigLoader.decryptPayload decrypts the config items. */
    static final String AES_KEY = "YOUR_AES_KEY_16B";
    static final String AES_IV = "YOUR_AES_IV_16BY";

    private static final int PAGE_SIZE = 10;
    private static final int GATHERING_PAGE_SIZE = 50;

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final String signKey;
    private final AtomicLong ids = new AtomicLong(100000);

    // All state below is guarded by "this".
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new LinkedHashMap<>();
    private final Map<Long, Map<String, JsonObject>> favourites = new LinkedHashMap<>();
    private final Map<Long, Map<String, Long>> favouriteTimes = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> purchaseConfirmations = new ArrayList<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** Questions asked so far in each chat session (by its token). */
    private final Map<String, Integer> chatQuestions = new LinkedHashMap<>();
    private final List<JsonObject> documents = new ArrayList<>();
    /** The analytics events the app reported (campaign/dot/report), oldest first. */
    private final List<JsonElement> reportedEvents = new ArrayList<>();

    private final JsonArray news;
    private final JsonArray history;
    private final JsonArray quotes;
    private final JsonArray reminders;
    private final JsonArray goods;
    private final JsonObject adConfig;
    private final JsonArray blacklist;

    private static final class Upload {
        final String fileName;
        final String token;
        byte[] bytes;

        Upload(String fileName, String token) {
            this.fileName = fileName;
            this.token = token;
        }
    }

    private BackendStandIn(int port, String signKey) throws IOException {
        this.signKey = signKey;
        news = readData("news.json").getAsJsonArray();
        history = readData("history.json").getAsJsonArray();
        quotes = readData("quotes.json").getAsJsonArray();
        reminders = readData("reminders.json").getAsJsonArray();
        goods = readData("goods.json").getAsJsonArray();
        adConfig = readData("adconfig.json").getAsJsonObject();
        blacklist = readData("blacklist.json").getAsJsonArray();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. The sign key is AdConfigManager.signKey. */
    public static BackendStandIn start(int port, String signKey) throws IOException {
        return new BackendStandIn(port, signKey);
    }

    public static BackendStandIn start(int port) throws IOException {
        return start(port, "");
    }

    /** The server the app was pointed at (startForApp), once one was started. */
    private static BackendStandIn forApp;

    /**
     * Starts on a free port and points the app at it: the start command and the tests call this.
     * The app builds its client once, on the address it is first given (ConfigRepository), so later
     * calls in the same process (test classes run one after another) get that same server.
     */
    public static synchronized BackendStandIn startForApp() throws IOException {
        if (forApp == null) {
            forApp = start(0);
            System.setProperty(BASE_URL_PROPERTY, forApp.baseUrl());
        }
        return forApp;
    }

    /** The address to give the app as its base URL (system property translate.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The feedback received so far, oldest first. */
    public synchronized List<JsonObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The favourites stored for this user (records as the app sent them), oldest first. */
    public synchronized List<JsonObject> favourites(long userId) {
        return new ArrayList<>(favourites.getOrDefault(userId, Map.of()).values());
    }

    /** Stores a favourite for this user as another device of the user would (gathering/add). */
    public synchronized void storeFavourite(long userId, JsonObject record) {
        String uuid = stringOf(record, "uuid");
        favourites.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(uuid, record.deepCopy());
        favouriteTimes.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(uuid, System.currentTimeMillis());
    }

    /** The purchases the app sent to transaction/confirmGooglePay (none of them is confirmed). */
    public synchronized List<JsonObject> purchaseConfirmations() {
        return new ArrayList<>(purchaseConfirmations);
    }

    /** The analytics events the app reported so far (each as the app sent it), oldest first. */
    public synchronized List<JsonElement> reportedEvents() {
        return new ArrayList<>(reportedEvents);
    }

    /** Runs the stand-in until the process is stopped: {@code server.BackendStandIn [port]}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendStandIn server = start(port);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        System.out.println("Point the app at it with -Dtranslate.baseUrl=" + server.baseUrl());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("/upload/")) {
                handleUpload(ex, method, path.substring("/upload/".length()), raw);
                return;
            }
            if (path.startsWith("/news/") && "GET".equals(method)) {
                newsPage(ex, path.substring("/news/".length()));
                return;
            }
            if (!"POST".equals(method)) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject body = parseObject(raw);
            String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
            JsonElement answer = route(path, raw, body, token == null ? "" : token, ex);
            if (answer == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            sendJson(ex, answer);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String path, byte[] raw, JsonObject body, String token, HttpExchange ex) {
        switch (path) {
            case "/api-v5/major/start": return majorStart(body, token);
            case "/api-v5/verification/externalLogin": return externalLogin(body, token);
            case "/api-v5/verification/signOut": return signOut(token);
            case "/api-v5/verification/noticeToken": return noticeToken(body, token);
            case "/api-v5/userMember/userData/modify": return modifyUser(body, token);
            case "/api-v5/userMember/userPushTime/modify": return modifyPushTime(token);
            case "/api/pay/getUserPower": return userPower(token);
            case "/api-v5/userMember/gathering/add": return addGathering(body, token);
            case "/api-v5/userMember/gathering/query": return queryGathering(body, token);
            case "/api-v5/userMember/suggestSubmit": return suggest(body, token);
            case "/api-v5/document/refreshToken": return uploadToken(body, token);
            case "/api-v5/document/submit": return submitDocument(body, token);
            case "/api-v5/smartAi/convert": return convert(body);
            case "/api-v5/smartAi/chatRobot": return chat(body, false);
            case "/api-v5/smartAi/chatRobotTips": return chat(body, true);
            case "/api-v5/newsCenter/hotNews/pagePost": return page(news, body, true);
            case "/api-v5/newsCenter/hotNews/getOne": return hotNewsOne(body);
            case "/api-v5/newsCenter/history/pagePost": return page(historyByDate(), body, false);
            case "/api-v5/newsCenter/history/today": return newsInfo(todayInHistory());
            case "/api-v5/newsCenter/history/more": return newsInfo(entryById(body));
            case "/api-v5/simpleData/dailyQuote/get": return dailyQuotes();
            case "/api-v5/simpleData/push/forQuote": return pushQuote(body);
            case "/api-v5/simpleData/push/forTih": return pushTih();
            case "/api-v5/simpleData/push/forReminder": return pushReminder();
            case "/api-v5/transaction/listPayGoods": return listGoods(body);
            case "/api-v5/transaction/confirmGooglePay": return confirmPurchase(body);
            case "/api-v5/campaign/adsChannel/get": return adsChannel(body);
            case "/api-v5/campaign/dotBlacklist/get": return dotBlacklist();
            case "/api-v5/campaign/dot/report": return report(raw);
            case "/shell/dinit": return signed(ex) ? dinit() : badSign();
            case "/dbid": return signed(ex) ? bid(body) : badSign();
            default: return null;
        }
    }

    // ---------------------------------------------------------------- sessions and users

    private synchronized JsonElement majorStart(JsonObject body, String token) {
        Long userId = sessions.get(token);
        if (!token.isEmpty() && userId == null) {
            return error(CODE_BAD_TOKEN, "pass token unknown or signed out");
        }
        if (userId == null) {
            userId = newUser(intOf(body, "pass_type", 0));
            token = newSession(userId);
        }
        return ok(loginResult(userId, token));
    }

    private synchronized JsonElement externalLogin(JsonObject body, String token) {
        String accountId = stringOf(body, "third_account_id");
        Long userId = null;
        if (accountId != null && !accountId.isEmpty()) {
            for (Map.Entry<Long, JsonObject> e : users.entrySet()) {
                if (accountId.equals(stringOf(e.getValue(), "third_account_id"))) userId = e.getKey();
            }
        }
        // A new third-party account takes over the device's current user, or a new one.
        if (userId == null) userId = sessions.get(token);
        if (userId == null) userId = newUser(0);
        JsonObject user = users.get(userId);
        user.addProperty("user_type", intOf(body, "pass_type", 0));
        for (String key : new String[]{"third_token", "third_account_id", "third_email",
                "third_account_name", "third_account_photo"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) user.add(key, body.get(key));
        }
        sessions.remove(token);
        return ok(loginResult(userId, newSession(userId)));
    }

    private synchronized JsonElement signOut(String token) {
        if (sessions.remove(token) == null) return error(CODE_BAD_TOKEN, "not signed in");
        return result("signed out");
    }

    private synchronized JsonElement noticeToken(JsonObject body, String token) {
        JsonObject user = userOf(token);
        if (user == null) return error(CODE_BAD_TOKEN, "not signed in");
        user.addProperty("fcm_token", stringOf(body, "token"));
        return result("saved");
    }

    private synchronized JsonElement modifyUser(JsonObject body, String token) {
        JsonObject user = userOf(token);
        if (user == null) return error(CODE_BAD_TOKEN, "not signed in");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            // The id and the user type are the server's; everything else the app may change.
            if (!e.getKey().equals("id") && !e.getKey().equals("user_type")) user.add(e.getKey(), e.getValue());
        }
        return result("modified");
    }

    private synchronized JsonElement modifyPushTime(String token) {
        JsonObject user = userOf(token);
        if (user == null) return error(CODE_BAD_TOKEN, "not signed in");
        user.addProperty("push_time", System.currentTimeMillis());
        return result("modified");
    }

    /** The power of every user: never paid, since no purchase reaches this stand-in. */
    private JsonElement userPower(String token) {
        JsonObject data = new JsonObject();
        data.add("user_power_info", unpaid());
        return ok(data);
    }

    private long newUser(int userType) {
        long id = ids.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("user_type", userType);
        users.put(id, user);
        return id;
    }

    private String newSession(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    private JsonObject userOf(String token) {
        Long id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    private JsonObject loginResult(long userId, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("pass_token", token);
        data.add("user_data", users.get(userId).deepCopy());
        data.add("user_power", unpaid());
        return data;
    }

    private static JsonObject unpaid() {
        JsonObject power = new JsonObject();
        power.addProperty("vip_flag", 0);
        return power;
    }

    // ---------------------------------------------------------------- favourites and feedback

    private synchronized JsonElement addGathering(JsonObject body, String token) {
        Long userId = sessions.get(token);
        if (userId == null) return error(CODE_BAD_TOKEN, "not signed in");
        Map<String, JsonObject> mine = favourites.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        Map<String, Long> times = favouriteTimes.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        long now = System.currentTimeMillis();
        for (JsonElement e : arrayOf(body, "elements")) {
            JsonObject record = e.getAsJsonObject();
            String uuid = stringOf(record, "uuid");
            if (uuid == null || uuid.isEmpty()) continue;
            // A record sent again (say with delete_flag set) replaces the stored one.
            mine.put(uuid, record.deepCopy());
            times.put(uuid, now);
        }
        return result("saved");
    }

    /** The records changed at or after start_time, page_no counted from 1. */
    private synchronized JsonElement queryGathering(JsonObject body, String token) {
        Long userId = sessions.get(token);
        if (userId == null) return error(CODE_BAD_TOKEN, "not signed in");
        long since = longOf(body, "start_time", 0);
        int pageNo = Math.max(1, intOf(body, "page_no", 1));
        List<JsonObject> changed = new ArrayList<>();
        Map<String, Long> times = favouriteTimes.getOrDefault(userId, Map.of());
        for (Map.Entry<String, JsonObject> e : favourites.getOrDefault(userId, Map.of()).entrySet()) {
            if (times.get(e.getKey()) >= since) changed.add(e.getValue());
        }
        int from = (pageNo - 1) * GATHERING_PAGE_SIZE;
        JsonArray elements = new JsonArray();
        for (int i = from; i < Math.min(changed.size(), from + GATHERING_PAGE_SIZE); i++) {
            elements.add(changed.get(i).deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("next_page_no", from + GATHERING_PAGE_SIZE < changed.size() ? pageNo + 1 : 0);
        data.add("elements", elements);
        return ok(data);
    }

    private synchronized JsonElement suggest(JsonObject body, String token) {
        JsonObject kept = body.deepCopy();
        Long userId = sessions.get(token);
        if (userId != null) kept.addProperty("user_id", userId);
        kept.addProperty("received", System.currentTimeMillis());
        feedback.add(kept);
        return result("received");
    }

    // ---------------------------------------------------------------- document upload

    /** Gives a signed URL on this server for the file key; exist is 1 once the file was uploaded. */
    private synchronized JsonElement uploadToken(JsonObject body, String token) {
        String fileKey = stringOf(body, "file_key");
        if (fileKey == null || fileKey.isEmpty()) return fail("file_key missing");
        String path = "upload/" + urlSafe(fileKey) + "/" + urlSafe(stringOf(body, "file_name"));
        Upload upload = uploads.get(path);
        if (upload == null) {
            upload = new Upload(stringOf(body, "file_name"), sign(path));
            uploads.put(path, upload);
        }
        JsonObject data = new JsonObject();
        data.addProperty("domain", baseUrl());
        data.addProperty("path", path);
        data.addProperty("token", upload.token);
        data.addProperty("exist", upload.bytes != null ? 1 : 0);
        return ok(data);
    }

    /** PUT stores the file when the bearer token is the one issued for its path; GET returns it. */
    private void handleUpload(HttpExchange ex, String method, String rest, byte[] raw) throws IOException {
        String path = "upload/" + rest;
        Upload upload;
        synchronized (this) {
            upload = uploads.get(path);
        }
        if (upload == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if ("PUT".equals(method)) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (!("Bearer " + upload.token).equals(auth)) {
                send(ex, 403, "text/plain", "bad upload token".getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                upload.bytes = raw;
            }
            send(ex, 200, "text/plain", new byte[0]);
        } else if ("GET".equals(method) && upload.bytes != null) {
            send(ex, 200, "application/octet-stream", upload.bytes);
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private synchronized JsonElement submitDocument(JsonObject body, String token) {
        JsonArray files = arrayOf(body, "content");
        if (files.size() == 0) return fail("no files");
        for (JsonElement e : files) {
            String url = stringOf(e.getAsJsonObject(), "path");
            String path = url == null ? "" : url.startsWith(baseUrl()) ? url.substring(baseUrl().length()) : url;
            Upload upload = uploads.get(path);
            if (upload == null || upload.bytes == null) return fail("file not uploaded: " + url);
        }
        JsonObject kept = body.deepCopy();
        kept.addProperty("user_id", String.valueOf(sessions.get(token)));
        documents.add(kept);
        return result("submitted");
    }

    // ---------------------------------------------------------------- translation and chat

    /** Not a translation: the input marked with the target language. */
    private JsonElement convert(JsonObject body) {
        String content = stringOf(body, "content");
        String goal = stringOf(body, "goal");
        JsonObject data = new JsonObject();
        if (content == null || content.trim().isEmpty() || goal == null || goal.isEmpty()) {
            data.addProperty("reply_content", "");
            data.addProperty("success", 0);
        } else {
            data.addProperty("reply_content", "[" + goal + "] " + content);
            data.addProperty("success", 1);
        }
        return ok(data);
    }

    /** Questions an unpaid user may ask in one chat session; the next one answers reach_free. */
    static final int FREE_CHAT_QUESTIONS = 5;

    /**
     * Not a chat robot: the reply repeats the question marked with the chat language; the tips are
     * the question's own words, one suggestion a line. Users are unpaid: once a session has used its
     * free questions, a question gets no reply but reach_free.
     */
    private synchronized JsonElement chat(JsonObject body, boolean tips) {
        String content = stringOf(body, "content");
        String lang = stringOf(body, "chat_lang");
        String token = stringOf(body, "token");
        if (content == null) content = "";
        String mark = "[" + (lang == null || lang.isEmpty() ? "auto" : lang) + "] ";
        String reply;
        if (tips) {
            StringBuilder sb = new StringBuilder();
            for (String word : content.trim().split("\\s+")) {
                if (!word.isEmpty()) sb.append(sb.length() == 0 ? "" : "\n").append(mark).append(word).append('?');
            }
            reply = sb.toString();
        } else {
            reply = mark + content;
        }
        String session = token == null || token.isEmpty() ? UUID.randomUUID().toString() : token;
        int reachFree = 0;
        if (!tips && !content.trim().isEmpty()) {
            int asked = chatQuestions.getOrDefault(session, 0);
            if (asked >= FREE_CHAT_QUESTIONS) {
                reachFree = 1;
                reply = "";
            } else {
                chatQuestions.put(session, asked + 1);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("reply_content", reply);
        data.addProperty("token", session);
        data.addProperty("reach_free", reachFree);
        data.addProperty("reach_limit", 0);
        return ok(data);
    }

    // ---------------------------------------------------------------- news, history, quotes, pushes

    /** Pages of ten; the token is the next page's offset, empty after the last page. */
    private JsonElement page(JsonArray all, JsonObject body, boolean byLanguage) {
        List<JsonObject> items = new ArrayList<>();
        String lang = stringOf(body, "language");
        for (JsonElement e : all) {
            JsonObject item = e.getAsJsonObject();
            if (!byLanguage || matchesLanguage(item, lang)) items.add(item);
        }
        if (byLanguage && items.isEmpty()) {
            for (JsonElement e : all) if (matchesLanguage(e.getAsJsonObject(), "en")) items.add(e.getAsJsonObject());
        }
        // On the first page an asked-for entry comes first.
        long top = longOf(body, "show_top_news_id", 0);
        if (top != 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).get("id").getAsLong() == top) items.add(0, items.remove(i));
            }
        }
        String pageToken = stringOf(body, "token");
        int from = 0;
        try {
            if (pageToken != null && !pageToken.isEmpty()) from = Integer.parseInt(pageToken);
        } catch (NumberFormatException ignored) {
        }
        JsonArray elements = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + PAGE_SIZE); i++) {
            JsonObject item = withoutLanguage(items.get(i));
            // A news entry names the page the app's news detail screen opens.
            if (byLanguage) item.addProperty("url", baseUrl() + "news/" + item.get("id").getAsString());
            elements.add(item);
        }
        JsonObject data = new JsonObject();
        // The token names the next page even after the last one, which then comes back empty: an
        // empty token would ask for the first page again.
        data.addProperty("token", elements.size() > 0 ? String.valueOf(from + PAGE_SIZE) : "");
        data.add("elements", elements);
        return ok(data);
    }

    /** The page of one news entry (its title, source and text), which the news detail WebView opens. */
    private void newsPage(HttpExchange ex, String id) throws IOException {
        JsonObject item = null;
        for (JsonElement e : news) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) item = e.getAsJsonObject();
        }
        if (item == null) {
            send(ex, 404, "text/plain", ("no news " + id).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(stringOf(item, "title")) + "</title></head><body><h1>"
                + escape(stringOf(item, "title")) + "</h1><p><i>" + escape(stringOf(item, "source")) + "</i></p><p>"
                + escape(stringOf(item, "content")) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        if (text == null) return "";
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonElement hotNewsOne(JsonObject body) {
        JsonObject item = findById(news, body, "show_top_news_id");
        if (item == null) {
            String lang = stringOf(body, "language");
            for (JsonElement e : news) {
                if (item == null && matchesLanguage(e.getAsJsonObject(), lang)) item = e.getAsJsonObject();
            }
        }
        return newsInfo(item);
    }

    /** The entry of a push that carries an id (news_id): a today-in-history entry, else a news one. */
    private JsonObject entryById(JsonObject body) {
        JsonObject entry = findById(history, body, "news_id");
        return entry != null ? historyItem(entry) : findById(news, body, "news_id");
    }

    private JsonElement newsInfo(JsonObject item) {
        JsonObject data = new JsonObject();
        data.add("news_info", item == null ? JsonNull.INSTANCE : withoutLanguage(item));
        return ok(data);
    }

    /** History entries by calendar date, starting from today's date and wrapping round the year. */
    private JsonArray historyByDate() {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement e : history) sorted.add(e.getAsJsonObject());
        MonthDay today = MonthDay.now(ZoneOffset.UTC);
        sorted.sort((a, b) -> Integer.compare(daysAfter(today, a), daysAfter(today, b)));
        JsonArray out = new JsonArray();
        for (JsonObject o : sorted) out.add(historyItem(o));
        return out;
    }

    /** Today's entry, or the one whose date comes next after today. */
    private JsonObject todayInHistory() {
        JsonArray byDate = historyByDate();
        return byDate.size() == 0 ? null : byDate.get(0).getAsJsonObject();
    }

    private static int daysAfter(MonthDay today, JsonObject entry) {
        MonthDay day = MonthDay.parse("--" + entry.get("date").getAsString());
        int d = day.atYear(2000).getDayOfYear() - today.atYear(2000).getDayOfYear();
        return d < 0 ? d + 366 : d;
    }

    private static JsonObject historyItem(JsonObject entry) {
        if (entry == null) return null;
        JsonObject item = entry.deepCopy();
        MonthDay day = MonthDay.parse("--" + entry.get("date").getAsString());
        int year = entry.get("year").getAsInt();
        item.addProperty("timestamp", LocalDate.of(year, day.getMonth(), day.getDayOfMonth())
                .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
        return item;
    }

    private JsonElement dailyQuotes() {
        JsonArray elements = new JsonArray();
        for (JsonElement e : quotes) {
            JsonObject q = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", q.get("id"));
            item.add("title", q.get("title"));
            item.add("subtitle", q.get("subtitle"));
            elements.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("elements", elements);
        return ok(data);
    }

    /** say_type 1 is the morning quote, 2 the evening one; the day of the year picks which. */
    private JsonElement pushQuote(JsonObject body) {
        int sayType = intOf(body, "say_type", 1);
        List<JsonObject> ofType = new ArrayList<>();
        for (JsonElement e : quotes) {
            if (intOf(e.getAsJsonObject(), "say_type", 0) == sayType) ofType.add(e.getAsJsonObject());
        }
        if (ofType.isEmpty()) return push(null);
        JsonObject q = ofType.get(LocalDate.now().getDayOfYear() % ofType.size());
        return push(pushContent(q.get("id").getAsString(), "quote", stringOf(q, "subtitle"), stringOf(q, "title"), null));
    }

    private JsonElement pushTih() {
        JsonObject h = todayInHistory();
        if (h == null) return push(null);
        return push(pushContent(h.get("id").getAsString(), "tih", stringOf(h, "title"),
                stringOf(h, "content"), stringOf(h, "img_url")));
    }

    private JsonElement pushReminder() {
        if (reminders.size() == 0) return push(null);
        JsonObject r = reminders.get(LocalDate.now().getDayOfYear() % reminders.size()).getAsJsonObject();
        return push(pushContent(r.get("id").getAsString(), "reminder", stringOf(r, "title"), stringOf(r, "content"), null));
    }

    private static JsonObject pushContent(String id, String type, String title, String content, String img) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("content_type", type);
        p.addProperty("title", title);
        p.addProperty("content", content);
        if (img != null) p.addProperty("img_url", img);
        return p;
    }

    private JsonElement push(JsonObject content) {
        JsonObject data = new JsonObject();
        if (content != null) data.add("push_data", content);
        return ok(data);
    }

    // ---------------------------------------------------------------- pay goods and campaign

    /** A purchase is kept as sent and never verified: the user's power stays unpaid. */
    private synchronized JsonElement confirmPurchase(JsonObject body) {
        purchaseConfirmations.add(body.deepCopy());
        return fail("purchase not verified");
    }

    private JsonElement listGoods(JsonObject body) {
        int powerType = intOf(body, "power_type", 0);
        JsonArray items = new JsonArray();
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            if (intOf(g, "power_type", 0) == powerType) {
                JsonObject item = g.deepCopy();
                item.remove("power_type");
                items.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return ok(data);
    }

    /** Status 1 for an organic install (or none reported), 2 for one a campaign brought. */
    private JsonElement adsChannel(JsonObject body) {
        String status = stringOf(body, "af_status");
        String source = stringOf(body, "media_source");
        boolean organic = (status == null || status.equalsIgnoreCase("organic")) && (source == null || source.isEmpty());
        JsonObject data = new JsonObject();
        data.addProperty("status", organic ? 1 : 2);
        return ok(data);
    }

    private JsonElement dotBlacklist() {
        JsonObject data = new JsonObject();
        data.addProperty("package_id", "stand-in");
        data.add("list", blacklist.deepCopy());
        return ok(data);
    }

    /** A batch of analytics events (AnalyticsReporter.sendRequest posts a JSON array): all kept. */
    private synchronized JsonElement report(byte[] raw) {
        JsonElement batch = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        if (!batch.isJsonArray()) return fail("a report is a JSON array of events");
        for (JsonElement event : batch.getAsJsonArray()) reportedEvents.add(event);
        return result("reported " + batch.getAsJsonArray().size());
    }

    // ---------------------------------------------------------------- ad configuration and bidding

    /** The request carries RequestSigner's headers and its sign matches them and the shared key. */
    private boolean signed(HttpExchange ex) {
        String base = ex.getRequestHeaders().getFirst("base");
        String nonce = ex.getRequestHeaders().getFirst("nonce");
        String timestamp = ex.getRequestHeaders().getFirst("timestamp");
        String sign = ex.getRequestHeaders().getFirst("sign");
        if (base == null || nonce == null || timestamp == null || sign == null) return false;
        return sign(base, nonce, timestamp, signKey).equals(sign);
    }

    /** RequestSigner's rule: the sorted fields as key=value&, then key=signKey, MD5 in upper case. */
    static String sign(String base, String nonce, String timestamp, String signKey) {
        TreeMap<String, String> fields = new TreeMap<>();
        fields.put("base", base);
        fields.put("nonce", nonce);
        fields.put("timestamp", timestamp);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        sb.append("key=").append(signKey);
        return md5(sb.toString()).toUpperCase(Locale.ENGLISH);
    }

    private JsonElement badSign() {
        JsonObject answer = new JsonObject();
        answer.addProperty("p2qt", false);
        answer.addProperty("iwzq", 401);
        return answer;
    }

    /** The ad configuration in AdConfigResponse's keys, each item's payload AES-encrypted. */
    private JsonElement dinit() {
        JsonArray items = new JsonArray();
        for (JsonElement e : adConfig.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject wire = new JsonObject();
            wire.add("i5va", item.get("code"));
            wire.addProperty("xl4h", encrypt(item.get("payload").getAsString()));
            items.add(wire);
        }
        JsonArray groups = new JsonArray();
        for (JsonElement e : adConfig.getAsJsonArray("groups")) {
            JsonObject group = e.getAsJsonObject();
            JsonObject wire = new JsonObject();
            wire.add("cp3t", group.get("type"));
            wire.add("o2bt", group.get("order"));
            wire.add("cc3c", group.get("name"));
            JsonArray units = new JsonArray();
            for (JsonElement u : group.getAsJsonArray("units")) {
                JsonObject unit = u.getAsJsonObject();
                JsonObject w = new JsonObject();
                w.add("s7kh", unit.get("name"));
                w.add("aaq4", unit.get("type"));
                w.add("gcht", unit.get("status"));
                w.add("lk0q", unit.get("timestamp"));
                w.add("i5va", unit.get("count"));
                w.add("n2ym", unit.get("limit"));
                units.add(w);
            }
            wire.add("zm3y", units);
            groups.add(wire);
        }
        JsonObject config = new JsonObject();
        config.add("ehi5", items);
        config.add("behr", groups);
        JsonObject answer = new JsonObject();
        answer.add("wlvq", config);
        answer.addProperty("p2qt", true);
        answer.addProperty("iwzq", 0);
        return answer;
    }

    /**
     * One bid per source of the request (AdConfig's keys), keyed back by its lk0q; the price is
     * worked out from the source's own priority and weight.
     */
    private JsonElement bid(JsonObject body) {
        JsonArray networks = new JsonArray();
        for (JsonElement e : arrayOf(body, "i5eh")) {
            JsonObject source = e.getAsJsonObject();
            String network = stringOf(source, "kblu");
            String placement = stringOf(source, "zn0y");
            double price = intOf(source, "bdg6", 0) * (double) intOf(source, "wp8n", 0) / 100000.0;
            String session = UUID.randomUUID().toString();
            JsonObject bid = new JsonObject();
            bid.addProperty("xu1a", session);
            bid.addProperty("iiz2", network);
            bid.addProperty("zffl", placement);
            // The win and loss notices the app sends back (GET, answer unread), with the macros
            // its bidding adapters fill in: the winning price and the loss reason.
            bid.addProperty("m9dq", baseUrl() + "dbid/win?s=" + session + "&price=${AUCTION_PRICE}");
            bid.addProperty("o51e", baseUrl() + "dbid/loss?s=" + session + "&price=${AUCTION_PRICE}&reason=${AUCTION_LOSS}");
            bid.addProperty("xhha", placement);
            bid.addProperty("o1pv", price);
            JsonObject response = new JsonObject();
            response.addProperty("zffl", session);
            response.addProperty("bidid", UUID.randomUUID().toString());
            response.addProperty("cur", "USD");
            response.add("bid", bid);
            JsonObject item = new JsonObject();
            item.addProperty("lk0q", longOf(source, "lk0q", 0));
            item.add("wlvq", response);
            networks.add(item);
        }
        JsonObject payload = new JsonObject();
        payload.add("f3ih", networks);
        payload.addProperty("p2qt", networks.size());
        payload.addProperty("qfce", 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("p2qt", true);
        answer.add("wlvq", payload);
        return answer;
    }

    static String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject result(String text) {
        JsonObject data = new JsonObject();
        data.addProperty("result", text);
        return ok(data);
    }

    private static JsonObject error(int code, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", text);
        return answer;
    }

    private static JsonObject fail(String text) {
        return error(CODE_FAILED, text);
    }

    private String sign(String text) {
        return md5(text + "#" + UUID.randomUUID());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String urlSafe(String s) {
        if (s == null || s.isEmpty()) return "file";
        return s.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private static boolean matchesLanguage(JsonObject item, String lang) {
        String itemLang = stringOf(item, "language");
        if (lang == null || lang.isEmpty()) lang = "en";
        return itemLang != null && lang.toLowerCase(Locale.ENGLISH).startsWith(itemLang);
    }

    private static JsonObject withoutLanguage(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("language");
        return copy;
    }

    private static JsonObject findById(JsonArray all, JsonObject body, String key) {
        long id = longOf(body, key, 0);
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static String stringOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static long longOf(JsonObject o, String key, long def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }

    private static JsonArray arrayOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject parseObject(byte[] raw) {
        if (raw.length == 0) return new JsonObject();
        JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonElement readData(String name) throws IOException {
        InputStream in = BackendStandIn.class.getResourceAsStream("/server/data/" + name);
        if (in == null) throw new IOException("missing data file server/data/" + name);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, JsonElement answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
