/*
 * Stand-in for the app's server (ApiService's 27 endpoints), which can't be had here. It keeps real
 * state in memory, seeded from stubs/server/seed.json: users and tokens, seats held and reserved,
 * bookings, the wallet and payments. Payment gateways are billing: they answer unpaid unless a test
 * calls markPaid. Start it with: mvn -q compile exec:java -Dexec.mainClass=server.BusServer -Dexec.args=PORT
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class BusServer {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int SEATS_PER_ROW = 4;

    private final JsonObject seed;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** The seat keys (segment, day, number) by their numeric seat code less one. */
    private final List<String> seatKeys = new ArrayList<>();
    /** Seat key to the user who holds it. */
    private final Map<String, User> holds = new HashMap<>();
    /** Seat key to the booked seat that takes it. */
    private final Map<String, JsonObject> reserved = new HashMap<>();
    private final List<Booking> bookings = new ArrayList<>();
    private final Map<String, Booking> changeTokens = new HashMap<>();
    private final Map<String, Txn> transactions = new LinkedHashMap<>();

    private static final class User {
        int id;
        JsonObject profile;
        String password;
        boolean verified;
        String status;
        String otp;
        String fcmToken;
        long wallet;
        final List<JsonObject> history = new ArrayList<>();
    }

    private static final class Booking {
        User user;
        JsonObject json;
        Booking parent;
        long payable;
    }

    private static final class Txn {
        String token;
        User user;
        String gateway;
        String fop;
        String type;
        Booking booking;
        long amount;
        boolean paid;
        JsonObject confirmation;
    }

    private static final class Answer extends RuntimeException {
        final int code;
        final JsonObject body;

        Answer(int code, JsonObject body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    public BusServer(int port, String seedPath) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement element : seed.getAsJsonArray("users")) {
            JsonObject u = element.getAsJsonObject().deepCopy();
            addUser(u, u.remove("password").getAsString(), u.remove("verified").getAsBoolean(),
                    u.remove("status").getAsString()).wallet = u.remove("wallet").getAsLong();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BusServer server = new BusServer(port, args.length > 1 ? args[1] : "stubs/server/seed.json");
        server.start();
        System.out.println("Bus server on " + server.baseUrl());
    }

    public void start() {
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** What the server wrote to its log, one-time codes included. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The token of the newest payment transaction, or null. */
    public synchronized String lastTransactionToken() {
        String last = null;
        for (String token : transactions.keySet()) {
            last = token;
        }
        return last;
    }

    /** The push token the app saved for this user, or null. */
    public synchronized String pushToken(String email) {
        return findUser(email).fcmToken;
    }

    /** The gateway's side of a payment: only a test calls this. */
    public synchronized void markPaid(String token) {
        transactions.get(token).paid = true;
    }

    private void write(String line) {
        log.add(line);
        System.out.println("[bus-server] " + line);
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        int code = 200;
        byte[] out;
        String contentType = "application/json";
        try {
            if (path.startsWith("storage/")) {
                out = picture(path);
                contentType = "image/png";
            } else if (path.startsWith("payment/")) {
                out = gatewayPage(path, query, host).getBytes(StandardCharsets.UTF_8);
                contentType = "text/html";
            } else {
                Map<String, String> fields = type != null && type.startsWith("application/json")
                        ? json(body) : form(body);
                fields.putAll(query);
                String method = exchange.getRequestMethod();
                JsonObject answer;
                synchronized (this) {
                    answer = route(method + " " + path, fields, exchange.getRequestHeaders().getFirst("Authorization"), host);
                }
                out = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Answer answer) {
            code = answer.code;
            out = answer.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = refuse(500, "Server error: " + e).body.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static Map<String, String> json(String text) {
        Map<String, String> fields = new HashMap<>();
        if (!text.isBlank()) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                fields.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
            }
        }
        return fields;
    }

    private JsonObject route(String call, Map<String, String> f, String authorization, String host) {
        switch (call) {
            case "POST api/v3/user/registration": return register(f);
            case "POST api/v3/user/login": return login(f);
            case "POST api/v3/user/sendPasswordResetLink": return resetPassword(f);
            default:
        }
        User user = authorize(authorization);
        switch (call) {
            case "POST api/v3/user/account/verify": return verify(user, f);
            case "POST api/v3/user/account/resendVerificationCode": return resendCode(user);
            case "GET api/v3/user/profile": return ok(null).add("data", profile(user)).done();
            case "POST api/v3/user/profile": return updateProfile(user, f);
            case "POST api/v3/saveUserFcmToken": return saveFcmToken(user, f);
            case "POST api/v3/user/feedback": return sendFeedback(user, f);
            case "POST api/v3/appConfigurations": return configuration(user);
            case "GET api/v3/popups": return popups();
            case "POST api/v3/promotions": return ok(null).add("data", page(seed.getAsJsonArray("promotions"), f, 5)).done();
            case "POST api/v3/locations": return ok(null).add("data", seed.getAsJsonArray("cities")).done();
            case "POST api/v3/busLowFearSearch": return search(f);
            case "POST api/v3/busSeatMap": return seatMap(f);
            case "POST api/v3/busService/seatHold": return hold(user, f);
            case "POST api/v3/busService/seatUnHold": return release(user, f);
            case "POST api/v3/loadSourceTerminal": return terminals(f);
            case "POST api/v3/seat/reservation": return reserve(user, f);
            case "POST api/v3/user/booking": return ok(null).add("data", page(bookingsOf(user), f, 5)).done();
            case "POST api/v3/user/wallet/history": return ok(null).add("data", page(historyOf(user), f, 10)).done();
            case "POST api/v3/user/orderChange": return changeOrder(user, f);
            case "POST api/v3/user/orderRefund": return refund(user, f);
            case "POST api/v3/payment/methods": return paymentMethods(f);
            case "POST api/v3/payment/initTxn": return initTxn(user, f, host);
            case "POST api/v3/payment/confirmation": return confirm(user, f);
            default:
                throw refuse(404, "No such endpoint: " + call);
        }
    }

    // ---- answers ----

    private static final class Reply {
        private final JsonObject json = new JsonObject();

        Reply(String status, String message) {
            json.addProperty("status", status);
            if (message != null) {
                json.addProperty("message", message);
            }
        }

        Reply add(String key, JsonElement value) {
            json.add(key, value);
            return this;
        }

        JsonObject done() {
            return json;
        }
    }

    private static Reply ok(String message) {
        return new Reply("success", message);
    }

    /** A refusal the screens read from the answer's own status. */
    private static JsonObject fail(String message) {
        return new Reply("error", message).done();
    }

    /** An HTTP error in the shape the app reads as a ResponseError. */
    private static Answer refuse(int code, String message) {
        return refuse(code, message, false);
    }

    private static Answer refuse(int code, String message, boolean expired) {
        JsonObject data = new JsonObject();
        data.addProperty("token_expired", expired ? "1" : "0");
        return new Answer(code, new Reply("error", message).add("data", data).done());
    }

    private static String need(Map<String, String> f, String key) {
        String value = f.get(key);
        if (value == null || value.isBlank()) {
            throw refuse(422, "The " + key.replace('_', ' ') + " field is required.");
        }
        return value.trim();
    }

    private User authorize(String authorization) {
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : "";
        User user = tokens.get(token);
        if (user == null) {
            throw refuse(401, "Your session has ended. Please log in again.", true);
        }
        return user;
    }

    private JsonArray page(JsonArray all, Map<String, String> f, int size) {
        int page = Math.max(1, Integer.parseInt(f.getOrDefault("page", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    // ---- accounts ----

    private User addUser(JsonObject profile, String password, boolean verified, String status) {
        User user = new User();
        user.id = users.size() + 1;
        profile.addProperty("id", user.id);
        for (String key : new String[]{"street", "city", "region", "zip"}) {
            if (!profile.has(key)) {
                profile.add(key, null);
            }
        }
        if (!profile.has("subscription")) {
            profile.addProperty("subscription", 0);
        }
        user.profile = profile;
        user.password = password;
        user.verified = verified;
        user.status = status;
        users.add(user);
        return user;
    }

    private User findUser(String login) {
        for (User user : users) {
            if (login.equalsIgnoreCase(user.profile.get("email").getAsString()) || login.equals(user.profile.get("phone").getAsString())) {
                return user;
            }
        }
        return null;
    }

    private String issueToken(User user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user);
        return token;
    }

    private JsonObject tokenData(String token) {
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        return data;
    }

    private void sendCode(User user) {
        user.otp = String.format("%04d", random.nextInt(10000));
        write("OTP for " + user.profile.get("phone").getAsString() + ": " + user.otp);
    }

    private JsonObject register(Map<String, String> f) {
        String email = need(f, "email");
        String phone = need(f, "phone");
        if (!need(f, "password").equals(need(f, "password_confirmation"))) {
            throw refuse(422, "The password confirmation does not match.");
        }
        if (findUser(email) != null) {
            throw refuse(422, "The email has already been taken.");
        }
        if (findUser(phone) != null) {
            throw refuse(422, "The phone has already been taken.");
        }
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"first_name", "last_name", "email", "phone", "nic", "gender"}) {
            profile.addProperty(key, need(f, key));
        }
        User user = addUser(profile, f.get("password"), false, "active");
        sendCode(user);
        return ok("Your account is created. Enter the code we sent to your phone.").add("data", tokenData(issueToken(user))).done();
    }

    private JsonObject login(Map<String, String> f) {
        User user = findUser(need(f, "email"));
        if (user == null || !user.password.equals(need(f, "password"))) {
            return fail("These credentials do not match our records.");
        }
        if (user.status.equals("denied")) {
            return fail("Access denied. Please contact us.");
        }
        String token = issueToken(user);
        if (!user.verified) {
            sendCode(user);
            return new Reply("error", "Your account is not verified. Enter the code we sent to your phone.").add("data", tokenData(token)).done();
        }
        return ok("You are logged in.").add("data", tokenData(token)).done();
    }

    private JsonObject resetPassword(Map<String, String> f) {
        String email = need(f, "email");
        if (findUser(email) == null) {
            return fail("We can't find a user with that e-mail address.");
        }
        write("Password reset link for " + email);
        return ok("We have e-mailed your password reset link.").done();
    }

    private JsonObject verify(User user, Map<String, String> f) {
        if (user.otp == null || !user.otp.equals(need(f, "otp"))) {
            return fail("The code is not valid.");
        }
        user.verified = true;
        user.otp = null;
        return ok("Your account is verified.").done();
    }

    private JsonObject resendCode(User user) {
        if (user.verified) {
            return fail("Your account is already verified.");
        }
        sendCode(user);
        return ok("A new code is on its way.").done();
    }

    private static JsonObject profile(User user) {
        return user.profile.deepCopy();
    }

    private JsonObject updateProfile(User user, Map<String, String> f) {
        String password = f.get("password");
        if (password != null && !password.isEmpty()) {
            if (!password.equals(f.get("password_confirmation"))) {
                throw refuse(422, "The password confirmation does not match.");
            }
            user.password = password;
        }
        for (String key : new String[]{"first_name", "last_name", "nic", "gender", "street", "city", "region", "zip"}) {
            String value = f.get(key);
            if (value != null && !value.isEmpty()) {
                user.profile.addProperty(key, value);
            }
        }
        if (f.get("subscription") != null) {
            user.profile.addProperty("subscription", "1".equals(f.get("subscription")) ? 1 : 0);
        }
        return ok("Your profile is updated.").add("data", profile(user)).done();
    }

    private JsonObject saveFcmToken(User user, Map<String, String> f) {
        user.fcmToken = need(f, "fcm_token");
        return ok("Token saved.").done();
    }

    private JsonObject sendFeedback(User user, Map<String, String> f) {
        JsonObject entry = new JsonObject();
        entry.addProperty("user_id", user.id);
        entry.addProperty("type", need(f, "type"));
        entry.addProperty("comment", need(f, "comment"));
        write("Feedback " + entry);
        return ok("Thank you, we have your " + f.get("type").toLowerCase() + ".").done();
    }

    // ---- configuration and content ----

    private JsonObject configuration(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("user_account_status", user.status.equals("blocked") ? 0 : 1);
        data.addProperty("user_wallet_balance", String.valueOf(user.wallet));
        JsonObject versions = new JsonObject();
        for (String key : new String[]{"android_app_url", "android_version", "description", "ios_app_url", "ios_version"}) {
            versions.addProperty(key, key.endsWith("version") ? "1.0" : "");
        }
        data.add("appVersions", versions);
        JsonObject policies = seed.getAsJsonObject("policies");
        String[][] names = {{"policy", "policy"}, {"policyOrderBooking", "booking"}, {"policyOrderChange", "change"}, {"policyOrderRefund", "refund"}};
        for (int i = 0; i < names.length; i++) {
            JsonObject policy = new JsonObject();
            policy.addProperty("id", i + 1);
            policy.addProperty("type", names[i][1]);
            policy.addProperty("picture", "storage/" + policies.get(names[i][1]).getAsString());
            policy.addProperty("created_at", "2026-01-01 00:00:00");
            policy.addProperty("updated_at", "2026-01-01 00:00:00");
            data.add(names[i][0], policy);
        }
        JsonArray sliders = new JsonArray();
        for (JsonElement picture : seed.getAsJsonArray("sliders")) {
            JsonObject slider = new JsonObject();
            slider.addProperty("picture", "storage/" + picture.getAsString());
            sliders.add(slider);
        }
        data.add("sliders", sliders);
        data.addProperty("calenderDaysRange", seed.get("calendarDaysRange").getAsString());
        return ok(null).add("data", data).done();
    }

    private JsonObject popups() {
        JsonObject popup = seed.getAsJsonObject("popup").deepCopy();
        popup.addProperty("image", "storage/" + popup.get("image").getAsString());
        popup.addProperty("created_at", "2026-12-01 00:00:00");
        popup.addProperty("updated_at", "2026-12-01 00:00:00");
        JsonArray data = new JsonArray();
        LocalDate today = LocalDate.now();
        if (!today.isBefore(LocalDate.parse(popup.get("from_date").getAsString()))
                && !today.isAfter(LocalDate.parse(popup.get("to_date").getAsString()))) {
            data.add(popup);
        }
        return ok(null).add("data", data).done();
    }

    private byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f)));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- buses and seats ----

    private JsonObject city(String code) {
        for (JsonElement city : seed.getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("code").getAsString().equals(code)) {
                return city.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject route(String origin, String destination) {
        for (JsonElement route : seed.getAsJsonArray("routes")) {
            JsonObject r = route.getAsJsonObject();
            if (r.get("origin").getAsString().equals(origin) && r.get("destination").getAsString().equals(destination)) {
                return r;
            }
        }
        return null;
    }

    /** The bus with this segment key and the route it runs. */
    private JsonObject[] bus(int segmentKey) {
        for (JsonElement route : seed.getAsJsonArray("routes")) {
            for (JsonElement bus : route.getAsJsonObject().getAsJsonArray("buses")) {
                if (bus.getAsJsonObject().get("segmentKey").getAsInt() == segmentKey) {
                    return new JsonObject[]{bus.getAsJsonObject(), route.getAsJsonObject()};
                }
            }
        }
        throw refuse(422, "No bus with segment " + segmentKey + ".");
    }

    private static String seatCode(int segmentKey, String date, int number) {
        return segmentKey + "-" + date + "-" + number;
    }

    /** The number the app knows a seat by, given out the first time the seat is shown. */
    private int numberOf(String key) {
        int index = seatKeys.indexOf(key);
        if (index < 0) {
            seatKeys.add(key);
            index = seatKeys.size() - 1;
        }
        return index + 1;
    }

    /** The seat key of a seat code the app sends, such as "12" or "12.0". */
    private String keyOf(String code) {
        int number = (int) Double.parseDouble(code);
        if (number < 1 || number > seatKeys.size()) {
            throw refuse(422, "No such seat.");
        }
        return seatKeys.get(number - 1);
    }

    private int freeSeats(JsonObject bus, String date) {
        int free = 0;
        int seats = bus.get("rows").getAsInt() * SEATS_PER_ROW;
        for (int n = 1; n <= seats; n++) {
            String code = seatCode(bus.get("segmentKey").getAsInt(), date, n);
            if (!reserved.containsKey(code) && !holds.containsKey(code)) {
                free++;
            }
        }
        return free;
    }

    private boolean bookable(String date) {
        LocalDate day = LocalDate.parse(date);
        LocalDate today = LocalDate.now();
        return !day.isBefore(today) && !day.isAfter(today.plusDays(seed.get("calendarDaysRange").getAsLong()));
    }

    private JsonObject search(Map<String, String> f) {
        String origin = need(f, "Origin");
        String destination = need(f, "Destination");
        String date = need(f, "DepartureDate");
        JsonObject route = route(origin, destination);
        if (route == null) {
            JsonObject from = city(origin);
            JsonObject to = city(destination);
            return fail("No buses run from " + (from == null ? origin : from.get("name").getAsString()) + " to "
                    + (to == null ? destination : to.get("name").getAsString()) + ".");
        }
        JsonArray data = new JsonArray();
        if (bookable(date)) {
            for (JsonElement element : route.getAsJsonArray("buses")) {
                JsonObject bus = element.getAsJsonObject();
                LocalDateTime departure = LocalDate.parse(date).atTime(LocalTime.parse(bus.get("departure").getAsString()));
                if (departure.isBefore(LocalDateTime.now())) {
                    continue;
                }
                int fare = bus.get("fare").getAsInt();
                int discount = bus.get("discount").getAsInt();
                JsonObject listing = new JsonObject();
                listing.addProperty("SegmentKey", bus.get("segmentKey").getAsInt());
                listing.addProperty("DepartureTime", departure.format(STAMP));
                listing.addProperty("ArrivalTime", departure.plusMinutes(bus.get("minutes").getAsLong()).format(STAMP));
                listing.addProperty("QueryDepartureTime", date);
                listing.addProperty("Currency", "PKR");
                listing.add("Origin", place(city(origin)));
                listing.add("Destination", place(city(destination)));
                listing.addProperty("BasePrice", fare);
                listing.addProperty("Discount", discount);
                listing.addProperty("TotalPrice", fare - discount);
                listing.addProperty("TotalSeats", String.valueOf(bus.get("rows").getAsInt() * SEATS_PER_ROW));
                listing.addProperty("AvailableSeats", String.valueOf(freeSeats(bus, date)));
                listing.addProperty("TravelTime", bus.get("minutes").getAsInt());
                listing.addProperty("TotalStops", bus.get("stops").getAsInt());
                listing.addProperty("BusCategory", bus.get("category").getAsString());
                listing.addProperty("CategoryCode", bus.get("categoryCode").getAsString());
                listing.addProperty("ViaRoute", bus.get("via").getAsString());
                listing.addProperty("isCashbackOffer", bus.has("cashback"));
                if (bus.has("cashback")) {
                    listing.addProperty("cashbackAmount", bus.get("cashback").getAsString());
                }
                data.add(listing);
            }
        }
        return ok(null).add("data", data).done();
    }

    private static JsonObject place(JsonObject city) {
        JsonObject place = new JsonObject();
        place.addProperty("Code", city.get("code").getAsString());
        place.addProperty("Name", city.get("name").getAsString());
        return place;
    }

    private JsonObject seatMap(Map<String, String> f) {
        int segmentKey = Integer.parseInt(need(f, "SegmentKey"));
        String date = need(f, "DepartureDate");
        JsonObject bus = bus(segmentKey)[0];
        int fare = bus.get("fare").getAsInt();
        int discount = bus.get("discount").getAsInt();
        JsonArray seats = new JsonArray();
        for (int row = 0; row < bus.get("rows").getAsInt(); row++) {
            for (int column = 0; column < 5; column++) {
                int number = column == 2 ? 0 : row * SEATS_PER_ROW + (column < 2 ? column + 1 : column);
                JsonObject seat = new JsonObject();
                JsonObject taken = number == 0 ? null : reserved.get(seatCode(segmentKey, date, number));
                seat.addProperty("Number", number);
                if (number == 0) {
                    seat.addProperty("SeatCode", "");
                } else {
                    seat.addProperty("SeatCode", numberOf(seatCode(segmentKey, date, number)));
                }
                seat.addProperty("Type", number == 0 ? "Aisle" : "Seat");
                seat.addProperty("Availability", taken == null ? "Empty" : "Reserved");
                seat.addProperty("Gender", taken == null ? "" : taken.get("gender").getAsString());
                seat.addProperty("Fare", fare - discount);
                seat.addProperty("BaseFare", fare);
                seat.addProperty("Discount", discount);
                seats.add(seat);
            }
        }
        return ok(null).add("data", seats).done();
    }

    private JsonObject hold(User user, Map<String, String> f) {
        String code = keyOf(need(f, "SeatCode"));
        if (reserved.containsKey(code)) {
            return new Reply("fail", "This seat is already booked.").done();
        }
        User holder = holds.get(code);
        if (holder != null && holder != user) {
            return new Reply("fail", "Another passenger is booking this seat. Please choose another one.").done();
        }
        holds.put(code, user);
        return ok("Seat held for you.").done();
    }

    private JsonObject release(User user, Map<String, String> f) {
        String code = keyOf(need(f, "SeatCode"));
        if (holds.get(code) != user) {
            return new Reply("fail", "You don't hold this seat.").done();
        }
        holds.remove(code);
        return ok("Seat released.").done();
    }

    private JsonObject terminals(Map<String, String> f) {
        String origin = need(f, "Origin");
        JsonArray names = seed.getAsJsonObject("terminals").getAsJsonArray(origin);
        if (names == null) {
            return fail("No terminals in " + origin + ".");
        }
        String departure = need(f, "DepartureDate");
        JsonArray data = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            JsonObject terminal = new JsonObject();
            terminal.addProperty("id", i + 1);
            terminal.addProperty("name", names.get(i).getAsString());
            terminal.addProperty("departureTime", departure);
            data.add(terminal);
        }
        return ok(null).add("data", data).done();
    }

    // ---- bookings ----

    private static JsonObject row(int show, String name, long value) {
        JsonObject row = new JsonObject();
        row.addProperty("is_show", show);
        row.addProperty("name", name);
        row.addProperty("value", String.valueOf(value));
        return row;
    }

    private JsonObject reserve(User user, Map<String, String> f) {
        JsonArray chosen = JsonParser.parseString(need(f, "seats")).getAsJsonArray();
        if (chosen.isEmpty()) {
            throw refuse(422, "Choose at least one seat.");
        }
        String firstCode = keyOf(chosen.get(0).getAsJsonObject().get("SeatCode").getAsString());
        String[] parts = firstCode.split("-", 2);
        int segmentKey = Integer.parseInt(parts[0]);
        String date = parts[1].substring(0, parts[1].lastIndexOf('-'));
        JsonObject[] busAndRoute = bus(segmentKey);
        JsonObject bus = busAndRoute[0];
        JsonObject route = busAndRoute[1];
        Booking parent = null;
        String changeToken = f.get("ticketChangeToken");
        if (changeToken != null && !changeToken.isEmpty()) {
            parent = changeTokens.get(changeToken);
            if (parent == null || parent.user != user) {
                return fail("This change request is not valid any more.");
            }
        }
        for (JsonElement element : chosen) {
            String code = keyOf(element.getAsJsonObject().get("SeatCode").getAsString());
            if (holds.get(code) != user) {
                return fail("Seat " + element.getAsJsonObject().get("Number").getAsInt() + " is not held for you.");
            }
        }
        Booking booking = new Booking();
        booking.user = user;
        booking.parent = parent;
        int id = bookings.size() + 1;
        String now = LocalDateTime.now().format(STAMP);
        int fare = bus.get("fare").getAsInt();
        int discount = bus.get("discount").getAsInt();
        JsonArray seats = new JsonArray();
        StringBuilder numbers = new StringBuilder();
        for (JsonElement element : chosen) {
            JsonObject choice = element.getAsJsonObject();
            int number = choice.get("Number").getAsInt();
            JsonObject seat = new JsonObject();
            seat.addProperty("id", number);
            seat.addProperty("booking_id", id);
            seat.addProperty("seat_number", number);
            seat.addProperty("seat_code", number);
            seat.addProperty("gender", choice.get("Gender").getAsString());
            seat.addProperty("base_fare", String.valueOf(fare));
            seat.addProperty("discount", String.valueOf(discount));
            seat.addProperty("fare", fare - discount);
            seat.addProperty("refund_amount", 0);
            seat.addProperty("refund_charges", 0);
            seat.addProperty("status", "UNPAID");
            seat.addProperty("created_at", now);
            seat.addProperty("updated_at", now);
            seats.add(seat);
            String code = keyOf(choice.get("SeatCode").getAsString());
            holds.remove(code);
            reserved.put(code, seat);
            numbers.append(numbers.length() == 0 ? "" : ",").append(number);
        }
        long base = (long) fare * chosen.size();
        long total = (long) (fare - discount) * chosen.size() + seed.get("serviceCharges").getAsLong() * chosen.size();
        LocalDateTime departure = LocalDate.parse(date).atTime(LocalTime.parse(bus.get("departure").getAsString()));
        LocalDateTime arrival = departure.plusMinutes(bus.get("minutes").getAsLong());
        String origin = route.get("origin").getAsString();
        String destination = route.get("destination").getAsString();
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("user_id", user.id);
        b.addProperty("invoice_number", "INV-" + (1000 + id));
        b.addProperty("invoice_status", "unpaid");
        b.addProperty("booking_status", "unpaid");
        b.addProperty("invoice_type", parent == null ? "PARENT" : "CHILD");
        b.addProperty("parent_invoice", parent == null ? "" : parent.json.get("invoice_number").getAsString());
        b.addProperty("app", f.getOrDefault("app", "android"));
        b.addProperty("device", f.getOrDefault("device", ""));
        b.addProperty("origin", city(origin).get("name").getAsString());
        b.addProperty("origin_code", origin);
        b.addProperty("destination", city(destination).get("name").getAsString());
        b.addProperty("destination_code", destination);
        b.addProperty("departure_date", departure.toLocalDate().toString());
        b.addProperty("departure_time", departure.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        b.addProperty("arrival_date", arrival.toLocalDate().toString());
        b.addProperty("arrival_time", arrival.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        b.addProperty("departure_terminal", f.getOrDefault("terminal", ""));
        b.addProperty("arrival_terminal", seed.getAsJsonObject("terminals").getAsJsonArray(destination).get(0).getAsString());
        b.addProperty("seats", numbers.toString());
        b.add("booked_seats", seats);
        b.addProperty("stops", bus.get("stops").getAsInt());
        b.addProperty("per_seat_price", String.valueOf(fare - discount));
        b.addProperty("base_price", String.valueOf(base));
        b.addProperty("discount", String.valueOf((long) discount * chosen.size()));
        b.addProperty("service_charges", String.valueOf(seed.get("serviceCharges").getAsLong() * chosen.size()));
        b.addProperty("taxes", "0");
        b.addProperty("total_price", String.valueOf(total));
        b.addProperty("total_price_actual", String.valueOf(total));
        b.addProperty("fop", "");
        b.addProperty("fopTitle", "");
        b.addProperty("order_note", parent == null ? "" : "Changed from " + parent.json.get("invoice_number").getAsString());
        b.addProperty("created_at", now);
        b.addProperty("updated_at", now);
        b.addProperty("is_cashback_offer", bus.has("cashback"));
        b.addProperty("isCashbackOffer", bus.has("cashback"));
        long payable = total;
        if (parent == null) {
            b.add("order_change_charges", row(0, "Change charges", 0));
            b.add("base_price_parent_invoice", row(0, "Old order total", 0));
            b.add("total_price_refund_to_wallet", row(0, "Refunded to wallet", 0));
            b.add("total_net_amount", row(0, "Net amount", total));
        } else {
            long charges = seed.get("changeCharges").getAsLong();
            long old = parent.payable;
            payable = Math.max(0, total + charges - old);
            b.add("order_change_charges", row(1, "Change charges", charges));
            b.add("base_price_parent_invoice", row(1, "Old order total", old));
            b.add("total_price_refund_to_wallet", row(old > total + charges ? 1 : 0, "Refunded to wallet", Math.max(0, old - total - charges)));
            b.add("total_net_amount", row(1, "Net amount", payable));
            changeTokens.remove(changeToken);
        }
        b.add("order_refund_total_charges", row(0, "Refund charges", 0));
        booking.json = b;
        booking.payable = payable;
        bookings.add(booking);
        return ok("Your seats are reserved. Pay to confirm them.").add("data", shown(booking)).done();
    }

    private boolean departed(Booking booking) {
        LocalDateTime departure = LocalDate.parse(booking.json.get("departure_date").getAsString())
                .atTime(LocalTime.parse(booking.json.get("departure_time").getAsString()));
        return !departure.isAfter(LocalDateTime.now());
    }

    /** The booking as the app reads it, with what can still be done with it. */
    private JsonObject shown(Booking booking) {
        JsonObject json = booking.json.deepCopy();
        String status = json.get("invoice_status").getAsString();
        boolean open = !departed(booking);
        json.addProperty("isOrderChangeButtonShow", open && status.equals("paid") && booking.parent == null ? 1 : 0);
        json.addProperty("isOrderRefundButtonShow", open && (status.equals("paid") || status.equals("half refund")) ? 1 : 0);
        return json;
    }

    private JsonArray bookingsOf(User user) {
        JsonArray out = new JsonArray();
        for (int i = bookings.size() - 1; i >= 0; i--) {
            if (bookings.get(i).user == user) {
                out.add(shown(bookings.get(i)));
            }
        }
        return out;
    }

    private Booking invoice(User user, String number) {
        for (Booking booking : bookings) {
            if (booking.user == user && booking.json.get("invoice_number").getAsString().equals(number)) {
                return booking;
            }
        }
        throw refuse(422, "No invoice " + number + " on your account.");
    }

    private JsonObject changeOrder(User user, Map<String, String> f) {
        Booking booking = invoice(user, need(f, "invoice_number"));
        if (shown(booking).get("isOrderChangeButtonShow").getAsInt() == 0) {
            return fail("This ticket can't be changed any more.");
        }
        String token = "CHG-" + Long.toHexString(random.nextLong());
        changeTokens.put(token, booking);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return ok("Choose the new bus for this ticket.").add("data", data).done();
    }

    private JsonObject refund(User user, Map<String, String> f) {
        Booking booking = invoice(user, need(f, "invoice_number"));
        if (shown(booking).get("isOrderRefundButtonShow").getAsInt() == 0) {
            return fail("This ticket can't be refunded any more.");
        }
        List<String> numbers = new ArrayList<>();
        for (JsonElement seat : JsonParser.parseString(need(f, "seats")).getAsJsonArray()) {
            numbers.add(seat.getAsJsonObject().get("seat_number").getAsString());
        }
        long credit = 0;
        long charges = 0;
        int left = 0;
        String now = LocalDateTime.now().format(STAMP);
        for (JsonElement element : booking.json.getAsJsonArray("booked_seats")) {
            JsonObject seat = element.getAsJsonObject();
            boolean paid = seat.get("status").getAsString().equals("PAID");
            if (paid && numbers.contains(seat.get("seat_number").getAsString())) {
                long fare = seat.get("fare").getAsLong();
                long charge = fare * seed.get("refundPercent").getAsLong() / 100;
                seat.addProperty("status", "REFUNDED");
                seat.addProperty("refund_charges", charge);
                seat.addProperty("refund_amount", fare - charge);
                seat.addProperty("updated_at", now);
                reserved.values().remove(seat);
                credit += fare - charge;
                charges += charge;
            } else if (paid) {
                left++;
            }
        }
        if (credit == 0) {
            return fail("Choose paid seats to refund.");
        }
        String status = left == 0 ? "full refund" : "half refund";
        booking.json.addProperty("invoice_status", status);
        booking.json.addProperty("booking_status", status);
        long previous = Long.parseLong(booking.json.getAsJsonObject("order_refund_total_charges").get("value").getAsString());
        booking.json.add("order_refund_total_charges", row(1, "Refund charges", previous + charges));
        walletEntry(user, credit, "credit", booking.json.get("invoice_number").getAsString(), "WALLET", "Refund of seats " + numbers);
        return ok("Refund Successfully").done();
    }

    // ---- wallet and payments ----

    private void walletEntry(User user, long amount, String type, String invoice, String gateway, String description) {
        user.wallet += type.equals("credit") ? amount : -amount;
        String now = LocalDateTime.now().format(STAMP);
        JsonObject entry = new JsonObject();
        entry.addProperty("id", user.history.size() + 1);
        entry.addProperty("user_id", user.id);
        entry.addProperty("amount", String.valueOf(amount));
        entry.addProperty("balance", String.valueOf(user.wallet));
        entry.addProperty("txn_type", type);
        entry.addProperty("invoice_id", invoice);
        entry.addProperty("gateway", gateway);
        entry.addProperty("payment_method", gateway);
        entry.addProperty("description", description);
        entry.addProperty("txn_status", "PAID");
        entry.addProperty("txn_ref_no", "REF-" + (user.id * 1000 + user.history.size() + 1));
        entry.add("txn_log", new JsonObject());
        entry.addProperty("app", "android");
        entry.addProperty("device", "");
        entry.addProperty("created_at", now);
        entry.addProperty("updated_at", now);
        user.history.add(entry);
    }

    private JsonArray historyOf(User user) {
        JsonArray out = new JsonArray();
        for (int i = user.history.size() - 1; i >= 0; i--) {
            out.add(user.history.get(i));
        }
        return out;
    }

    private JsonObject paymentMethods(Map<String, String> f) {
        String purpose = need(f, "methods_for");
        JsonArray data = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("paymentMethods")) {
            JsonObject method = element.getAsJsonObject();
            if (method.getAsJsonArray("for").contains(new JsonPrimitive(purpose))) {
                JsonObject shown = method.deepCopy();
                shown.remove("for");
                shown.addProperty("icon", "storage/" + method.get("icon").getAsString());
                shown.addProperty("is_enabled", 1);
                shown.addProperty("status_title", method.get("label").getAsString());
                shown.addProperty("status_subtitle", "");
                shown.addProperty("status_description", "");
                data.add(shown);
            }
        }
        return ok(null).add("data", data).done();
    }

    private JsonObject initTxn(User user, Map<String, String> f, String host) {
        Txn txn = new Txn();
        txn.user = user;
        txn.gateway = need(f, "gateway");
        txn.fop = need(f, "fop");
        txn.type = need(f, "txn_type");
        if (txn.type.equals("WALLET_CREDIT")) {
            txn.amount = Long.parseLong(need(f, "amount"));
            if (txn.amount < 50 || txn.amount > 20000 || txn.gateway.equals("WALLET")) {
                return fail("Top-ups are 50 to 20000 PKR from a mobile account.");
            }
        } else {
            txn.booking = invoice(user, need(f, "invoice_number"));
            if (!txn.booking.json.get("invoice_status").getAsString().equals("unpaid")) {
                return fail("This invoice is already " + txn.booking.json.get("invoice_status").getAsString() + ".");
            }
            txn.amount = txn.booking.payable;
        }
        txn.token = "TXN-" + Long.toHexString(random.nextLong());
        transactions.put(txn.token, txn);
        JsonObject data = new JsonObject();
        data.addProperty("token", txn.token);
        // Only a card payment goes through the gateway's own web page.
        data.addProperty("redirect", txn.gateway.equals("CARD") ? host + "payment/gateway?token=" + txn.token : null);
        write("Transaction " + txn.token + " for " + txn.amount + " PKR through " + txn.gateway);
        return ok("Transaction started.").add("data", data).done();
    }

    private String gatewayPage(String path, Map<String, String> query, String host) {
        if (path.equals("payment/gateway")) {
            Txn txn = transactions.get(query.get("token"));
            String what = txn == null ? "No such transaction." : txn.amount + " PKR to " + txn.gateway;
            return "<html><head><meta http-equiv=\"refresh\" content=\"1;url=" + host + "payment/return\"></head><body>"
                    + "<p>Payment gateway stand-in: " + what + ". No money moves here.</p>"
                    + "<a href=\"" + host + "payment/return\">Back to the app</a></body></html>";
        }
        return "<html><body><p>Payment finished. You can go back to the app.</p></body></html>";
    }

    private JsonObject confirm(User user, Map<String, String> f) {
        Txn txn = transactions.get(need(f, "token"));
        if (txn == null || txn.user != user) {
            return fail("No such transaction.");
        }
        if (txn.confirmation == null || !txn.confirmation.get("txn_status").getAsString().equals("PAID")) {
            boolean paid = txn.gateway.equals("WALLET") ? user.wallet >= txn.amount : txn.paid;
            if (txn.gateway.equals("WALLET") && !paid) {
                return fail("Your wallet balance is too low for this payment.");
            }
            if (paid) {
                settle(txn);
            }
            txn.confirmation = confirmation(txn, paid);
        }
        return ok(txn.confirmation.get("description").getAsString()).add("data", txn.confirmation).done();
    }

    private void settle(Txn txn) {
        if (txn.type.equals("WALLET_CREDIT")) {
            walletEntry(txn.user, txn.amount, "credit", "", txn.gateway, "Wallet top-up");
            return;
        }
        Booking booking = txn.booking;
        String invoice = booking.json.get("invoice_number").getAsString();
        if (txn.gateway.equals("WALLET")) {
            walletEntry(txn.user, txn.amount, "debit", invoice, "WALLET", "Payment of " + invoice);
        }
        booking.json.addProperty("invoice_status", "paid");
        booking.json.addProperty("booking_status", "paid");
        booking.json.addProperty("fop", txn.fop);
        booking.json.addProperty("fopTitle", txn.gateway);
        for (JsonElement seat : booking.json.getAsJsonArray("booked_seats")) {
            seat.getAsJsonObject().addProperty("status", "PAID");
        }
        if (booking.parent != null) {
            Booking old = booking.parent;
            old.json.addProperty("invoice_status", "changed");
            old.json.addProperty("booking_status", "changed");
            for (JsonElement seat : old.json.getAsJsonArray("booked_seats")) {
                seat.getAsJsonObject().addProperty("status", "CHANGED");
                reserved.values().remove(seat.getAsJsonObject());
            }
            long back = Long.parseLong(booking.json.getAsJsonObject("total_price_refund_to_wallet").get("value").getAsString());
            if (back > 0) {
                walletEntry(txn.user, back, "credit", invoice, "WALLET", "Change of " + old.json.get("invoice_number").getAsString());
            }
        }
    }

    private JsonObject confirmation(Txn txn, boolean paid) {
        JsonObject c = new JsonObject();
        c.addProperty("title", paid ? "Payment received" : "Payment not received");
        c.addProperty("description", paid ? "Thank you, your payment is received." : "The gateway has not received this payment.");
        c.addProperty("fop", txn.fop);
        c.addProperty("gateway", txn.gateway);
        c.addProperty("note", txn.booking == null ? "Wallet top-up" : "Invoice " + txn.booking.json.get("invoice_number").getAsString());
        c.addProperty("total", String.valueOf(txn.amount));
        c.addProperty("txn_date_time", LocalDateTime.now().format(STAMP));
        c.addProperty("txn_ref_number", txn.token);
        c.addProperty("txn_status", paid ? "PAID" : "UNPAID");
        c.addProperty("status_icon", paid ? "storage/status/paid.png" : "storage/status/unpaid.png");
        c.addProperty("gateway_rsp", paid ? "00" : "01");
        c.addProperty("txn_type", txn.type);
        return c;
    }
}
