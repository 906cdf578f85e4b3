package com.belnolix.devicelib;

public final class BuildConfig {
}
