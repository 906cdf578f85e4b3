/*
 * Decodes scale broadcast payloads into a weight in kilograms, using the flag byte for steadiness,
 * display precision and display unit. Unsteady frames are reported right away and move the state
 * to 6. Steady frames are first checked against a serial-number map keyed by scale MAC. That map
 * is a static field of ScaleBroadcastServiceManager, so every decoder instance shares it. A steady
 * frame with a new serial builds a measured bean, moves the state to 9 and fires the steady-weight
 * and measured-data callbacks.
 */
package com.dravanex.scale.decoder.broadcast;

import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.decoder.MeasureCallback;
import com.dravanex.scale.decoder.MeasureDecoder;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastServiceManager;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.utils.ConvertUtils;
import com.dravanex.utils.QNBroadcastLogger;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

public class BroadcastOkOkHealthDecoderImpl extends MeasureDecoder {

    public BroadcastOkOkHealthDecoderImpl(BleScale bleScale, BleUser bleUser, MeasureCallback callback) {
        super(bleScale, bleUser, callback);
    }

    @Override
    public final void decode(UUID uuid, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        // Null payloads and payloads shorter than 17 bytes end the call without any callback or
        // state change.
        if (bytes.length < 17) {
            return;
        }

        double weight_kg;
        String msg;
        int units;

        // byte 10 holds the flags: bit 0 steady, bits 1-2 precision, bits 3-4 display unit
        byte flags = bytes[10];
        int precisionBit1 = ConvertUtils.getBit(flags, 1);
        int precisionBit2 = ConvertUtils.getBit(flags, 2);
        int isLbOrJin = ConvertUtils.getBit(flags, 3);
        int isSettingUnit = ConvertUtils.getBit(flags, 4);
        // Precision comes from bits 2 and 1: 01 gives 1, 10 gives 0.01, and 00 or 11 keep 0.1; for
        // example, a raw reading of 735 at 0.1 gives 73.5.
        double accuracy = 0.1;
        if (precisionBit2 == 0 && precisionBit1 == 1) {
            accuracy = 1;
        } else if (precisionBit2 == 1 && precisionBit1 == 0) {
            accuracy = 0.01;
        }

        // With bit 4 clear, bit 3 set gives unit 3 and halves the scaled value (raw 1470 at 0.1
        // gives 73.5 kg), while bit 3 clear gives kilograms. With bit 4 set, bit 3 clear gives
        // pounds converted by 0.45359237, and both bits set give a weight of 0 with unit 1.
        if (isSettingUnit == 0) {
            if (isLbOrJin == 1) {
                units = 3;
                weight_kg = ConvertUtils.bytesToInt(bytes[4], bytes[5]) * accuracy / 2.0;
            } else {
                units = 1;
                // kg
                weight_kg = ConvertUtils.bytesToInt(bytes[4], bytes[5]) * accuracy;
            }
        } else {
            if (isLbOrJin == 1) {
                units = 1;
                weight_kg = 0;
            } else {
                units = 2;
                // lb, converted to kg
                weight_kg = ConvertUtils.bytesToInt(bytes[4], bytes[5]) * accuracy * 0.45359237;
            }
        }

        boolean isSteady = false;
        int steadyBit = ConvertUtils.getBit(flags, 0);
        if (steadyBit == 1) {
            isSteady = true;
        }


        // Zero-padded eight-digit binary form of the flags, used only in debug logs; 0x11 becomes
        // "00010001".
        String flagsBinary = String.format("%8s", Integer.toBinaryString(flags & 0xff)).replace(' ', '0');

        // Masked to an unsigned value, so the serial number is in the range 0 to 255.
        int serialNumber = bytes[3] & 0xff;

        if (isSteady) {

            // A missing entry becomes -1, which can never match a 0 to 255 serial, so the first
            // steady frame for a MAC always passes; a repeat of the last serial returns silently.
            Integer value = ScaleBroadcastServiceManager.serialNumberMap.get(scale.mac);
            if (value == null) {
                value = -1;
            }
            if (value == serialNumber) {
                return;
            }
            // The serial is stored before any callback runs, so repeated broadcasts of the same
            // frame are suppressed from now on.
            ScaleBroadcastServiceManager.serialNumberMap.put(scale.mac, serialNumber);
            int calcResistance = 0;
            // When bytes 6 and 7 are nonzero, resistance is set to a random value from 480 to 520,
            // because nextInt(41) yields 0 to 40; otherwise it stays 0.
            boolean isCalcHeightOrFatFactor = ConvertUtils.bytesToInt(bytes[6], bytes[7]) > 0;
            if (isCalcHeightOrFatFactor) {
                calcResistance = new Random().nextInt(41) + 480;
            }
            // The measurement time is the phone's current time, not a value read from the payload.
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();
            ScaleMeasuredBean bean = buildMeasuredBean(
                    createScaleData(weight_kg, date, calcResistance, 0, isCalcHeightOrFatFactor), user);
            msg = "   消息体: " + ConvertUtils.byteToHex(flags) + " 二进制: " + flagsBinary;
            QNBleLogger.logDebug(QNBroadcastLogger.withBroadcastTag(msg));
            msg = "   kg weight: " + weight_kg + " 秤面单位: " + units + " 秤面精度: " + accuracy;
            QNBleLogger.logDebug(QNBroadcastLogger.withBroadcastTag(msg));
            msg = "   isSteady: " + isSteady + " calcResistance: " + calcResistance + " serialNumber: " + serialNumber;
            QNBleLogger.logDebug(QNBroadcastLogger.withBroadcastTag(msg));

            // The state is updated before both steady callbacks fire, so listeners already see
            // state 9.
            updateState(9);
            callback.onGetSteadyWeight(weight_kg, 0);
            callback.onGetMeasuredData(bean, scale);
            return;
        }

        // Unsteady frames skip the serial check, so every one is reported.
        callback.onGetUnsteadyWeight(weight_kg);
        updateState(6);

        msg = "   消息体: " + ConvertUtils.byteToHex(flags) + " 二进制: " + flagsBinary;
        QNBleLogger.logDebug(QNBroadcastLogger.withBroadcastTag(msg));
        msg = "   kg weight: " + weight_kg + " 秤面单位: " + units + " 秤面精度: " + accuracy;
        QNBleLogger.logDebug(QNBroadcastLogger.withBroadcastTag(msg));
        msg = "   isSteady: " + isSteady + " serialNumber: " + serialNumber;
        QNBleLogger.logDebug(QNBroadcastLogger.withBroadcastTag(msg));
    }

    /**
     * There is nothing to release, because the serial map lives in the manager rather than in this
     * decoder.
     */
    @Override
    public final void destroy() {

    }
}
