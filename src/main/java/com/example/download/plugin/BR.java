/*
 * Binding property ids; only _all, whose value is 0, is defined.
 */
package com.example.download.plugin;

public class BR {
    public static final int _all = 0;
}
