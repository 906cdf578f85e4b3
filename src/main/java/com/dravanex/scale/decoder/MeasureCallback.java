package com.dravanex.scale.decoder;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.ScaleMeasuredBean;

/**
 * What a decoder reports while a scale measures.
 */
public interface MeasureCallback {

    /**
     * The measuring state moved on (1 connected, 5 measuring, 6 unsteady, 7 steady, 9 done).
     */
    void onMeasureStateChange(int state);

    /**
     * A live weight in kg that is still changing.
     */
    void onGetUnsteadyWeight(double weight);

    /**
     * The weight in kg has settled.
     */
    void onGetSteadyWeight(double weight, int resistance);

    /**
     * The finished measurement.
     */
    void onGetMeasuredData(ScaleMeasuredBean bean, BleScale scale);
}
