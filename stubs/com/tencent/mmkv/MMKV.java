package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Stands in for Tencent MMKV (com.tencent:mmkv), whose native library cannot load on the JVM: the
 * default store is a properties file, files/mmkv/mmkv.default, written on each change. Only the
 * members the app calls.
 */
public class MMKV {
    private static File rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Sets the root folder (files/mmkv) and returns its path; a later defaultMMKV() opens the store there. */
    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        defaultInstance = null;
        return rootDir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        return defaultInstance;
    }

    /** A null value removes the key, as in MMKV. */
    public synchronized boolean encode(String key, String value) {
        if (value == null) values.remove(key);
        else values.setProperty(key, value);
        return save();
    }

    public boolean encode(String key, boolean value) { return encode(key, String.valueOf(value)); }

    public boolean encode(String key, int value) { return encode(key, String.valueOf(value)); }

    public boolean encode(String key, long value) { return encode(key, String.valueOf(value)); }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String value = values.getProperty(key);
        // A stored value that is not a decimal number throws NumberFormatException here; MMKV's
        // decodeInt does not throw.
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public int getInt(String key, int defValue) { return decodeInt(key, defValue); }

    /** The change is written at once; commit() only reports it. */
    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public boolean commit() { return true; }

    public void removeValueForKey(String key) { encode(key, (String) null); }

    private boolean save() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
