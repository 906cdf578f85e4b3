package com.dravanex.scale.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The user a scale measures, as the scale protocols need it: gender 1 male, 0 female; height in
 * cm; userMode 1 athlete, 0 standard.
 */
public class BleUser implements Serializable {
    public Date birthday;
    public int gender;
    public int height;
    public String userId;
    public double clothesWeight;
    public int index;
    public int secret;
    public int userMode;
    /**
     * What the scale shows for this user, null for the scale's own settings.
     */
    public IndicateConfig indicateConfig;

    @Override
    public String toString() {
        return "BleUser{userId='" + userId + "', gender=" + gender + ", height=" + height + ", birthday=" + birthday
                + ", userMode=" + userMode + '}';
    }
}
