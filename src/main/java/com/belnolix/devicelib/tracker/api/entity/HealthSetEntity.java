package com.belnolix.devicelib.tracker.api.entity;

/**
 * 功能：健康设置参数实体
 */
public class HealthSetEntity {
}
