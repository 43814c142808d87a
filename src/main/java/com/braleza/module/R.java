package com.braleza.module;

public final class R {
    private R() {
    }
}
