/*
 * Holds an SDK configuration record as plain public mutable fields, with no constructor, checks or
 * defaults beyond Java's null and 0. The nested ModelsBean holds one model entry, and its isBitSet
 * tests a single bit of bodyIndexFlag. models is a raw ArrayList, so its element type is not
 * enforced, and its elements print through their own toString.
 */
package com.qn.device.bean;

import java.util.ArrayList;

public class FileData {
    public String appId;
    public int serverType;
    public String packageNameArray;
    public int connectOther;
    public String defaultModel;
    public int defaultMethod;
    public long defaultIndexFlag;
    public int defaultAddedFlag;
    public long updateTimeStamp;
    public int physiqueFlag;
    public String dockerSecretKey;
    public ArrayList models;
    public String defaultScaleName;
    public int followMethodFlag;
    public int encryptResFlag;

    @Override
    public final String toString() {
        // String fields print inside single quotes except dockerSecretKey and defaultScaleName,
        // and a null field prints as the word null, for example appId='null'; every field, the key
        // included, appears in the output.
        return "FileData{" +
                "appId='" + appId + '\'' +
                ", serverType=" + serverType +
                ", packageNameArray='" + packageNameArray + '\'' +
                ", connectOther=" + connectOther +
                ", defaultModel='" + defaultModel + '\'' +
                ", defaultMethod=" + defaultMethod +
                ", defaultIndexFlag=" + defaultIndexFlag +
                ", defaultAddedFlag=" + defaultAddedFlag +
                ", updateTimeStamp=" + updateTimeStamp +
                ", physiqueFlag=" + physiqueFlag +
                ", dockerSecretKey=" + dockerSecretKey +
                ", models=" + models +
                ", defaultScaleName=" + defaultScaleName +
                ", followMethodFlag=" + followMethodFlag +
                ", encryptResFlag=" + encryptResFlag +
                '}';
    }

    public static class ModelsBean {
        public String model;
        public int method;
        public String internalModel;
        public long bodyIndexFlag;
        public int addedIndexFlag;

        /**
         * Shifts right by bit and keeps the lowest bit: with bodyIndexFlag 5 (binary 101), bits 0
         * and 2 give true and bit 1 gives false. Java uses only the low six bits of a long shift
         * count, so bit 64 acts as bit 0.
         */
        public final boolean isBitSet(int bit) {
            return 1 == (int) (bodyIndexFlag >> bit & 1L);
        }

        @Override
        public final String toString() {
            return "ModelsBean{" +
                    "model='" + model + '\'' +
                    ", method=" + method +
                    ", internalModel='" + internalModel + '\'' +
                    ", bodyIndexFlag=" + bodyIndexFlag +
                    ", addedIndexFlag=" + addedIndexFlag +
                    '}';
        }
    }
}
