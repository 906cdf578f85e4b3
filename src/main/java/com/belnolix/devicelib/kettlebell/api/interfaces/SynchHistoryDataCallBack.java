package com.belnolix.devicelib.kettlebell.api.interfaces;

/**
 * 同步历史数据回调
 **/
public interface SynchHistoryDataCallBack {

}
