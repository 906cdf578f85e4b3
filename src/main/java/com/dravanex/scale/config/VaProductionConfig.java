/*
 * toString returns the same fixed JSON-like string, full of null, zero and false values, on every
 * call; the class holds no fields.
 */
package com.dravanex.scale.config;

/**
 * 量产配置信息
 */
public class VaProductionConfig {

   @Override public final String toString() {
      return "{\"VaProductionConfig\": {\"qnId\": \"null\", \"scaleMin\": \"null\", \"scaleMax\": \"null\", \"overWeight\": \"null\", \"batteryNum\":0, \"isSupportHeartRate\":false, \"weightPrecision\":0.0, \"isFixKgUnit\":false, \"isDisplayTemperature\":false, \"displayIndicator\":0, \"indicatorValueDisplayType\":0}}";
   }
}
