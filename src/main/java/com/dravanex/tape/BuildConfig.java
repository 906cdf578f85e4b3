package com.dravanex.tape;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
