// Stand-in for MPAndroidChart (com.github.mikephil.charting; no registry reached here serves it),
// written from the calls of the app's charts: the highlight-line settings of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineScatterCandleRadarDataSet<T extends Entry> extends IDataSet<T> {

    boolean isDrawVerticalHighlightIndicator();

    boolean isDrawHorizontalHighlightIndicator();

    int getHighLightColor();

    float getHighlightLineWidth();
}
