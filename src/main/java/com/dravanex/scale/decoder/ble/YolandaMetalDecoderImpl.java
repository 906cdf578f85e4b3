/*
 * Decodes scale frames by their first byte and reports through serviceManager. A frame starting
 * with 20 is answered with a command at once. A frame starting with 18 is answered 300 ms later
 * and, in state 1, starts measuring. A frame starting with 16 carries weight, fat and BMR. While
 * flag-0 frames arrive, each weight is reported as unsteady and a 1.5 s timer restarts; if it
 * expires, the last weight is reported as steady. A flag-1 frame acknowledges the device and
 * reports the full result.
 */
package com.dravanex.scale.decoder.ble;

import com.dravanex.scale.decoder.MeasureDecoder;
import com.dravanex.scale.measure.ble.ScaleBleServiceManager;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.utils.ConvertUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class YolandaMetalDecoderImpl extends MeasureDecoder implements QNDecoder {
   public boolean started;
   public final ScaleBleServiceManager serviceManager;

   public double pendingWeight;
   public int lastCmdParam;

   // 体重保持一段时间后上报
   public final Runnable delayedSubmitTask = new Runnable() {
      @Override
      public void run() {
         // Runs only with a nonzero weight pending and state still 6; once state has moved on, a
         // late run does nothing.
         if (pendingWeight != 0 && serviceManager != null && state == 6) {
            updateState(7);
            serviceManager.onGetSteadyWeight(pendingWeight, 0);
         }
      }
   };

   public YolandaMetalDecoderImpl(BleScale scale, BleUser user,
                                  ScaleBleServiceManager serviceManager) {
      super(scale, user, serviceManager);
      this.serviceManager = serviceManager;
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void onData(final UUID uuid, final byte[] bytes) {
      if (bytes == null) {
         return;
      }

      if (bytes[0] == 20) {
         // Echoes lastCmdParam, taken from the latest 18 frame; it stays 0 until such a frame has
         // been handled.
         serviceManager.writeCommand(uuid, ConvertUtils.buildCommand(0x1f, lastCmdParam, 0x14));
         return;
      }

      if (bytes[0] == 18) { // 状态信息
         handler.postDelayed(new Runnable() {
            @Override
            public void run() {
               if (!started && state == 1) { // 还没开始测量
                  started = true;
                  updateState(5);
               }

               lastCmdParam = bytes[2];
               byte[] cmd = ConvertUtils.buildCommand(0xff & 0x13, lastCmdParam, 0x01);
               serviceManager.writeCommand(uuid, cmd);
            }
         }, 300);
      } else if (bytes[0] == 16) { // 测量中
         // Reads bytes up to index 9, so a 16 frame must hold at least ten bytes.
         double weight = ConvertUtils.toScaledValue(bytes[3], bytes[4], 0.1);
         int fatValue = ConvertUtils.bytesToInt(bytes[6], bytes[7]);
         int bmrValue = ConvertUtils.bytesToInt(bytes[8], bytes[9]);

         byte measureState = bytes[2];
         byte flag = bytes[5];

         if (flag == 0) { // 测量中
            // Cancelling first means only the newest reading can become steady. A weight under 5
            // cancels any pending report without scheduling a new one.
            handler.removeCallbacks(delayedSubmitTask);
            if (weight >= 5) {
               handler.postDelayed(delayedSubmitTask, 1500);
            }

            pendingWeight = weight;
            serviceManager.onGetUnsteadyWeight(weight);
         } else if (flag == 1) { // 测量结束
            serviceManager.writeCommand(uuid, ConvertUtils.buildCommand(0x1f, lastCmdParam, 0x10));

            // 构建数据对象
            Date date = Calendar.getInstance().getTime();
            ScaleMeasuredBean result = MeasureDecoder.buildMeasuredBean(
                  createScaleData(weight, date, fatValue, bmrValue, (fatValue > 0)), user);
            // State 9 lets the result go out once, even if the device repeats the end frame.
            if (state != 9) {
               updateState(9);
               serviceManager.onGetMeasuredData(result, scale);
            }
         }
      }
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
