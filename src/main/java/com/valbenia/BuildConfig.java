package com.valbenia;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
