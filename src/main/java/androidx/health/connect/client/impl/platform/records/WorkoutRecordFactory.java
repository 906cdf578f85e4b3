/*
 * Provides static factories that return platform builders for body measurement, heart,
 * respiratory, distance, elevation, speed, calorie and wheelchair records, plus exercise laps and
 * sleep sessions. Point records take one Instant and a value, interval records take start and end
 * Instants, and series records take a list of samples for that interval. The series records are
 * cycling cadence, heart rate, power, speed and steps cadence. Every argument is forwarded in the
 * order received, so each method's signature mirrors its constructor call. Nothing is stored, so
 * calls are independent of one another.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.ExerciseLap;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.LeanBodyMassRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.RespiratoryRateRecord;
import android.health.connect.datatypes.RestingHeartRateRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.WheelchairPushesRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.util.ArrayList;

public final class WorkoutRecordFactory {
    // Intentionally empty.
    public static void noOpOne() {}

    public static void noOpTwo() {}

    public static void noOpThree() {}

    public static void noOpFour() {}

    public static BoneMassRecord.Builder createBoneMassRecordBuilder(
            Metadata metadata, Instant time, Mass mass) {
        return new BoneMassRecord.Builder(metadata, time, mass);
    }

    /**
     * samples is a raw ArrayList, so the compiler does not check that it holds cadence samples.
     * Its elements can be made by createCyclingPedalingCadenceRecordSample in this package.
     */
    public static CyclingPedalingCadenceRecord.Builder createCyclingPedalingCadenceRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, ArrayList samples) {
        return new CyclingPedalingCadenceRecord.Builder(metadata, startTime, endTime, samples);
    }

    /**
     * distance is a Length covering the whole interval and is forwarded without conversion.
     */
    public static DistanceRecord.Builder createDistanceRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, Length distance) {
        return new DistanceRecord.Builder(metadata, startTime, endTime, distance);
    }

    public static ElevationGainedRecord.Builder createElevationGainedRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, Length elevation) {
        return new ElevationGainedRecord.Builder(metadata, startTime, endTime, elevation);
    }

    /**
     * A lap takes no Metadata and no value; it is only a time range.
     */
    public static ExerciseLap.Builder createExerciseLapBuilder(Instant startTime, Instant endTime) {
        return new ExerciseLap.Builder(startTime, endTime);
    }

    /**
     * The elements of samples can come from createHeartRateSample in this package; the raw list
     * type leaves them unchecked at compile time.
     */
    public static HeartRateRecord.Builder createHeartRateRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, ArrayList samples) {
        return new HeartRateRecord.Builder(metadata, startTime, endTime, samples);
    }

    /**
     * heartRateVariabilityMillis is a double, so sub-millisecond values pass through unrounded.
     */
    public static HeartRateVariabilityRmssdRecord.Builder
            createHeartRateVariabilityRmssdRecordBuilder(
                    Metadata metadata, Instant time, double heartRateVariabilityMillis) {
        return new HeartRateVariabilityRmssdRecord.Builder(
                metadata, time, heartRateVariabilityMillis);
    }

    public static HeightRecord.Builder createHeightRecordBuilder(
            Metadata metadata, Instant time, Length height) {
        return new HeightRecord.Builder(metadata, time, height);
    }

    public static LeanBodyMassRecord.Builder createLeanBodyMassRecordBuilder(
            Metadata metadata, Instant time, Mass mass) {
        return new LeanBodyMassRecord.Builder(metadata, time, mass);
    }

    /**
     * samples can be filled with objects from createPowerRecordSample; as with the other series
     * builders, the raw list is not type-checked.
     */
    public static PowerRecord.Builder createPowerRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, ArrayList samples) {
        return new PowerRecord.Builder(metadata, startTime, endTime, samples);
    }

    /**
     * rate is a double, so a fractional value such as 14.5 passes through unrounded.
     */
    public static RespiratoryRateRecord.Builder createRespiratoryRateRecordBuilder(
            Metadata metadata, Instant time, double rate) {
        return new RespiratoryRateRecord.Builder(metadata, time, rate);
    }

    /**
     * beatsPerMinute is a long here, matching the type used by the heart rate sample factory.
     */
    public static RestingHeartRateRecord.Builder createRestingHeartRateRecordBuilder(
            Metadata metadata, Instant time, long beatsPerMinute) {
        return new RestingHeartRateRecord.Builder(metadata, time, beatsPerMinute);
    }

    /**
     * Only metadata and the time range go to the constructor; stages such as those from
     * createSleepStage are not taken here.
     */
    public static SleepSessionRecord.Builder createSleepSessionRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime) {
        return new SleepSessionRecord.Builder(metadata, startTime, endTime);
    }

    /**
     * Series record whose samples list is passed through as a raw, unchecked ArrayList.
     */
    public static SpeedRecord.Builder createSpeedRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, ArrayList samples) {
        return new SpeedRecord.Builder(metadata, startTime, endTime, samples);
    }

    /**
     * Same pattern as the speed builder: an interval plus a raw samples list forwarded unchanged.
     */
    public static StepsCadenceRecord.Builder createStepsCadenceRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, ArrayList samples) {
        return new StepsCadenceRecord.Builder(metadata, startTime, endTime, samples);
    }

    /**
     * energy is the total for the interval, passed in the same position as in the active calories
     * builder.
     */
    public static TotalCaloriesBurnedRecord.Builder createTotalCaloriesBurnedRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, Energy energy) {
        return new TotalCaloriesBurnedRecord.Builder(metadata, startTime, endTime, energy);
    }

    /**
     * pushCount is a long total over the interval and is forwarded unchecked.
     */
    public static WheelchairPushesRecord.Builder createWheelchairPushesRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, long pushCount) {
        return new WheelchairPushesRecord.Builder(metadata, startTime, endTime, pushCount);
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
