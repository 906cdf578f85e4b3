/*
 * Turns static calls into platform builders and value objects for vital signs, cycle tracking,
 * exercise sessions and routes, nutrition and sleep. Several methods take their arguments in an
 * order that differs from the platform constructor and reorder them when forwarding, so callers
 * must pass values in this class's parameter order. Route locations, routes, exercise segments and
 * sleep stages take no Metadata, unlike the record builders. No state is kept between calls.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.BloodPressureRecord;
import android.health.connect.datatypes.BodyTemperatureRecord;
import android.health.connect.datatypes.CervicalMucusRecord;
import android.health.connect.datatypes.ExerciseRoute;
import android.health.connect.datatypes.ExerciseSegment;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.SexualActivityRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.Vo2MaxRecord;
import android.health.connect.datatypes.units.Pressure;
import android.health.connect.datatypes.units.Temperature;

import java.time.Instant;
import java.util.ArrayList;

public final class VitalsRecordFactory {
    // Intentionally empty.
    public static void noOpOne() {}

    public static void noOpTwo() {}

    public static void noOpThree() {}

    public static void noOpFour() {}

    /**
     * measurementLocation is an int code given before the temperature, in the same order the
     * constructor receives them.
     */
    public static BasalBodyTemperatureRecord.Builder createBasalBodyTemperatureRecordBuilder(
            Metadata metadata, Instant time, int measurementLocation, Temperature temperature) {
        return new BasalBodyTemperatureRecord.Builder(
                metadata, time, measurementLocation, temperature);
    }

    public static BloodPressureRecord.Builder createBloodPressureRecordBuilder(
            Metadata metadata,
            Instant time,
            int bodyPosition,
            Pressure systolic,
            Pressure diastolic,
            int measurementLocation) {
        // bodyPosition arrives third and measurementLocation sixth, but the constructor gets them
        // in the opposite positions; (m, t, 1, s, d, 3) sends 3 as the third argument and 1 as the
        // last. Both are ints, so the compiler cannot catch a mix-up.
        return new BloodPressureRecord.Builder(
                metadata, time, measurementLocation, systolic, diastolic, bodyPosition);
    }

    public static BodyTemperatureRecord.Builder createBodyTemperatureRecordBuilder(
            Metadata metadata, Instant time, int measurementLocation, Temperature temperature) {
        return new BodyTemperatureRecord.Builder(metadata, time, measurementLocation, temperature);
    }

    public static CervicalMucusRecord.Builder createCervicalMucusRecordBuilder(
            Metadata metadata, Instant time, int appearance, int sensation) {
        // appearance and sensation swap places on the way through, and the constructor receives
        // sensation before appearance. Because both are ints, a caller passing them in constructor
        // order would store each under the other.
        return new CervicalMucusRecord.Builder(metadata, time, sensation, appearance);
    }

    public static ExerciseRoute.Location.Builder createExerciseRouteLocationBuilder(
            Instant time, double latitude, double longitude) {
        // Only the time and the coordinates are set here, with latitude ahead of longitude in both
        // this signature and the constructor call.
        return new ExerciseRoute.Location.Builder(time, latitude, longitude);
    }

    /**
     * locations is a raw ArrayList, so element types are not checked at compile time; the list
     * goes to the route constructor as given.
     */
    public static ExerciseRoute createExerciseRoute(ArrayList locations) {
        return new ExerciseRoute(locations);
    }

    public static ExerciseSegment.Builder createExerciseSegmentBuilder(
            Instant startTime, Instant endTime, int segmentType) {
        return new ExerciseSegment.Builder(startTime, endTime, segmentType);
    }

    public static ExerciseSessionRecord.Builder createExerciseSessionRecordBuilder(
            int exerciseType, Metadata metadata, Instant startTime, Instant endTime) {
        // exerciseType comes first in this signature but last in the constructor call, after the
        // two instants.
        return new ExerciseSessionRecord.Builder(metadata, startTime, endTime, exerciseType);
    }

    public static MenstruationFlowRecord.Builder createMenstruationFlowRecordBuilder(
            Metadata metadata, Instant time, int flow) {
        return new MenstruationFlowRecord.Builder(metadata, time, flow);
    }

    public static NutritionRecord.Builder createNutritionRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime) {
        return new NutritionRecord.Builder(metadata, startTime, endTime);
    }

    public static OvulationTestRecord.Builder createOvulationTestRecordBuilder(
            Metadata metadata, Instant time, int result) {
        return new OvulationTestRecord.Builder(metadata, time, result);
    }

    public static SexualActivityRecord.Builder createSexualActivityRecordBuilder(
            Metadata metadata, Instant time, int type) {
        return new SexualActivityRecord.Builder(metadata, time, type);
    }

    /**
     * A stage is a plain value rather than a builder; start, end and type go through in the same
     * order.
     */
    public static SleepSessionRecord.Stage createSleepStage(
            Instant startTime, Instant endTime, int type) {
        return new SleepSessionRecord.Stage(startTime, endTime, type);
    }

    public static Vo2MaxRecord.Builder createVo2MaxRecordBuilder(
            Metadata metadata, Instant time, int measurementMethod, double vo2MillilitersPerMinuteKilogram) {
        // The int measurementMethod precedes the double VO2 value, as in the signature, so nothing
        // is reordered.
        return new Vo2MaxRecord.Builder(
                metadata, time, measurementMethod, vo2MillilitersPerMinuteKilogram);
    }

    public static void noOpFive() {}

    public static void noOpSix() {}

    public static void noOpSeven() {}

    public static void noOpEight() {}

    public static void noOpNine() {}

    public static void noOpTen() {}

    public static void noOpEleven() {}

    public static void noOpTwelve() {}
}
