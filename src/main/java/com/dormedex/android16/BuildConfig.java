package com.dormedex.android16;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
