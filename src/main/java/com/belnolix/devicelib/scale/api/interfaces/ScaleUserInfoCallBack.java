/*
 * Method-free interface; implementing it adds no required behavior to classes.
 */
package com.belnolix.devicelib.scale.api.interfaces;

public interface ScaleUserInfoCallBack{

}
