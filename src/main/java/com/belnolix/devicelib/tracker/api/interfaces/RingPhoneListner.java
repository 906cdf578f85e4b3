package com.belnolix.devicelib.tracker.api.interfaces;

/**
 * 功能：手环找手机回调函数
 */
public interface RingPhoneListner {
}
