package com.belnolix.devicelib.tracker.api.entity;

/**
 * 功能：用户睡眠时间段封装类
 */
public class UserSleepTime {
}
