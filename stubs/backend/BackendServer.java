/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server on 127.0.0.1
 * that serves the endpoints program A's Retrofit APIs call (app/network/api/*Api.kt, bonuses/BonusApi.kt,
 * fennelio, onboarding, referral, articles and config) and the feedback SDK's toggles and campaigns, answering in the JSON shapes of the app's response classes.
 * It does the work itself from stubs/backend/data.json (regions, stores with stock, categories,
 * products, bundles, promotions, promo codes, articles, the bonus programme's levels and rules, users with
 * bonus cards, saved payment cards, referral codes and notifications): catalog search and filters select from the data, the cart adds up
 * (a bundle replaces its products in it; the saved card is chosen per shipping method, or deleted), orders
 * are stored and listed and raise the buyer's bonus level, favourites and the favourite product are kept,
 * referral codes are checked and activated once, the sign-in code is checked (it is sent only with a token that the stand-in's captcha
 * page, captcha/webview, issued). State lives in memory for the life
 * of the server. Third-party sign-in (Tinkoff, Yandex, Sber) and the payment page are not rebuilt: they answer that
 * the service is not available (the Sber ID login's parameters are given); an order is marked paid only when program B confirms its payment.
 * Start: build/backend.sh [port], or BackendServer.start(port) in-process (0 = any free port).
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public final class BackendServer {

    private static BackendServer running;

    /** Starts the server on 127.0.0.1 (port 0 = any free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        return start(port, System.getProperty("backend.data", "stubs/backend/data.json"));
    }

    public static synchronized int start(int port, String dataFile) throws IOException {
        stop();
        running = new BackendServer(dataFile);
        return running.listen(port);
    }

    public static synchronized void stop() {
        if (running != null) { running.http.stop(0); running = null; }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        int bound = start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + bound + "/");
    }

    // ---- state ----------------------------------------------------------------------------------

    private static final Gson GSON = new Gson();
    private final JsonObject data, rules;
    private final Map<String, JsonObject> products = new LinkedHashMap<>(), stores = new LinkedHashMap<>(),
            regions = new LinkedHashMap<>(), categories = new LinkedHashMap<>(), promotions = new LinkedHashMap<>();
    private final Map<String, JsonObject> usersByPhone = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>(), pendingCodes = new HashMap<>();
    /** The captcha tokens that the captcha page handed out and no code request has used yet. */
    private final Set<String> captchaTokens = new HashSet<>();
    private final Map<String, Client> clients = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final Map<String, String> orderOwner = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    /** The feedback sent on searches that found nothing (gz/v1/search/feedback). */
    private final List<JsonObject> searchFeedback = Collections.synchronizedList(new ArrayList<>());
    /** The device tokens program B moved here (gz/v1/device/migrate), each with the caller that sent it. */
    private final Map<String, String> migratedDevices = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The feedback forms sent (gz/v1/feedback), as posted. */
    private final List<JsonObject> feedbackForms = Collections.synchronizedList(new ArrayList<>());
    /** The feedback SDK's visits and answers as posted, and the count of screenshots sent. */
    /** The push tokens the app sent (mobile/v1/user/me/push_token), as posted. */
    private final List<JsonObject> pushTokens = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> feedbackVisits = new ArrayList<>(), feedbackAnswers = new ArrayList<>();
    private int feedbackScreenshots;
    private HttpServer http;
    private int port;

    /** What one device or signed-in user has chosen: cart, favourites, shipping method. */
    static final class Client {
        final LinkedHashMap<String, Integer> cart = new LinkedHashMap<>();
        final Set<String> favourites = new LinkedHashSet<>();
        final Map<String, String> cards = new HashMap<>(); // saved card chosen per shipping method
        String method = "PICKUP", regionId, storeId, promocode, important;
        JsonObject address, timeslot;
        List<JsonObject> points = new ArrayList<>(); // the posted delivery points (shippingMethod), address among them
        boolean writeOff;
    }

    static final class ApiError extends RuntimeException {
        final int status; final String code; final JsonObject details;
        ApiError(int status, String code, String message) { this(status, code, message, null); }
        ApiError(int status, String code, String message, JsonObject details) { super(message); this.status = status; this.code = code; this.details = details; }
    }

    /** One request: path parameters, query, JSON body, the caller's state and user (null when signed out). */
    final class Call {
        final Matcher path; final Map<String, String> query; final JsonObject body; final HttpExchange ex;
        final Client client; final JsonObject user; final String key;
        Call(Matcher path, Map<String, String> query, JsonObject body, HttpExchange ex) {
            this.path = path; this.query = query; this.body = body; this.ex = ex;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String phone = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7)) : null;
            user = phone == null ? null : usersByPhone.get(phone);
            key = user != null ? "user:" + str(user, "id") : "device:" + deviceId(ex);
            client = clients.computeIfAbsent(key, k -> new Client());
        }
        String p(int i) { return path.group(i); }
        int q(String name, int def) { String v = query.get(name); return v == null ? def : Integer.parseInt(v); }
        JsonObject needUser() { if (user == null) throw new ApiError(401, "UNAUTHORIZED", "Sign in first"); return user; }
    }

    interface Handler { Object handle(Call c) throws Exception; }

    record Route(String method, Pattern pattern, Handler handler) {}

    private BackendServer(String dataFile) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        rules = data.getAsJsonObject("rules");
        index("products", "id", products); index("stores", "id", stores); index("regions", "regionId", regions);
        index("categories", "id", categories); index("promotions", "id", promotions); index("users", "phone", usersByPhone);
        catalogRoutes(); cartRoutes(); orderRoutes(); authRoutes(); userRoutes(); loyaltyRoutes(); storeRoutes(); contentRoutes(); gzRoutes(); feedbackRoutes();
    }

    private void index(String array, String key, Map<String, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(array)) into.put(str(e.getAsJsonObject(), key), e.getAsJsonObject());
    }

    private int listen(int wanted) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
        http.createContext("/", this::serve);
        http.start();
        return port = http.getAddress().getPort();
    }

    private void on(String method, String path, Handler h) {
        routes.add(new Route(method, Pattern.compile("(?:^|/)" + path.replaceAll("\\{\\w+}", "([^/]+)") + "$"), h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200; Object out;
        try {
            synchronized (this) { out = dispatch(ex); }
        } catch (ApiError e) {
            status = e.status; out = obj("code", e.code, "message", e.getMessage(), "details", e.details);
        } catch (Exception e) {
            status = 500; out = obj("code", "INTERNAL", "message", String.valueOf(e));
        }
        byte[] bytes = out instanceof byte[] png ? png : (out instanceof String s ? s : GSON.toJson(out == null ? new JsonObject() : out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : out instanceof String s ? (s.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8") : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (r.method.equals(method) && m.find()) {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                // Form fields go to the query; a screenshot (multipart or image) is no JSON.
                boolean form = type.startsWith("application/x-www-form") || type.startsWith("multipart/") || type.startsWith("image/");
                JsonElement body = text.isBlank() || form ? null : JsonParser.parseString(text);
                return r.handler.handle(new Call(m, query(ex.getRequestURI().getRawQuery(), text, ex),
                        body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), ex));
            }
        }
        throw new ApiError(404, "NOT_FOUND", method + " " + path + " is not served");
    }

    /** Query parameters, and the fields of a form-encoded body. */
    private static Map<String, String> query(String raw, String body, HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String form = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form") ? body : "";
        for (String part : ((raw == null ? "" : raw) + "&" + form).split("&")) {
            int i = part.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(part.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String deviceId(HttpExchange ex) {
        for (String h : List.of("AppInstallationId", "Session")) if (ex.getRequestHeaders().getFirst(h) != null) return ex.getRequestHeaders().getFirst(h);
        return "guest";
    }

    // ---- catalog, search, product -----------------------------------------------------------------

    private void catalogRoutes() {
        on("POST", "mobile/v2/catalog", c -> catalog(c));
        on("POST", "mobile/v2/catalog/search", c -> catalog(c));
        on("GET", "mobile/v1/catalog/suggestions", c -> {
            String q = c.query.getOrDefault("search", "");
            return obj("suggestions", products.values().stream().filter(p -> matches(p, q)).map(p -> str(p, "name")).limit(5).toList(),
                    "categories", categories.values().stream().filter(k -> matches(k, q)).map(this::category).toList());
        });
        on("GET", "mobile/v1/categories/root", c -> obj("categories",
                categories.values().stream().filter(k -> str(k, "parentId") == null).map(this::category).toList()));
        on("GET", "mobile/v2/products/{id}", c -> productDetails(product(c.p(1)), c));
        on("GET", "mobile/v1/bundles/{id}", c -> {
            JsonObject out = bundleJson(bundle(c.p(1)), c);
            out.addProperty("url", "p/b/" + c.p(1));
            out.add("images", new JsonArray());
            return out;
        });
        on("GET", "mobile/v1/bundles/{id}/productSelections/{productId}", c -> {
            if (!bundle(c.p(1)).getAsJsonArray("productIds").contains(new JsonPrimitive(c.p(2))))
                throw new ApiError(404, "PRODUCT_NOT_FOUND", "No product " + c.p(2) + " in bundle " + c.p(1));
            JsonObject details = productDetails(product(c.p(2)), c);
            return obj("analogs", details.get("analogs"), "alsoBought", details.get("alsoBought"));
        });
        on("GET", "mobile/v2/productSelections/popular", c -> page(sorted(products.values(), "popularity", true), 1, 10, c));
        on("GET", "mobile/v2/productSelections/specialForYou", c -> page(products.values().stream().filter(p -> p.has("crossed")).toList(), 1, 10, c));
        on("GET", "mobile/v2/productSelections/previouslyBought", c -> page(previouslyBought(c), c.q("page", 1), c.q("count", 20), c));
    }

    private Object catalog(Call c) {
        JsonObject rq = c.body, filters = obj(rq, "filters"), facets = filters == null ? null : obj(filters, "facets");
        String category = filters == null || "".equals(str(filters, "category")) ? null : str(filters, "category"), q = str(rq, "query");
        Set<String> ids = new HashSet<>(); if (rq.has("ids")) rq.getAsJsonArray("ids").forEach(e -> ids.add(e.getAsString()));
        List<JsonObject> found = products.values().stream().filter(p -> inCategory(p, category) && matches(p, q)
                && (ids.isEmpty() || ids.contains(str(p, "id"))) && same(p, "manufacturer", str(rq, "manufacturer"))
                && same(p, "activeIngredient", str(rq, "activeIngredient"))).toList();
        List<JsonObject> hits = found.stream().filter(p -> facetsMatch(p, facets)).toList();
        String sort = Objects.requireNonNullElse(str(rq, "sort"), "popularity");
        boolean desc = rq.has("sort") && rq.has("desc") ? rq.get("desc").getAsBoolean() : sort.equals("popularity");
        JsonObject cat = category == null ? null : categories.get(category);
        JsonArray sorts = new JsonArray();
        for (Object[] s : new Object[][]{{"popularity", true, "Popular first"}, {"price", false, "Cheaper first"}, {"price", true, "Dearer first"}, {"name", false, "By name"}})
            sorts.add(obj("key", s[0], "desc", s[1], "text", s[2], "selected", s[0].equals(sort) && s[1].equals(desc)));
        return obj("data", obj("name", cat != null ? str(cat, "name") : q,
                "children", categories.values().stream().filter(k -> category != null && category.equals(str(k, "parentId")))
                        .map(k -> obj("id", str(k, "id"), "name", str(k, "name"))).toList(),
                "products", obj("items", pageItems(sorted(hits, sort, desc), Math.max(1, num(rq, "page", 1)), num(rq, "size", 20), c), "total", hits.size()),
                "facets", facetResponses(found, facets), "sort", sorts));
    }

    private boolean inCategory(JsonObject p, String category) {
        for (String k = str(p, "categoryId"); k != null; k = str(categories.get(k), "parentId")) if (category == null || k.equals(category)) return true;
        return false;
    }

    private boolean matches(JsonObject p, String q) {
        if (q == null || q.isBlank() || q.equals(str(p, "barcode"))) return true;
        String text = (str(p, "name") + " " + str(p, "manufacturer") + " " + str(p, "activeIngredient")).toLowerCase(Locale.ROOT);
        return Arrays.stream(q.toLowerCase(Locale.ROOT).split("\\s+")).allMatch(text::contains);
    }

    private static boolean same(JsonObject p, String field, String want) { return want == null || want.equalsIgnoreCase(str(p, field)); }

    private static final String[][] STRING_FACETS = {{"manufacturer", "Manufacturer"}, {"form", "Form"}, {"prescription", "Prescription"}};

    /** A product's value of a facet: a yes/no field as "да"/"нет" (the app's yes/no facets), any other as its text. */
    private static String facetValue(JsonObject p, String code) {
        JsonElement v = p.get(code);
        if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) return v.getAsBoolean() ? "да" : "нет";
        return String.valueOf(str(p, code));
    }

    private static boolean facetsMatch(JsonObject p, JsonObject facets) {
        if (facets == null) return true;
        JsonObject strings = obj(facets, "STRING"), numbers = obj(facets, "NUMBER");
        if (strings != null) for (String code : strings.keySet()) {
            JsonArray wanted = strings.getAsJsonArray(code);
            if (!wanted.isEmpty() && !wanted.contains(new JsonPrimitive(facetValue(p, code)))) return false;
        }
        JsonObject price = numbers == null ? null : obj(numbers, "price");
        return price == null || (dbl(p, "price") >= dbl(price, "min") && dbl(p, "price") <= dbl(price, "max"));
    }

    private JsonArray facetResponses(List<JsonObject> found, JsonObject facets) {
        JsonObject strings = facets == null ? null : obj(facets, "STRING"), numbers = facets == null ? null : obj(facets, "NUMBER");
        JsonArray attrs = new JsonArray();
        for (String[] f : STRING_FACETS) {
            Map<String, Long> counts = found.stream().collect(Collectors.groupingBy(p -> facetValue(p, f[0]), TreeMap::new, Collectors.counting()));
            JsonArray chosen = strings != null && strings.has(f[0]) ? strings.getAsJsonArray(f[0]) : new JsonArray();
            attrs.add(obj("code", f[0], "name", f[1], "values", counts.entrySet().stream().map(e -> obj("name", e.getKey(),
                    "amount", e.getValue(), "selected", chosen.contains(new JsonPrimitive(e.getKey())))).toList()));
        }
        DoubleSummaryStatistics prices = found.stream().mapToDouble(p -> dbl(p, "price")).summaryStatistics();
        JsonObject cur = numbers == null ? null : obj(numbers, "price");
        double min = found.isEmpty() ? 0 : prices.getMin(), max = found.isEmpty() ? 0 : prices.getMax();
        JsonArray out = new JsonArray();
        out.add(obj("type", "STRING", "attributes", attrs));
        out.add(obj("type", "NUMBER", "attributes", List.of(obj("code", "price", "name", "Price", "min", min, "max", max,
                "currentMin", cur == null ? min : dbl(cur, "min"), "currentMax", cur == null ? max : dbl(cur, "max")))));
        return out;
    }

    private static List<JsonObject> sorted(Collection<JsonObject> list, String key, boolean desc) {
        Comparator<JsonObject> cmp = key.equals("name") ? Comparator.comparing((JsonObject p) -> str(p, "name"))
                : Comparator.comparingDouble((JsonObject p) -> dbl(p, key.equals("price") ? "price" : "popularity"));
        return list.stream().sorted(desc ? cmp.reversed() : cmp).toList();
    }

    private List<JsonObject> pageItems(List<JsonObject> list, int page, int size, Call c) {
        return list.stream().skip((long) (page - 1) * size).limit(size).map(p -> productJson(p, c.client)).toList();
    }

    /** ProductsResponse: one page of products and the total count. */
    private JsonObject page(List<JsonObject> list, int page, int size, Call c) {
        return obj("products", pageItems(list, Math.max(1, page), size, c), "total", list.size());
    }

    private JsonObject category(JsonObject k) {
        return obj("id", str(k, "id"), "name", str(k, "name"), "parentId", str(k, "parentId"), "url", str(k, "url"),
                "children", categories.values().stream().filter(x -> str(k, "id").equals(str(x, "parentId"))).map(x -> str(x, "id")).toList());
    }

    private JsonObject product(String id) {
        JsonObject p = products.get(id);
        if (p == null) throw new ApiError(404, "PRODUCT_NOT_FOUND", "No product " + id);
        return p;
    }

    /** Stock seen by this client: in the chosen store, else in the stores of the chosen region, else everywhere. */
    private int stockOf(String id, Client cl) {
        return stores.values().stream().filter(s -> cl.storeId != null ? str(s, "id").equals(cl.storeId) : cl.regionId == null || cl.regionId.equals(str(s, "regionId")))
                .mapToInt(s -> num(obj(s, "stock"), id, 0)).sum();
    }

    /** ProductResponse as the lists show it. */
    private JsonObject productJson(JsonObject p, Client cl) {
        String id = str(p, "id");
        double base = dbl(p, "price");
        Double crossed = p.has("crossed") ? dbl(p, "crossed") : null;
        boolean rx = p.get("prescription").getAsBoolean();
        int stock = stockOf(id, cl);
        Integer discount = crossed == null ? null : (int) Math.round(100 * (crossed - base) / crossed);
        return obj("id", id, "extId", str(p, "extId"), "name", str(p, "name"), "productType", "PRODUCT",
                "attributes", Stream.of(new String[]{"manufacturer", "Manufacturer"}, new String[]{"activeIngredient", "Active ingredient"}, new String[]{"form", "Form"})
                        .filter(a -> str(p, a[0]) != null).map(a -> obj("code", a[0], "name", a[1], "value", str(p, a[0]))).toList(),
                "price", obj("priceId", id + "-price", "base", base, "crossed", crossed, "discountPercent", discount),
                "stock", obj("availableToday", stock),
                "obtainMethods", obj("availableToday", stock, "deliveryPossible", !rx, "oneClickOnly", false),
                "bonuses", obj("count", Math.floor(base * dbl(rules, "bonusRate") * (id.equals(cl.important) ? 2 : 1)), "backgroundColor", "#FFE082", "textColor", "#3E2723"),
                "byPrescriptionOnly", obj("code", rx ? "BY_PRESCRIPTION_ONLY" : "WITHOUT_PRESCRIPTION", "text", rx ? "By prescription" : null),
                "deliveryPossible", obj("code", rx ? "IMPOSSIBLE" : "POSSIBLE", "text", rx ? "Pickup only" : "Delivery available"),
                "isFavorite", cl.favourites.contains(id), "amount", cl.cart.getOrDefault(id, 0),
                "labels", discount == null ? List.of() : List.of(obj("code", "DISCOUNT", "name", "-" + discount + "%",
                        "colorBackground", "#D32F2F", "colorText", "#FFFFFF", "priority", 1)));
    }

    private JsonObject productDetails(JsonObject p, Call c) {
        JsonObject out = productJson(p, c.client);
        String id = str(p, "id");
        out.add("price", obj("priceId", id + "-price", "base", dbl(p, "price"), "crossed", p.get("crossed"),
                "discountPercent", out.getAsJsonObject("price").get("discountPercent"), "expiring", List.of()));
        out.addProperty("description", str(p, "description"));
        out.add("instructions", GSON.toJsonTree(List.of(obj("name", "Description", "text", str(p, "description")))));
        // The product's pictures (images/{name} below serves each).
        out.add("images", GSON.toJsonTree(p.has("images") ? p.getAsJsonArray("images").asList().stream().map(e -> image(e.getAsString())).toList() : List.of()));
        // The share link, in the deep-link form the app opens (p/<id>).
        out.addProperty("url", "p/" + id);
        out.addProperty("isAvailableInFavoriteStore", c.client.storeId != null && stockOf(id, c.client) > 0);
        out.addProperty("isImportant", c.user != null && id.equals(str(c.user, "importantProductId")));
        out.addProperty("canSetAsImportant", c.user != null && !id.equals(str(c.user, "importantProductId")));
        out.add("bundles", GSON.toJsonTree(data.getAsJsonArray("bundles").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(b -> b.getAsJsonArray("productIds").contains(new JsonPrimitive(id))).map(b -> bundleJson(b, c)).toList()));
        out.add("analogs", GSON.toJsonTree(products.values().stream().filter(x -> x != p && str(p, "activeIngredient") != null
                && str(p, "activeIngredient").equals(str(x, "activeIngredient"))).map(x -> productJson(x, c.client)).toList()));
        out.add("alsoBought", GSON.toJsonTree(products.values().stream().filter(x -> x != p && str(p, "categoryId").equals(str(x, "categoryId")))
                .map(x -> productJson(x, c.client)).toList()));
        return out;
    }

    private JsonObject bundle(String id) {
        for (JsonElement e : data.getAsJsonArray("bundles")) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw new ApiError(404, "BUNDLE_NOT_FOUND", "No bundle " + id);
    }

    /** A bundle as a product of type BUNDLE: its products' prices less its discount, in stock as often as its scarcest product. */
    private JsonObject bundleJson(JsonObject b, Call c) {
        List<JsonObject> items = b.getAsJsonArray("productIds").asList().stream().map(e -> product(e.getAsString())).toList();
        double crossed = items.stream().mapToDouble(p -> dbl(p, "price")).sum(), base = round(crossed * (100 - dbl(b, "discountPercent")) / 100);
        int stock = items.stream().mapToInt(p -> stockOf(str(p, "id"), c.client)).min().orElse(0);
        return obj("id", str(b, "id"), "extId", str(b, "extId"), "name", str(b, "name"), "productType", "BUNDLE", "description", str(b, "description"),
                "price", obj("priceId", str(b, "id") + "-price", "base", base, "crossed", crossed, "discountPercent", dbl(b, "discountPercent")),
                "stock", obj("availableToday", stock), "obtainMethods", obj("availableToday", stock, "deliveryPossible", true, "oneClickOnly", false),
                "amount", c.client.cart.getOrDefault(str(b, "id"), 0), "products", items.stream().map(p -> productJson(p, c.client)).toList());
    }

    private List<JsonObject> previouslyBought(Call c) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject o : orders) if (c.key.equals(orderOwner.get(str(o, "orderId"))))
            o.getAsJsonArray("items").forEach(i -> ids.add(str(i.getAsJsonObject(), "id")));
        return ids.stream().map(products::get).filter(Objects::nonNull).toList();
    }

    // ---- cart -------------------------------------------------------------------------------------

    private void cartRoutes() {
        on("GET", "mobile/v3/cart/my", c -> cart(c));
        on("GET", "mobile/v1/cart/my/count", c -> obj("productsCount", units(c.client)));
        on("POST", "mobile/v2/cart/my", c -> {
            String id = str(c.body, "productId");
            int amount = num(c.body, "amount", 0), stock = lineStock(id, c.client);
            List<JsonObject> clash = amount > 0 ? clashes(id, c.client) : List.of();
            if (!clash.isEmpty()) throw new ApiError(400, "REPLACE_PRODUCTS", "The cart already holds some of these products",
                    obj("message", "Replace the products already in the cart?", "products", Stream.concat(Stream.of(lineRef(id)), clash.stream()).toList(), "askAboutReplace", true));
            if (amount > stock) throw new ApiError(400, "NOT_ENOUGH_STOCK", "Only " + stock + " available",
                    obj("message", "Only " + stock + " available", "products", List.of(lineRef(id)), "askAboutReplace", false));
            if (amount <= 0) c.client.cart.remove(id); else c.client.cart.put(id, amount);
            return obj("productsCount", units(c.client), "amount", c.client.cart.getOrDefault(id, 0));
        });
        on("POST", "mobile/v1/cart/my/clear", c -> { c.client.cart.clear(); return obj(); });
        on("PUT", "mobile/v1/cart/my/writeOffBonuses", c -> {
            c.needUser();
            c.client.writeOff = c.body.get("writeOff").getAsBoolean();
            return obj();
        });
        on("POST", "mobile/v1/cart/my/promocode", c -> {
            String code = Objects.requireNonNullElse(str(c.body, "promocode"), "").trim().toUpperCase(Locale.ROOT);
            if (code.isEmpty()) { c.client.promocode = null; return obj(); }
            if (!data.getAsJsonObject("promocodes").has(code)) throw new ApiError(400, "PROMOCODE_NOT_FOUND", "Promo code " + code + " is not valid");
            c.client.promocode = code;
            return obj();
        });
        on("POST", "mobile/v3/cart/my/pickup", c -> {
            String storeId = Objects.requireNonNullElse(str(c.body, "storeId"), str(c.body, "id"));
            c.client.regionId = str(store(storeId), "regionId");
            c.client.storeId = storeId; c.client.method = "PICKUP";
            return cart(c);
        });
        on("POST", "mobile/v3/cart/my/delivery", c -> { c.client.address = c.body; c.client.method = "DELIVERY"; c.client.storeId = null; return cart(c); });
        on("PUT", "mobile/v2/cart/my/delivery/timeslot", c -> { c.client.timeslot = obj(c.body, "timeslot"); return cart(c); });
        on("POST", "mobile/v1/cart/my/isActual", c -> {
            JsonObject now = cart(c);
            if (!Objects.equals(str(c.body, "hash"), str(now, "hash"))) throw new ApiError(409, "CART_CHANGED", "The cart has changed", obj("actualCart", now,
                    "titleText", "Корзина изменилась", "messageText", "Товары или цены в корзине изменились, проверьте её перед заказом", "buttonText", "Понятно"));
            return obj();
        });
        // Bundles in the cart and the saved card chosen for a shipping method.
        on("POST", "mobile/v1/cart/my/replaceToBundle", c -> {
            String bundleId = str(c.body, "bundleId"), productId = str(c.body, "productId");
            int amount = num(c.body, "amount", 1), stock = lineStock(str(bundle(bundleId), "id"), c.client);
            if (!contents(bundleId).contains(productId)) throw new ApiError(404, "PRODUCT_NOT_FOUND", "No product " + productId + " in bundle " + bundleId);
            if (amount > stock) throw new ApiError(400, "NOT_ENOUGH_STOCK", "Only " + stock + " bundles with " + str(c.body, "productName") + " available",
                    obj("message", "Only " + stock + " available", "products", List.of(lineRef(bundleId)), "askAboutReplace", false));
            replaceLines(c.client, bundleId, amount, clashes(bundleId, c.client));
            return cart(c);
        });
        on("POST", "mobile/v1/cart/my/forceReplaceToBundle", c -> {
            String id = str(c.body, "bundleId");
            contents(id);
            List<JsonObject> listed = c.body.has("products") ? c.body.getAsJsonArray("products").asList().stream().map(JsonElement::getAsJsonObject).toList() : List.of();
            replaceLines(c.client, id, num(c.body, "amount", 1), listed);
            return cart(c);
        });
        on("POST", "mobile/v1/cart/my/choosePaymentCard", c -> {
            String method = c.ex.getRequestHeaders().getFirst("X-Shipping-Method"), cardId = str(c.body, "cardId");
            if (!"PICKUP".equals(method) && !"DELIVERY".equals(method)) throw new ApiError(400, "INVALID_SHIPPING_METHOD", "No shipping method " + method);
            if (savedCards(c.needUser()).stream().noneMatch(k -> str(k, "id").equals(cardId))) throw new ApiError(404, "CARD_NOT_FOUND", "No saved card " + cardId);
            c.client.cards.put(method, cardId);
            return cart(c);
        });
        // A saved card deleted: it leaves the user's cards and is chosen for no shipping method any more.
        on("DELETE", "mobile/v1/cart/my/paymentCard", c -> {
            String cardId = str(c.body, "cardId");
            JsonObject user = c.needUser();
            JsonObject card = savedCards(user).stream().filter(k -> str(k, "id").equals(cardId)).findFirst()
                    .orElseThrow(() -> new ApiError(404, "CARD_NOT_FOUND", "No saved card " + cardId));
            user.getAsJsonArray("paymentCards").remove(card);
            c.client.cards.values().removeIf(cardId::equals);
            return cart(c);
        });
    }

    /** The products one cart line holds: a product itself, or a bundle's products. */
    private List<String> contents(String id) {
        if (products.containsKey(id)) return List.of(id);
        for (JsonElement e : data.getAsJsonArray("bundles")) if (id != null && id.equals(str(e.getAsJsonObject(), "id")))
            return e.getAsJsonObject().getAsJsonArray("productIds").asList().stream().map(JsonElement::getAsString).toList();
        throw new ApiError(404, "PRODUCT_NOT_FOUND", "No product " + id);
    }

    /** Units of each product that the cart's lines hold, bundles opened. */
    private Map<String, Integer> contents(Map<String, Integer> lines) {
        Map<String, Integer> out = new LinkedHashMap<>();
        lines.forEach((id, n) -> contents(id).forEach(pid -> out.merge(pid, n, Integer::sum)));
        return out;
    }

    /** How many of a line the client's stores can give: a bundle as often as its scarcest product. */
    private int lineStock(String id, Client cl) { return contents(id).stream().mapToInt(pid -> stockOf(pid, cl)).min().orElse(0); }

    private JsonObject lineRef(String id) { return obj("id", id, "type", products.containsKey(id) ? "PRODUCT" : "BUNDLE"); }

    /** The other cart lines that hold a product of this line, as the products of a change-cart error. */
    private List<JsonObject> clashes(String id, Client cl) {
        List<String> mine = contents(id);
        return cl.cart.keySet().stream().filter(k -> !k.equals(id) && contents(k).stream().anyMatch(mine::contains)).map(this::lineRef).toList();
    }

    /** Puts the line in the cart at the amount and takes out the other lines named. */
    private static void replaceLines(Client cl, String id, int amount, List<JsonObject> lines) {
        lines.forEach(l -> { if (!id.equals(str(l, "id"))) cl.cart.remove(str(l, "id")); });
        if (amount <= 0) cl.cart.remove(id); else cl.cart.put(id, amount);
    }

    private static List<JsonObject> savedCards(JsonObject user) {
        return user.has("paymentCards") ? user.getAsJsonArray("paymentCards").asList().stream().map(JsonElement::getAsJsonObject).toList() : List.of();
    }

    /** The user's saved cards, the one chosen for the cart's shipping method marked selected. */
    private List<JsonObject> paymentCards(Call c) {
        String chosen = c.client.cards.get(c.client.method);
        return savedCards(c.user).stream().map(k -> { JsonObject o = k.deepCopy(); o.addProperty("selected", str(k, "id").equals(chosen)); return o; }).toList();
    }

    private static int units(Client cl) { return cl.cart.values().stream().mapToInt(Integer::intValue).sum(); }

    private JsonObject store(String id) {
        JsonObject s = id == null ? null : stores.get(id);
        if (s == null) throw new ApiError(404, "STORE_NOT_FOUND", "No store " + id);
        return s;
    }

    /** CartResponse: lines, totals (promo code, bonuses written off, delivery fee), shipping and payment choices. */
    private JsonObject cart(Call c) {
        Client cl = c.client;
        boolean delivery = cl.method.equals("DELIVERY");
        double sum = 0, crossed = 0;
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, Integer> e : cl.cart.entrySet()) {
            JsonObject p = products.get(e.getKey());
            if (p == null) {
                JsonObject b = bundleJson(bundle(e.getKey()), c), price = obj(b, "price");
                sum += dbl(price, "base") * e.getValue(); crossed += dbl(price, "crossed") * e.getValue(); items.add(b);
                continue;
            }
            sum += dbl(p, "price") * e.getValue();
            crossed += (p.has("crossed") ? dbl(p, "crossed") : dbl(p, "price")) * e.getValue();
            items.add(productJson(p, cl));
        }
        List<JsonObject> discounts = new ArrayList<>();
        double promo = cl.promocode == null ? 0 : round(sum * data.getAsJsonObject("promocodes").get(cl.promocode).getAsDouble() / 100);
        if (promo > 0) discounts.add(obj("title", "Promo code " + cl.promocode, "value", promo));
        double balance = c.user == null ? 0 : dbl(obj(c.user, "loyalty"), "balance");
        double canWriteOff = Math.floor(Math.min(balance, (sum - promo) * dbl(rules, "maxBonusWriteOffShare")));
        double bonuses = cl.writeOff ? canWriteOff : 0;
        if (bonuses > 0) discounts.add(obj("title", "Bonuses", "value", bonuses));
        double fee = delivery && sum > 0 && sum < dbl(rules, "freeDeliveryFrom") ? dbl(rules, "deliveryFee") : 0;
        JsonObject store = cl.storeId == null ? null : stores.get(cl.storeId);
        JsonObject out = obj("id", "cart-" + c.key,
                "pickupPoint", store == null ? null : obj("id", str(store, "id"), "name", str(store, "name"), "address", str(store, "address")),
                "deliveryAddress", delivery ? cl.address : null,
                "deliverySlots", delivery ? deliverySlots(cl) : null,
                "shippingGroups", items.isEmpty() ? List.of() : List.of(obj("code", "AVAILABLE_TODAY", "items", items)),
                "specialForYou", products.values().stream().filter(p -> p.has("crossed") && !cl.cart.containsKey(str(p, "id"))).map(p -> productJson(p, cl)).toList(),
                "payment", obj("cards", c.user == null ? null : paymentCards(c), "method", obj("PICKUP", pickupPayment(store), "DELIVERY", List.of("ONLINE"))),
                "bonuses", c.user == null ? null : obj("balance", balance, "canWriteOff", canWriteOff, "writeOff", cl.writeOff),
                "promocode", cl.promocode == null ? null : obj("id", cl.promocode, "name", cl.promocode),
                "totals", obj("totalProductsCount", units(cl), "discounts", discounts, "totalBonuses", Math.floor(sum * dbl(rules, "bonusRate")),
                        "totalPrice", obj("price", round(sum - promo - bonuses + fee), "crossed", round(crossed), "delivery", fee)),
                "unifiedShippingMethod", shipping(cl));
        out.addProperty("hash", Integer.toHexString(GSON.toJson(out).hashCode()));
        return out;
    }

    /** The payment choices at pickup: the pharmacy's own list (data.json pickupPayment), else on receipt or online. */
    private List<String> pickupPayment(JsonObject store) {
        return store != null && store.has("pickupPayment")
                ? store.getAsJsonArray("pickupPayment").asList().stream().map(JsonElement::getAsString).toList() : List.of("UPON_RECEIPT", "ONLINE");
    }

    private List<JsonObject> deliverySlots(Client cl) {
        List<JsonObject> days = new ArrayList<>();
        for (int d = 1; d <= 2; d++) {
            String date = LocalDate.now().plusDays(d).toString();
            List<JsonObject> slots = new ArrayList<>();
            for (int h : new int[]{10, 14, 18}) {
                String id = date + "T" + h;
                slots.add(obj("id", id, "title", h + ":00-" + (h + 4) + ":00", "start", date + "T" + h + ":00:00", "end", date + "T" + (h + 4) + ":00:00",
                        "price", dbl(rules, "deliveryFee"), "carrier", "courier", "storeId", "s1", "storeName", str(stores.get("s1"), "name"),
                        "isSelected", cl.timeslot != null && id.equals(str(cl.timeslot, "id"))));
            }
            days.add(obj("date", date, "slots", slots));
        }
        return days;
    }

    // ---- orders -----------------------------------------------------------------------------------

    private void orderRoutes() {
        on("POST", "mobile/v4/order", c -> obj("orders", List.of(placeOrder(c, Objects.requireNonNullElse(str(obj(c.body, "payment"), "method"), "ONLINE")))));
        on("POST", "mobile/v3/order/one-click", c -> {
            // The posted product (or bundle) alone, picked up at the posted pharmacy and paid on receipt; the caller's cart
            // and choices stay as they were.
            Client cl = c.client;
            Map<String, Integer> cart = new LinkedHashMap<>(cl.cart);
            String storeId = cl.storeId, method = cl.method, promocode = cl.promocode; JsonObject timeslot = cl.timeslot; boolean writeOff = cl.writeOff;
            cl.cart.clear(); cl.cart.put(str(c.body, "productId"), num(c.body, "quantity", 1));
            cl.storeId = str(store(str(c.body, "storeId")), "id"); cl.method = "PICKUP"; cl.promocode = null; cl.writeOff = false;
            try { return obj("orders", List.of(placeOrder(c, "UPON_RECEIPT"))); }
            finally { cl.cart.clear(); cl.cart.putAll(cart); cl.storeId = storeId; cl.method = method; cl.promocode = promocode; cl.timeslot = timeslot; cl.writeOff = writeOff; }
        });
        on("GET", "mobile/v1/orders/my", c -> myOrders(c, false, c.q("page", 1), c.q("count", 20)));
        on("GET", "mobile/v3/orders/{id}", c -> order(c, c.p(1)));
        on("POST", "mobile/v1/orders/{id}/cancel", c -> { cancel(c, c.p(1), str(c.body, "userInput")); return obj(); });
        on("POST", "mobile/v1/orders/{id}/repeat", c -> {
            for (JsonElement i : order(c, c.p(1)).getAsJsonArray("items")) {
                String id = str(i.getAsJsonObject(), "id");
                c.client.cart.merge(id, num(i.getAsJsonObject(), "amount", 1), Integer::sum);
            }
            return obj();
        });
        on("POST", "mobile/v1/orders/{id}/prolongate", c -> {
            JsonObject d = obj(order(c, c.p(1)), "delivery");
            if (!d.get("canProlongate").getAsBoolean()) throw new ApiError(400, "CANNOT_PROLONGATE", "The storage time can't be extended again");
            d.addProperty("storeExpire", LocalDateTime.parse(str(d, "storeExpire")).plusDays(1).toString());
            d.addProperty("canProlongate", false);
            return obj();
        });
        on("POST", "mobile/v1/orders/{id}/pay", c -> obj("payment_link", "http://127.0.0.1:" + port + "/payment/" + str(order(c, c.p(1)), "orderId")));
        on("GET", "payment/{id}", c -> "Online payment is not available on this stand-in backend; order " + c.p(1) + " stays unpaid.");
    }

    /** Turns the caller's cart into a stored order: checks stock, takes it from the store, spends written-off bonuses, clears the cart. */
    private JsonObject placeOrder(Call c, String payment) {
        Client cl = c.client;
        if (cl.cart.isEmpty()) throw new ApiError(400, "CART_EMPTY", "The cart is empty");
        boolean delivery = cl.method.equals("DELIVERY");
        if (!delivery && cl.storeId == null) throw new ApiError(400, "STORE_NOT_SELECTED", "Choose a pharmacy for pickup");
        if (delivery && cl.address == null) throw new ApiError(400, "ADDRESS_NOT_SELECTED", "Choose a delivery address");
        for (Map.Entry<String, Integer> e : contents(cl.cart).entrySet()) {
            // At the pickup pharmacy what it can order in (availableUponRequest) counts too: the order is ready once that has come.
            if (stockOf(e.getKey(), cl) + num(uponRequest(cl.storeId, e.getKey()), "count", 0) < e.getValue())
                throw new ApiError(400, "NOT_ENOUGH_STOCK", "Not enough " + str(products.get(e.getKey()), "name"));
            if (delivery && products.get(e.getKey()).get("prescription").getAsBoolean())
                throw new ApiError(400, "DELIVERY_IMPOSSIBLE", str(products.get(e.getKey()), "name") + " can't be delivered");
        }
        JsonObject cart = cart(c), totals = obj(cart, "totals");
        String id = String.valueOf(orders.size() + 1);
        JsonObject store = cl.storeId == null ? null : stores.get(cl.storeId);
        if (store != null) contents(cl.cart).forEach((pid, n) -> {
            int now = Math.min(n, num(obj(store, "stock"), pid, 0));
            moveStock(cl.storeId, pid, -now);
            if (now < n) uponRequest(cl.storeId, pid).addProperty("count", num(uponRequest(cl.storeId, pid), "count", 0) - (n - now));
        });
        double spent = cl.writeOff ? dbl(obj(cart, "bonuses"), "canWriteOff") : 0;
        if (spent > 0) {
            JsonObject loyalty = obj(c.user, "loyalty");
            loyalty.addProperty("balance", dbl(loyalty, "balance") - spent);
            c.user.getAsJsonArray("bonusHistory").add(obj("date", LocalDate.now().toString(), "description", "Order A-" + id, "bonuses", -spent));
        }
        JsonObject order = obj("orderId", id, "number", String.format("A-%06d", Integer.parseInt(id)), "createdAt", OffsetDateTime.now().withNano(0).toString(),
                "items", cart.getAsJsonArray("shippingGroups").get(0).getAsJsonObject().get("items"),
                "delivery", obj("method", delivery ? "DELIVERY" : "SELF_PICKUP", "address", delivery ? str(cl.address, "address") : str(store, "address"),
                        "store", store == null ? null : storeJson(store, null, List.of()), "timeSlot", cl.timeslot,
                        "storeExpire", delivery ? null : LocalDate.now().plusDays(num(rules, "storeKeepDays", 3)).atTime(23, 59, 59).toString(), "canProlongate", !delivery),
                // An order paid online carries its payment page, as mobile/v1/orders/{id}/pay gives it.
                "payment", obj("method", payment, "status", "NOT_PAID", "link", payment.equals("ONLINE") ? "http://127.0.0.1:" + port + "/payment/" + id : null),
                "statusDetails", status(delivery ? "WAITING_RESERVATION" : "RESERVED"), "totals", totals);
        orders.add(order);
        orderOwner.put(id, c.key);
        if (c.user != null) spend(c.user, dbl(obj(totals, "totalPrice"), "price"));
        cl.cart.clear(); cl.promocode = null; cl.writeOff = false; cl.timeslot = null;
        return order;
    }

    /** Cancels the caller's order unless it is over, and puts its items back into the store's stock. */
    private JsonObject cancel(Call c, String id, String reason) {
        JsonObject o = order(c, id);
        String st = str(obj(o, "statusDetails"), "code");
        if (st.equals("COMPLETED") || st.equals("CANCELED")) throw new ApiError(400, "CANNOT_CANCEL", "The order is " + st.toLowerCase());
        JsonObject store = obj(obj(o, "delivery"), "store");
        Map<String, Integer> lines = new LinkedHashMap<>();
        for (JsonElement i : o.getAsJsonArray("items")) lines.merge(str(i.getAsJsonObject(), "id"), num(i.getAsJsonObject(), "amount", 0), Integer::sum);
        if (store != null) contents(lines).forEach((pid, n) -> moveStock(str(store, "id"), pid, n));
        o.add("statusDetails", status("CANCELED"));
        o.addProperty("cancelReason", reason);
        return o;
    }

    /** What the store can order in of the product ({count, date}), or null. */
    private JsonObject uponRequest(String storeId, String productId) {
        return storeId == null ? null : obj(obj(stores.get(storeId), "availableUponRequest"), productId);
    }

    private void moveStock(String storeId, String productId, int n) {
        JsonObject stock = obj(stores.get(storeId), "stock");
        stock.addProperty(productId, num(stock, productId, 0) + n);
    }

    private static JsonObject status(String code) {
        String title = switch (code) { case "RESERVED" -> "Reserved"; case "CANCELED" -> "Cancelled"; case "COMPLETED" -> "Completed"; default -> "Being prepared"; };
        return obj("code", code, "title", title, "color", obj("text", code.equals("CANCELED") ? "#B71C1C" : "#1B5E20",
                "bgSolid", code.equals("CANCELED") ? "#FFEBEE" : "#E8F5E9", "bgStroke", "#BDBDBD"));
    }

    private JsonObject order(Call c, String id) {
        if (!c.key.equals(orderOwner.get(id))) throw new ApiError(404, "ORDER_NOT_FOUND", "No order " + id);
        return orders.get(Integer.parseInt(id) - 1);
    }

    /** MyOrdersResponse, newest first. */
    private JsonObject myOrders(Call c, boolean activeOnly, int page, int count) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            String st = str(obj(o, "statusDetails"), "code");
            if (c.key.equals(orderOwner.get(str(o, "orderId"))) && !(activeOnly && (st.equals("CANCELED") || st.equals("COMPLETED"))))
                mine.add(obj("orderId", Integer.parseInt(str(o, "orderId")), "number", str(o, "number"), "address", str(obj(o, "delivery"), "address"),
                        "cost", obj(obj(o, "totals"), "totalPrice").get("price"), "statusDetails", obj(o, "statusDetails")));
        }
        return obj("orders", mine.stream().skip((long) (Math.max(page, 1) - 1) * count).limit(count).toList(), "pagination", obj("page", page, "total", mine.size()));
    }

    // ---- sign-in ----------------------------------------------------------------------------------

    private void authRoutes() {
        // The captcha page (the captcha service's webview page can't be had): each load issues a fresh token. Invisible,
        // as the app asks for it, it hands the token to the app's NativeClient bridge once loaded; else a tap does.
        on("GET", "captcha/webview", c -> {
            String token = UUID.randomUUID().toString();
            captchaTokens.add(token);
            String give = "NativeClient.onGetToken('" + token + "')";
            return "true".equals(c.query.get("invisible"))
                    ? "<!DOCTYPE html><html><body><script>window.onload = function () { " + give + "; };</script></body></html>"
                    : "<!DOCTYPE html><html><body><button onclick=\"" + give + "\">I am not a robot</button></body></html>";
        });
        on("POST", "mobile/v2/auth/phone/send_confirmation", c -> {
            // A code is sent only with a token the captcha page issued, each token once.
            if (!captchaTokens.remove(String.valueOf(c.ex.getRequestHeaders().getFirst("X-Captcha-Token"))))
                throw new ApiError(400, "CAPTCHA_FAILED", "Pass the captcha first");
            String phone = digits(str(c.body, "phone"));
            if (phone.length() < 10) throw new ApiError(400, "INVALID_PHONE", "Enter a phone number");
            pendingCodes.put(phone, str(rules, "signInCode"));
            System.err.println("[backend] sign-in code for " + phone + ": " + str(rules, "signInCode"));
            return obj("expire_seconds", num(rules, "codeExpireSeconds", 60));
        });
        on("POST", "mobile/v1/auth/phone/confirm", c -> signIn(c, digits(str(c.body, "phone")), str(c.body, "code")));
        on("POST", "mobile/v1/auth/refresh", c -> {
            String phone = refreshTokens.remove(Objects.requireNonNullElse(str(c.body, "refresh_token"), String.valueOf(str(c.body, "refreshToken"))));
            if (phone == null) throw new ApiError(401, "INVALID_REFRESH_TOKEN", "Sign in again");
            return tokens(phone);
        });
        on("POST", "mobile/v1/auth/logout", c -> {
            accessTokens.values().removeIf(p -> c.user != null && p.equals(str(c.user, "phone")));
            return obj();
        });
        // The shop's Sber ID client (data.json rules.sberAuth) with a fresh state and nonce for each login; the code that
        // comes back (POST) can't be checked without the sign-in service.
        on("GET", "mobile/v1/auth/sber", c -> {
            JsonObject sber = obj(rules, "sberAuth");
            return obj("clientId", str(sber, "clientId"), "scope", str(sber, "scope"), "redirectUri", str(sber, "redirectUri"),
                    "state", UUID.randomUUID().toString(), "nonce", UUID.randomUUID().toString());
        });
        for (String third : List.of("tinkoff", "yandex", "sber")) {
            Handler no = c -> { throw new ApiError(503, "NOT_AVAILABLE", "Sign-in with " + third + " is not available on this stand-in backend"); };
            on("POST", "mobile/v1/auth/" + third, no);
            if (!third.equals("sber")) on("GET", "mobile/v1/auth/" + third, no);
            if (third.equals("tinkoff")) on("POST", "auth/token", no); // TokenApi: Tinkoff's OAuth code-for-token exchange
        }
    }

    /** Signs the caller in when the code is the one last sent to the phone: the guest's cart and favourites go along. */
    private JsonObject signIn(Call c, String phone, String code) {
        if (code == null || !code.equals(pendingCodes.get(phone))) throw new ApiError(409, "INVALID_CODE", "The code is wrong");
        pendingCodes.remove(phone);
        boolean isNew = !usersByPhone.containsKey(phone);
        if (isNew) usersByPhone.put(phone, obj("id", "u" + (usersByPhone.size() + 1), "phone", phone, "registrationDate", LocalDate.now().toString(),
                "newsAgreement", false, "eReceipt", false, "loyalty", obj("number", ean13("2000000" + phone.substring(phone.length() - 5)), "level", "Basic", "balance", 0.0),
                "bonusHistory", List.of()));
        JsonObject user = usersByPhone.get(phone);
        Client guest = c.client, mine = clients.computeIfAbsent("user:" + str(user, "id"), k -> new Client());
        if (guest != mine) {
            guest.cart.forEach((id, n) -> mine.cart.merge(id, n, Math::max));
            mine.favourites.addAll(guest.favourites);
            if (mine.regionId == null) { mine.regionId = guest.regionId; mine.storeId = guest.storeId; mine.method = guest.method; mine.address = guest.address; }
        }
        JsonObject out = tokens(phone);
        out.addProperty("is_new", isNew);
        out.addProperty("loyalty_card_created", isNew);
        out.add("profile", profile(user));
        return out;
    }

    /** The code last sent to the phone (digits), for a test that plays the user reading the SMS. */
    public static synchronized String sentCode(String phone) {
        return running == null ? null : running.pendingCodes.get(digits(phone));
    }

    /** The feedback sent on searches that found nothing, as JSON texts, for a test that checks it arrived. */
    public static synchronized List<String> searchFeedback() {
        if (running == null) return List.of();
        synchronized (running.searchFeedback) { return running.searchFeedback.stream().map(Object::toString).toList(); }
    }

    /** The device tokens moved here, each with its caller ("user:<id>" or "device:<id>"), for a test that checks one arrived. */
    public static synchronized Map<String, String> migratedDevices() {
        if (running == null) return Map.of();
        synchronized (running.migratedDevices) { return new LinkedHashMap<>(running.migratedDevices); }
    }

    /** The survey SDK's posted answers (mobile/answers), as JSON texts, for a test that checks they arrived. */
    public static synchronized List<String> surveyAnswers() {
        if (running == null) return List.of();
        synchronized (running.feedbackAnswers) { return running.feedbackAnswers.stream().map(Object::toString).toList(); }
    }

    /** The feedback forms sent, as JSON texts, for a test that checks one arrived. */
    public static synchronized List<String> feedbackForms() {
        if (running == null) return List.of();
        synchronized (running.feedbackForms) { return running.feedbackForms.stream().map(Object::toString).toList(); }
    }

    /** The push tokens sent, as JSON texts ({deviceType, pushToken}), for a test that checks one arrived. */
    public static synchronized List<String> pushTokens() {
        if (running == null) return List.of();
        synchronized (running.pushTokens) { return running.pushTokens.stream().map(Object::toString).toList(); }
    }

    private final Random codes = new Random();

    private JsonObject tokens(String phone) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, phone); refreshTokens.put(refresh, phone);
        return obj("access_token", access, "refresh_token", refresh);
    }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    // ---- profile, favourites, bonuses -------------------------------------------------------------

    private void userRoutes() {
        on("GET", "mobile/v2/user/me", c -> profile(c.needUser()));
        on("PUT", "mobile/v2/user/me", c -> {
            JsonObject u = c.needUser();
            // The app's profile form edits the first name only and sends the last and middle names blank: a blank one keeps the stored name.
            for (String f : List.of("firstName", "lastName", "middleName", "email", "gender", "birthDate", "newsAgreement", "eReceipt"))
                if (c.body.has(f) && !(List.of("lastName", "middleName").contains(f) && "".equals(str(c.body, f)))) u.add(f, c.body.get(f));
            return profile(u);
        });
        on("DELETE", "mobile/v1/user/me", c -> removeUser(c));
        on("PUT", "mobile/v1/user/me/push_token", c -> { pushTokens.add(c.body); return obj(); });
        on("POST", "mobile/v1/user/me/push_delivery", c -> obj());
        on("GET", "mobile/v1/user/me/ab", c -> obj("allowedFeatures", obj()));
        on("GET", "mobile/v1/user/me/notifications", c -> obj("notifications", c.user == null || !c.user.has("notifications") ? List.of() : c.user.get("notifications")));
        on("GET", "mobile/v2/user/me/favorites", c -> page(c.client.favourites.stream().map(products::get).toList(), c.q("page", 1), c.q("count", 20), c));
        on("POST", "mobile/v1/user/me/favorites", c -> { c.client.favourites.add(str(product(str(c.body, "productId")), "id")); return obj(); });
        on("DELETE", "mobile/v1/user/me/favorites", c -> { c.client.favourites.remove(str(c.body, "productId")); return obj(); });
        on("GET", "mobile/v3/me/loyalty", c -> {
            JsonObject l = obj(c.needUser(), "loyalty");
            return obj("number", str(l, "number"), "barcodeInfo", str(l, "number"), "backgroundColor", "#1565C0", "cards", loyaltyCards(c.user),
                    "bonuses", obj("balance", dbl(l, "balance"), "active", obj("count", dbl(l, "balance"), "expire", str(l, "expire")),
                            "inactive", l.has("pending") ? l.get("pending") : List.of(),
                            "activeBgColor", "#FFE082", "titleTextColor", "#FFFFFF", "chevronIconColor", "#FFFFFF"));
        });
        on("GET", "mobile/v2/me/loyalty/history", c -> {
            List<JsonObject> ops = new ArrayList<>();
            c.needUser().getAsJsonArray("bonusHistory").forEach(e -> ops.add(0, e.getAsJsonObject()));
            int page = Math.max(1, c.q("page", 1)), count = c.q("count", 0) > 0 ? c.q("count", 0) : 20;
            double saved = ops.stream().mapToDouble(o -> dbl(o, "bonuses")).filter(b -> b < 0).map(Math::abs).sum();
            return obj("title", "Bonus history", "levelUp", levelUp(c.user), "moneySaved", saved, "exchangeRate", 1, "pagination", obj("page", page, "total", ops.size()),
                    "operations", ops.stream().skip((long) (page - 1) * count).limit(count).map(o -> obj("icon", dbl(o, "bonuses") < 0 ? "minus" : "plus",
                            "description", str(o, "description"), "date", str(o, "date"), "bonuses", dbl(o, "bonuses"))).toList());
        });
    }

    // ---- bonus programme: levels, club, rules, favourite product, referral codes -------------------

    private JsonObject programme() { return data.getAsJsonObject("loyaltyProgram"); }

    /** A one-page PDF (ASCII text, Helvetica) with one line of [lines] under another. */
    private static String pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL");
        for (String l : lines) text.append(" (").append(l.replaceAll("[()\\\\]", "")).append(") '");
        text.append(" ET");
        List<String> objects = List.of("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
        return out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n").toString();
    }

    private List<JsonObject> levels() { return programme().getAsJsonArray("levels").asList().stream().map(JsonElement::getAsJsonObject).toList(); }

    /** Adds an order's sum to what the user has spent and moves the user to the highest level that sum reaches. */
    private void spend(JsonObject u, double sum) {
        JsonObject l = obj(u, "loyalty");
        l.addProperty("spent", dbl(l, "spent") + sum);
        for (JsonObject level : levels()) if (dbl(level, "from") <= dbl(l, "spent")) l.addProperty("level", str(level, "name"));
    }

    private JsonObject levelOf(JsonObject u) {
        String name = str(obj(u, "loyalty"), "level");
        return levels().stream().filter(x -> str(x, "name").equals(name)).findFirst().orElse(levels().get(0));
    }

    /** A level's privileges as the club and the bonus card list them (icon: the "bonus" asset, else "sale"). */
    private List<JsonObject> privileges(JsonObject level) {
        return level.getAsJsonArray("privileges").asList().stream().map(e -> obj("title", str(level, "name"), "description",
                str(e.getAsJsonObject(), "textHTML").replaceAll("<[^>]+>", ""), "iconAsset", e.getAsJsonObject().get("icon").getAsBoolean() ? "bonus" : "sale",
                "titleColor", "#0D47A1", "descriptionColor", "#212121", "backgroundColor", "#E3F2FD", "borderColor", "#90CAF9")).toList();
    }

    private List<JsonObject> loyaltyCards(JsonObject u) {
        JsonObject p = programme(), fav = obj(p, "favourite"), l = obj(u, "loyalty");
        List<JsonObject> cards = new ArrayList<>();
        String important = str(u, "importantProductId");
        // The important-product banner (fenneLio) belongs to the level programme's card (BonusProgramCardDataResponse.Default).
        cards.add(obj("type", "BONUS_CARD", "data", obj("card", obj("image", image(str(p, "cardImage"))), "faq", p.get("rules"), "footnotes", p.get("footnotes"),
                "privileges", privileges(levelOf(u)), "fenneLio", obj("icon", image(str(fav, "image")), "image", image(str(fav, "image")), "descriptionHTML",
                important == null ? str(fav, "description") : "<b>" + str(product(important), "name") + "</b>: " + str(fav, "chosen")))));
        cards.add(obj("type", "LUBIMCHIK", "data", obj()));
        if (levels().indexOf(levelOf(u)) + 1 < levels().size()) cards.add(obj("type", "KOPIBALLI", "data", obj("levelUp", levelUp(u))));
        if (str(u, "referralCode") != null) cards.add(obj("type", "REFERRAL", "data", obj("card", obj("image", image(str(p, "referralImage"))),
                "footnotes", List.of("Your code for friends: " + str(u, "referralCode")), "inviteFriendsBlock", inviteFriends(u), "myDiscountsBlock", myDiscounts(u))));
        return cards;
    }

    /** [u]'s way to the next level (what is left to spend, the progress bar); on the top level only its name. */
    private JsonObject levelUp(JsonObject u) {
        JsonObject l = obj(u, "loyalty");
        int at = levels().indexOf(levelOf(u));
        if (at + 1 >= levels().size()) return obj("descriptionHTML", "Your level: <b>" + str(levels().get(at), "name") + "</b>");
        double from = dbl(levels().get(at), "from"), to = dbl(levels().get(at + 1), "from");
        return obj("descriptionHTML", "Buy for <b>" + Math.round(to - dbl(l, "spent")) + "</b> more to reach "
                + str(levels().get(at + 1), "name"), "progressBar", obj("from", from, "to", to, "currentPercent", (float) (100 * (dbl(l, "spent") - from) / (to - from)),
                "lineActiveColor", "#1565C0", "lineInactiveColor", "#BBDEFB", "textColor", "#212121"));
    }

    /** The users who activated [u]'s referral code. */
    private List<JsonObject> joinedFriends(JsonObject u) {
        return usersByPhone.values().stream().filter(x -> str(u, "id").equals(str(x, "referredBy"))).toList();
    }

    /** The invite block; its friends block lists one discount code per friend who used [u]'s code (the code plus the friend's id). */
    private JsonObject inviteFriends(JsonObject u) {
        JsonObject invite = programme().getAsJsonObject("inviteFriends").deepCopy();
        invite.getAsJsonObject("friendsBlock").add("promocodes", GSON.toJsonTree(joinedFriends(u).stream().map(x -> obj("title", str(x, "firstName"),
                "promocode", str(u, "referralCode") + "-" + str(x, "id").toUpperCase(Locale.ROOT))).toList()));
        return invite;
    }

    /** The my-discounts block: the user's own code and the referral discounts, active once a friend used the code or the user used a friend's. */
    private JsonObject myDiscounts(JsonObject u) {
        JsonObject md = obj(programme(), "myDiscounts");
        boolean active = !joinedFriends(u).isEmpty() || u.has("referredBy");
        return obj("promocode", str(u, "referralCode"), "promocodeTitle", str(md, "promocodeTitle"), "subTitle", str(md, "subTitle"), "title", str(md, "title"),
                "discounts", data.getAsJsonObject("referral").getAsJsonArray("discounts").asList().stream().map(d -> obj("title", str(d.getAsJsonObject(), "title"),
                        "discountPercent", str(d.getAsJsonObject(), "discountPercent"), "activity", obj("isActive", active, "text", active ? null : str(md, "inactiveText")))).toList());
    }

    private void loyaltyRoutes() {
        // The programme's agreement as the bonus programme screen downloads it (MultiCaseSuspendLambda 12): a one-page
        // PDF listing the programme's rules.
        on("GET", "mobile/v1/me/loyalty/agreement", c -> {
            List<String> lines = new ArrayList<>(List.of("Bonus programme agreement"));
            programme().getAsJsonArray("rules").forEach(r -> lines.add(str(r.getAsJsonObject(), "title")));
            return pdf(lines);
        });
        on("GET", "mobile/v1/me/loyalty/club", c -> {
            JsonObject level = levelOf(c.needUser()), club = obj(programme(), "club");
            return obj("title", str(club, "title") + " " + str(level, "name"), "image", image(str(level, "image")), "privileges", privileges(level));
        });
        on("GET", "mobile/v1/me/loyalty/welcome", c -> {
            JsonObject u = c.needUser(), w = obj(programme(), "welcome");
            return obj("title", String.format(str(w, "title"), str(u, "firstName")), "image", image(str(w, "image")),
                    "description", String.format(str(w, "description"), round(dbl(obj(u, "loyalty"), "balance")), str(levelOf(u), "name")));
        });
        on("GET", "mobile/v1/me/loyalty/levels", c -> obj("levels", levels().stream().map(x -> obj("image", image(str(x, "image")), "title", str(x, "name"),
                "text", str(x, "text"), "privileges", x.get("privileges"))).toList(), "footnotes", programme().get("footnotes")));
        on("GET", "mobile/v1/me/loyalty/rules", c -> obj("rules", programme().get("rules")));
        on("GET", "mobile/v1/me/loyalty/important-product-screen", c -> favouriteScreen(c.needUser()));
        on("GET", "mobile/v1/me/loyalty/important-product-screen/details", c -> favouriteScreen(c.needUser()));
        on("PUT", "mobile/v1/products/{id}/important", c -> { c.needUser().addProperty("importantProductId", c.client.important = str(product(c.p(1)), "id")); return obj(); });
        on("GET", "mobile/v1/promocode/{code}/type", c -> {
            String code = c.p(1).toUpperCase(Locale.ROOT);
            if (data.getAsJsonObject("promocodes").has(code)) return obj("type", "PROMOCODE");
            if (referrer(code) != null) return obj("type", "REFERRAL");
            throw new ApiError(404, "PROMOCODE_NOT_FOUND", "No promo code " + c.p(1));
        });
        on("POST", "mobile/v1/referral/activate", c -> {
            JsonObject u = c.needUser(), from = referrer(Objects.requireNonNullElse(str(c.body, "promocode"), "").toUpperCase(Locale.ROOT));
            if (from == null) throw referralError(404, "PROMOCODE_NOT_FOUND", "Code not found", "Check the code and try again");
            if (from == u) throw referralError(400, "OWN_PROMOCODE", "This is your own code", "Share it with a friend instead");
            if (u.has("referredBy")) throw referralError(400, "ALREADY_ACTIVATED", "A code is already activated", "A friend's code can be used once");
            u.addProperty("referredBy", str(from, "id"));
            return data.get("referral");
        });
    }

    private JsonObject referrer(String code) {
        return usersByPhone.values().stream().filter(x -> code.equals(str(x, "referralCode"))).findFirst().orElse(null);
    }

    private static ApiError referralError(int status, String code, String title, String description) {
        return new ApiError(status, code, title, obj("title", title, "description", description));
    }

    private JsonObject favouriteScreen(JsonObject u) {
        JsonObject fav = obj(programme(), "favourite");
        String important = str(u, "importantProductId");
        return obj("title", str(fav, "title"), "image", image(str(fav, "image")), "footnotes", fav.get("footnotes"),
                "description", important == null ? str(fav, "description") : str(product(important), "name") + ": " + str(fav, "chosen"));
    }

    private JsonObject removeUser(Call c) {
        usersByPhone.remove(str(c.needUser(), "phone"));
        clients.remove(c.key);
        return obj();
    }

    private JsonObject profile(JsonObject u) {
        JsonObject l = obj(u, "loyalty");
        long activeOrders = orders.stream().filter(o -> ("user:" + str(u, "id")).equals(orderOwner.get(str(o, "orderId")))
                && !List.of("CANCELED", "COMPLETED").contains(str(obj(o, "statusDetails"), "code"))).count();
        Client cl = clients.get("user:" + str(u, "id"));
        return obj("id", str(u, "id"), "phone", str(u, "phone"), "email", str(u, "email"), "firstName", str(u, "firstName"),
                "lastName", str(u, "lastName"), "middleName", str(u, "middleName"), "gender", str(u, "gender"), "birthDate", str(u, "birthDate"),
                "newsAgreement", u.get("newsAgreement"), "eReceipt", u.get("eReceipt"), "canChangeBirthDate", str(u, "birthDate") == null,
                "registrationDate", str(u, "registrationDate"),
                "userInfoCounters", obj("FavoriteProductsCount", cl == null ? 0 : cl.favourites.size(), "ActiveOrdersCount", activeOrders),
                "loyalty", obj("number", str(l, "number"), "level", str(l, "level"), "bonuses", obj("balance", dbl(l, "balance"), "titleTextColor", "#FFFFFF")),
                "userReferral", userReferral(u));
    }

    /** The profile's referral block: the user's own code, its title and the text the share button sends. */
    private JsonObject userReferral(JsonObject u) {
        String code = str(u, "referralCode");
        JsonObject md = obj(programme(), "myDiscounts");
        return code == null ? null : obj("promocode", code, "title", str(md, "promocodeTitle"), "shareText", String.format(str(md, "shareText"), code));
    }

    // ---- regions, stores, shipping method ---------------------------------------------------------

    private void storeRoutes() {
        on("GET", "mobile/v1/regions", c -> obj("regions", regions.values()));
        on("GET", "mobile/v1/regions/nearest", c -> {
            double lat = Double.parseDouble(c.query.getOrDefault("latitude", "NaN")), lon = Double.parseDouble(c.query.getOrDefault("longitude", "NaN"));
            if (Double.isNaN(lat) || Double.isNaN(lon)) return regions.values().iterator().next();
            return regions.values().stream().min(Comparator.comparingDouble(r -> km(obj(r, "point"), lat, lon))).orElseThrow();
        });
        on("GET", "mobile/v1/stores/pickup", c -> obj("stores", regionStores(c.client).map(s -> obj("id", str(s, "id"), "name", str(s, "name"),
                "partnerIcon", str(s, "partner"), "address", str(s, "address"), "latitude", dbl(obj(s, "location"), "latitude"), "longitude", dbl(obj(s, "location"), "longitude"))).toList()));
        on("GET", "mobile/v1/stores/{id}", c -> storeJson(store(c.p(1)), null, List.of()));
        on("POST", "mobile/v1/stores/best", c -> {
            JsonObject pt = obj(c.body, "point");
            return obj("storeId", str(stores.values().stream().min(Comparator.comparingDouble(s -> km(obj(s, "location"), dbl(pt, "latitude"), dbl(pt, "longitude")))).orElseThrow(), "id"));
        });
        on("POST", "mobile/v1/stores", c -> {
            // A searched address (as the address suggestions give it: "<city>, <a store's address>") is the point the distances are from.
            String address = str(c.body, "searchAddress");
            JsonObject filters = Objects.requireNonNullElse(obj(c.body, "filters"), obj()), pos = address == null ? obj(c.body, "clientPosition")
                    : stores.values().stream().filter(s -> address.endsWith(str(s, "address"))).map(s -> obj(s, "location")).findFirst().orElse(obj(c.body, "clientPosition"));
            List<JsonObject> wanted = new ArrayList<>();
            if (c.body.has("products")) c.body.getAsJsonArray("products").forEach(e -> wanted.add(e.getAsJsonObject()));
            // allAvailable and getToday keep the stores with all the products in stock, allTime the ones open round the clock.
            boolean allOnly = flag(filters, "allAvailable") || flag(filters, "getToday"), allDay = flag(filters, "allTime");
            List<JsonObject> list = regionStores(c.client).map(s -> storeJson(s, pos, wanted))
                    .filter(s -> (!allOnly || s.get("allAvailable").getAsBoolean()) && (!allDay || str(s, "workHours").startsWith("00:00")))
                    .sorted(Comparator.comparingDouble(s -> s.has("distance") ? s.get("distance").getAsDouble() : 0)).toList();
            return obj("stores", list, "filters", obj("allAvailable", allOnly, "getToday", filters.get("getToday"), "allTime", filters.get("allTime"), "isFavorite", false));
        });
        on("GET", "mobile/v1/shippingMethod", c -> shipping(c.client));
        on("POST", "mobile/v1/shippingMethod", c -> {
            Client cl = c.client;
            cl.regionId = str(c.body, "regionId");
            cl.method = Objects.requireNonNullElse(str(c.body, "shippingMethod"), "PICKUP");
            cl.storeId = str(c.body, "storeId");
            if (cl.storeId != null) store(cl.storeId);
            if (c.body.has("deliveryPoints")) {
                // The whole list is kept; a point sent with only its geocoded "cordsAddress" gets it as its address too.
                cl.points = new ArrayList<>();
                cl.address = null;
                for (JsonElement e : c.body.getAsJsonArray("deliveryPoints")) {
                    JsonObject p = e.getAsJsonObject();
                    if (str(p, "address") == null) p.addProperty("address", str(p, "cordsAddress"));
                    cl.points.add(p);
                    if (p.has("active") && p.get("active").getAsBoolean()) cl.address = p;
                }
            }
            return shipping(cl);
        });
        on("DELETE", "mobile/v1/shippingMethod", c -> { c.client.storeId = null; c.client.address = null; c.client.method = "PICKUP"; return shipping(c.client); });
        on("GET", "mobile/v1/address/suggestions", c -> {
            String q = c.query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            return obj("suggestions", stores.values().stream().filter(s -> !q.isBlank() && str(s, "address").toLowerCase(Locale.ROOT).contains(q))
                    .map(s -> obj("value", str(regions.get(str(s, "regionId")), "name") + ", " + str(s, "address"), "city", str(regions.get(str(s, "regionId")), "name"),
                            "street", str(s, "address"), "latitude", dbl(obj(s, "location"), "latitude"), "longitude", dbl(obj(s, "location"), "longitude"))).toList());
        });
    }

    /** Program A's stores of the client's region: the one its shipping method names (shipping(): the first region until one is posted). */
    private Stream<JsonObject> regionStores(Client cl) {
        String regionId = cl.regionId != null ? cl.regionId : regions.keySet().iterator().next();
        return stores.values().stream().filter(s -> regionId.equals(str(s, "regionId")));
    }

    /** StoreResponse; with products asked for, what of them the store holds and whether it holds all. */
    private JsonObject storeJson(JsonObject s, JsonObject pos, List<JsonObject> wanted) {
        JsonObject stock = obj(s, "stock"), loc = obj(s, "location");
        Client view = new Client();
        view.storeId = str(s, "id");
        boolean all = wanted.stream().allMatch(w -> num(stock, str(w, "id"), 0) >= num(w, "quantity", 1));
        return obj("id", str(s, "id"), "name", str(s, "name"), "address", str(s, "address"), "partner", str(s, "partner"),
                "workHours", str(s, "workHours"), "phone", str(s, "phone"), "location", loc, "subway", s.get("subway"), "isFavorite", false,
                "partnerIcon", image("partner-" + str(s, "id") + ".png"),
                "allAvailable", all, "distance", pos == null || !pos.has("latitude") ? null : round(km(loc, dbl(pos, "latitude"), dbl(pos, "longitude"))),
                "products", wanted.stream().filter(w -> products.containsKey(str(w, "id"))).map(w -> {
                    JsonObject p = productJson(products.get(str(w, "id")), view);
                    p.addProperty("count", Math.min(num(stock, str(w, "id"), 0), num(w, "quantity", 1)));
                    // What the store can order in for it (availableUponRequest: count and date), as the product's stock there.
                    JsonObject upon = obj(obj(s, "availableUponRequest"), str(w, "id"));
                    if (upon != null) obj(p, "stock").add("availableUponRequest", upon);
                    return p;
                }).toList());
    }

    /** ShippingMethodDataResponse for the client's choice. */
    private JsonObject shipping(Client cl) {
        JsonObject store = cl.storeId == null ? null : stores.get(cl.storeId);
        JsonObject region = regions.get(cl.regionId != null ? cl.regionId : regions.keySet().iterator().next());
        JsonObject a = cl.address;
        return obj("regionId", str(region, "regionId"), "shippingMethod", cl.method, "storeId", cl.storeId,
                "storeName", store == null ? null : str(store, "name"), "storeAddress", store == null ? null : str(store, "address"),
                "storePoint", store == null ? null : obj(store, "location"), "storeRegion", store == null ? null : regions.get(str(store, "regionId")),
                "deliveryPoints", (a == null || cl.points.contains(a) ? cl.points : List.of(a)).stream().map(p -> obj("region", region,
                        "address", str(p, "address"), "cordsAddress", p.has("cordsAddress") ? str(p, "cordsAddress") : str(p, "address"),
                        "entrance", str(p, "entrance"), "entryCode", str(p, "entryCode"), "floor", str(p, "floor"), "apartment", str(p, "apartment"),
                        "latitude", p.get("latitude"), "longitude", p.get("longitude"), "active", p == a)).toList());
    }

    private static double km(JsonObject point, double lat, double lon) {
        double la1 = Math.toRadians(dbl(point, "latitude")), la2 = Math.toRadians(lat), dLa = la2 - la1, dLo = Math.toRadians(lon - dbl(point, "longitude"));
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    // ---- main screen, promotions, config, contacts ------------------------------------------------

    private void contentRoutes() {
        on("GET", "mobile/v4/mainscreen", c -> {
            JsonObject l = c.user == null ? null : obj(c.user, "loyalty");
            return obj("isAuthorized", c.user != null,
                    "header", obj("backgroundColor", "#1565C0", "titleColor", "#FFFFFF", "shippingMethod", shipping(c.client),
                            "loyalty", l == null ? null : obj("number", str(l, "number"), "barcodeInfo", str(l, "number"), "bonuses", obj("balance", dbl(l, "balance")),
                                    "cardImage", image(str(programme(), "cardImage")))),
                    "activeOrders", c.user == null ? null : myOrders(c, true, 1, 5),
                    "productSelectionBlocks", List.of(obj("title", "Popular", "type", "DEFAULT", "items", pageItems(sorted(products.values(), "popularity", true), 1, 8, c)),
                            obj("title", "You ordered before", "type", "PREVIOUSLY_ORDERED", "items", pageItems(previouslyBought(c), 1, 8, c))),
                    "promoBlocks", List.of(obj("title", "Promotions", "bannersType", "BEST", "priority", 1, "banners",
                            promotions.values().stream().map(p -> obj("image", image(str(p, "image")), "promoId", str(p, "id"))).toList())));
        });
        on("GET", "mobile/v1/promotions", c -> {
            int page = Math.max(1, c.q("page", 1)), size = c.q("size", 20);
            return obj("promotions", promotions.values().stream().skip((long) (page - 1) * size).limit(size).map(this::promotion).toList(),
                    "pagination", obj("page", page, "total", promotions.size()));
        });
        on("GET", "mobile/v1/promotions/popup", c -> Boolean.parseBoolean(c.query.get("isFirstLaunch")) ? data.get("popup") : obj());
        on("GET", "mobile/v1/promotions/SEO/{code}", c -> promotion(promotions.values().stream().filter(p -> c.p(1).equals(str(p, "seoCode"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "PROMOTION_NOT_FOUND", "No promotion " + c.p(1)))));
        on("GET", "mobile/v1/promotions/{id}", c -> promotion(Optional.ofNullable(promotions.get(c.p(1)))
                .orElseThrow(() -> new ApiError(404, "PROMOTION_NOT_FOUND", "No promotion " + c.p(1)))));
        // The stories carousel: each promotion's picture is served below (images/{name}), so the image is a full URL (as on the main screen and in a promotion);
        // its link is the promotion's page on the shop's site, a link that the app's DeepLinkHandler opens (path form promotions/{seoCode}: a link's promotion is asked for by its seo code).
        on("GET", "mobile/v2/promotions/carousel", c -> obj("showDurationSeconds", 5, "banners",
                promotions.values().stream().map(p -> obj("image", image(str(p, "image")),
                        "url", "https://pharmacy.example/promotions/" + str(p, "seoCode"))).toList()));
        // A picture by name: a plain PNG in one colour taken from the name.
        on("GET", "images/{name}", c -> {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (c.p(1).hashCode() & 0xBFBFBF);
            for (int x = 0; x < 32; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            return png.toByteArray();
        });
        on("GET", "mobile/v1/config/mobile/public", c -> {
            String last = c.query.get("carouselLastShowTime");
            boolean show = last == null || last.isBlank() || parseTime(last).plusSeconds(3600L * num(rules, "carouselIntervalHours", 24)).isBefore(Instant.now());
            return obj("showBannersCarousel", show);
        });
        on("GET", "mobile/v1/contacts", c -> data.get("contacts"));
        on("GET", "mobile/v1/onboarding", c -> obj("scenarios", data.get("onboarding")));
        on("GET", "mobile/v1/articles", c -> {
            List<JsonElement> all = data.getAsJsonArray("articles").asList();
            int page = Math.max(1, c.q("page", 1)), count = c.q("count", 0) > 0 ? c.q("count", 0) : 20;
            return obj("articles", all.stream().skip((long) (page - 1) * count).limit(count).map(e -> article(e.getAsJsonObject())).toList(),
                    "pagination", obj("page", page, "total", all.size()));
        });
        on("GET", "mobile/v1/articles/{seoCode}", c -> data.getAsJsonArray("articles").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(a -> c.p(1).equals(str(a, "seoCode")) || c.p(1).equals(str(a, "id"))).findFirst().map(this::article)
                .orElseThrow(() -> new ApiError(404, "ARTICLE_NOT_FOUND", "No article " + c.p(1))));
        on("GET", "versions/v1/version/check", c -> obj());
    }

    private JsonObject promotion(JsonObject p) {
        return obj("id", str(p, "id"), "title", str(p, "title"), "image", image(str(p, "image")), "content", str(p, "content"),
                "startDate", str(p, "startDate"), "endDate", str(p, "endDate"), "productIds", p.get("productIds"), "promocode", str(p, "promocode"));
    }

    private JsonObject article(JsonObject a) {
        return obj("id", str(a, "id"), "title", str(a, "title"), "date", str(a, "date"), "createdAt", str(a, "date"), "modifiedAt", str(a, "date"),
                "content", str(a, "content"), "links", obj("ORIGINAL", image(str(a, "image")), "M", image(str(a, "image"))));
    }

    /** The URL at which images/{name} below serves the picture [name] of the data. */
    private String image(String name) {
        return name == null ? null : "http://127.0.0.1:" + port + "/images/" + name;
    }

    private static Instant parseTime(String s) {
        try { return Instant.parse(s); } catch (Exception e) { return Instant.ofEpochMilli(Long.parseLong(s.trim())); }
    }

    // ---- JSON helpers -----------------------------------------------------------------------------

    /** A JSON object from key/value pairs; null values are left out. */
    // ---- program B (com.quarovex): cities and the signed-in client, in its own JSON shapes ----------

    /** The in-app feedback SDK (ru.ixrenia, feedback.ui): its feature toggle and the campaigns of an app id. */
    private void feedbackRoutes() {
        JsonObject fb = data.getAsJsonObject("feedback");
        on("GET", "v{apiVersion}/mobile/toggles/{appId}", c -> obj("togglesStatus", fb.get("togglesStatus").getAsBoolean()));
        on("GET", "v{apiVersion}/mobile/campaigns/{appId}", c -> obj(
                "campaigns", fb.getAsJsonArray("campaigns").asList().stream().map(JsonElement::getAsJsonObject)
                        .filter(k -> c.p(2).equals(str(k, "appId"))).toList(),
                "showCampaignsInterval", fb.get("showCampaignsInterval"), "copyright", fb.get("copyright")));
        // The SDK's posts (render.StateHolder modes 3 to 6). Visits and answers are kept per campaign; the reply
        // shapes are PostVisitsResponse, PostCampaignAnswersResponse ({"data": answer}; Answer is written nowhere, so
        // the answer echoes its id and campaign, a guess) and PostScreenshotResponse.
        on("POST", "v{apiVersion}/mobile/visits", c -> {
            feedbackVisits.add(c.body);
            return obj("message", "visit of campaign " + c.body.get("campaignId") + " counted", "statusCode", 200);
        });
        on("POST", "v{apiVersion}/mobile/answers", c -> {
            if (!c.body.has("campaignId") || !c.body.has("pages")) throw new ApiError(400, "BAD_REQUEST", "campaignId and pages are required");
            feedbackAnswers.add(c.body);
            return obj("data", obj("id", feedbackAnswers.size(), "campaignId", c.body.get("campaignId"), "uid", c.body.get("uid"),
                    "projectId", c.query.get("projectId")));
        });
        on("POST", "v{apiVersion}/mobile/screenshots", c -> {
            feedbackScreenshots++;
            return obj("status", "ok");
        });
        // The posted attributes ({"attributes": {name: value}}) against the campaign's trigger attributes
        // (targeting.trigger.attributes: rule EQUAL, CONTAIN, NUMBER_RANGE, DATE_RANGE, LIST); an attribute the campaign
        // does not target passes. The reply: each posted name with its result, and whether all passed.
        on("POST", "v{apiVersion}/mobile/campaigns/{appId}/{campaignId}/checkattributes", c -> {
            JsonObject campaign = fb.getAsJsonArray("campaigns").asList().stream().map(JsonElement::getAsJsonObject)
                    .filter(k -> c.p(2).equals(str(k, "appId")) && c.p(3).equals(str(k, "id"))).findFirst()
                    .orElseThrow(() -> new ApiError(404, "NOT_FOUND", "No campaign " + c.p(3) + " of " + c.p(2)));
            JsonObject posted = c.body.has("attributes") ? c.body.getAsJsonObject("attributes") : new JsonObject();
            JsonArray rules = campaign.has("targeting") && obj(campaign, "targeting").has("trigger")
                    && obj(obj(campaign, "targeting"), "trigger").has("attributes")
                    ? obj(obj(campaign, "targeting"), "trigger").getAsJsonArray("attributes") : new JsonArray();
            JsonObject results = new JsonObject();
            boolean all = true;
            for (String name : posted.keySet()) {
                String value = posted.get(name).isJsonNull() ? null : posted.get(name).getAsString();
                boolean ok = true;
                for (JsonElement e : rules) {
                    JsonObject r = e.getAsJsonObject();
                    if (name.equals(str(r, "attributeName"))) ok &= attributeMatches(r, value);
                }
                results.addProperty(name, ok);
                all &= ok;
            }
            return obj("checkAttributes", all, "attributes", results);
        });
    }

    private static boolean attributeMatches(JsonObject rule, String value) {
        if (value == null) return false;
        String v = str(rule, "value"), from = str(rule, "valueFrom"), to = str(rule, "valueTo");
        switch (String.valueOf(str(rule, "rule"))) {
            case "EQUAL": return value.equals(v);
            case "CONTAIN": return v != null && value.contains(v);
            case "LIST": return v != null && List.of(v.split(",")).stream().map(String::trim).anyMatch(value::equals);
            case "NUMBER_RANGE":
                try {
                    double d = Double.parseDouble(value);
                    return (from == null || d >= Double.parseDouble(from)) && (to == null || d <= Double.parseDouble(to));
                } catch (NumberFormatException e) { return false; }
            case "DATE_RANGE": // ISO dates compare as text
                return (from == null || value.compareTo(from) >= 0) && (to == null || value.compareTo(to) <= 0);
            default: return false;
        }
    }

    private void gzRoutes() {
        on("POST", "gz/v1/auth/code", c -> {
            String phone = digits(str(c.body, "phone"));
            if (phone.length() < 11) throw new ApiError(400, "INVALID_PHONE", "Enter a phone number");
            String code = String.format("%04d", codes.nextInt(10000));
            pendingCodes.put(phone, code);
            System.err.println("[backend] sign-in code for " + phone + ": " + code);
            return obj("session", UUID.randomUUID().toString(), "expire", num(rules, "codeExpireSeconds", 60),
                    "phone", "+7 *** ***-" + phone.substring(phone.length() - 4, phone.length() - 2) + "-" + phone.substring(phone.length() - 2), "next_try", 60);
        });
        on("POST", "gz/v1/auth/confirm", c -> {
            JsonObject out = signIn(c, digits(str(c.body, "phone")), str(c.body, "code"));
            // A new client registers first; a known one is signed in with the token.
            return obj("auth_token", str(out, "access_token"), "has_profile", !out.get("is_new").getAsBoolean(),
                    "action", out.get("is_new").getAsBoolean() ? "register" : null);
        });
        on("POST", "gz/v1/auth/{service}", c -> { throw new ApiError(503, "NOT_AVAILABLE", "Sign-in with " + c.p(1) + " is not available on this stand-in backend"); });
        on("GET", "gz/v1/cities", c -> {
            List<JsonObject> list = new ArrayList<>();
            JsonArray all = data.getAsJsonArray("regions");
            for (int i = 0; i < all.size(); i++) {
                JsonObject r = all.get(i).getAsJsonObject(), point = obj(r, "point");
                list.add(obj("id", i + 1, "code", str(r, "regionId"), "name", str(r, "name"), "region_id", i + 1, "timezone", 3,
                        "latitude", point.get("latitude").getAsDouble(), "longitude", point.get("longitude").getAsDouble(),
                        "is_delivery", true, "version", 1));
            }
            return obj("list", list);
        });
        on("GET", "gz/v1/main", c -> {
            // The main screen's sections, each with its sort: promotions as banners and as offers, the most popular
            // products with the client's quantities in the cart, and the articles as consultations.
            List<JsonObject> promos = new ArrayList<>(promotions.values()), articles = new ArrayList<>();
            data.getAsJsonArray("articles").forEach(a -> articles.add(a.getAsJsonObject()));
            List<JsonObject> banners = new ArrayList<>(), offers = new ArrayList<>(), items = new ArrayList<>(), consultations = new ArrayList<>();
            for (int i = 0; i < promos.size(); i++) {
                JsonObject p = promos.get(i);
                long start = LocalDate.parse(str(p, "startDate")).toEpochDay() * 86400, end = LocalDate.parse(str(p, "endDate")).toEpochDay() * 86400;
                banners.add(obj("sort", i + 1, "image_url", image(str(p, "image")), "offer_code", str(p, "seoCode")));
                offers.add(obj("id", i + 1, "code", str(p, "seoCode"), "title", str(p, "title"), "date_publish", start, "date_end_publish", end,
                        "preview_descr", str(p, "content"), "preview_image_url", image(str(p, "image")), "version", 1, "is_main", true, "sort", i + 1, "is_deleted", false));
            }
            List<JsonObject> popular = sorted(products.values(), "popularity", true);
            for (int i = 0; i < Math.min(8, popular.size()); i++) {
                JsonObject p = popular.get(i);
                items.add(obj("id", Long.parseLong(str(p, "extId")), "name", str(p, "name"), "code", str(p, "id"), "brand_name", str(p, "manufacturer"),
                        "price", dbl(p, "price"), "price_crossed", p.has("crossed") ? dbl(p, "crossed") : null, "is_available", true,
                        "quantity", c.client.cart.getOrDefault(str(p, "id"), 0), "is_recipe", p.has("prescription") && p.get("prescription").getAsBoolean(),
                        "sort", i + 1));
            }
            for (int i = 0; i < articles.size(); i++) consultations.add(gzConsultation(articles.get(i), i));
            return obj("list", List.of(obj("sort", 1, "type", "banners", "banners", banners), obj("sort", 2, "title", "Акции", "type", "offers", "offers", offers),
                    obj("sort", 3, "title", "Популярные товары", "type", "items", "items", items),
                    obj("sort", 4, "title", "Консультации", "type", "consultations", "consultations", consultations)));
        });
        on("GET", "gz/v1/groups", c -> {
            // The categories as catalogue groups: their ids' digits as numbers, leaves marked last.
            String parent = c.query.get("parent_id");
            List<JsonObject> list = new ArrayList<>();
            int sort = 0;
            for (JsonObject k : categories.values()) {
                String p = str(k, "parentId");
                if (parent == null ? p != null : p == null || !digits(p).equals(parent)) continue;
                boolean last = categories.values().stream().noneMatch(x -> str(k, "id").equals(str(x, "parentId")));
                list.add(obj("id", Long.parseLong(digits(str(k, "id"))), "code", str(k, "url"), "name", str(k, "name"), "is_last", last, "sort", ++sort));
            }
            return list;
        });
        on("GET", "gz/v1/groups/{id}/products", c -> {
            // A group's products (those of the category with these digits and of its subcategories), ten a page, narrowed by
            // the price range and a manufacturer filter ("manufacturer:<name>", the last one given), sorted by price ("price" up,
            // "price_desc" down) or else by popularity; "meta" holds the sorts, the manufacturers as a facet and the price range.
            Set<String> ids = new HashSet<>();
            for (JsonObject k : categories.values()) if (digits(str(k, "id")).equals(c.p(1))) ids.add(str(k, "id"));
            for (boolean more = true; more; ) {
                more = false;
                for (JsonObject k : categories.values()) if (ids.contains(str(k, "parentId")) && ids.add(str(k, "id"))) more = true;
            }
            String sort = c.query.get("sort"), min = c.query.get("min_price"), max = c.query.get("max_price"), filter = c.query.get("filter");
            List<JsonObject> all = new ArrayList<>(), list = new ArrayList<>();
            for (JsonObject p : sorted(products.values(), sort == null || sort.equals("popularity") ? "popularity" : "price", !"price".equals(sort)))
                if (ids.contains(str(p, "categoryId"))) all.add(p);
            Map<String, Integer> makers = new TreeMap<>();
            double low = all.isEmpty() ? 0 : Double.MAX_VALUE, high = 0;
            for (JsonObject p : all) {
                makers.merge(str(p, "manufacturer"), 1, Integer::sum);
                low = Math.min(low, dbl(p, "price"));
                high = Math.max(high, dbl(p, "price"));
                if (min != null && dbl(p, "price") < Double.parseDouble(min) || max != null && dbl(p, "price") > Double.parseDouble(max)) continue;
                if (filter != null && filter.startsWith("manufacturer:") && !filter.substring(13).equals(str(p, "manufacturer"))) continue;
                list.add(gzProduct(p, c.client));
            }
            List<JsonObject> values = new ArrayList<>();
            makers.forEach((name, count) -> values.add(obj("key", name, "value", name, "count", count, "checked", false)));
            String chosen = sort == null ? "popularity" : sort;
            List<JsonObject> sorts = new ArrayList<>();
            for (String[] s : new String[][]{{"popularity", "По популярности"}, {"price", "Сначала дешевле"}, {"price_desc", "Сначала дороже"}})
                sorts.add(obj("key", s[0], "name", s[1], "isChecked", s[0].equals(chosen)));
            int size = 10;
            return obj("list", list.stream().skip((long) (Math.max(1, c.q("page", 1)) - 1) * size).limit(size).toList(),
                    "meta", obj("total", list.size(), "sorts", sorts,
                            "filterFacets", List.of(obj("key", "manufacturer", "name", "Производитель", "multiselect", false, "data", values)),
                            "prices", obj("minPriceLimit", low, "maxPriceLimit", high)));
        });
        on("GET", "gz/v1/search", c -> {
            // The products whose name holds the query (case-insensitive; none without one), as gzItemsPage pages them.
            String q = Objects.requireNonNullElse(c.query.get("query"), "").trim().toLowerCase(Locale.ROOT);
            return gzItemsPage(c, p -> !q.isEmpty() && str(p, "name").toLowerCase(Locale.ROOT).contains(q));
        });
        on("GET", "gz/v1/search/filters", c -> {
            // The sorts, the manufacturers of the products found as a facet, and their price range.
            String q = Objects.requireNonNullElse(c.query.get("query"), "").trim().toLowerCase(Locale.ROOT);
            Map<String, Integer> makers = new TreeMap<>();
            double low = 0, high = 0;
            boolean any = false;
            for (JsonObject p : products.values()) {
                if (q.isEmpty() || !str(p, "name").toLowerCase(Locale.ROOT).contains(q)) continue;
                makers.merge(str(p, "manufacturer"), 1, Integer::sum);
                low = any ? Math.min(low, dbl(p, "price")) : dbl(p, "price");
                high = Math.max(high, dbl(p, "price"));
                any = true;
            }
            List<JsonObject> values = new ArrayList<>();
            makers.forEach((name, count) -> values.add(obj("key", name, "value", name, "count", count, "checked", false)));
            return obj("sorts", List.of(obj("key", "popularity", "name", "По популярности", "checked", true),
                            obj("key", "price", "name", "Сначала дешевле"), obj("key", "price_desc", "name", "Сначала дороже")),
                    "facets", List.of(obj("key", "manufacturer", "name", "Производитель", "multiselect", false, "data", values)),
                    "price", obj("min_price_limit", low, "max_price_limit", high));
        });
        on("POST", "gz/v1/search/feedback", c -> {
            // Keeps the feedback on a search that found nothing (a comment is required).
            if (str(c.body, "comment") == null || str(c.body, "comment").isBlank()) throw new ApiError(400, "COMMENT_REQUIRED", "Write what you were looking for");
            searchFeedback.add(c.body);
            return obj();
        });
        on("GET", "gz/v1/feedback/subjects", c -> {
            // The feedback form's subjects (data.json's feedbackSubjects) without their situations.
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("feedbackSubjects")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.remove("situations");
                list.add(s);
            }
            return obj("list", list);
        });
        on("GET", "gz/v1/feedback/subjects/{id}/situations", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("feedbackSubjects")) {
                if (!c.p(1).equals(str(e.getAsJsonObject(), "id"))) continue;
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("situations")) {
                    JsonObject situation = s.getAsJsonObject().deepCopy();
                    situation.addProperty("subject_id", Long.parseLong(c.p(1)));
                    list.add(situation);
                }
            }
            return obj("list", list);
        });
        on("POST", "gz/v1/feedback", c -> {
            // Keeps a feedback form: a known subject, a rating and a way to answer (an e-mail) are required.
            boolean known = false;
            for (JsonElement e : data.getAsJsonArray("feedbackSubjects")) known |= String.valueOf(num(c.body, "subject_id", -1)).equals(str(e.getAsJsonObject(), "id"));
            if (!known) throw new ApiError(400, "SUBJECT_REQUIRED", "Choose the subject of the feedback");
            if (dbl(c.body, "rate") < 1) throw new ApiError(400, "RATE_REQUIRED", "Rate the service");
            if (str(c.body, "email") == null || str(c.body, "email").isBlank()) throw new ApiError(400, "EMAIL_REQUIRED", "Enter an e-mail to answer");
            if (c.user != null) c.body.addProperty("user", str(c.user, "phone"));
            feedbackForms.add(c.body);
            return obj();
        });
        on("GET", "gz/v1/consultations", c -> {
            // The articles as program B's consultations list, numbered as on the main screen.
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < data.getAsJsonArray("articles").size(); i++) list.add(gzConsultation(data.getAsJsonArray("articles").get(i).getAsJsonObject(), i));
            return obj("list", list);
        });
        on("GET", "gz/v1/consultations/{code}", c -> gzConsultation(article(c.p(1)), indexOfArticle(c.p(1))));
        on("GET", "gz/v1/offers", c -> {
            // The promotions as program B's offers list, numbered as on the main screen.
            List<JsonObject> promos = new ArrayList<>(promotions.values()), list = new ArrayList<>();
            for (int i = 0; i < promos.size(); i++) list.add(gzOffer(promos.get(i), i));
            return obj("list", list);
        });
        on("GET", "gz/v1/offers/{code}", c -> {
            // A promotion by its seo code, numbered as on the main screen, with its products' ids.
            List<JsonObject> promos = new ArrayList<>(promotions.values());
            for (int i = 0; i < promos.size(); i++) if (c.p(1).equals(str(promos.get(i), "seoCode"))) return gzOffer(promos.get(i), i);
            throw new ApiError(404, "OFFER_NOT_FOUND", "No offer " + c.p(1));
        });
        on("GET", "gz/v1/offers/{id}/items", c -> {
            // A promotion's products narrowed by the query (in the name), as gzItemsPage pages them.
            JsonObject promo = new ArrayList<>(promotions.values()).get(Integer.parseInt(c.p(1)) - 1);
            String query = c.query.get("query");
            return gzItemsPage(c, p -> promo.getAsJsonArray("productIds").contains(p.get("id"))
                    && (query == null || str(p, "name").toLowerCase().contains(query.toLowerCase())));
        });
        on("GET", "gz/v1/offers/{id}/filters", c -> {
            // The sorts, the manufacturers of the promotion's products as a facet, and their price range.
            JsonObject promo = new ArrayList<>(promotions.values()).get(Integer.parseInt(c.p(1)) - 1);
            Map<String, Integer> makers = new TreeMap<>();
            double low = Double.MAX_VALUE, high = 0;
            for (var id : promo.getAsJsonArray("productIds")) {
                JsonObject p = products.get(id.getAsString());
                makers.merge(str(p, "manufacturer"), 1, Integer::sum);
                low = Math.min(low, dbl(p, "price"));
                high = Math.max(high, dbl(p, "price"));
            }
            List<JsonObject> values = new ArrayList<>();
            makers.forEach((name, count) -> values.add(obj("key", name, "value", name, "count", count, "checked", false)));
            return obj("sorts", List.of(obj("key", "popularity", "name", "По популярности", "checked", true),
                            obj("key", "price", "name", "Сначала дешевле"), obj("key", "price_desc", "name", "Сначала дороже")),
                    "facets", List.of(obj("key", "manufacturer", "name", "Производитель", "multiselect", false, "data", values)),
                    "price", obj("min_price_limit", low, "max_price_limit", high));
        });
        on("GET", "gz/v1/items/discount", c -> {
            // The products with a crossed-out (higher) price, by popularity, ten a page, in program B's Product shape
            // with the client's quantities in the cart.
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : sorted(products.values(), "popularity", true))
                if (p.has("crossed") && dbl(p, "crossed") > dbl(p, "price"))
                    list.add(gzProduct(p, c.client));
            int size = 10;
            return list.stream().skip((long) (Math.max(1, c.q("page", 1)) - 1) * size).limit(size).toList();
        });
        on("GET", "gz/v1/products/{code}", c -> {
            // A product by its code, in program B's Product shape with its form, active ingredient and description (as its instruction).
            JsonObject p = products.get(c.p(1));
            if (p == null) throw new ApiError(404, "PRODUCT_NOT_FOUND", "No product " + c.p(1));
            JsonObject o = gzProduct(p, c.client);
            o.addProperty("substanceForm", str(p, "form"));
            o.addProperty("actmatters", str(p, "activeIngredient"));
            o.add("instructionList", GSON.toJsonTree(p.has("description") ? List.of(obj("name", "Описание", "value", str(p, "description"))) : List.of()));
            return o;
        });
        on("GET", "gz/v1/suggestions", c -> {
            // Product names that contain the query (case-insensitive), most popular first, at most ten; none for a blank query.
            String q = Objects.requireNonNullElse(c.query.get("query"), "").trim().toLowerCase(Locale.ROOT);
            return obj("list", sorted(products.values(), "popularity", true).stream()
                    .filter(p -> !q.isEmpty() && str(p, "name").toLowerCase(Locale.ROOT).contains(q))
                    .limit(10).map(p -> obj("name", str(p, "name"))).toList());
        });
        on("GET", "gz/v1/products", c -> {
            // The products whose package barcode is the given one (the item scanner's lookup).
            String barcode = c.query.get("barcode");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : products.values())
                if (barcode != null && barcode.equals(str(p, "barcode"))) list.add(gzProduct(p, c.client));
            return list;
        });
        on("GET", "gz/v1/products/{id}/analogs", c -> {
            // The other products with the product's active ingredient or of its category, by popularity, ten a page.
            JsonObject of = products.values().stream().filter(p -> str(p, "extId").equals(c.p(1))).findFirst()
                    .orElseThrow(() -> new ApiError(404, "PRODUCT_NOT_FOUND", "No product " + c.p(1)));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : sorted(products.values(), "popularity", true))
                if (p != of && (Objects.equals(str(p, "activeIngredient"), str(of, "activeIngredient")) || Objects.equals(str(p, "categoryId"), str(of, "categoryId"))))
                    list.add(gzProduct(p, c.client));
            int size = 10;
            return list.stream().skip((long) (Math.max(1, c.q("page", 1)) - 1) * size).limit(size).toList();
        });
        on("GET", "gz/v1/cart", c -> gzCart(c));
        on("POST", "gz/v1/cart", c -> {
            // Sets one product's quantity ({"id": extId, "quantity": n}); 0 or less takes it out.
            String id = products.values().stream().filter(p -> str(p, "extId").equals(str(c.body, "id"))).map(p -> str(p, "id")).findFirst()
                    .orElseThrow(() -> new ApiError(404, "PRODUCT_NOT_FOUND", "No product " + str(c.body, "id")));
            int quantity = num(c.body, "quantity", 0);
            if (quantity <= 0) c.client.cart.remove(id); else c.client.cart.put(id, quantity);
            return gzCart(c);
        });
        on("GET", "gz/v1/cart/bonuses", c -> {
            // What the cart earns (bonusRate of its sum) and what the signed-in client may spend on it.
            double sum = c.client.cart.entrySet().stream().mapToDouble(e -> dbl(products.get(e.getKey()), "price") * e.getValue()).sum();
            double balance = c.user == null ? 0 : dbl(obj(c.user, "loyalty"), "balance");
            double canWriteOff = Math.floor(Math.min(balance, sum * dbl(rules, "maxBonusWriteOffShare")));
            return obj("bonusCount", Math.floor(sum * dbl(rules, "bonusRate")), "bonusDiscount", canWriteOff, "bonusDiscountTotal", balance);
        });
        on("POST", "gz/v1/consultations/subscribe", c -> {
            // The consultations list subscribes an e-mail to the news of all consultations (kept under "*").
            String email = str(c.body, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "INVALID_EMAIL", "Enter a valid e-mail");
            consultationSubscribers.computeIfAbsent("*", k -> new LinkedHashSet<>()).add(email.toLowerCase(Locale.ROOT));
            return obj();
        });
        on("POST", "gz/v1/consultations/{code}/subscribe", c -> {
            article(c.p(1));
            String email = str(c.body, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "INVALID_EMAIL", "Enter a valid e-mail");
            consultationSubscribers.computeIfAbsent(c.p(1), k -> new LinkedHashSet<>()).add(email.toLowerCase(Locale.ROOT));
            return obj();
        });
        on("POST", "gz/v1/orders/{id}/payment/confirm", c -> { obj(order(c, c.p(1)), "payment").addProperty("status", "PAID"); return obj(); });
        on("POST", "gz/v1/orders/{id}/cancel", c -> gzOrder(cancel(c, c.p(1), str(c.body, "comment"))));
        on("GET", "gz/v1/orders/{number}", c -> {
            for (JsonObject o : orders) if (c.p(1).equals(str(o, "number"))) return gzOrderDetails(order(c, str(o, "orderId")));
            throw new ApiError(404, "ORDER_NOT_FOUND", "No order " + c.p(1));
        });
        on("POST", "gz/v1/orders/{id}/repeat", c -> {
            for (JsonElement i : order(c, c.p(1)).getAsJsonArray("items")) c.client.cart.merge(str(i.getAsJsonObject(), "id"), num(i.getAsJsonObject(), "amount", 1), Integer::sum);
            return obj();
        });
        on("POST", "gz/v1/orders/{id}/prolongation", c -> {
            JsonObject d = obj(order(c, c.p(1)), "delivery");
            if (!d.get("canProlongate").getAsBoolean()) return obj("state", false, "orderExpirationDate", str(d, "storeExpire"));
            d.addProperty("storeExpire", LocalDateTime.parse(str(d, "storeExpire")).plusDays(1).toString());
            d.addProperty("canProlongate", false);
            return obj("state", true, "orderExpirationDate", str(d, "storeExpire"));
        });
        on("GET", "gz/v1/order/check", c -> {
            // The cart's two ways to get the order, pickup first: each with its pay types, the cart's products and amounts.
            if (c.client.cart.isEmpty()) throw new ApiError(400, "CART_EMPTY", "The cart is empty");
            List<JsonObject> items = new ArrayList<>();
            double sum = 0, crossed = 0;
            for (Map.Entry<String, Integer> e : c.client.cart.entrySet()) {
                JsonObject p = products.get(e.getKey());
                items.add(gzProduct(p, c.client));
                sum += dbl(p, "price") * e.getValue();
                crossed += (p.has("crossed") ? dbl(p, "crossed") : dbl(p, "price")) * e.getValue();
            }
            JsonObject section = obj("amount", round(sum), "amount_crossed", round(crossed), "items", items);
            // Delivery's total is the goods' too: the screen adds the chosen courier slot's cost (gz/v1/order/delivery-dates).
            double bonuses = Math.floor(sum * dbl(rules, "bonusRate"));
            // Either way is paid upon receipt or online (the order then gets its payment page).
            List<JsonObject> payTypes = List.of(obj("key", "offline", "name", "При получении"), obj("key", "online", "name", "Онлайн"));
            return obj("delivery_types", List.of(
                    obj("key", "pickup", "name", "Самовывоз", "descr", "Из аптеки, бесплатно", "payment_types", payTypes,
                            "items_sections", List.of(section), "amount", round(sum), "total_amount", round(sum), "bonuses", bonuses),
                    obj("key", "delivery", "name", "Доставка", "descr", "Курьером", "payment_types", payTypes,
                            "items_sections", List.of(section), "amount", round(sum), "total_amount", round(sum), "bonuses", bonuses)));
        });
        on("GET", "gz/v1/order/delivery-dates", c -> {
            // The courier's dates and time slots (with their cost) in the city.
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : deliverySlots(c.client)) {
                List<JsonObject> times = new ArrayList<>();
                for (JsonElement t : d.getAsJsonArray("slots"))
                    times.add(obj("time", str(t.getAsJsonObject(), "title"), "cost", dbl(t.getAsJsonObject(), "price"), "code", str(t.getAsJsonObject(), "id")));
                list.add(obj("date", str(d, "date"), "times", times));
            }
            return obj("timeslots", list);
        });
        on("GET", "gz/v1/address/suggest", c -> {
            // The store addresses (in the city, when given) that contain the query.
            String q = Objects.requireNonNullElse(c.query.get("query"), "").toLowerCase(Locale.ROOT), city = c.query.get("city");
            return obj("list", stores.values().stream().filter(s -> !q.isBlank() && str(s, "address").toLowerCase(Locale.ROOT).contains(q))
                    .filter(s -> city == null || city.isBlank() || city.equalsIgnoreCase(str(regions.get(str(s, "regionId")), "name")))
                    .map(s -> obj("value", str(s, "address"))).toList());
        });
        on("GET", "gz/v1/address/search", c -> {
            // The store addresses that contain the query, with their position and city.
            String q = Objects.requireNonNullElse(c.query.get("query"), "").toLowerCase(Locale.ROOT);
            return obj("list", stores.values().stream().filter(s -> !q.isBlank() && str(s, "address").toLowerCase(Locale.ROOT).contains(q))
                    .map(s -> obj("address", str(s, "address"), "latitude", dbl(obj(s, "location"), "latitude"), "longitude", dbl(obj(s, "location"), "longitude"),
                            "city_name", str(regions.get(str(s, "regionId")), "name"))).toList());
        });
        on("GET", "gz/v1/stores", c -> {
            // The stores of the client's region (all without one) in program B's Store shape.
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : stores.values()) {
                if (c.client.regionId != null && !c.client.regionId.equals(str(s, "regionId"))) continue;
                JsonObject loc = obj(s, "location");
                list.add(obj("id", Long.parseLong(digits(str(s, "id"))), "name", str(s, "name"), "address", str(s, "address"), "phone", str(s, "phone"),
                        "schedule", str(s, "workHours"), "latitude", dbl(loc, "latitude"), "longitude", dbl(loc, "longitude"), "sort", list.size() + 1));
            }
            return obj("list", list);
        });
        on("GET", "gz/v1/order/stores", c -> {
            // The client's stores for picking up the cart: the cart's amount, what each store has of it, and the cart's products;
            // all_available keeps the stores with the whole cart, all_day the ones open round the clock.
            if (c.client.cart.isEmpty()) throw new ApiError(400, "CART_EMPTY", "The cart is empty");
            boolean allOnly = "true".equals(c.query.get("all_available")) || "true".equals(c.query.get("all_today")), allDay = "true".equals(c.query.get("all_day"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject s : stores.values().stream().filter(st -> c.client.regionId == null || c.client.regionId.equals(str(st, "regionId"))).toList()) {
                JsonObject stock = obj(s, "stock"), loc = obj(s, "location");
                int wanted = 0, have = 0;
                double sum = 0, crossed = 0;
                List<JsonObject> items = new ArrayList<>();
                for (Map.Entry<String, Integer> e : c.client.cart.entrySet()) {
                    JsonObject p = products.get(e.getKey());
                    wanted += e.getValue();
                    have += Math.min(stock.has(e.getKey()) ? stock.get(e.getKey()).getAsInt() : 0, e.getValue());
                    sum += dbl(p, "price") * e.getValue();
                    crossed += (p.has("crossed") ? dbl(p, "crossed") : dbl(p, "price")) * e.getValue();
                    items.add(gzProduct(p, c.client));
                }
                boolean all = have == wanted;
                if ((allOnly && !all) || (allDay && !str(s, "workHours").startsWith("00:00"))) continue;
                list.add(obj("amount", round(sum), "amount_crossed", round(crossed),
                        "availability", obj("text", all ? "Всё в наличии" : "В наличии " + have + " из " + wanted, "color", all ? "#2E7D32" : "#EF6C00",
                                "has_all_items", all, "has_all_items_today", all, "quantity", wanted, "available_quantity", have),
                        "store", obj("id", Long.parseLong(digits(str(s, "id"))), "name", str(s, "name"), "address", str(s, "address"), "phone", str(s, "phone"),
                                "schedule", str(s, "workHours"), "latitude", dbl(loc, "latitude"), "longitude", dbl(loc, "longitude")),
                        "items", items));
            }
            return obj("list", list);
        });
        on("POST", "gz/v1/order/confirm", c -> {
            // Places the cart's order: pickup from the chosen store or delivery to the address; paid upon receipt or online.
            Client cl = c.client;
            boolean delivery = "delivery".equals(str(c.body, "delivery_type"));
            cl.method = delivery ? "DELIVERY" : "PICKUP";
            if (!delivery && str(c.body, "store_id") != null)
                cl.storeId = stores.values().stream().filter(s -> digits(str(s, "id")).equals(digits(str(c.body, "store_id")))).map(s -> str(s, "id")).findFirst().orElse(null);
            if (delivery) cl.address = obj("address", String.join(", ", Stream.of("city", "street", "house", "flat").map(k -> str(c.body, k)).filter(Objects::nonNull).toList()));
            // The courier's slot chosen (delivery_time: its code from gz/v1/order/delivery-dates).
            if (delivery) cl.timeslot = deliverySlots(cl).stream().flatMap(d -> d.getAsJsonArray("slots").asList().stream()).map(JsonElement::getAsJsonObject)
                    .filter(t -> str(t, "id").equals(str(c.body, "delivery_time"))).findFirst().orElse(null);
            cl.writeOff = c.body.has("use_bonuses") && c.body.get("use_bonuses").getAsBoolean();
            boolean online = "online".equals(str(c.body, "payment_type"));
            JsonObject o = placeOrder(c, online ? "ONLINE" : "OFFLINE"), out = gzOrderDetails(o);
            // An order paid online has its payment status, with its payment page while unpaid.
            return obj("delivery_type_key", delivery ? "delivery" : "pickup", "total_amount", dbl(out, "amount"),
                    "payment_type", obj("payment_type", online ? "online" : "offline", "status", online ? obj(obj(out, "payment_type"), "status") : null),
                    "store", obj(out, "store"), "delivery", obj(out, "delivery"), "user", obj("fio", str(c.body, "fio"), "phone", str(c.body, "phone"), "email", str(c.body, "email")),
                    "orders", List.of(out));
        });
        on("GET", "gz/v1/order/one-click/stores", c -> oneClick(c, c.query.get("product"), c.query.getOrDefault("quantity", "1"), "GET", "gz/v1/order/stores"));
        on("POST", "gz/v1/order/one-click", c -> {
            c.body.addProperty("delivery_type", "pickup");
            return oneClick(c, str(c.body, "product_code"), String.valueOf(num(c.body, "quantity", 1)), "POST", "gz/v1/order/confirm");
        });
        on("DELETE", "gz/v1/client", c -> removeUser(c));
        on("GET", "gz/v1/orders", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) if (c.key.equals(orderOwner.get(str(orders.get(i), "orderId")))) mine.add(gzOrder(orders.get(i)));
            int size = 10;
            return obj("list", mine.stream().skip((long) (Math.max(1, c.q("page", 1)) - 1) * size).limit(size).toList());
        });
        on("GET", "pages/{name}", c -> Optional.ofNullable(str(data.getAsJsonObject("pages"), c.p(1)))
                .orElseThrow(() -> new ApiError(404, "PAGE_NOT_FOUND", "No page " + c.p(1))));
        on("GET", "gz/v1/client", c -> gzClient(c.needUser()));
        // The bonus card screen's card (in BonusCardDto's shape; no number without a card) and bonus operations, newest first.
        on("GET", "gz/v1/client/card", c -> {
            JsonObject u = c.needUser(), l = obj(u, "loyalty");
            if (l == null) return obj("receipt", flag(u, "eReceipt"));
            int at = levels().indexOf(levelOf(u));
            Long left = at + 1 < levels().size() ? Math.round(dbl(levels().get(at + 1), "from") - dbl(l, "spent")) : null;
            return obj("number", str(l, "number"), "bonuses", dbl(l, "balance"), "receipt", flag(u, "eReceipt"), "status", "ACTIVE",
                    "bonuses_expirations", str(l, "expire") == null ? List.of() : List.of(obj("bonuses", Math.round(dbl(l, "balance")),
                            "expiration_date", LocalDate.parse(str(l, "expire")).toEpochDay() * 86400)),
                    "level", obj("current", str(levelOf(u), "name"), "next_level", left, "vip", false));
        });
        on("GET", "gz/v1/client/bonuses/history", c -> c.needUser().getAsJsonArray("bonusHistory").asList().stream().map(JsonElement::getAsJsonObject)
                .sorted(Comparator.comparing((JsonObject o) -> str(o, "date")).reversed())
                .map(o -> obj("timestamp", LocalDate.parse(str(o, "date")).toEpochDay() * 86400, "description", str(o, "description"), "value", dbl(o, "bonuses"))).toList());
        on("POST", "gz/v1/device/migrate", c -> {
            // Registers the token an earlier app version knew this device by under the caller.
            String token = str(c.body, "device_token");
            if (token == null || token.isBlank()) throw new ApiError(400, "DEVICE_TOKEN_REQUIRED", "No device token");
            migratedDevices.put(token, c.key);
            return obj();
        });
        // The profile form: a new client registers with it, a signed-in one edits it. The birthday may be set once.
        on("PUT", "gz/v1/client", c -> {
            JsonObject u = c.needUser();
            if (str(c.body, "name") != null) u.addProperty("firstName", str(c.body, "name"));
            if (c.body.has("email")) u.add("email", c.body.get("email"));
            if (str(c.body, "gender") != null) u.addProperty("gender", str(c.body, "gender").toUpperCase(Locale.ROOT));
            if (str(c.body, "birthday") != null && str(u, "birthDate") == null) u.addProperty("birthDate", str(c.body, "birthday"));
            if (c.body.has("subscribe")) u.add("newsAgreement", c.body.get("subscribe"));
            return gzClient(u);
        });
        on("GET", "gz/v1/client/external", c -> { throw new ApiError(503, "NOT_AVAILABLE", "Outside sign-in services are not available on this stand-in backend"); });
    }

    /** The signed-in user in program B's Client shape (birth date in seconds). */
    /** A one-click (buy-now) call: the cart's route [method path] answered for the one product and quantity instead of the
     *  client's cart, which is kept as it was. */
    private Object oneClick(Call c, String productId, String quantity, String method, String path) throws Exception {
        if (productId == null || !products.containsKey(productId)) throw new ApiError(404, "PRODUCT_NOT_FOUND", "No product " + productId);
        Client cl = c.client;
        Map<String, Integer> saved = new LinkedHashMap<>(cl.cart);
        String shipping = cl.method, storeId = cl.storeId;
        cl.cart.clear();
        cl.cart.put(productId, Math.max(1, Integer.parseInt(quantity)));
        try {
            Handler h = routes.stream().filter(r -> r.method().equals(method) && r.pattern().pattern().endsWith(path + "$")).findFirst().orElseThrow().handler();
            return h.handle(c);
        } finally {
            cl.cart.clear(); cl.cart.putAll(saved); cl.method = shipping; cl.storeId = storeId;
        }
    }

    private JsonObject gzClient(JsonObject u) {
        JsonObject l = obj(u, "loyalty");
        return obj("id", Long.parseLong(digits(str(u, "id"))), "name", str(u, "firstName"), "email", str(u, "email"),
                "gender", str(u, "gender") == null ? null : str(u, "gender").toLowerCase(Locale.ROOT), "phone", str(u, "phone"),
                "birthDate", str(u, "birthDate") == null ? null : LocalDate.parse(str(u, "birthDate")).toEpochDay() * 86400,
                "cardNumber", l == null ? null : str(l, "number"), "bonuses", l == null ? 0.0 : l.get("balance").getAsDouble(),
                "wasDateChanging", str(u, "birthDate") != null, "isEReceiptEnable", u.has("eReceipt") && u.get("eReceipt").getAsBoolean());
    }

    /** A promotion in program B's Offer shape; its id is its place among the promotions, counted from 1. */
    private JsonObject gzOffer(JsonObject p, int i) {
        long start = LocalDate.parse(str(p, "startDate")).toEpochDay() * 86400, end = LocalDate.parse(str(p, "endDate")).toEpochDay() * 86400;
        return obj("id", i + 1, "code", str(p, "seoCode"), "title", str(p, "title"), "date_publish", start, "date_end_publish", end,
                "preview_descr", str(p, "content"), "detail_descr_under", str(p, "content"), "preview_image_url", image(str(p, "image")),
                "version", 1, "is_main", true, "sort", i + 1, "is_deleted", false);
    }

    /** A product in program B's Item shape, with the client's quantity in the cart. */
    private JsonObject gzItem(JsonObject p, Client cl, int sort) {
        return obj("id", Long.parseLong(str(p, "extId")), "name", str(p, "name"), "code", str(p, "id"), "brand_name", str(p, "manufacturer"),
                "price", dbl(p, "price"), "price_crossed", p.has("crossed") ? dbl(p, "crossed") : null, "is_available", true,
                "quantity", cl.cart.getOrDefault(str(p, "id"), 0), "is_recipe", p.has("prescription") && p.get("prescription").getAsBoolean(),
                "sort", sort);
    }

    /**
     * Program B's products that [keep] lets through, in its Item shape, ten a page: narrowed by the price range and a
     * manufacturer filter ("manufacturer:<name>"; the query map keeps one value a name, so the last filter given), sorted by
     * price ("price" up, "price_desc" down) or else by popularity.
     */
    private List<JsonObject> gzItemsPage(Call c, java.util.function.Predicate<JsonObject> keep) {
        String sort = c.query.get("sort"), min = c.query.get("min_price"), max = c.query.get("max_price"), filter = c.query.get("filter");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : sorted(products.values(), sort == null || sort.equals("popularity") ? "popularity" : "price", !"price".equals(sort))) {
            if (!keep.test(p)) continue;
            if (min != null && dbl(p, "price") < Double.parseDouble(min) || max != null && dbl(p, "price") > Double.parseDouble(max)) continue;
            if (filter != null && filter.startsWith("manufacturer:") && !filter.substring(13).equals(str(p, "manufacturer"))) continue;
            list.add(gzItem(p, c.client, list.size() + 1));
        }
        int size = 10;
        return list.stream().skip((long) (Math.max(1, c.q("page", 1)) - 1) * size).limit(size).toList();
    }

    /** A product in program B's Product shape, with the client's quantity in the cart. */
    private JsonObject gzProduct(JsonObject p, Client cl) {
        return obj("id", Long.parseLong(str(p, "extId")), "name", str(p, "name"), "code", str(p, "id"), "brand", str(p, "manufacturer"),
                "price", dbl(p, "price"), "priceCrossed", p.has("crossed") ? dbl(p, "crossed") : null, "isAvailable", true, "isOneClickAvailable", !(p.has("prescription") && p.get("prescription").getAsBoolean()),
                "stickers", List.of(), "features", List.of(), "instructionList", List.of(), "availability", List.of(),
                "quantity", cl.cart.getOrDefault(str(p, "id"), 0), "isRecipe", p.has("prescription") && p.get("prescription").getAsBoolean(),
                "event", "NONE", "isProgress", false);
    }

    /** The client's cart in program B's Cart shape: its products with their quantities (the app adds up the totals). */
    private JsonObject gzCart(Call c) {
        List<JsonObject> items = new ArrayList<>();
        c.client.cart.keySet().forEach(id -> items.add(gzProduct(products.get(id), c.client)));
        return obj("id", "cart-" + c.key, "promocode", c.client.promocode, "bonuses", c.user == null ? null : dbl(obj(c.user, "loyalty"), "balance"),
                "products", items, "recipes", List.of());
    }

    /** The e-mails subscribed to each consultation (by its code; "*": to all of them). */
    private final Map<String, Set<String>> consultationSubscribers = new HashMap<>();

    /** The article whose SEO code is [code]; program B shows the articles as consultations. */
    private JsonObject article(String code) {
        int i = indexOfArticle(code);
        if (i < 0) throw new ApiError(404, "CONSULTATION_NOT_FOUND", "No consultation " + code);
        return data.getAsJsonArray("articles").get(i).getAsJsonObject();
    }

    private int indexOfArticle(String code) {
        JsonArray all = data.getAsJsonArray("articles");
        for (int i = 0; i < all.size(); i++) if (Objects.equals(code, str(all.get(i).getAsJsonObject(), "seoCode"))) return i;
        return -1;
    }

    /** An article as program B's consultation, the [i]th of the list. */
    private JsonObject gzConsultation(JsonObject a, int i) {
        return obj("id", i + 1, "code", str(a, "seoCode"), "title", str(a, "title"), "preview_descr", str(a, "content").replaceAll("<[^>]+>", ""),
                "detail_descr_under", str(a, "content"), "image_url", image(str(a, "image")), "is_main", true,
                "date_publish", LocalDate.parse(str(a, "date")).toEpochDay() * 86400, "sort", i + 1, "version", 1, "is_deleted", false);
    }

    /** An order in program B's shape. */
    private JsonObject gzOrder(JsonObject o) {
        JsonObject st = obj(o, "statusDetails"), totals = obj(obj(o, "totals"), "totalPrice");
        boolean over = List.of("CANCELED", "COMPLETED").contains(str(st, "code"));
        return obj("id", Long.parseLong(str(o, "orderId")), "display_number", str(o, "number"), "amount", dbl(totals, "price"),
                "creation_date", OffsetDateTime.parse(str(o, "createdAt")).toEpochSecond(),
                "status", obj("name", str(st, "title"), "color", str(obj(st, "color"), "text"), "is_over", over, "can_canceled", !over));
    }

    /** An order in program B's shape with its products, pharmacy or delivery address, payment and prolongation. */
    private JsonObject gzOrderDetails(JsonObject o) {
        JsonObject out = gzOrder(o), d = obj(o, "delivery"), store = obj(d, "store"), pay = obj(o, "payment");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject(), p = products.get(str(i, "id"));
            items.add(obj("id", Long.parseLong(str(p, "extId")), "uuid", str(p, "id"), "name", str(p, "name"), "price", dbl(p, "price"),
                    "quantity", num(i, "amount", 1), "is_gift", false));
        }
        out.add("items", GSON.toJsonTree(items));
        JsonObject slot = obj(d, "timeSlot");
        if (store != null) out.add("store", obj("id", Long.parseLong(digits(str(store, "id"))), "name", str(store, "name"), "address", str(store, "address")));
        else out.add("delivery", obj("address", str(d, "address"), "arrival_date", slot == null ? "" : str(slot, "start").substring(0, 10),
                "arrival_time", slot == null ? "" : str(slot, "title")));
        boolean paid = "PAID".equals(str(pay, "status"));
        out.add("payment_type", obj("key", str(pay, "method").toLowerCase(Locale.ROOT), "name", str(pay, "method"),
                "status", obj("name", paid ? "Paid" : "Not paid", "color", paid ? "#07B289" : "#FF6C02", "is_paid", paid, "payment_url", paid ? null : str(pay, "link"))));
        out.add("prolongation", obj("state", !d.get("canProlongate").getAsBoolean(), "orderExpirationDate", str(d, "storeExpire")));
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2)
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static double dbl(JsonObject o, String key) { return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0; }

    static boolean flag(JsonObject o, String key) { return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean(); }
    static int num(JsonObject o, String key, int def) { return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def; }

    /** [twelve] digits and their EAN-13 check digit (weights 1 and 3 from the left), as a card's barcode carries them. */
    static String ean13(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return twelve + (10 - sum % 10) % 10;
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }
}
