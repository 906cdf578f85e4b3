package com.belnolix.devicelib.tracker.api.entity;

import com.belnolix.devicelib.base.entity.BaseUserInfo;

/**
 * 功能：可穿戴设备用户基本信息
 */
public class TrackerUser extends BaseUserInfo {
    /**
     * 目标步数
     */
    public final int stepGoal = 10000;
}
