/*
 * Enumerates two Medisans data kinds, END and STORAGE, with no extra fields.
 */
package com.dravanex.scale.other.medisans.constant;

public enum MedisansDataType {
    END,
    STORAGE,
}
