/*
 * Adds one aggregation type to a Health Connect aggregate-records request builder, changing that
 * builder in place.
 */
package app.health.aggregation;

import android.health.connect.AggregateRecordsRequest;
import android.health.connect.datatypes.AggregationType;

public final class AggregateRecordsHelper {
    public static void addAggregationType(AggregateRecordsRequest.Builder builder, AggregationType type) {
        builder.addAggregationType(type);
    }
}
