package com.example.provider;

public final class R {
    private R() {
    }
}
