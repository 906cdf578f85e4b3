/*
 * Wraps constructors of exercise goals, planned exercise blocks and sessions, and skin temperature
 * record builders in static methods, plus two setters for the skin temperature builder. Completion
 * goals take one target value, while performance goals take either a min and max pair or a single
 * target. Returned builders are not built here, so callers finish them with their own setter
 * calls. The class holds no state, so no call order is enforced between its methods.
 */
package androidx.health.connect.client.impl.platform.records;

import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.ExercisePerformanceGoal;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.PlannedExerciseBlock;
import android.health.connect.datatypes.PlannedExerciseSessionRecord;
import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Power;
import android.health.connect.datatypes.units.Velocity;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;

public final class ExerciseGoalFactory {
    // Intentionally empty.
    public static void noOpOne() {}

    public static void noOpTwo() {}

    public static void noOpThree() {}

    public static void noOpFour() {}

    public static ExerciseCompletionGoal.ActiveCaloriesBurnedGoal createActiveCaloriesBurnedGoal(
            Energy energy) {
        return new ExerciseCompletionGoal.ActiveCaloriesBurnedGoal(energy);
    }

    /**
     * A distance is paired with the rest time, and both are forwarded as given, with no check here
     * on a zero or negative rest.
     */
    public static ExerciseCompletionGoal.DistanceWithVariableRestGoal
            createDistanceWithVariableRestGoal(Length distance, Duration restTime) {
        return new ExerciseCompletionGoal.DistanceWithVariableRestGoal(distance, restTime);
    }

    public static ExerciseCompletionGoal.DurationGoal createDurationGoal(Duration duration) {
        return new ExerciseCompletionGoal.DurationGoal(duration);
    }

    /**
     * repetitions goes straight through as an int, and no range check happens in this method.
     */
    public static ExerciseCompletionGoal.RepetitionsGoal createRepetitionsGoal(int repetitions) {
        return new ExerciseCompletionGoal.RepetitionsGoal(repetitions);
    }

    public static ExerciseCompletionGoal.StepsGoal createStepsGoal(int steps) {
        return new ExerciseCompletionGoal.StepsGoal(steps);
    }

    public static ExerciseCompletionGoal.TotalCaloriesBurnedGoal createTotalCaloriesBurnedGoal(
            Energy energy) {
        return new ExerciseCompletionGoal.TotalCaloriesBurnedGoal(energy);
    }

    /**
     * Cadence range in revolutions per minute, min first and max second in the same order as the
     * constructor; swapped arguments would hand it a min larger than the max.
     */
    public static ExercisePerformanceGoal.CadenceGoal createCadenceGoal(
            double minRevolutionsPerMinute, double maxRevolutionsPerMinute) {
        return new ExercisePerformanceGoal.CadenceGoal(
                minRevolutionsPerMinute, maxRevolutionsPerMinute);
    }

    /**
     * Beats per minute as ints, min then max; for example (120, 150) asks for a band from 120 to
     * 150 bpm.
     */
    public static ExercisePerformanceGoal.HeartRateGoal createHeartRateGoal(
            int minBpm, int maxBpm) {
        return new ExercisePerformanceGoal.HeartRateGoal(minBpm, maxBpm);
    }

    public static ExercisePerformanceGoal.PowerGoal createPowerGoal(
            Power minPower, Power maxPower) {
        return new ExercisePerformanceGoal.PowerGoal(minPower, maxPower);
    }

    /**
     * This goal takes a single int target rather than a min and max pair.
     */
    public static ExercisePerformanceGoal.RateOfPerceivedExertionGoal
            createRateOfPerceivedExertionGoal(int rateOfPerceivedExertion) {
        return new ExercisePerformanceGoal.RateOfPerceivedExertionGoal(rateOfPerceivedExertion);
    }

    public static ExercisePerformanceGoal.SpeedGoal createSpeedGoal(
            Velocity minVelocity, Velocity maxVelocity) {
        return new ExercisePerformanceGoal.SpeedGoal(minVelocity, maxVelocity);
    }

    public static ExercisePerformanceGoal.WeightGoal createWeightGoal(Mass mass) {
        return new ExercisePerformanceGoal.WeightGoal(mass);
    }

    /**
     * Only the repetitions count is set here; everything else goes on the returned builder.
     */
    public static PlannedExerciseBlock.Builder createPlannedExerciseBlockBuilder(int repetitions) {
        return new PlannedExerciseBlock.Builder(repetitions);
    }

    /**
     * exerciseType comes first in this signature but second in the constructor call, after
     * metadata; this overload takes Instant start and end times.
     */
    public static PlannedExerciseSessionRecord.Builder createPlannedExerciseSessionRecordBuilder(
            int exerciseType, Metadata metadata, Instant startTime, Instant endTime) {
        return new PlannedExerciseSessionRecord.Builder(
                metadata, exerciseType, startTime, endTime);
    }

    public static SkinTemperatureRecord.Builder createSkinTemperatureRecordBuilder(
            Metadata metadata, Instant startTime, Instant endTime) {
        return new SkinTemperatureRecord.Builder(metadata, startTime, endTime);
    }

    public static void noOpFive() {}

    /**
     * Sets the location on the caller's builder and discards the setter's return value, so the
     * caller keeps using the builder it passed in.
     */
    public static void setMeasurementLocation(SkinTemperatureRecord.Builder recordBuilder, int measurementLocation) {
        recordBuilder.setMeasurementLocation(measurementLocation);
    }

    /**
     * deltas is a raw ArrayList, so the compiler does not check its element type, and the list is
     * handed over as is.
     */
    public static void setDeltas(SkinTemperatureRecord.Builder recordBuilder, ArrayList deltas) {
        recordBuilder.setDeltas(deltas);
    }

    public static void noOpSix() {}

    public static void noOpSeven() {}

    public static void noOpEight() {}

    public static void noOpNine() {}

    public static void noOpTen() {}

    public static void noOpEleven() {}

    public static void noOpTwelve() {}
}
