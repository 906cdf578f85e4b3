/*
 * Passes the context and MAC address straight to MeasurePresenter and adds no behaviour of its
 * own.
 */
package com.dravanex.heightscale;

import android.content.Context;

import com.dravanex.scale.measure.MeasurePresenter;

public class HeightMeasurePresenter extends MeasurePresenter {
   public HeightMeasurePresenter(Context context, String macAddress) {
      super(context, macAddress);
   }
}
