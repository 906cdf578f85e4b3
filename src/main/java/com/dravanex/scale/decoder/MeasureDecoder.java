package com.dravanex.scale.decoder;

import android.os.Handler;
import android.os.Looper;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.Date;
import java.util.UUID;

/**
 * Base of the scale decoders: turns the bytes one scale sends into weights and a finished
 * measurement for the callback, and keeps the measuring state.
 */
public abstract class MeasureDecoder {
    public final BleScale scale;
    public final BleUser user;
    public final MeasureCallback callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 1 when the decoder starts (the scale is connected), see MeasureCallback.onMeasureStateChange.
     */
    public int state = 1;

    public MeasureDecoder(BleScale scale, BleUser user, MeasureCallback callback) {
        this.scale = scale;
        this.user = user;
        this.callback = callback;
    }

    /**
     * Decodes one packet of the scale.
     */
    public void decode(UUID uuid, byte[] bytes) {
    }

    /**
     * Ends decoding; pending delayed work is dropped.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public final void updateState(int state) {
        this.state = state;
        if (callback != null) {
            callback.onMeasureStateChange(state);
        }
    }

    public final BleScaleData createScaleData(double weight, Date measureTime, int resistance50, int resistance500,
                                              boolean withResistance) {
        BleScaleData data = new BleScaleData();
        data.mac = scale != null ? scale.mac : null;
        data.weight = weight;
        data.measureTime = measureTime;
        data.resistance50 = resistance50;
        data.resistance500 = resistance500;
        data.withResistance = withResistance;
        return data;
    }

    public static ScaleMeasuredBean buildMeasuredBean(BleScaleData scaleData, BleUser user) {
        ScaleMeasuredBean bean = new ScaleMeasuredBean();
        bean.scaleData = scaleData;
        bean.user = user;
        return bean;
    }
}
