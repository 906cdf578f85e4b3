/*
 * Builds blood glucose record builders and sets zone offsets on floors-climbed record builders,
 * each by a single forwarding call with no state of its own.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.BloodGlucoseRecord;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.BloodGlucose;

import java.time.Instant;
import java.time.ZoneOffset;

public final class BloodGlucoseRecordFactory {
    public static BloodGlucoseRecord.Builder createBloodGlucoseRecordBuilder(
            Metadata metadata,
            Instant time,
            int specimenSource,
            BloodGlucose level,
            int mealType,
            int relationToMeal) {
        // relationToMeal is passed ahead of mealType, the reverse of this method's parameter list,
        // to match the constructor; callers must still give mealType fifth and relationToMeal
        // sixth here.
        return new BloodGlucoseRecord.Builder(
                metadata, time, specimenSource, level, relationToMeal, mealType);
    }

    // Intentionally empty.
    public static void noOpOne() {}

    public static void setStartZoneOffset(FloorsClimbedRecord.Builder builder, ZoneOffset startZoneOffset) {
        builder.setStartZoneOffset(startZoneOffset);
    }

    public static void noOpTwo() {}

    public static void setEndZoneOffset(FloorsClimbedRecord.Builder builder, ZoneOffset endZoneOffset) {
        builder.setEndZoneOffset(endZoneOffset);
    }
}
