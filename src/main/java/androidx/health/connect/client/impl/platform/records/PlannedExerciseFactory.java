/*
 * Creates a planned exercise session builder from a start date and a duration, and a planned
 * exercise step builder from a completion goal. It also forwards a trace tag to a job builder,
 * each by one stateless call.
 */
package androidx.health.connect.client.impl.platform.records;

import android.app.job.JobInfo;
import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.PlannedExerciseSessionRecord;
import android.health.connect.datatypes.PlannedExerciseStep;

import java.time.Duration;
import java.time.LocalDate;

public final class PlannedExerciseFactory {
    public static PlannedExerciseSessionRecord.Builder createPlannedExerciseSessionRecordBuilder(
            Metadata metadata, int exerciseSessionType, LocalDate startDate, Duration duration) {
        // This overload takes a LocalDate and a Duration instead of start and end instants.
        return new PlannedExerciseSessionRecord.Builder(
                metadata, exerciseSessionType, startDate, duration);
    }

    public static PlannedExerciseStep.Builder createPlannedExerciseStepBuilder(
            int exerciseSessionType,
            int exercisePhaseType,
            ExerciseCompletionGoal completionGoal) {
        return new PlannedExerciseStep.Builder(
                exerciseSessionType, exercisePhaseType, completionGoal);
    }

    // Intentionally empty.
    public static void noOpOne() {}

    /**
     * Forwards the tag and discards the setter's return value, so the change is seen only through
     * the caller's own builder reference.
     */
    public static void setTraceTag(JobInfo.Builder builder, String traceTag) {
        builder.setTraceTag(traceTag);
    }

    public static void noOpTwo() {}
}
