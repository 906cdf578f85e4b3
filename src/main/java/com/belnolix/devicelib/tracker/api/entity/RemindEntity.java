package com.belnolix.devicelib.tracker.api.entity;

/**
 * 功能：手环消息提醒封装实体类
 */
public class RemindEntity {

}
