/*
 * Collects small value classes for device payloads, such as real-time totals, step cadence, call
 * info, upload switches and device-support fields, each with a readable toString. Two shared
 * static instances are created when the class loads.
 */
package com.belnolix.devicelib.base.protocol.entity;

import java.util.Arrays;

public class Array {

    /**
     * Real-time data reported by the device.
     */
    public static class RtData{
        /**
         * Fields start at zero, so an unset reading prints as 0 and 0.0.
         */
        public int totalSteps = 0;
        public float totalCalorie = 0f;
        public float totalDistance = 0f;
        @Override
        public final String toString() {
            return "RtData{" +
                    "totalSteps=" + totalSteps +
                    ", totalCalorie=" + totalCalorie +
                    ", totalDistance=" + totalDistance +
                    '}';
        }
    }

    /**
     * Real-time step cadence data reported by the device.
     */
    public static class RtStepFrequencyData{
        public int currentTotalSteps = 0;
        public int stepFrequency = 0;

        @Override
        public final String toString() {
            return "RtStepFrequencyData{" +
                    "currentTotalSteps=" + currentTotalSteps +
                    ", stepFrequency=" + stepFrequency +
                    '}';
        }
    }


    public static class syncUtc{
    }

    public static class AndroidCallInfo{
        /**
         * Fixed 15-byte buffer; the reference is final, but its bytes can be changed in place.
         */
        public final byte[] phoneNumber = new byte[15];

        @Override
        public final String toString() {
            // ctrlCode and phoneNumLen are printed as the literal 0, and the number as a list of
            // signed byte values, e.g. a list of fifteen zeros for a new object.
            return "AndroidCallInfo{" +
                    "ctrlCode=" + 0 +
                    ", phoneNumLen=" + 0 +
                    ", phoneNumber=" + Arrays.toString(phoneNumber) +
                    '}';
        }
    }

    public static class AndroidMsgInfo{
    }

    public static class UserBodyInfo{
    }

    public static class UserSleepInfo{
    }

    public static class UploadCtrlSwitch
    {
        public int rtDataSetting = 0;

        @Override
        public final String toString() {
            // Only rtDataSetting comes from a field; the other six settings are printed as the
            // literal 0.
            return "UploadCtrlSwitch{" +
                    "RtDatSetting=" + rtDataSetting +
                    ", MsgSetting=" + 0 +
                    ", AlarmSetting=" + 0 +
                    ", HealthSetting=" + 0 +
                    ", HeartRateSetting=" + 0 +
                    ", CameraSetting=" + 0 +
                    ", PairSetting=" + 0 +
                    '}';
        }
    }

    public static class UploadSettingAlarmTime
    {
    }

    public static class UploadSettingHealthTime
    {
    }


    public static class DeviceSurport {
        /**
         * All five support fields default to 0.
         */
        public int remindField  = 0;
        public int saveDataField = 0;
        public int bycicleField = 0;
        public int heartField = 0;
        public int antField = 0;


        @Override
        public final String toString() {
            return "DeviceSurport{" +
                    "RemindField=" + remindField +
                    ", SaveDataField=" + saveDataField +
                    ", BycicleField=" + bycicleField +
                    ", HeartField=" + heartField +
                    ", AntField=" + antField +
                    '}';
        }
    }

    public static class FileToDeleteInfo {
    }

    static {
        new UploadCtrlSwitch();
    }
    /**
     * A single shared final instance: the reference cannot change, but its int fields are public
     * and writable, so every reader sees the same values.
     */
    public static final DeviceSurport deviceSupport = new DeviceSurport();

    /**
     * A single shared syncUtc instance, also created when the class loads.
     */
    public static final syncUtc syncUtcHolder = new syncUtc();


}
