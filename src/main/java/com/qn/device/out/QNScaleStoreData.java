/*
 * Plain mutable holder for one stored measurement: weight, time, scale address, resistances and
 * mode flags, with no behaviour of its own.
 */
package com.qn.device.out;

import java.util.Date;

/**
 * 测量数据的存储
 *
 */
public class QNScaleStoreData {
    public double weight;
    public Date measureTime;
    public String mac;
    public int method;
    public int heightMode;
    public int modelType;
    public boolean eightData;
    public double resistance50;
    public double resistance500;
    public int category;
    public int userScaleFlag;
}
