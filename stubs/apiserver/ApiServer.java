/*
 * Stand-in of the app's API server. The real one is a game's server that commands the claw
 * machines, so it is not rebuilt: this plain in-process server answers every path the app's api
 * classes call (with or without a leading '/') with the envelope the app parses,
 * {"code", "message", "data"}, and data made from the request and from data.json (rooms, dolls,
 * products, users, pinball bet options, products to vote on, system notices). It keeps what the
 * calls change (logins, coins, addresses, prizes and their shipping, games and their complaints,
 * doll fragments, likes (follows) and deleted products, read marks, wishes, the props in each bag,
 * the new player's gift and card awards taken, pinball bets and their draws, by the rounds of
 * gameserver.PinballRounds) in memory; shipOrders() does the warehouse's part, christmas(on) the
 * operators' switch of the season (data.json marks its rooms and the users who took part). It stands in for
 * the cloud file store too (POST upload?token&key, then GET key), which holds data.json's pictures
 * and the newest version's package from the start. A game's result is the one the
 * game socket stand-in's claw gave it (clawResult), else every rate-th game of its room catches; a
 * weekend-priced room's first games cost its weekend price; the hidden floor gives a free game.
 * The users are the game socket stand-in's too: it names its players by them and keeps the
 * experience and level its games give here (userInfo, gameExp); a room's viewers are its members there.
 * A room's state and player are one for both stand-ins: kept here (roomState), the game server's
 * changes made here and this server's told to it. A start makes the machine wait (3) for its
 * player, who may hold it so to top up (occupy); their game still on comes back through an empty
 * start and game/logic/order_id; a result offers the hold when the coins don't cover another game.
 * start() binds a free local port and points the app's API setting at it.
 */
package apiserver;

