package com.example.pay;

public final class R {
    private R() {
    }
}
