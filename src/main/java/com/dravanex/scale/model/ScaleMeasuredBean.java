package com.dravanex.scale.model;

/**
 * A finished measurement together with the user it belongs to.
 */
public class ScaleMeasuredBean {
    public BleScaleData scaleData;
    public BleUser user;

    @Override
    public String toString() {
        return "ScaleMeasuredBean{scaleData=" + scaleData + ", user=" + user + '}';
    }
}
