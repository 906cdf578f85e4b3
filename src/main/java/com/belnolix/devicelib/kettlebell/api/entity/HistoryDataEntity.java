/*
 * Entity with no fields whose toString always reports listSportTypeCntData as null.
 */
package com.belnolix.devicelib.kettlebell.api.entity;

/**
 * 历史数据实体
 */
public class HistoryDataEntity {

    @Override
    public final String toString() {
        return "HistoryDataEntity{" +
                "listSportTypeCntData=" + null +
                '}';
    }
}
