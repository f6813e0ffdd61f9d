package com.example.data;

public final class R {
    private R() {
    }
}
