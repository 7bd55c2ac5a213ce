package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendServerTest {

    private int port;

    @Before
    public void start() throws Exception { port = BackendServer.start(0); }

    @After
    public void stop() { BackendServer.stop(); }

    private JsonObject call(String method, String path, String body, int expected) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("AppInstallationId", "test-device");
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) { os.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        assertEquals(path, expected, c.getResponseCode());
        try (InputStream in = expected < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void searchFiltersAndSorts() throws Exception {
        JsonObject data = call("POST", "mobile/v2/catalog/search", "{\"page\":1,\"size\":10,\"query\":\"ibuprofen\",\"sort\":\"price\",\"desc\":true,"
                + "\"filters\":{\"category\":\"c1\",\"facets\":{\"STRING\":{\"form\":[\"Syrup\",\"Tablets\"]}}}}", 200).getAsJsonObject("data");
        JsonObject products = data.getAsJsonObject("products");
        assertEquals(2, products.get("total").getAsInt());
        assertEquals("p3", products.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void cartAddsUpAndOrderIsStored() throws Exception {
        call("POST", "mobile/v3/cart/my/pickup", "{\"storeId\":\"s1\"}", 200);
        call("POST", "mobile/v2/cart/my", "{\"productId\":\"p1\",\"amount\":2}", 200);
        call("POST", "mobile/v2/cart/my", "{\"productId\":\"p9\",\"amount\":1}", 200);
        call("POST", "mobile/v2/cart/my", "{\"productId\":\"p9\",\"amount\":50}", 400);
        call("POST", "mobile/v1/cart/my/promocode", "{\"promocode\":\"WELCOME\"}", 200);
        JsonObject totals = call("GET", "mobile/v3/cart/my", null, 200).getAsJsonObject("totals");
        assertEquals(3, totals.get("totalProductsCount").getAsInt());
        assertEquals(384.3, totals.getAsJsonObject("totalPrice").get("price").getAsDouble(), 0.001); // (2 * 89 + 249) less 10%

        JsonObject order = call("POST", "mobile/v4/order", "{\"eReceipt\":false,\"payment\":{\"method\":\"UPON_RECEIPT\"}}", 200)
                .getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(0, call("GET", "mobile/v1/cart/my/count", null, 200).get("productsCount").getAsInt());
        JsonObject listed = call("GET", "mobile/v1/orders/my?page=1&count=10", null, 200).getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(order.get("number").getAsString(), listed.get("number").getAsString());
        assertEquals(384.3, listed.get("cost").getAsDouble(), 0.001);
        call("POST", "mobile/v4/order", "{\"payment\":{\"method\":\"ONLINE\"}}", 400);
    }
}
