package com.qn.device.constant;

/**
 * valueOf matches names exactly, so renaming "setting" breaks name-based lookups.
 */
public enum QNBLEState {
    /**
     * 未知
     */
    Unknown,
    /**
     * 更新状态
     */
    setting,
    /**
     * 不支持
     */
    Unsupported,
    /**
     * 未授权
     */
    Unauthiorized,
    /**
     * 蓝牙未开启
     */
    PoweredOff,
    /**
     * 蓝牙开启
     */
    PoweredOn;
}
