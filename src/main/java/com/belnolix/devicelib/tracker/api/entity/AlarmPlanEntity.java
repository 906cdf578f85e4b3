package com.belnolix.devicelib.tracker.api.entity;

import java.io.Serializable;

/**
 * 功能：闹钟计划实体类
 */
public class AlarmPlanEntity implements Serializable {

}
