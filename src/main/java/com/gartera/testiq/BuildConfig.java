package com.gartera.testiq;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
