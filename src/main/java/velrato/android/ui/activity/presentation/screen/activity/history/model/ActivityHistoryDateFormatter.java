/*
 * Turns the item's timestamp into one text label, picked by the mode fixed at construction. Each
 * invoke builds a new formatter, so no formatter state is shared between calls or threads.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * Formats the item's timestamp: mode 0 gives the abbreviated month, otherwise the two-digit day.
 */
public final class ActivityHistoryDateFormatter implements Function0 {

    public final int mode;
    public final ActivityHistoryItem item;

    public ActivityHistoryDateFormatter(ActivityHistoryItem item, int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                return new SimpleDateFormat("MMM", Locale.getDefault()).format(item.getTimestamp().toDate());
            default:
                // The DecimalFormat pattern 00 pads to two digits: day 5 gives 05, and day 23
                // stays 23.
                return new DecimalFormat("00").format(Integer.valueOf(item.getTimestamp().getDayOfMonth()));
        }
    }
}
