/*
 * Models the on and off states that a device reports for the features it supports, split into
 * nested groups for reminders, big-data storage, ANT, bicycle and heart rate. Each group holds
 * plain int flags and has its own toString, except the bicycle group, which has no members. The
 * outer toString joins the groups into one line.
 */
package com.belnolix.devicelib.base.protocol.entity;

/**
 * @Description 解析设备所支持的项的开关状态
 */
public class DeviceSupportEntity {

    /**
     * No constructor creates these group objects, so each group starts as null and prints as null
     * until it is assigned.
     */
    public RemindSupport remind;
    public BigDataSaveSupport bigDataSave;
    public ANTSupport ant;
    public BicycleSupport bicycle;
    public HeartRateSupport heartRate;

    @Override
    public final String toString() {
        // The printed order differs from the field order: big-data storage first, then reminders,
        // bicycle, heart rate and ANT.
        return "DeviceSupportEntity{" +
                "bigData=" + bigDataSave +
                ", remind=" + remind +
                ", bicycle=" + bicycle +
                ", heartRate=" + heartRate +
                ", antSupport=" + ant +
                '}';
    }

    //ANT 支持
    public static class ANTSupport {
        /**
         * Int flag that is 0 on a new instance.
         */
        public int ant;

        @Override
        public final String toString() {
            return "ANTSupport{" +
                    "ant=" + ant +
                    '}';
        }
    }

    /**
     * Has no fields and no toString of its own, so it prints in Object's default form of class
     * name, @ and hash.
     */
    public static class BicycleSupport {

    }

    public static class HeartRateSupport {
        public int heartRate;

        @Override
        public final String toString() {
            return "HeartRateSupport{" +
                    "heartRate=" + heartRate +
                    '}';
        }
    }

    public static class BigDataSaveSupport {
        /**
         * Six storage flags, each 0 until set.
         */
        public int totalData;
        public int sleep;
        public int train;
        public int cadence;
        public int heartRate;
        public int sportDetail;

        @Override
        public final String toString() {
            return "BigDataSaveSupport{" +
                    "totalData=" + totalData +
                    ", sleep=" + sleep +
                    ", train=" + train +
                    ", cadence=" + cadence +
                    ", heartRate=" + heartRate +
                    ", sportDetail=" + sportDetail +
                    '}';
        }
    }

    public static class RemindSupport {
        /**
         * Nine reminder flags, each 0 until set.
         */
        public int keepField;
        public int drinkWater;
        public int longSeat;
        public int alarmShow;
        public int alarmRemind;
        public int messageShow;
        public int messageRemind;
        public int callMsgShow;
        public int telephone;

        @Override
        public final String toString() {
            return "RemindSupport{" +
                    "keepFiled=" + keepField +
                    ", drinkWater=" + drinkWater +
                    ", longSeate=" + longSeat +
                    ", alarmShow=" + alarmShow +
                    ", alarmReimd=" + alarmRemind +
                    ", messageShow=" + messageShow +
                    ", messageRemind=" + messageRemind +
                    ", callMsgShow=" + callMsgShow +
                    ", telephone=" + telephone +
                    '}';
        }
    }

}
