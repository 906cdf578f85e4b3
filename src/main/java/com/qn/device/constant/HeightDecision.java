/*
 * Picks one of two height sources; its constants carry no code beyond ordinal().
 */
package com.qn.device.constant;

public enum HeightDecision {
    ScaleDataHeight,
    UserInfoHeight;
}
