package com.mq.ninjazombie;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
