/*
 * Stands in for the app's backend, which is not available here: the files its download addresses
 * point at. GET and HEAD /files/<name> serve deterministic bytes with Content-Length and
 * Accept-Ranges; "Range: bytes=N-" (or N-M) is answered 206 with Content-Range. Each game's apk, and
 * the app's own (app.apk), is a package archive that the package manager reads: a compiled
 * AndroidManifest.xml naming the package, and generated filler up to the file's size.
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
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

final class FileStore {
    private FileStore() {}

    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    static {
        for (Data.Game g : Data.GAMES) {
            // An empty list gives no tabs here, where FlycoTabLayout throws IllegalStateException
            // for a null or empty one.
            if (g.ext().equals("apk")) put(Data.file(g), apk(g.pkg(), g.version(), Data.fileSize(g.file())));
        }
        put(Data.PACK, generate(Data.PACK, Data.PACK_SIZE));
        put(Data.APP, apk("com.example.download", "1.0", Data.APP_SIZE));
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

    /** A package archive of exactly length bytes: the compiled manifest of pkg, then generated filler. */
    static byte[] apk(String pkg, String versionName, int length) {
        byte[] manifest = manifest(pkg, versionName);
        int overhead = zip(manifest, new byte[0]).length;
        return zip(manifest, generate(pkg, length - overhead));
    }

    /** Both entries stored, so the archive grows by exactly the filler's length. */
    private static byte[] zip(byte[] manifest, byte[] filler) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            store(zip, "AndroidManifest.xml", manifest);
            store(zip, "assets/filler", filler);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void store(ZipOutputStream zip, String name, byte[] data) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        CRC32 crc = new CRC32();
        crc.update(data);
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        entry.setCrc(crc.getValue());
        entry.setTimeLocal(LocalDateTime.of(2026, 1, 1, 0, 0));
        zip.putNextEntry(entry);
        zip.write(data);
        zip.closeEntry();
    }

    /**
     * AndroidManifest.xml in the compiled XML form that aapt writes: {@code <manifest
     * xmlns:android="..." package="pkg" android:versionCode="1" android:versionName="versionName"/>}.
     * Strings 0 and 1 are the attributes with resource ids; the attributes are in resource id order.
     */
    private static byte[] manifest(String pkg, String versionName) {
        String[] strings = {"versionCode", "versionName", "android", "http://schemas.android.com/apk/res/android",
                "package", "manifest", pkg, versionName};
        ByteBuffer chars = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            offsets[i] = chars.position();
            chars.putShort((short) strings[i].length());
            for (char c : strings[i].toCharArray()) chars.putChar(c);
            chars.putShort((short) 0);
        }
        while (chars.position() % 4 != 0) chars.put((byte) 0);
        int poolSize = 28 + 4 * strings.length + chars.position();
        int elementSize = 16 + 20 + 3 * 20;
        int total = 8 + poolSize + 16 + 24 + elementSize + 24 + 24;
        int none = -1, str = 0x03, intDec = 0x10;
        ByteBuffer b = ByteBuffer.allocate(total).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0x0003).putShort((short) 8).putInt(total);
        b.putShort((short) 0x0001).putShort((short) 28).putInt(poolSize).putInt(strings.length).putInt(0).putInt(0)
                .putInt(28 + 4 * strings.length).putInt(0);
        for (int o : offsets) b.putInt(o);
        b.put(chars.array(), 0, chars.position());
        b.putShort((short) 0x0180).putShort((short) 8).putInt(16).putInt(0x0101021b).putInt(0x0101021c);
        b.putShort((short) 0x0100).putShort((short) 16).putInt(24).putInt(1).putInt(none).putInt(2).putInt(3);
        b.putShort((short) 0x0102).putShort((short) 16).putInt(elementSize).putInt(1).putInt(none)
                .putInt(none).putInt(5).putShort((short) 20).putShort((short) 20).putShort((short) 3)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0);
        b.putInt(none).putInt(4).putInt(6).putShort((short) 8).put((byte) 0).put((byte) str).putInt(6);
        b.putInt(3).putInt(0).putInt(none).putShort((short) 8).put((byte) 0).put((byte) intDec).putInt(1);
        b.putInt(3).putInt(1).putInt(7).putShort((short) 8).put((byte) 0).put((byte) str).putInt(7);
        b.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(1).putInt(none).putInt(none).putInt(5);
        b.putShort((short) 0x0101).putShort((short) 16).putInt(24).putInt(1).putInt(none).putInt(2).putInt(3);
        return b.array();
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
