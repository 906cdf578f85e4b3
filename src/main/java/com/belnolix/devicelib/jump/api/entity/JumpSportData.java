/*
 * Serializable entity with no fields whose toString always returns fixed text with every value
 * zero.
 */
package com.belnolix.devicelib.jump.api.entity;

import java.io.Serializable;

/**
 * 跳绳训练数据实体类
 */
public class JumpSportData implements Serializable {

    @Override
    public final String toString() {
        return "JumpSportData{jumpDataRate=0.0, jumpNumbers=0, jumpTime=0}";
    }
}
