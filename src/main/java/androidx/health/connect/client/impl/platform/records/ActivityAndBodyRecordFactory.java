/*
 * Exposes constructors of android.health.connect datatypes as static factory methods, so a caller
 * gets a platform record builder or sample object from one plain static call. Builders for
 * interval records take a start and end Instant, and builders for point records take a single
 * Instant. The builders also take the record's Metadata and, for most of them, the measured value
 * in a platform unit type such as Energy, Mass or Percentage. Sample factories take only a time
 * and a value and return finished objects, not builders. No state is kept, so the methods can be
 * called in any order, and returned builders are left for callers to finish and build.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.BasalMetabolicRateRecord;
import android.health.connect.datatypes.BodyFatRecord;
import android.health.connect.datatypes.BodyWaterMassRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.WeightRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Percentage;
import android.health.connect.datatypes.units.Power;
import android.health.connect.datatypes.units.Volume;

import java.time.Instant;

public final class ActivityAndBodyRecordFactory {
    // Intentionally empty.
    public static void noOpOne() {}

    public static void noOpTwo() {}

    public static void noOpThree() {}

    public static void noOpFour() {}

    /**
     * Interval record: the energy covers the whole span from startTime to endTime rather than a
     * single instant.
     */
    public static ActiveCaloriesBurnedRecord.Builder createActiveCaloriesBurnedRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, Energy energy) {
        return new ActiveCaloriesBurnedRecord.Builder(metadata, startTime, endTime, energy);
    }

    public static BasalMetabolicRateRecord.Builder createBasalMetabolicRateRecordBuilder(
            Metadata metadata, Instant time, Power power) {
        return new BasalMetabolicRateRecord.Builder(metadata, time, power);
    }

    public static BodyFatRecord.Builder createBodyFatRecordBuilder(
            Metadata metadata, Instant time, Percentage percentage) {
        return new BodyFatRecord.Builder(metadata, time, percentage);
    }

    public static BodyWaterMassRecord.Builder createBodyWaterMassRecordBuilder(
            Metadata metadata, Instant time, Mass mass) {
        return new BodyWaterMassRecord.Builder(metadata, time, mass);
    }

    /**
     * The method takes time first, but revolutionsPerMinute goes to the constructor first, because
     * the sample constructor puts the value ahead of the timestamp; for example (t, 90.0) becomes
     * a 90 rpm sample at t.
     */
    public static CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample
            createCyclingPedalingCadenceRecordSample(Instant time, double revolutionsPerMinute) {
        return new CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample(
                revolutionsPerMinute, time);
    }

    public static FloorsClimbedRecord.Builder createFloorsClimbedRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, double floors) {
        // floors is a double, so a fractional count such as 2.5 passes through unrounded.
        return new FloorsClimbedRecord.Builder(metadata, startTime, endTime, floors);
    }

    /**
     * The arguments are reordered in the same way as the cadence sample, with the long
     * beatsPerMinute first and time second; (t, 72) yields a 72 bpm sample at t.
     */
    public static HeartRateRecord.HeartRateSample createHeartRateSample(
            Instant time, long beatsPerMinute) {
        return new HeartRateRecord.HeartRateSample(beatsPerMinute, time);
    }

    public static HydrationRecord.Builder createHydrationRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, Volume volume) {
        return new HydrationRecord.Builder(metadata, startTime, endTime, volume);
    }

    /**
     * Only metadata and a time are passed, so the resulting record carries no measured quantity.
     */
    public static IntermenstrualBleedingRecord.Builder createIntermenstrualBleedingRecordBuilder(
            Metadata metadata, Instant time) {
        return new IntermenstrualBleedingRecord.Builder(metadata, time);
    }

    /**
     * Interval record with no value; the start and end instants are its only data besides
     * metadata.
     */
    public static MenstruationPeriodRecord.Builder createMenstruationPeriodRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime) {
        return new MenstruationPeriodRecord.Builder(metadata, startTime, endTime);
    }

    public static OxygenSaturationRecord.Builder createOxygenSaturationRecordBuilder(
            Metadata metadata, Instant time, Percentage percentage) {
        return new OxygenSaturationRecord.Builder(metadata, time, percentage);
    }

    /**
     * Unlike the other two sample factories here, the parameters are already in constructor order,
     * power then time, so nothing is reordered.
     */
    public static PowerRecord.PowerRecordSample createPowerRecordSample(Power power, Instant time) {
        return new PowerRecord.PowerRecordSample(power, time);
    }

    /**
     * steps is a long count for the whole interval and is forwarded unchecked.
     */
    public static StepsRecord.Builder createStepsRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime, long steps) {
        return new StepsRecord.Builder(metadata, startTime, endTime, steps);
    }

    public static WeightRecord.Builder createWeightRecordBuilder(
            Metadata metadata, Instant time, Mass mass) {
        return new WeightRecord.Builder(metadata, time, mass);
    }

    public static void noOpFive() {}

    public static void noOpSix() {}

    public static void noOpSeven() {}

    public static void noOpEight() {}

    public static void noOpNine() {}

    public static void noOpTen() {}

    public static void noOpEleven() {}

    public static void noOpTwelve() {}

    public static void noOpThirteen() {}

    public static void noOpFourteen() {}
}
