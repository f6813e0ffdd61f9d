/*
 * Stands in for the app's backend, which is not available here: the files its download addresses
 * point at. GET and HEAD /files/<name> serve generated, deterministic bytes with Content-Length and
 * Accept-Ranges; "Range: bytes=N-" (or N-M) is answered 206 with Content-Range.
 */
package com.example.backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class FileStore {
    private FileStore() {}

    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    static {
        put(Data.BIG, generate(Data.BIG, Data.BIG_SIZE));
        put(Data.SMALL, generate(Data.SMALL, Data.SMALL_SIZE));
        put(Data.PACK, generate(Data.PACK, Data.PACK_SIZE));
        put(Data.APP, generate(Data.APP, Data.APP_SIZE));
        put("icon.png", icon());
    }

    static void put(String name, byte[] bytes) {
        FILES.put(name, bytes);
    }

    static byte[] get(String name) {
        return FILES.get(name);
    }

    /** The same bytes for the same name and length, every run (xorshift seeded by the name). */
    static byte[] generate(String name, int length) {
        byte[] b = new byte[length];
        long x = name.hashCode() * 0x9E3779B97F4A7C15L | 1;
        for (int i = 0; i < length; i++) {
            x ^= x << 13;
            x ^= x >>> 7;
            x ^= x << 17;
            b[i] = (byte) x;
        }
        return b;
    }

    static String md5(String name) {
        return md5(FILES.get(name));
    }

    static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain 48x48 icon in one colour, for logos and banners. */
    private static byte[] icon() {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, 0x3F7FD0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static void serve(HttpExchange ex, String name) throws IOException {
        String method = ex.getRequestMethod();
        byte[] bytes = FILES.get(name);
        Headers h = ex.getResponseHeaders();
        if (!method.equals("GET") && !method.equals("HEAD")) {
            ex.sendResponseHeaders(405, -1);
            return;
        }
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        long length = bytes.length, from = 0, to = length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches()) {
            from = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            if (from >= length || from > to) {
                h.set("Content-Range", "bytes */" + length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        long count = to - from + 1;
        h.set("Accept-Ranges", "bytes");
        h.set("Content-Type", name.endsWith(".png") ? "image/png" : "application/octet-stream");
        if (method.equals("HEAD")) {
            // The JDK server writes no Content-Length for HEAD itself, so it is set here.
            h.set("Content-Length", String.valueOf(count));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, count);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, (int) from, (int) count);
        }
    }
}
