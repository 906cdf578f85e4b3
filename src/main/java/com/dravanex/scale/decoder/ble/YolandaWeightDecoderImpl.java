/*
 * Decodes weight frames and reports through the MeasureCallback passed to the base class. In a
 * frame starting with 16, a second byte of 0 reports bytes 3 and 4 as an unsteady weight and, on
 * the first such frame in state 1, moves to state 5. A second byte of 1 builds the final result. A
 * frame starting with 17 also gives a final result, except for model CS30C. State 9 marks a result
 * as sent, so each measurement reports it once.
 */
package com.dravanex.scale.decoder.ble;

import com.dravanex.scale.decoder.MeasureCallback;
import com.dravanex.scale.decoder.MeasureDecoder;
import com.dravanex.scale.measure.ble.ScaleBleServiceManager;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.utils.ConvertUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class YolandaWeightDecoderImpl extends MeasureDecoder implements QNDecoder {
   public ScaleBleServiceManager serviceManager;

   public boolean started;

   public YolandaWeightDecoderImpl(BleScale scale, BleUser user, MeasureCallback callback) {
      super(scale, user, callback);
   }

   @Override
   public final void onData(final UUID uuid, final byte[] bytes) {
      // CS30C 不处理 0x11 指令
      boolean cs30cHack = "CS30C".equals(scale.modelId);

      // onData reads bytes[0] without a null check; handleData is the entry point that drops null
      // frames.
      if (bytes[0] == 16) {
         if (bytes[1] == 0) {
            double weight = ConvertUtils.toScaledValue(bytes[3], bytes[4], 0.1);
            if (!started && state == 1) {
               started = true;
               updateState(5);
            }
            callback.onGetUnsteadyWeight(weight);
         } else if (bytes[1] == 1) {
            double weight = ConvertUtils.toScaledValue(bytes[3], bytes[4], 0.1);
            Date date = Calendar.getInstance().getTime();
            ScaleMeasuredBean result = MeasureDecoder.buildMeasuredBean(
                  createScaleData(weight, date, 0, 0, false), user);
            if (state != 9) {
               updateState(9);

               callback.onGetMeasuredData(result, scale);
            }
         }
      } else if (!cs30cHack && bytes.length > 1 && bytes[0] == 17 && state != 9) {
         double weight = ConvertUtils.toScaledValue(bytes[3], bytes[4], 0.1);
         Date date = Calendar.getInstance().getTime();
         ScaleMeasuredBean result = MeasureDecoder.buildMeasuredBean(
               createScaleData(weight, date, 0, 0, false), user);
         if (state != 9) {
            updateState(9);

            callback.onGetMeasuredData(result, scale);
         }
      }
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void onWeight(UUID uuid, double value, int scaleType, double function, int adc) {

   }

   @Override
   public final void handleData(UUID uuid, byte[] bytes) {
      if (bytes == null) {
         return;
      }
      onData(uuid, bytes);
   }
}
