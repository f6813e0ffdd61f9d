/*
 * Drives the in-process backend over plain HttpURLConnection. setUp starts and resets it before
 * each test, open builds a connection under the returned base address, and post sends a form to an
 * api/v1 endpoint and parses the JSON reply. One test compares a HEAD length with a Range reply
 * from a byte offset. The other follows a temporary login through an order whose VIP level appears
 * only after BackendServer.markPaid.
 */
package com.example.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** What the app's own tests do not reach: Range answers, and an order paid only by markPaid. */
public class BackendServerTest {
    private String base;

    @Before
    public void setUp() {
        // start returns the base address that open prefixes to relative paths such as
        // files/r1001.apk, so it has to end with a slash.
        base = BackendServer.start();
        // reset runs after start, so each test begins without an earlier test's logins or paid
        // orders.
        BackendServer.reset();
    }

    private HttpURLConnection open(String path) throws IOException {
        return (HttpURLConnection) new URL(base + path).openConnection();
    }

    /**
     * Sends form as a urlencoded body, with the token header only when one is given. It fails
     * unless the HTTP status is 200, so a result such as find_order's 404 must be read from the
     * JSON code field.
     */
    private JsonObject post(String endpoint, String token, String form) throws IOException {
        HttpURLConnection c = open("api/v1/" + endpoint);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("token", token);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void rangeFromAnOffsetAnswers206WithTheRestOfTheFile() throws IOException {
        // file gives the bytes the server serves under this name, the reference for both length
        // and content.
        byte[] all = BackendServer.file("r1001.apk");
        HttpURLConnection head = open("files/r1001.apk");
        head.setRequestMethod("HEAD");
        // HEAD answers 200 with the full length, the total that the Range reply must repeat after
        // its slash.
        assertEquals(200, head.getResponseCode());
        assertEquals(String.valueOf(all.length), head.getHeaderField("Content-Length"));

        HttpURLConnection c = open("files/r1001.apk");
        c.setRequestProperty("Range", "bytes=1000000-");
        assertEquals(206, c.getResponseCode());
        // Content-Range names the first and the last byte, inclusive, then the total: for a length
        // n it reads bytes 1000000-(n-1)/n.
        assertEquals("bytes 1000000-" + (all.length - 1) + "/" + all.length, c.getHeaderField("Content-Range"));
        // The body is exactly the tail from offset 1000000, so the file must be longer than that.
        assertArrayEquals(Arrays.copyOfRange(all, 1000000, all.length), c.getInputStream().readAllBytes());
    }

    @Test
    public void anOrderStaysUnpaidUntilMarkPaidThenTheUserIsSvip() throws IOException {
        // A temporary login by device number gives the token that post then sends as a header.
        String token = post("temporary_login", null, "device_no=dev-1").getAsJsonObject("data").get("token").getAsString();
        String orderNo = post("buy_vip", token, "vip_type=4&pay_type=1&app_pay=1")
                .getAsJsonObject("data").get("order_no").getAsString();
        // Unpaid, find_order still answers HTTP 200 but with code 404 in the body, and me reports
        // vip_level 0.
        assertEquals(404, post("find_order", token, "order_no=" + orderNo).get("code").getAsInt());
        assertEquals(0, post("me", token, "").getAsJsonObject("data").get("vip_level").getAsInt());

        // markPaid pays the order on the server side, with no pay channel involved.
        BackendServer.markPaid(orderNo);

        // After payment the order carries the bought level 4, and me reports the same level for
        // the user.
        JsonObject order = post("find_order", token, "order_no=" + orderNo).getAsJsonObject("data").getAsJsonObject("order");
        assertEquals(4, order.get("vip_level").getAsInt());
        assertEquals(4, post("me", token, "").getAsJsonObject("data").get("vip_level").getAsInt());
    }
}