import com.cymevio.claw.utils.ServerConfig;
import gameserver.GameSocketServer;
import gameserver.PinballRounds;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public final class ApiServer {
    /** Code of a call that needs a login and has none; the app opens the login screen. */
    public static final int NOT_LOGGED_IN = -2050;
    /** Code of get_default when the user has no address yet; the app then offers to add one. */
    public static final int NO_ADDRESS = 100;
    /** Code of a shipping whose postage is to pay; the app then asks for the payment. */
    public static final int POSTAGE_DUE = 1897;
    /** Price of a nickname change after the free one, in fen. */
    public static final int NICKNAME_PRICE = 600;
    /** Fragments that make a doll, and the seconds that fragments being collected last. */
    private static final int SPLINTERS_A_DOLL = 4, SPLINTER_LIFE = 3 * 24 * 3600;
    /** Paths anyone may call; every other path needs the token of a login. */
    private static final String[] PUBLIC = {"grant/auth/login", "grant/ys/token", "grant/sms/send", "common/", "captain/", "public/",
            "selection/selection/list", "selection/selection/header", "servertime", "payment/order/products",
            "payment/order/banner", "game/room/tab", "game/room/recommend", "game/pinball/info",
            "game/pinball/stake_list", "game/pinball/result_list", "game/complain/reason", "mall/goods/lists"};

    private interface Handler {
        Object handle(Call call);
    }

    /** One request: its path variables and parameters, and the user its token logged in. */
    private static final class Call {
        final Map<String, String> params = new HashMap<>();
        JsonObject user;

        String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int getInt(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }
    }

    /** An answer with an error code. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();
    /** Tells the game server of rooms' new states off this server's lock, in turn; ends holds. */
    private static final ScheduledExecutorService LATER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "api-server-later");
        thread.setDaemon(true);
        return thread;
    });
    /** Seconds a machine is held for its player while they top up, as the app tells them. */
    private static final int HOLD_SECONDS = 30;
    /** The server last started: the game socket stand-in tells it the claw's results. */
    private static ApiServer current;
    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final JsonObject data;
    private final Map<Integer, JsonObject> rooms = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> dolls = new HashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> accounts = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Per uid: addresses, prizes kept, express and exchange orders, games played. */
    private final Map<Integer, Map<String, JsonArray>> owned = new HashMap<>();
    private final Map<String, JsonObject> games = new HashMap<>();
    /** Payment orders of postage, by order id. */
    private final Map<String, JsonObject> postageOrders = new HashMap<>();
    private final JsonArray wins = new JsonArray();
    private final List<JsonObject> pinballBets = new ArrayList<>();
    /** Upload token to the key it allows, and the files stored. */
    private final Map<String, String> uploadTokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject prizeNotice;
    private int serial = 1;

    private ApiServer() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("data.json");
        data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement doll : data.getAsJsonArray("dolls")) {
            dolls.put(doll.getAsJsonObject().get("id").getAsInt(), doll.getAsJsonObject());
        }
        for (JsonElement room : data.getAsJsonArray("rooms")) {
            rooms.put(room.getAsJsonObject().get("id").getAsInt(), room.getAsJsonObject().deepCopy());
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject().deepCopy();
            users.put(u.get("uid").getAsInt(), u);
            if (u.has("mobile")) {
                accounts.put("mobile:" + u.get("mobile").getAsString(), u.get("uid").getAsInt());
            }
            if (u.has("qq")) {
                accounts.put("qq:" + u.get("qq").getAsString(), u.get("uid").getAsInt());
            }
        }
        // The file store holds data.json's pictures, one colour each, and the newest version's package.
        for (Map.Entry<String, JsonElement> picture : data.getAsJsonObject("pictures").entrySet()) {
            files.put(picture.getKey(), picture(picture.getValue().getAsString()));
        }
        JsonObject version = data.getAsJsonObject("version");
        files.put(version.get("openUrl").getAsString(), version.toString().getBytes(StandardCharsets.UTF_8));
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the server on a free local port and sets the app's API setting to it. */
    public static ApiServer start() throws IOException {
        ApiServer apiServer = new ApiServer();
        System.setProperty(ServerConfig.API_SETTING, apiServer.getUrl());
        current = apiServer;
        return apiServer;
    }

    /** The claw's result (2 a catch) of the game the game server ran under this order id. */
    public static void clawResult(String orderId, int status) {
        ApiServer server = current;
        if (server != null) {
            synchronized (server) {
                if (server.games.containsKey(orderId)) {
                    server.games.get(orderId).addProperty("claw", status);
                }
            }
        }
    }

    /**
     * A copy of the user of the uid, or null if there is none: the game server names its players
     * by it, and the room's viewers.
     */
    public static JsonObject userInfo(int uid) {
        ApiServer server = current;
        if (server != null) {
            synchronized (server) {
                if (server.users.containsKey(uid)) {
                    return server.users.get(uid).deepCopy();
                }
            }
        }
        return null;
    }

    /** The experience and level the user has reached by the games the game server ran. */
    public static void gameExp(int uid, int exp, int level) {
        ApiServer server = current;
        if (server != null) {
            synchronized (server) {
                if (server.users.containsKey(uid)) {
                    server.users.get(uid).addProperty("exp", exp);
                    server.users.get(uid).addProperty("level", level);
                }
            }
        }
    }

    /**
     * The room's state and the uid of its player (0: none): the one state of the room that both
     * stand-ins serve, the game server's as this server's.
     */
    public static int[] roomState(int rid) {
        ApiServer server = current;
        if (server != null) {
            synchronized (server) {
                JsonObject room = server.rooms.get(rid);
                if (room != null) {
                    return new int[]{room.get("state").getAsInt(), room.has("uid") ? room.get("uid").getAsInt() : 0};
                }
            }
        }
        return new int[]{2, 0};
    }

    /** The game server's change of the room's state: a game of the player on it (above 2), or the room free. */
    public static void roomState(int rid, int state, int uid) {
        ApiServer server = current;
        if (server != null) {
            synchronized (server) {
                JsonObject room = server.rooms.get(rid);
                if (room != null) {
                    room.addProperty("state", state);
                    room.remove("uid");
                    if (state > 2) {
                        room.addProperty("uid", uid);
                    }
                }
            }
        }
    }

    /**
     * The hidden floor's free game under this order id, once the claw gave its result: the game is
     * decided, a catch giving its player the doll's worth in coins, the reward it returns; -1 for
     * any other game.
     */
    public static int hideGameReward(String orderId) {
        ApiServer server = current;
        if (server != null) {
            synchronized (server) {
                JsonObject game = server.games.get(orderId);
                if (game != null && game.has("hide") && game.has("claw") && !game.has("status")) {
                    boolean caught = game.get("claw").getAsInt() == 2;
                    game.addProperty("status", caught ? 2 : 1);
                    int reward = caught ? game.getAsJsonObject("wawa").get("coin").getAsInt() : 0;
                    JsonObject user = server.users.get(game.get("uid").getAsInt());
                    user.addProperty("coin", user.get("coin").getAsInt() + reward);
                    return reward;
                }
            }
        }
        return -1;
    }

    /** The machine is free again, and the game server tells the room of it. */
    private static void free(JsonObject room) {
        room.addProperty("state", 2);
        room.remove("uid");
        changed(room);
    }

    /** The game server tells the room's members and subscribers of its new state. */
    private static void changed(JsonObject room) {
        int rid = room.get("id").getAsInt();
        LATER.execute(() -> GameSocketServer.roomChanged(rid));
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Call call = new Call();
        form(exchange.getRequestURI().getRawQuery(), call.params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        Integer uid = tokens.get(exchange.getRequestHeaders().getFirst("token"));
        call.user = uid == null ? null : users.get(uid);
        String text;
        if (path.equals("upload")) {
            // The file store: a file goes in under the key its upload token was given for.
            boolean allowed = call.get("key").equals(uploadTokens.remove(call.get("token")));
            if (allowed) {
                files.put(call.get("key"), body.toByteArray());
            }
            exchange.sendResponseHeaders(allowed ? 200 : 403, -1);
            exchange.close();
            return;
        } else if (files.containsKey(path)) {
            exchange.sendResponseHeaders(200, files.get(path).length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(files.get(path));
            }
            return;
        } else if (path.equals("servertime")) {
            text = String.valueOf(System.currentTimeMillis() / 1000);
        } else {
            form(body.toString("UTF-8"), call.params);
            JsonObject reply = new JsonObject();
            try {
                drawPinball();
                Handler handler = find(path, call);
                if (handler == null) {
                    throw new Refusal(404, "no such path: " + path);
                }
                if (call.user == null && !isPublic(path)) {
                    throw new Refusal(NOT_LOGGED_IN, "please log in");
                }
                reply.add("data", GSON.toJsonTree(handler.handle(call)));
                reply.addProperty("code", 0);
                reply.addProperty("message", "ok");
            } catch (Refusal refusal) {
                reply.addProperty("code", refusal.code);
                reply.addProperty("message", refusal.getMessage());
            } catch (RuntimeException e) {
                reply.addProperty("code", 500);
                reply.addProperty("message", "bad request: " + e);
            }
            text = reply.toString();
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static boolean isPublic(String path) {
        for (String prefix : PUBLIC) {
            if (path.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The route whose pattern matches the path; its {name} parts go into the call's params. */
    private Handler find(String path, Call call) {
        String[] parts = path.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] pattern = route.getKey().split("/");
            boolean match = pattern.length == parts.length;
            for (int i = 0; match && i < parts.length; i++) {
                match = pattern[i].startsWith("{") || pattern[i].equals(parts[i]);
            }
            if (match) {
                for (int i = 0; i < parts.length; i++) {
                    if (pattern[i].startsWith("{")) {
                        call.params.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
                    }
                }
                return route.getValue();
            }
        }
        return null;
    }

    private void route(Handler handler, String... paths) {
        for (String path : paths) {
            routes.put(path, handler);
        }
    }

    private void routes() {
        Handler nothing = call -> new JsonObject();
        Handler noList = call -> page(new JsonArray(), 1);

        // Login, session and the outside SDKs' tokens.
        route(call -> login("device:" + required(call, "deviceId")), "grant/auth/login/no_register");
        route(call -> login("third:" + call.get("loginType") + ":" + required(call, "openid")), "grant/auth/login");
        route(call -> login("qq:" + required(call, "unionid")), "grant/auth/login/app/qq");
        route(call -> {
            if (!smsCode(call.get("mobile")).equals(call.get("verify"))) {
                throw new Refusal(1002, "wrong verification code");
            }
            return login("mobile:" + call.get("mobile"));
        }, "grant/auth/login/mobile");
        route(call -> {
            smsCode(call.get("mobile"));
            return JsonNull.INSTANCE;
        }, "grant/sms/send", "user/info/sms");
        route(call -> loginData(call.user, token(call.user)), "grant/auth/check");
        route(call -> {
            tokens.values().remove(call.user.get("uid").getAsInt());
            return new JsonObject();
        }, "grant/auth/logout");
        route(call -> obj("accid", "u" + uid(call), "acctoken", token(call.user)), "grant/im/token");
        // The video service's token is the app's, not a user's: the app asks for it before any login.
        route(call -> obj("accessToken", "ys" + serial++, "expireTime", System.currentTimeMillis() + 7 * 24 * 3600 * 1000L),
                "grant/ys/token");
        route(nothing, "grant/im/check");
        route(call -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.max(1, call.getInt("count")); i++) {
                String key = "img/upload/" + uid(call) + "-" + serial++ + ".jpg";
                String token = "k" + serial++;
                uploadTokens.put(token, key);
                list.add(obj("token", token, "key", key));
            }
            return page(list, 1);
        }, "user/upload/token");

        // Rooms, dolls and the home page.
        route(call -> obj("list", data.get("tabs")), "game/room/tab");
        route(call -> roomPage(call.getInt("tabId"), Math.max(1, call.getInt("page"))),
                "game/room/recommend", "game/room/recommend_super");
        route(call -> roomPage(call.getInt("tab"), 1), "common/room/recommend/{tab}");
        route(call -> room(call.getInt("rid")), "common/room/info/{rid}", "common/room/stream/{rid}");
        // The hidden floor's free game, which change_live_flag then starts.
        route(call -> {
            JsonObject room = room(call.getInt("id"));
            int hideGameId = serial++;
            games.put(String.valueOf(hideGameId), obj("orderId", String.valueOf(hideGameId), "rid", room.get("id"),
                    "uid", uid(call), "coin", 0, "wawaId", room.getAsJsonObject("wawa").get("id"), "wawa", room.get("wawa"),
                    "dateline", now(), "hide", true));
            room.addProperty("hideGameId", hideGameId);
            return room;
        }, "game/room/hideQuickStart");
        route(call -> {
            for (JsonObject room : rooms.values()) {
                if (room.get("machineType").getAsInt() == 0 && room.get("state").getAsInt() == 2) {
                    return room(room.get("id").getAsInt());
                }
            }
            throw new Refusal(1, "every room is busy");
        }, "game/room/quick_start");
        route(call -> {
            JsonObject doll = doll(call.getInt("id")).deepCopy();
            doll.add("detailPics", array(doll.get("pic")));
            return doll;
        }, "common/wawa/info/{id}");
        route(call -> {
            JsonArray catches = new JsonArray();
            for (JsonElement win : wins) {
                if (win.getAsJsonObject().get("rid").getAsInt() == call.getInt("rid")) {
                    catches.add(win);
                }
            }
            return page(catches, call.getInt("page"));
        }, "common/room/wawa/{rid}/{page}");
        // Headlines: each win as its winner, what happened and the doll (tuples user, desc, wawa).
        route(call -> {
            JsonArray lines = new JsonArray();
            for (JsonElement win : wins) {
                JsonObject line = win.getAsJsonObject().deepCopy(), user = line.remove("user").getAsJsonObject();
                JsonObject doll = doll(rooms.get(line.get("rid").getAsInt()).get("wawa").getAsInt());
                JsonArray subject = array(obj("tuple", "user", "name", user.get("nickname"), "level", user.get("level")));
                subject.add(obj("tuple", "desc", "name", "caught"));
                subject.add(obj("tuple", "wawa", "name", doll.get("name"), "level", doll.get("level")));
                line.add("subjectInfo", subject);
                lines.add(line);
            }
            return page(lines, 1);
        }, "captain/room/tips_space");
        // A slot's banners (data.json "banners"), else, as on the home page, a banner of each room.
        route(call -> {
            JsonArray banners = new JsonArray();
            JsonObject slots = data.getAsJsonObject("banners");
            if (slots.has(call.get("slot"))) {
                banners = slots.getAsJsonArray(call.get("slot")).deepCopy();
            } else {
                for (JsonObject room : rooms.values()) {
                    JsonObject doll = doll(room.get("wawa").getAsInt());
                    banners.add(obj("id", room.get("id"), "type", 1, "name", doll.get("name"), "title", doll.get("name"),
                            "resource", doll.get("pic"), "openUrl", "cymevio://app/live?rid=" + room.get("id")));
                }
            }
            // Shown from an hour ago to a week on (seconds), any number of times (viewTimes -1).
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement banner : banners) {
                banner.getAsJsonObject().addProperty("startTime", now - 3600);
                banner.getAsJsonObject().addProperty("endTime", now + 7 * 24 * 3600);
                banner.getAsJsonObject().addProperty("viewTimes", -1);
            }
            return page(banners, 1);
        }, "common/banner/info/1/{slot}");
        // Share settings: each kind's page on the H5 host with the placeholders the app fills in,
        // and a title and text for each platform (codes 1 to 5).
        route(call -> {
            JsonObject templates = new JsonObject(), info = new JsonObject();
            for (int platform = 1; platform <= 5; platform++) {
                templates.add(String.valueOf(platform), obj("title", "{nickname} is catching dolls",
                        "description", "Catch a doll with me on the claw machines"));
            }
            String video = "video_share/share.html?uid={uid}&orderId={orderId}&playerUid={playerUid}"
                    + "&type={type}&icode={icode}&sharetime={serverTime}";
            String[] pages = {"live", video, "gameDetail", video, "playResult", video,
                    "invitation", "invitation/index.html?icode={icode}",
                    "room", "shared_room/shared_room.html?wawaid={wwid}&roomid={rid}&sharetime={serverTime}",
                    "icpayment", "charge/instead.html?pid={pid}&uid={uid}", "selection", "selection/share.html?id={id}&uid={uid}"};
            for (int i = 0; i < pages.length; i += 2) {
                info.add(pages[i], obj("shareUrl", getUrl() + "h5/" + pages[i + 1], "template", templates));
            }
            return info;
        }, "common/share/info/share");
        // The room's members on the game server.
        route(call -> {
            JsonArray viewers = new JsonArray();
            for (int uid : GameSocketServer.members(call.getInt("rid"))) {
                if (users.containsKey(uid)) {
                    viewers.add(users.get(uid));
                }
            }
            return page(viewers, call.getInt("page"));
        }, "public/onlinelist/{rid}/{page}");
        route(call -> page(data.getAsJsonArray("hotwords"), 1), "common/hotword/info");
        // The newest version (data.json "version") is offered to an older app, with the link and MD5
        // of its package in the file store.
        route(call -> {
            JsonObject version = data.getAsJsonObject("version").deepCopy();
            if (version.get("versionCode").getAsInt() <= call.getInt("version")) {
                return obj("version", call.get("version"), "versionCode", call.getInt("version"), "force", 0);
            }
            version.addProperty("md5", md5(files.get(version.get("openUrl").getAsString())));
            version.addProperty("openUrl", getUrl() + version.get("openUrl").getAsString());
            return version;
        }, "common/version/info/{client}/{version}");

        // Users.
        route(call -> user(call.getInt("uid")), "common/user/info/{uid}");
        route(call -> {
            // The app reads the coins from the user's rich part.
            JsonObject user = call.user.deepCopy();
            user.add("rich", rich(call.user));
            return user;
        }, "user/info/get");
        route(call -> rich(call.user), "user/rich/info");
        Handler modify = call -> {
            for (String field : new String[]{"nickname", "portrait", "gender", "profession", "emotion", "birth",
                    "description", "city"}) {
                if (call.params.containsKey(field)) {
                    call.user.addProperty(field, call.get(field));
                }
            }
            return new JsonObject();
        };
        route(modify, "user/info/modify");
        // The first nickname change is free, every later one costs 6 yuan.
        route(call -> {
            required(call, "nickname");
            boolean cost = call.user.has("nickChanged");
            return obj("isCost", cost, "amount", cost ? NICKNAME_PRICE : 0, "body", cost ? "Nickname change" : "", "zyBody", "");
        }, "user/nick/check");
        route(call -> {
            required(call, "nickname");
            if (call.user.has("nickChanged")) {
                throw new Refusal(1007, "the free change is used");
            }
            call.user.addProperty("nickChanged", true);
            return modify.handle(call);
        }, "user/nick/modifyFree");
        route(call -> {
            required(call, "nickname");
            return order("n");
        }, "user/nick/modifyPayment");
        route(call -> {
            if (!smsCode(call.get("mobile")).equals(call.get("code"))) {
                throw new Refusal(1002, "wrong verification code");
            }
            call.user.addProperty("mobile", call.get("mobile"));
            return JsonNull.INSTANCE;
        }, "user/info/bind");
        route(call -> true, "user/check/modify");
        route(call -> {
            // One entry a doll, with how many of it the user won.
            Map<Integer, JsonObject> byDoll = new LinkedHashMap<>();
            int spoils = 0;
            for (JsonElement prize : owned(user(call.getInt("uid")).get("uid").getAsInt(), "won")) {
                int wid = prize.getAsJsonObject().get("wid").getAsInt();
                byDoll.computeIfAbsent(wid, id -> obj("wawaId", id, "wawa", doll(id), "total", 0));
                byDoll.get(wid).addProperty("total", byDoll.get(wid).get("total").getAsInt() + 1);
                spoils++;
            }
            JsonArray items = new JsonArray();
            byDoll.values().forEach(items::add);
            JsonObject listData = page(items, call.getInt("page"));
            listData.add("stats", obj("spoils", spoils));
            return listData;
        }, "common/user/wardrobe/{uid}/{page}");
        route(call -> page(owned(call, "games"), call.getInt("page")), "user/game/history");

        // Addresses.
        route(call -> page(owned(call, "addresses"), 1), "user/address/list");
        route(call -> {
            JsonObject address = obj("id", String.valueOf(serial++));
            owned(call, "addresses").add(address);
            return saveAddress(call, address);
        }, "user/address/add");
        route(call -> saveAddress(call, address(call, call.get("id"))), "user/address/update");
        route(call -> {
            owned(call, "addresses").remove(address(call, call.get("id")));
            return new JsonObject();
        }, "user/address/delete");
        route(call -> {
            setDefault(call, address(call, call.get("id")));
            return new JsonObject();
        }, "user/address/set_default");
        route(call -> {
            for (JsonElement address : owned(call, "addresses")) {
                if (address.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                    return address;
                }
            }
            throw new Refusal(NO_ADDRESS, "no default address");
        }, "user/address/get_default");
        route(call -> {
            address(call, call.get("id"));
            return obj("expressMsg", "");
        }, "user/address/check");
        route(call -> {
            address(call, call.get("addressId"));
            int postage = postage(take(call, false));
            String text = postage == 0 ? "Free shipping"
                    : String.format(Locale.US, "Postage %.2f yuan, free from %d prizes", postage / 100f, freeShipping());
            JsonArray content = new JsonArray();
            content.add(obj("title", text, "color", "#FF8F00"));
            return obj("expressMsg", text, "expressAmount", postage, "content", content);
        }, "user/wawa/expressMsg");

        // Prizes: kept, shipped, swapped for fish balls.
        route(call -> {
            JsonObject prizes = new JsonObject();
            for (String type : call.get("type").split(",")) {
                if (type.equals("deposit") || type.equals("express") || type.equals("exchange")) {
                    prizes.add(type, page(owned(call, type), call.getInt("page")));
                }
            }
            return prizes;
        }, "user/wawa/lists");
        route(call -> prizeNotice == null ? new JsonObject() : obj("notify", prizeNotice), "user/wawa/pirateLists");
        route(call -> obj("coin", worth(call.get("ids").isEmpty() ? owned(call, "deposit") : take(call, false))),
                "user/wawa/worth");
        route(call -> {
            JsonArray prizes = take(call, true);
            // Whole orders that wait to be shipped are swapped too, with all their prizes.
            List<String> orderIds = Arrays.asList(call.get("orderIds").split(","));
            for (JsonElement order : owned(call, "express").deepCopy()) {
                if (orderIds.contains(order.getAsJsonObject().get("orderId").getAsString())
                        && order.getAsJsonObject().get("status").getAsInt() == 0) {
                    owned(call, "express").remove(order);
                    prizes.addAll(order.getAsJsonObject().getAsJsonArray("records"));
                }
            }
            call.user.addProperty("fishball", call.user.get("fishball").getAsInt() + worth(prizes));
            owned(call, "exchange").add(obj("orderId", "e" + serial++, "dateline", now(), "records", prizes));
            return obj("balance", call.user.get("fishball"));
        }, "user/wawa/exchange");
        route(call -> {
            address(call, call.get("addressId"));
            int postage = postage(take(call, false));
            if (postage > 0) {
                // The prizes wait for the postage: without a pay channel the app is asked for it,
                // with one it gets a payment order, which the payment SDK pays or not.
                if (call.get("payChannel").isEmpty()) {
                    throw new Refusal(POSTAGE_DUE, "postage to pay");
                }
                String orderId = "s" + serial++;
                postageOrders.put(orderId, obj("amount", postage, "paid", false));
                return obj("orderId", orderId, "credential", credential(call.get("payChannel"), orderId, postage));
            }
            owned(call, "express").add(obj("orderId", "x" + serial++, "dateline", now(), "status", 0,
                    "records", take(call, true)));
            return new JsonObject();
        }, "user/wawa/express");
        route(call -> {
            JsonObject order = postageOrders.get(call.get("payOrderId"));
            if (order == null) {
                throw new Refusal(1012, "no such payment order");
            }
            return obj("status", order.get("paid").getAsBoolean() ? 1 : 0);
        }, "user/wawa/express_status");
        route(call -> {
            expressOrder(call, call.get("orderId"), 1).addProperty("status", 2);
            return new JsonObject();
        }, "user/wawa/received");
        route(call -> {
            JsonObject order = expressOrder(call, call.get("orderId"), -1);
            JsonArray records = order.getAsJsonArray("records");
            JsonObject info = obj("wawaNum", records.size(), "list", new JsonArray());
            if (records.size() > 0) {
                info.add("wawa", records.get(0));
            }
            if (order.get("status").getAsInt() > 0) {
                // Shipped: the carrier's record of the parcel, newest first.
                info.addProperty("company", "Stand-in Express");
                info.addProperty("number", order.get("expressNo").getAsString());
                info.addProperty("tel", "400-8000000");
                info.addProperty("deliverystatus", order.get("status").getAsInt() == 2 ? 4 : 2);
                if (order.get("status").getAsInt() == 2) {
                    info.getAsJsonArray("list").add(obj("status", "Signed for", "time", now()));
                }
                info.getAsJsonArray("list").add(obj("status", "On the way, call 400-8000000 for help",
                        "time", order.get("shipped").getAsString()));
            }
            return info;
        }, "user/express/getinfo");

        // Games.
        route(this::startGame, "game/logic/start_v2", "game/logic/hideStart");
        route(call -> {
            game(call, call.get("orderId"));
            return obj("orderId", call.get("orderId"), "pushUrl", "");
        }, "game/logic/change_live_flag");
        route(call -> {
            JsonObject game = rooms.containsKey(call.getInt("id")) ? runningGame(call, rooms.get(call.getInt("id"))) : null;
            if (game == null) {
                throw new Refusal(1010, "no game on in this room");
            }
            return obj("orderId", game.get("orderId"), "pushUrl", "");
        }, "game/logic/order_id");
        route(call -> {
            game(call, call.get("orderId"));
            return new JsonObject();
        }, "game/logic/rocker_click", "game/logic/rocker_start", "game/logic/rocker_stop", "game/logic/rocker_reverse");
        route(this::gameResult, "game/logic/result");
        route(call -> {
            JsonObject room = rooms.get(call.getInt("id"));
            if (room != null && runningGame(call, room) != null) {
                // The player gives the machine up: their game here is over.
                room.remove("orderId");
            }
            if (room != null && holds(room, uid(call))) {
                free(room);
            }
            return new JsonObject();
        }, "game/logic/release", "game/room/hideRoomLeave");
        // The machine waits for its player (state 3) while they top up, until they start or leave, or for HOLD_SECONDS.
        route(call -> {
            room(call.getInt("id"));
            JsonObject room = rooms.get(call.getInt("id"));
            int uid = uid(call);
            if (!call.get("time").isEmpty()) {
                // The hidden floor's (time=hideRoom) is its player's way up: the room stays as it is.
                return new JsonObject();
            }
            if (room.get("state").getAsInt() != 2 && !holds(room, uid)) {
                throw new Refusal(1, "the room is busy");
            }
            room.addProperty("state", 3);
            room.addProperty("uid", uid);
            changed(room);
            LATER.schedule(() -> {
                synchronized (this) {
                    if (room.get("state").getAsInt() == 3 && holds(room, uid) && runningGame(call, room) == null) {
                        free(room);
                    }
                }
            }, HOLD_SECONDS, TimeUnit.SECONDS);
            return new JsonObject();
        }, "game/logic/occupy");

        // Pinball rooms: the round running now, its bet options, bets and the draws of past rounds.
        route(call -> {
            long round = pinballRound(call);
            // One entry an option, its bets' amounts summed.
            Map<JsonElement, JsonObject> betInfo = new LinkedHashMap<>();
            for (JsonObject bet : pinballBets) {
                if (call.user != null && bet.get("uid").getAsInt() == uid(call) && covers(bet, call.getInt("rid"), round)) {
                    JsonObject entry = betInfo.computeIfAbsent(bet.get("betId"), betId -> obj("gameId",
                            PinballRounds.gameId(call.getInt("rid"), round), "betId", betId, "amount", 0));
                    entry.addProperty("amount", entry.get("amount").getAsInt() + bet.get("amount").getAsInt());
                }
            }
            return obj("info", obj("betAmount", pinball().get("betAmount"), "gameId",
                    PinballRounds.gameId(call.getInt("rid"), round), "betTime", String.valueOf(PinballRounds.betEnd(round)),
                    "betInfo", betInfo.values()));
        }, "game/pinball/info");
        route(call -> {
            long round = pinballRound(call);
            boolean open = PinballRounds.state(PinballRounds.now()) == PinballRounds.STATE_BETTING;
            JsonArray list = new JsonArray();
            for (JsonElement option : pinball().getAsJsonArray("options")) {
                JsonObject item = option.getAsJsonObject().deepCopy();
                int persons = 0;
                for (JsonObject bet : pinballBets) {
                    persons += covers(bet, call.getInt("rid"), round) && bet.get("betId").equals(item.get("id")) ? 1 : 0;
                }
                item.addProperty("personNum", persons);
                item.addProperty("isBet", open ? 1 : 0);
                list.add(item);
            }
            return obj("list", list, "timesList", pinball().get("timesList"), "periodsList", pinball().get("periodsList"));
        }, "game/pinball/stake_list");
        route(call -> {
            long round = pinballRound(call);
            if (!call.get("gameId").equals(PinballRounds.gameId(call.getInt("rid"), round))
                    || PinballRounds.state(PinballRounds.now()) != PinballRounds.STATE_BETTING) {
                throw new Refusal(1201, "betting on this round is closed");
            }
            JsonObject option = pinballOption(call.getInt("betId"));
            int times = Math.max(1, call.getInt("times"));
            int periods = Math.max(1, call.getInt("periods"));
            int amount = pinball().get("betAmount").getAsInt() * times;
            int fishball = call.user.get("fishball").getAsInt();
            if (fishball < amount * periods) {
                throw new Refusal(1202, "not enough fish balls");
            }
            call.user.addProperty("fishball", fishball - amount * periods);
            pinballBets.add(obj("uid", uid(call), "rid", call.getInt("rid"), "betId", option.get("id"), "amount", amount,
                    "times", times, "periods", periods, "round", round, "drawn", 0, "dateline", now()));
            return new JsonObject();
        }, "game/pinball/stake");
        route(call -> {
            long round = pinballRound(call);
            long last = PinballRounds.isDrawn(round, PinballRounds.now()) ? round : round - 1;
            JsonArray list = new JsonArray();
            for (long drawn = last; drawn > last - 20; drawn--) {
                JsonObject result = pinballOption(PinballRounds.result(PinballRounds.gameId(call.getInt("rid"), drawn)));
                list.add(obj("periodsCode", drawn, "alias", result.get("alias"), "name", result.get("name")));
            }
            return obj("list", list, "balls", pinball().get("options"));
        }, "game/pinball/result_list");
        route(call -> {
            JsonArray list = new JsonArray();
            for (int i = pinballBets.size() - 1; i >= 0; i--) {
                JsonObject bet = pinballBets.get(i);
                int left = bet.get("periods").getAsInt() - bet.get("drawn").getAsInt();
                if (bet.get("uid").getAsInt() == uid(call) && left > 0) {
                    JsonObject option = pinballOption(bet.get("betId").getAsInt());
                    list.add(obj("periodsCodes", bet.get("round").getAsString(), "name", option.get("name"), "alias",
                            option.get("alias"), "times", bet.get("times"), "periods", bet.get("periods"),
                            "dateline", bet.get("dateline"), "periodsLeft", String.valueOf(left)));
                }
            }
            return page(list, call.getInt("page"));
        }, "user/game/pinball_ret_series_list");
        route(call -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            JsonArray draws = owned(call, "pinball");
            for (int i = draws.size() - 1; i >= 0; i--) {
                JsonObject draw = draws.get(i).getAsJsonObject();
                days.computeIfAbsent(draw.get("dateline").getAsString().substring(0, 10), day -> new JsonArray()).add(draw);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                list.add(obj("date", day.getKey(), "list", day.getValue()));
            }
            return page(list, call.getInt("page"));
        }, "user/game/pinball_ret_result_list");

        // Coins: products and orders, which stay unpaid until the payment SDK pays them.
        route(call -> {
            JsonObject bean = obj("list", data.get("products"), "randomPool", new JsonArray());
            bean.add("banner", obj("resource", "img/banner/recharge.png", "openUrl", ""));
            return bean;
        }, "payment/order/products");
        route(call -> obj("resource", "img/banner/recharge.png", "openUrl", ""), "payment/order/banner");
        route(call -> {
            JsonObject product = product(call.getInt("pid"));
            if (call.getInt("pid") > 0 && product == null) {
                throw new Refusal(1009, "no such product");
            }
            String orderId = "p" + serial++;
            return obj("orderId", orderId, "credential", credential(call.get("channel"), orderId,
                    product == null ? 0 : product.get("price").getAsInt()));
        }, "payment/order/create");
        route(call -> novice(), "user/privilege/firstRecharge");
        // The novice offer: the novice pack with the seconds it still runs.
        route(call -> obj("time", novice().get("time"), "products", novice()), "user/privilege/novice");
        route(call -> obj("waitFinish", 0, "completed", 0), "task/mission/overview");

        // Daily sign-in: seven days of growing awards; one claim a day adds the day's award.
        route(call -> {
            JsonObject awards = new JsonObject();
            for (int day = 1; day <= 7; day++) {
                awards.add(String.valueOf(day), obj("coin", 10 * day, "fishball", day));
            }
            int days = call.user.has("signDays") ? call.user.get("signDays").getAsInt() : 0;
            boolean signed = signedToday(call.user);
            return obj("identity", "login", "status", signed ? 2 : 1, "awards", awards, "process",
                    obj("count", 7, "current", signed ? (days - 1) % 7 + 1 : days % 7 + 1, "cumulative", days,
                            "isCumulative", 1));
        }, "task/mission/login");
        route(call -> {
            if (call.get("identity").equals("register")) {
                if (giftStatus(call) != 1) {
                    throw new Refusal(1019, "no gift to receive");
                }
                JsonObject award = data.getAsJsonObject("registerGift");
                call.user.addProperty("registerGift", 2);
                call.user.addProperty("coin", call.user.get("coin").getAsInt() + award.get("coin").getAsInt());
                call.user.addProperty("fishball", call.user.get("fishball").getAsInt() + award.get("fishball").getAsInt());
                return obj("identity", "register", "status", 2, "award", award);
            }
            if (!call.get("identity").equals("login")) {
                return new JsonObject();
            }
            if (signedToday(call.user)) {
                throw new Refusal(1010, "already signed in today");
            }
            int days = call.user.has("signDays") ? call.user.get("signDays").getAsInt() + 1 : 1;
            JsonObject award = obj("coin", 10 * ((days - 1) % 7 + 1), "fishball", (days - 1) % 7 + 1);
            call.user.addProperty("signDays", days);
            call.user.addProperty("signDate", now().substring(0, 10));
            call.user.addProperty("coin", call.user.get("coin").getAsInt() + award.get("coin").getAsInt());
            call.user.addProperty("fishball", call.user.get("fishball").getAsInt() + award.get("fishball").getAsInt());
            return obj("identity", "login", "status", 2, "award", award);
        }, "task/mission/receive");
        route(call -> page(data.getAsJsonArray("privileges"), 1), "user/privilege/level");
        // The switches of data.json; the newbie guide runs for a new player until their first game.
        route(call -> {
            JsonObject switches = data.getAsJsonObject("switches").deepCopy();
            if (!call.user.has("registerGift") || owned(call, "games").size() > 0) {
                switches.addProperty("newbieGuide", "");
            }
            return switches;
        }, "user/switch/get");
        // The new player's gift (data.json "registerGift"): once, to a user who registered here.
        route(call -> obj("identity", "register", "status", giftStatus(call), "award", data.get("registerGift"),
                "isDisplayUserAgreement", false), "task/mission/register");
        // Card awards: a card held (data.json "cards": coins a day) gives its coins once a day.
        route(call -> cardAward(call, "week"), "common/popup/card/week");
        route(call -> cardAward(call, "month"), "common/popup/card/month");
        route(call -> {
            String card = call.getInt("type") == 1 ? "week" : "month";
            if (cardAward(call, card).get("status").getAsInt() != 1) {
                throw new Refusal(1018, "no card award to take today");
            }
            call.user.addProperty("coin", call.user.get("coin").getAsInt() + cardAward(call, card).get("coin").getAsInt());
            call.user.addProperty(card + "Taken", now().substring(0, 10));
            return new JsonObject();
        }, "common/popup/card/award");

        // The reasons a game can be complained about.
        route(call -> {
            JsonArray reasons = array(obj("id", 1, "reason", "The claw did not close"));
            reasons.add(obj("id", 2, "reason", "The video froze"));
            return page(reasons, 1);
        }, "game/complain/reason");
        // A complaint about one of the user's games is kept, being dealt with (state 1).
        route(call -> {
            game(call, required(call, "orderId"));
            if (complaint(call) != null) {
                throw new Refusal(1020, "this game is complained about already");
            }
            owned(call, "complaints").add(obj("orderId", call.get("orderId"), "reason", required(call, "reason"),
                    "state", 1, "dateline", now(), "suggestion", ""));
            return new JsonObject();
        }, "game/logic/complain");
        route(call -> complaint(call) == null ? obj("state", 0) : complaint(call), "game/complain/get");
        // A wish is kept with the photos it names, which must have been uploaded.
        route(call -> {
            JsonArray imgs = new JsonArray();
            for (String key : call.get("imgs").split(",")) {
                if (!key.isEmpty() && !files.containsKey(key)) {
                    throw new Refusal(1021, "no such photo: " + key);
                }
                if (!key.isEmpty()) {
                    imgs.add(key);
                }
            }
            owned(call, "wishes").add(obj("content", required(call, "content"), "imgs", imgs, "dateline", now()));
            return new JsonObject();
        }, "user/wish/create");
        // The bag: the props of data.json the user holds (data.json users' "bag"); a box opens with its key.
        route(call -> {
            JsonArray list = new JsonArray();
            for (JsonElement prop : data.getAsJsonArray("props")) {
                JsonObject p = prop.getAsJsonObject();
                if (held(call, p.get("pid").getAsInt()) > 0) {
                    list.add(obj("pid", p.get("pid"), "name", p.get("name"), "icon", p.get("icon"), "tag", p.get("tag"),
                            "num", held(call, p.get("pid").getAsInt())));
                }
            }
            return obj("list", list, "total", list.size(), "end", true);
        }, "user/bag/list");
        route(call -> {
            JsonObject prop = heldProp(call);
            JsonObject detail = obj("id", prop.get("pid"), "name", prop.get("name"), "icon", prop.get("icon"), "tag",
                    prop.get("tag"), "description", prop.get("description"), "status", 1,
                    "isOpen", prop.has("key") && held(call, prop.get("key").getAsInt()) > 0 ? 1 : 0);
            if (prop.has("openTips")) {
                detail.add("openTips", prop.get("openTips"));
            }
            return detail;
        }, "user/bag/propInfo");
        route(call -> {
            JsonObject prop = heldProp(call);
            int num = Math.max(1, call.getInt("num"));
            if (!prop.has("key") || held(call, prop.get("pid").getAsInt()) < num
                    || held(call, prop.get("key").getAsInt()) < num) {
                throw new Refusal(1022, "a key is needed to open it");
            }
            for (JsonElement pid : new JsonElement[]{prop.get("pid"), prop.get("key")}) {
                bag(call).addProperty(pid.getAsString(), held(call, pid.getAsInt()) - num);
            }
            int coin = prop.get("coin").getAsInt() * num;
            call.user.addProperty("coin", call.user.get("coin").getAsInt() + coin);
            return obj("icon", prop.get("prizeIcon"), "name", coin + " coins");
        }, "user/bag/propUse");
        // The fish-ball shop sells the dolls at their fish-ball price.
        route(call -> {
            JsonArray goods = new JsonArray();
            for (JsonObject doll : dolls.values()) {
                goods.add(obj("id", doll.get("id"), "name", doll.get("name"), "pic", doll.get("pic"),
                        "exchangeFishball", doll.get("fishball"), "flag", doll.get("flag")));
            }
            return page(goods, call.getInt("page"));
        }, "mall/goods/lists");
        route(call -> {
            JsonObject doll = dolls.get(call.getInt("wid"));
            if (doll == null) {
                throw new Refusal(2, "no such goods");
            }
            int fishball = call.user.get("fishball").getAsInt();
            if (fishball < doll.get("fishball").getAsInt()) {
                throw new Refusal(1, "not enough fish balls");
            }
            call.user.addProperty("fishball", fishball - doll.get("fishball").getAsInt());
            owned(call, "deposit").add(obj("id", serial++, "wid", doll.get("id"), "name", doll.get("name"), "pic",
                    doll.get("pic"), "coin", doll.get("coin"), "num", 1, "from", 2));
            return new JsonObject();
        }, "mall/goods/exchange");
        // The fragment depot: every doll, with the fragments of it the user holds (data.json "splinters").
        route(call -> {
            JsonArray depot = new JsonArray();
            for (JsonElement doll : data.getAsJsonArray("dolls")) {
                depot.add(splinter(call, doll.getAsJsonObject().get("id").getAsInt()));
            }
            return page(depot, 1);
        }, "user/splinter/depot");
        route(call -> {
            JsonObject splinter = splinter(call, call.getInt("wawaId"));
            splinter.addProperty("tips", "Share to get one more fragment of " + splinter.get("name").getAsString());
            splinter.addProperty("shareSwitch", splinter.get("collect").getAsBoolean() ? 1 : 0);
            splinter.add("date", new JsonArray());
            return splinter;
        }, "user/splinter/info");
        route(call -> {
            JsonObject splinter = splinter(call, call.getInt("wawaId"));
            return obj("title", splinter.get("name"), "description", "Help me collect " + splinter.get("name").getAsString(),
                    "image", splinter.get("shard"),
                    "shareUrl", getUrl() + "share/splinter/" + uid(call) + "/" + call.get("wawaId"));
        }, "user/splinter/share");
        // A share made gives one fragment of its doll, once a share link.
        route(call -> {
            String[] link = call.get("shareUrl").replace(getUrl(), "").split("/");
            if (link.length != 4 || !link[0].equals("share") || Integer.parseInt(link[2]) != uid(call)) {
                throw new Refusal(1015, "no such share");
            }
            if (!owned(call, "shares").contains(new JsonPrimitive(call.get("shareUrl")))) {
                owned(call, "shares").add(call.get("shareUrl"));
                JsonObject splinters = splinters(call);
                int held = splinters.has(link[3]) ? splinters.get(link[3]).getAsInt() : 0;
                splinters.addProperty(link[3], Math.min(held + 1, SPLINTERS_A_DOLL));
            }
            return new JsonObject();
        }, "user/splinter/shareoperation");
        // Products to vote on (data.json "selections"); a like is the user's vote, and the likes give the support.
        route(call -> page(selections(call, "all"), call.getInt("page")), "selection/selection/list");
        route(call -> page(selections(call, "mine"), call.getInt("page")), "selection/selection/mySelectionList");
        route(call -> page(selections(call, "liked"), call.getInt("page")), "user/focus/selectionList");
        // The page's head: a banner of each product now in a room, and the round's schedule.
        route(call -> {
            JsonArray banners = new JsonArray();
            for (JsonElement selection : data.getAsJsonArray("selections")) {
                JsonObject s = selection.getAsJsonObject();
                if (s.has("roomId")) {
                    banners.add(obj("id", s.get("id"), "name", s.get("name"), "resource", s.get("icon"),
                            "openUrl", "cymevio://app/live?rid=" + s.get("roomId")));
                }
            }
            return obj("banners", banners, "scheduleDesc", data.get("selectionSchedule"));
        }, "selection/selection/header");
        // A product deleted by the user leaves their own and followed lists.
        route(call -> {
            JsonPrimitive id = new JsonPrimitive(selection(call.getInt("selectionId")).get("id").getAsInt());
            if (!owned(call, "deleted").contains(id)) {
                owned(call, "deleted").add(id);
            }
            return new JsonObject();
        }, "selection/selection/delete");
        // Unfollowing takes back the like.
        route(call -> {
            owned(call, "likes").remove(new JsonPrimitive(selection(call.getInt("fid")).get("id").getAsInt()));
            return new JsonObject();
        }, "user/focus/focusDelete");
        route(call -> {
            JsonPrimitive id = new JsonPrimitive(selection(call.getInt("selectionId")).get("id").getAsInt());
            if (!owned(call, "clicks").contains(id)) {
                owned(call, "clicks").add(id);
            }
            return new JsonObject();
        }, "selection/selection/click");
        route(call -> {
            JsonArray likes = owned(call, "likes");
            JsonPrimitive fid = new JsonPrimitive(selection(call.getInt("fid")).get("id").getAsInt());
            if (!likes.remove(fid)) {
                likes.add(fid);
            }
            return new JsonObject();
        }, "user/focus/thumpup");
        // System messages (data.json "notices"): every user has them, unread until marked read.
        route(call -> {
            JsonObject sender = data.getAsJsonObject("notices").getAsJsonObject("sender");
            if (sender.get("uid").getAsInt() != call.getInt("systemUid")) {
                throw new Refusal(1006, "no such sender");
            }
            JsonObject list = page(notices(call), call.getInt("page"));
            list.add("systemUser", sender);
            return list;
        }, "user/im/msgList");
        route(call -> {
            JsonArray notices = notices(call);
            int unread = 0;
            for (JsonElement notice : notices) {
                unread += notice.getAsJsonObject().get("status").getAsInt() == 2 ? 1 : 0;
            }
            JsonObject latest = notices.get(notices.size() - 1).getAsJsonObject();
            JsonArray list = array(obj("overview", latest, "systemUser", data.getAsJsonObject("notices").get("sender"),
                    "count", unread));
            return obj("count", unread, "list", list);
        }, "user/im/msgOverview");
        route(call -> {
            for (String id : call.get("ids").split(",")) {
                if (!owned(call, "read").contains(new JsonPrimitive(id.trim()))) {
                    owned(call, "read").add(id.trim());
                }
            }
            return new JsonObject();
        }, "user/im/msgRead");
        route(noList, "user/game/pinball_history");
        // Synthesis: the fragments of each doll held whole become that doll in the deposit, once.
        route(call -> {
            JsonArray made = new JsonArray();
            for (Map.Entry<String, JsonElement> held : new ArrayList<>(splinters(call).entrySet())) {
                if (held.getValue().getAsInt() >= SPLINTERS_A_DOLL) {
                    JsonObject doll = doll(Integer.parseInt(held.getKey()));
                    splinters(call).remove(held.getKey());
                    owned(call, "deposit").add(obj("id", serial++, "wid", doll.get("id"), "name", doll.get("name"), "pic",
                            doll.get("pic"), "coin", doll.get("coin"), "num", 1, "from", 3));
                    made.add(obj("id", doll.get("id"), "name", doll.get("name"), "shard", doll.get("pic"), "level", doll.get("level")));
                }
            }
            return page(made, 1);
        }, "user/splinter/synthesis");
        route(call -> obj("num", 0, "list", new JsonArray()), "user/splinter/luckydraw");
        // The home entrance: a banner of each room, and an icon of each page the app's links open.
        route(call -> {
            JsonArray banners = new JsonArray(), icons = new JsonArray();
            for (JsonObject room : rooms.values()) {
                JsonObject doll = doll(room.get("wawa").getAsInt());
                banners.add(obj("id", room.get("id"), "name", doll.get("name"), "resource", doll.get("pic"),
                        "openUrl", "cymevio://app/live?rid=" + room.get("id")));
            }
            String[] pages = {"charge", "Recharge", "wish", "Wishes", "taskcenter", "Tasks"};
            for (int i = 0; i < pages.length; i += 2) {
                icons.add(obj("name", pages[i + 1], "resource", "img/entrance/" + pages[i] + ".png", "openUrl", "cymevio://app/" + pages[i]));
            }
            return obj("bannerModule", obj("isShow", true, "bannerList", banners, "bannerCount", banners.size()),
                    "iconModule", obj("isShow", true, "iconList", icons, "iconCount", icons.size()));
        }, "captain/room/entrance");
        route(call -> {
            JsonObject app = data.getAsJsonObject("app").deepCopy();
            app.add("imSystemUsers", array(data.getAsJsonObject("notices").get("sender")));
            app.add("expressAmount", data.getAsJsonObject("express").get("amount"));
            return app;
        }, "common/app/msg");
        route(nothing, "game/logic/changeView",
                "user/bag/propNum", "user/splinter/obtain",
                "user/focus/focus", "user/focus/cancelfocus", "user/reporter/report", "user/reporter/share", "user/inform/room/share",
                "user/invitation/award", "user/bind/third", "user/upload/dynamicportrait",
                "user/info/getdp", "task/mission/invitation",
                "payment/order/pirate/products_alone",
                "activity/box/info/{rid}", "activity/box/prize");
    }

    private static String required(Call call, String name) {
        if (call.get(name).isEmpty()) {
            throw new Refusal(1001, name + " is missing");
        }
        return call.get(name);
    }

    /** The code sent to a mobile number: its last four digits, as no SMS leaves this machine. */
    private static String smsCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal(1003, "not a mobile number");
        }
        return mobile.substring(7);
    }

    /** Logs the account in, making its user on the first login; new users get 100 coins. */
    private JsonObject login(String account) {
        Integer uid = accounts.get(account);
        if (uid == null) {
            uid = 10001 + users.size();
            users.put(uid, obj("uid", uid, "nickname", "Player" + uid, "level", 1, "exp", 0, "coin", 100,
                    "fishball", 0, "icode", "C" + uid));
            if (!account.startsWith("device:")) {
                // Registered (not a guest device): the new player's gift waits for them.
                users.get(uid).addProperty("registerGift", 1);
            }
            accounts.put(account, uid);
        }
        String token = "t" + uid + "-" + serial++;
        tokens.put(token, uid);
        return loginData(users.get(uid), token);
    }

    private JsonObject loginData(JsonObject user, String token) {
        return obj("uid", user.get("uid"), "token", token, "sid", "s" + token, "userInfo", user, "richInfo", rich(user));
    }

    private String token(JsonObject user) {
        for (Map.Entry<String, Integer> token : tokens.entrySet()) {
            if (token.getValue() == user.get("uid").getAsInt()) {
                return token.getKey();
            }
        }
        return "";
    }

    private static int uid(Call call) {
        return call.user.get("uid").getAsInt();
    }

    private JsonObject user(int uid) {
        if (!users.containsKey(uid)) {
            throw new Refusal(1006, "no such user");
        }
        return users.get(uid);
    }

    private static JsonObject rich(JsonObject user) {
        return obj("coin", user.get("coin"), "fishball", user.get("fishball"), "coupon", 0);
    }

    private JsonObject doll(int id) {
        if (!dolls.containsKey(id)) {
            throw new Refusal(1005, "no such doll");
        }
        return dolls.get(id);
    }

    private JsonObject novice() {
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().has("novice")) {
                return product.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    private JsonObject product(int pid) {
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("pid").getAsInt() == pid) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /** A room as the app reads it: its doll, its player while a game is on, and its stream. */
    private JsonObject room(int rid) {
        JsonObject stored = rooms.get(rid);
        if (stored == null) {
            throw new Refusal(1004, "no such room");
        }
        JsonObject room = stored.deepCopy();
        room.add("wawa", doll(stored.get("wawa").getAsInt()));
        room.addProperty("stream", "stream://room?hd=" + "rtmp://127.0.0.1/live/" + rid);
        if (stored.has("uid")) {
            room.add("user", users.get(stored.get("uid").getAsInt()));
        }
        return room;
    }

    /** A tab's rooms (all rooms for tab 0), ten a page. */
    private JsonObject roomPage(int tab, int page) {
        JsonArray list = new JsonArray();
        for (JsonObject room : rooms.values()) {
            if (tab == 0 || room.get("tab").getAsInt() == tab) {
                list.add(room(room.get("id").getAsInt()));
            }
        }
        JsonObject homeList = page(list, page);
        homeList.addProperty("serverTime", System.currentTimeMillis() / 1000);
        return homeList;
    }

    /** Page n (from 1) of ten items: {list, total, end}. */
    private static JsonObject page(JsonArray items, int page) {
        int from = Math.max(0, page - 1) * 10;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + 10); i++) {
            list.add(items.get(i));
        }
        return obj("list", list, "total", items.size(), "end", from + 10 >= items.size());
    }

    private JsonArray owned(Call call, String kind) {
        return owned(uid(call), kind);
    }

    private JsonArray owned(int uid, String kind) {
        return owned.computeIfAbsent(uid, u -> new HashMap<>()).computeIfAbsent(kind, k -> new JsonArray());
    }

    /** The user's fragments of each doll, by doll id, as data.json gives them. */
    private static JsonObject splinters(Call call) {
        if (!call.user.has("splinters")) {
            call.user.add("splinters", new JsonObject());
        }
        return call.user.getAsJsonObject("splinters");
    }

    /** A doll in the depot: the fragments held of it, collecting while some but not all are held. */
    private JsonObject splinter(Call call, int wawaId) {
        JsonObject doll = doll(wawaId);
        JsonElement held = splinters(call).get(String.valueOf(wawaId));
        int has = held == null ? 0 : held.getAsInt();
        return obj("wawaId", wawaId, "name", doll.get("name"), "level", doll.get("level"), "shard", doll.get("pic"),
                "hasScore", has, "totalScore", SPLINTERS_A_DOLL, "wawaNum", 0, "allNum", 0,
                "collect", has > 0 && has < SPLINTERS_A_DOLL, "expire", SPLINTER_LIFE, "display", false);
    }

    /** Whether the new player's gift waits (1) for the user, was received (2), or is not theirs (0). */
    private static int giftStatus(Call call) {
        return call.user.has("registerGift") ? call.user.get("registerGift").getAsInt() : 0;
    }

    /** The award of the user's card ("week" or "month"), status 1 while today's coins are still to take. */
    private static JsonObject cardAward(Call call, String card) {
        JsonObject cards = call.user.getAsJsonObject("cards");
        if (cards == null || !cards.has(card)) {
            return obj("coin", 0, "status", 0);
        }
        boolean taken = call.user.has(card + "Taken")
                && call.user.get(card + "Taken").getAsString().equals(now().substring(0, 10));
        return obj("coin", cards.get(card), "status", taken ? 2 : 1);
    }

    /** The user's complaint about the game of the call's orderId, or null. */
    private JsonObject complaint(Call call) {
        for (JsonElement complaint : owned(call, "complaints")) {
            if (complaint.getAsJsonObject().get("orderId").getAsString().equals(call.get("orderId"))) {
                return complaint.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's props by id, as data.json gives them. */
    private static JsonObject bag(Call call) {
        if (!call.user.has("bag")) {
            call.user.add("bag", new JsonObject());
        }
        return call.user.getAsJsonObject("bag");
    }

    private static int held(Call call, int pid) {
        JsonElement held = bag(call).get(String.valueOf(pid));
        return held == null ? 0 : held.getAsInt();
    }

    /** The prop of the call's pid, which the user must hold. */
    private JsonObject heldProp(Call call) {
        for (JsonElement prop : data.getAsJsonArray("props")) {
            if (prop.getAsJsonObject().get("pid").getAsInt() == call.getInt("pid") && held(call, call.getInt("pid")) > 0) {
                return prop.getAsJsonObject();
            }
        }
        throw new Refusal(1017, "no such prop in the bag");
    }

    private JsonObject selection(int id) {
        for (JsonElement selection : data.getAsJsonArray("selections")) {
            if (selection.getAsJsonObject().get("id").getAsInt() == id) {
                return selection.getAsJsonObject();
            }
        }
        throw new Refusal(1016, "no such selection");
    }

    /**
     * The products to vote on ("all"; "mine": those the user named, "liked": those they follow, less the ones
     * they deleted), with the user's like, the support, and whether one of the user's has come online since
     * they last opened it (pushed).
     */
    private JsonArray selections(Call call, String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("selections")) {
            JsonObject selection = element.getAsJsonObject().deepCopy();
            int likes = 0;
            for (int uid : users.keySet()) {
                likes += owned(uid, "likes").contains(selection.get("id")) ? 1 : 0;
            }
            boolean liked = call.user != null && owned(call, "likes").contains(selection.get("id"));
            selection.addProperty("thumbUp", liked ? 1 : 0);
            selection.addProperty("supportRate", likes * 100 / users.size());
            boolean named = call.user != null && selection.get("uid").getAsInt() == uid(call);
            selection.addProperty("namer", user(selection.get("uid").getAsInt()).get("nickname").getAsString());
            selection.addProperty("isNamer", named);
            selection.addProperty("isPushed", named && selection.get("step").getAsInt() == 4
                    && !owned(call, "clicks").contains(selection.get("id")) ? 1 : 0);
            if (selection.has("roomId")) {
                selection.add("state", rooms.get(selection.get("roomId").getAsInt()).get("state"));
            }
            boolean listed = kind.equals("mine") ? named : liked;
            if (kind.equals("all") || listed && !owned(call, "deleted").contains(selection.get("id"))) {
                list.add(selection);
            }
        }
        return list;
    }

    /** The system sender's messages to the user, oldest first; status 2 until read (reading one reads those before it). */
    private JsonArray notices(Call call) {
        JsonObject sender = data.getAsJsonObject("notices").getAsJsonObject("sender");
        JsonArray notices = new JsonArray();
        int id = sender.get("uid").getAsInt() * 1000;
        for (JsonElement msg : data.getAsJsonObject("notices").getAsJsonArray("messages")) {
            id++;
            boolean read = false;
            for (JsonElement upTo : owned(call, "read")) {
                read |= upTo.getAsInt() >= id && upTo.getAsInt() / 1000 == id / 1000;
            }
            notices.add(obj("id", id, "systemUid", sender.get("uid"), "msg", msg, "status", read ? 1 : 2,
                    "dateline", now()));
        }
        return notices;
    }

    private JsonObject address(Call call, String id) {
        for (JsonElement address : owned(call, "addresses")) {
            if (address.getAsJsonObject().get("id").getAsString().equals(id)) {
                return address.getAsJsonObject();
            }
        }
        throw new Refusal(1007, "no such address");
    }

    private JsonObject saveAddress(Call call, JsonObject address) {
        for (String field : new String[]{"province", "city", "district", "address", "name", "phone"}) {
            address.addProperty(field, call.get(field));
        }
        address.addProperty("isDefault", 0);
        if (call.getInt("isDefault") == 1 || owned(call, "addresses").size() == 1) {
            setDefault(call, address);
        }
        return address;
    }

    private void setDefault(Call call, JsonObject chosen) {
        for (JsonElement address : owned(call, "addresses")) {
            address.getAsJsonObject().addProperty("isDefault", address == chosen ? 1 : 0);
        }
    }

    /** The kept prizes whose ids the call lists in "ids", removed from the kept ones if asked. */
    private JsonArray take(Call call, boolean remove) {
        List<String> ids = new ArrayList<>();
        for (String id : call.get("ids").split(",")) {
            ids.add(id.trim());
        }
        JsonArray taken = new JsonArray();
        for (JsonElement prize : owned(call, "deposit")) {
            if (ids.contains(prize.getAsJsonObject().get("id").getAsString())) {
                taken.add(prize);
            }
        }
        for (JsonElement prize : taken) {
            if (remove) {
                owned(call, "deposit").remove(prize);
            }
        }
        return taken;
    }

    /** Postage in cents of shipping these prizes: none from the free count on. */
    private int postage(JsonArray prizes) {
        JsonObject express = data.getAsJsonObject("express");
        return prizes.size() >= freeShipping() ? 0 : express.get("amount").getAsInt();
    }

    private int freeShipping() {
        return data.getAsJsonObject("express").get("freeCount").getAsInt();
    }

    /** The user's shipping order with the id, in the status asked for (-1: any). */
    private JsonObject expressOrder(Call call, String orderId, int status) {
        for (JsonElement order : owned(call, "express")) {
            JsonObject o = order.getAsJsonObject();
            if (o.get("orderId").getAsString().equals(orderId) && (status < 0 || o.get("status").getAsInt() == status)) {
                return o;
            }
        }
        throw new Refusal(1013, "no such shipping order");
    }

    /** The warehouse hands every order that waits to the carrier, as its staff would. */
    public synchronized void shipOrders() {
        for (Map<String, JsonArray> kinds : owned.values()) {
            for (JsonElement order : kinds.getOrDefault("express", new JsonArray())) {
                JsonObject o = order.getAsJsonObject();
                if (o.get("status").getAsInt() == 0) {
                    o.addProperty("status", 1);
                    o.addProperty("expressNo", "SE" + serial++);
                    o.addProperty("shipped", now());
                }
            }
        }
    }

    /** The operators switch the Christmas season on or off: an app hears it with its settings as it starts. */
    public synchronized void christmas(boolean on) {
        data.getAsJsonObject("app").getAsJsonObject("activeSwitch").addProperty("christmas", on ? 1 : 0);
    }

    /** The staff's notice over every user's prizes, one with no link. */
    public synchronized void prizeNotice(String body) {
        prizeNotice = obj("body", body);
    }

    /** The wishes the user sent, as the staff who read them see them. */
    public synchronized JsonArray wishes(int uid) {
        return owned(uid, "wishes").deepCopy();
    }

    private static int worth(JsonArray prizes) {
        int coin = 0;
        for (JsonElement prize : prizes) {
            coin += prize.getAsJsonObject().get("coin").getAsInt();
        }
        return coin;
    }

    /** The payment SDK's order for the channel ("wx" for WeChat Pay, else Alipay), the price in fen. */
    private String credential(String channel, String orderId, int price) {
        return channel.equals("wx")
                ? obj("appid", "YOUR_WECHAT_APP_ID", "mchId", "stand-in", "prepayId", orderId, "package",
                        "Sign=WXPay", "nonceStr", orderId, "timestamp", now(), "sign", orderId).toString()
                : "out_trade_no=" + orderId + "&total_amount=" + price / 100f;
    }

    private JsonObject order(String kind) {
        return obj("orderId", kind + serial++, "credential", "");
    }

    /**
     * Takes the doll's price, or in a weekend-priced room the weekend price for the player's first
     * weekend games there, from the player and gives the idle room to them.
     */
    private Object startGame(Call call) {
        JsonObject room = rooms.get(call.getInt("id"));
        if (room == null) {
            throw new Refusal(1004, "no such room");
        }
        if (room.get("state").getAsInt() != 2 && !holds(room, uid(call))) {
            throw new Refusal(1, "the room is busy");
        }
        if (runningGame(call, room) != null) {
            // The player's game here is still on (after a restart): no order id here, the app asks
            // game/logic/order_id for it.
            return obj("orderId", "", "pushUrl", "");
        }
        int price = price(call, room);
        int coin = call.user.get("coin").getAsInt();
        if (coin < price) {
            throw new Refusal(1101, "not enough coins");
        }
        call.user.addProperty("coin", coin - price);
        // The machine waits for its player's first move (state 3), which the game server plays.
        room.addProperty("state", 3);
        room.addProperty("uid", uid(call));
        changed(room);
        room.addProperty("plays", room.has("plays") ? room.get("plays").getAsInt() + 1 : 1);
        String orderId = "g" + serial++;
        room.addProperty("orderId", orderId);
        games.put(orderId, obj("orderId", orderId, "rid", room.get("id"), "uid", uid(call), "coin", price,
                "wawaId", room.get("wawa"), "wawa", doll(room.get("wawa").getAsInt()), "dateline", now()));
        return obj("orderId", orderId, "pushUrl", "");
    }

    /** The price of the player's next game in the room: the doll's, or the weekend price for their first weekend games there. */
    private int price(Call call, JsonObject room) {
        int price = doll(room.get("wawa").getAsInt()).get("coin").getAsInt();
        if (room.has("isWeekend") && room.get("isWeekend").getAsInt() == 1) {
            long played = games.values().stream().filter(game -> game.get("rid").equals(room.get("id"))
                    && game.get("uid").getAsInt() == uid(call)).count();
            price = played < room.get("weekendLimit").getAsInt() ? room.get("weekendPrice").getAsInt() : price;
        }
        return price;
    }

    private static boolean holds(JsonObject room, int uid) {
        return room.has("uid") && room.get("uid").getAsInt() == uid;
    }

    /** The room's last game, while it is the player's and has no result yet, else null. */
    private JsonObject runningGame(Call call, JsonObject room) {
        JsonObject game = room.has("orderId") ? games.get(room.get("orderId").getAsString()) : null;
        return game != null && game.get("uid").getAsInt() == uid(call) && !game.has("status") ? game : null;
    }

    private JsonObject game(Call call, String orderId) {
        JsonObject game = games.get(orderId);
        if (game == null || game.get("uid").getAsInt() != uid(call)) {
            throw new Refusal(1010, "no such game");
        }
        return game;
    }

    /**
     * Ends the game: the claw catches (state 2, the doll is kept as a prize) when the game server's
     * claw caught, or without one on every rate-th game of its room, else misses (state 1); the
     * room is idle again.
     */
    private Object gameResult(Call call) {
        JsonObject game = game(call, call.get("orderId"));
        JsonObject room = rooms.get(game.get("rid").getAsInt());
        if (!game.has("status")) {
            boolean caught = game.has("claw") ? game.get("claw").getAsInt() == 2
                    : room.get("plays").getAsInt() % room.get("rate").getAsInt() == 0;
            game.addProperty("status", caught ? 2 : 1);
            owned(call, "games").add(game);
            free(room);
            if (caught) {
                JsonObject doll = doll(game.get("wawaId").getAsInt());
                JsonObject prize = obj("id", serial++, "wid", doll.get("id"), "name", doll.get("name"), "pic",
                        doll.get("pic"), "coin", doll.get("coin"), "num", 1, "from", 1);
                owned(call, "deposit").add(prize);
                owned(call, "won").add(prize);
                call.user.addProperty("spoils", owned(call, "won").size());
                call.user.addProperty("realSpoils", owned(call, "won").size());
                wins.add(obj("rid", room.get("id"), "orderId", game.get("orderId"), "dateline", game.get("dateline"),
                        "pic", doll.get("pic"), "user", call.user));
            }
        }
        int caughtHere = 0;
        for (JsonElement played : owned(call, "games")) {
            caughtHere += played.getAsJsonObject().get("status").getAsInt() == 2
                    && played.getAsJsonObject().get("rid").equals(room.get("id")) ? 1 : 0;
        }
        // The game is decided once asked for, so its stage is over (GameStage 4). The player may hold
        // the machine to top up (game/logic/occupy) when their coins don't cover another game.
        return obj("rid", room.get("id"), "orderId", game.get("orderId"), "stage", 4, "state", game.get("status"),
                "wawa", game.get("wawa"), "wawaSuccess", caughtHere, "playTimes", room.get("plays"),
                "enableOccupy", call.user.get("coin").getAsInt() < price(call, room));
    }

    private JsonObject pinball() {
        return data.getAsJsonObject("pinball");
    }

    /** The round running now in the call's pinball room. */
    private static long pinballRound(Call call) {
        if (!PinballRounds.isPinballRoom(call.getInt("rid"))) {
            throw new Refusal(1004, "no such pinball room");
        }
        return PinballRounds.round(PinballRounds.now());
    }

    private JsonObject pinballOption(int id) {
        for (JsonElement option : pinball().getAsJsonArray("options")) {
            if (option.getAsJsonObject().get("id").getAsInt() == id) {
                return option.getAsJsonObject();
            }
        }
        throw new Refusal(1203, "no such bet option");
    }

    /** Whether the bet takes part in the room's round: it runs for its periods from its first round. */
    private static boolean covers(JsonObject bet, int rid, long round) {
        long first = bet.get("round").getAsLong();
        return bet.get("rid").getAsInt() == rid && round >= first && round < first + bet.get("periods").getAsInt();
    }

    /**
     * Draws the bets' rounds that have ended: a bet on the option the balls fell into wins its amount
     * times the option's multiple. Each draw goes to the player's records.
     */
    private void drawPinball() {
        long now = PinballRounds.now();
        for (JsonObject bet : pinballBets) {
            int drawn = bet.get("drawn").getAsInt();
            long round = bet.get("round").getAsLong() + drawn;
            for (; drawn < bet.get("periods").getAsInt() && PinballRounds.isDrawn(round, now); drawn++, round++) {
                String gameId = PinballRounds.gameId(bet.get("rid").getAsInt(), round);
                JsonObject option = pinballOption(bet.get("betId").getAsInt());
                JsonObject result = pinballOption(PinballRounds.result(gameId));
                int win = option == result ? (int) (bet.get("amount").getAsInt() * option.get("bonusTimes").getAsFloat()) : 0;
                JsonObject user = users.get(bet.get("uid").getAsInt());
                user.addProperty("fishball", user.get("fishball").getAsInt() + win);
                owned(user.get("uid").getAsInt(), "pinball").add(obj("orderId", "p" + serial++, "gameId", gameId,
                        "periodsCodes", String.valueOf(round), "result", win > 0 ? 1 : 0,
                        "betName", option.get("alias").getAsString() + "-" + option.get("name").getAsString(),
                        "resultBetName", result.get("alias").getAsString() + "-" + result.get("name").getAsString(),
                        "additionalAmount", win, "dateline", now()));
            }
            bet.addProperty("drawn", drawn);
        }
    }

    private static boolean signedToday(JsonObject user) {
        return user.has("signDate") && user.get("signDate").getAsString().equals(now().substring(0, 10));
    }

    /** A PNG picture of 16 by 16 pixels of the colour ("#rrggbb"). */
    private static byte[] picture(String colour) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 16 * 16; i++) {
            image.setRGB(i % 16, i / 16, Integer.parseInt(colour.substring(1), 16));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    /** A JSON object of name, value pairs. */
    private static JsonObject obj(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            object.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value
                    : GSON.toJsonTree(value));
        }
        return object;
    }
}
