/*
 * Holds a fixed-size list from Arrays.asList: add or remove throws, while set still works.
 */
package com.qn.device.constant;

import java.util.Arrays;
import java.util.List;

public interface QNInfoConst {
    /**
     * 设备名称列表
     */
    List<String> scaleNames = Arrays.asList("QN-Scale", "QN-Scale1", "QN-S3", "KitchenScale", "QS1");
}
