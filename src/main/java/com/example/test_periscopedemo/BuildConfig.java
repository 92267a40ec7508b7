package com.example.test_periscopedemo;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
