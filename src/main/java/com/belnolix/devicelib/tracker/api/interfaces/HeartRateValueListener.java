package com.belnolix.devicelib.tracker.api.interfaces;

/**
 * 功能：心率实时值回调接口
 */
public interface HeartRateValueListener {
}
