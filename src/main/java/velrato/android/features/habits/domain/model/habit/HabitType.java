/*
 * Holds the fixed facts for each kind of habit: its stored and API string, its weekly, pro and
 * custom-duration flags, its connected body metric type and the resource ids used to show it. Each
 * constant passes twelve values to the constructor, which copies them into final fields and
 * derives hasManualInput from whether a body metric type was given. getHabitStreakDataEventType
 * applies the same null test, so the two always agree. fromTechnicalValue maps a stored string
 * back to a constant, and getHabitFilterType sorts constants into library categories.
 */
package velrato.android.features.habits.domain.model.habit;

import androidx.annotation.Nullable;

import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakDataEventType;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * The kinds of habit a user can keep. The technical value is the string stored in the habit table
 * and sent to the API. Habits of the ACTIVITY data event type are tracked from logged activities;
 * the others are logged by hand as a body metric of the connected type.
 */
public enum HabitType {
    /**
     * Arguments in order: technical value, weekly, pro, body metric type, custom duration, name,
     * summary, icon, completed icon, color, goal plurals id, goal string id. STEPS, CARDIO,
     * STRENGTH, EXERCISE and ADL are the only constants with no body metric type, so they are
     * activity-tracked and get no manual input.
     */
    STEPS("steps", false, false, null, false, R.string.habit_type_steps, R.string.habit_type_steps_summary,
            R.drawable.ic_habit_steps, R.drawable.ic_habit_steps_completed, R.color.habit_steps, R.plurals.habit_goal_steps, null),
    /**
     * CARDIO, STRENGTH, EXERCISE, STUDYING, MEDITATION and YOGA are the weekly habits; STEPS,
     * CARDIO and STRENGTH are the only ones that are not pro.
     */
    CARDIO("cardio", true, false, null, false, R.string.habit_type_cardio, R.string.habit_type_cardio_summary,
            R.drawable.ic_habit_cardio, R.drawable.ic_habit_cardio_completed, R.color.habit_cardio, R.plurals.habit_goal_minutes, null),
    STRENGTH("strength", true, false, null, false, R.string.habit_type_strength, R.string.habit_type_strength_summary,
            R.drawable.ic_habit_strength, R.drawable.ic_habit_strength_completed, R.color.habit_strength, R.plurals.habit_goal_sets, null),
    EXERCISE("exercise", true, true, null, false, R.string.habit_type_exercise, R.string.habit_type_exercise_summary,
            R.drawable.ic_habit_exercise, R.drawable.ic_habit_exercise_completed, R.color.habit_exercise, R.plurals.habit_goal_minutes, null),
    /**
     * WATER and SLEEP are the only constants that pass a plain string goal id instead of a plurals
     * id; every constant sets exactly one of the two.
     */
    WATER("water", false, true, "habit_water", false, R.string.habit_type_water, R.string.habit_type_water_summary,
            R.drawable.ic_habit_water, R.drawable.ic_habit_water_completed, R.color.habit_water, null, R.string.habit_goal_liters),
    FRUIT("fruit", false, true, "habit_fruit", false, R.string.habit_type_fruit, R.string.habit_type_fruit_summary,
            R.drawable.ic_habit_fruit, R.drawable.ic_habit_fruit_completed, R.color.habit_fruit, R.plurals.habit_goal_pieces, null),
    VEGETABLES("vegetables", false, true, "habit_vegetables", false, R.string.habit_type_vegetables, R.string.habit_type_vegetables_summary,
            R.drawable.ic_habit_vegetables, R.drawable.ic_habit_vegetables_completed, R.color.habit_vegetables, R.plurals.habit_goal_servings, null),
    STRETCHING("stretching", false, true, "habit_stretching", false, R.string.habit_type_stretching, R.string.habit_type_stretching_summary,
            R.drawable.ic_habit_stretching, R.drawable.ic_habit_stretching_completed, R.color.habit_stretching, R.plurals.habit_goal_times, null),
    MEDICATION("medication", false, true, "habit_medication", false, R.string.habit_type_medication, R.string.habit_type_medication_summary,
            R.drawable.ic_habit_medication, R.drawable.ic_habit_medication_completed, R.color.habit_medication, R.plurals.habit_goal_times, null),
    BREATHING("breathing", false, true, "habit_breathing", false, R.string.habit_type_breathing, R.string.habit_type_breathing_summary,
            R.drawable.ic_habit_breathing, R.drawable.ic_habit_breathing_completed, R.color.habit_breathing, R.plurals.habit_goal_times, null),
    GRATITUDE("gratitude", false, true, "habit_gratitude", false, R.string.habit_type_gratitude, R.string.habit_type_gratitude_summary,
            R.drawable.ic_habit_gratitude, R.drawable.ic_habit_gratitude_completed, R.color.habit_gratitude, R.plurals.habit_goal_times, null),
    VITAMINS("vitamins", false, true, "habit_vitamins", false, R.string.habit_type_vitamins, R.string.habit_type_vitamins_summary,
            R.drawable.ic_habit_vitamins, R.drawable.ic_habit_vitamins_completed, R.color.habit_vitamins, R.plurals.habit_goal_times, null),
    SLEEP("sleep", false, true, "habit_sleep", false, R.string.habit_type_sleep, R.string.habit_type_sleep_summary,
            R.drawable.ic_habit_sleep, R.drawable.ic_habit_sleep_completed, R.color.habit_sleep, null, R.string.habit_goal_hours),
    /**
     * READING, STUDYING, MEDITATION and YOGA are the only custom duration habits, and each of them
     * also has a body metric type.
     */
    READING("reading", false, true, "habit_reading", true, R.string.habit_type_reading, R.string.habit_type_reading_summary,
            R.drawable.ic_habit_reading, R.drawable.ic_habit_reading_completed, R.color.habit_reading, R.plurals.habit_goal_minutes, null),
    STUDYING("studying", true, true, "habit_studying", true, R.string.habit_type_studying, R.string.habit_type_studying_summary,
            R.drawable.ic_habit_studying, R.drawable.ic_habit_studying_completed, R.color.habit_studying, R.plurals.habit_goal_minutes, null),
    /**
     * ADL is a pro habit but has no body metric type, so it is tracked from activities like STEPS.
     */
    ADL("adl", false, true, null, false, R.string.habit_type_adl, R.string.habit_type_adl_summary,
            R.drawable.ic_habit_adl, R.drawable.ic_habit_adl_completed, R.color.habit_adl, R.plurals.habit_goal_minutes, null),
    MEDITATION("meditation", true, true, "habit_meditation", true, R.string.habit_type_meditation, R.string.habit_type_meditation_summary,
            R.drawable.ic_habit_meditation, R.drawable.ic_habit_meditation_completed, R.color.habit_meditation, R.plurals.habit_goal_minutes, null),
    YOGA("yoga", true, true, "habit_yoga", true, R.string.habit_type_yoga, R.string.habit_type_yoga_summary,
            R.drawable.ic_habit_yoga, R.drawable.ic_habit_yoga_completed, R.color.habit_yoga, R.plurals.habit_goal_minutes, null);

    /**
     * These values are distinct across constants, and fromTechnicalValue depends on that to return
     * a single type.
     */
    private final String technicalValue;
    private final boolean weeklyHabit;
    private final boolean proHabit;
    @Nullable
    private final String connectedBodyMetricType;
    private final boolean customDurationBasedHabit;
    private final int nameResId;
    private final int summaryResId;
    private final int iconResId;
    private final int completedIconResId;
    private final int colorResId;
    /**
     * Null for WATER and SLEEP, which use goalValueResId instead.
     */
    @Nullable
    private final Integer goalValuePluralResId;
    @Nullable
    private final Integer goalValueResId;

    /** Habits logged by hand (a body metric) get plus and minus controls; activity habits don't. */
    public final boolean hasManualInput;

    HabitType(String technicalValue, boolean weeklyHabit, boolean proHabit,
            @Nullable String connectedBodyMetricType, boolean customDurationBasedHabit, int nameResId,
            int summaryResId, int iconResId, int completedIconResId, int colorResId,
            @Nullable Integer goalValuePluralResId, @Nullable Integer goalValueResId) {
        this.technicalValue = technicalValue;
        this.weeklyHabit = weeklyHabit;
        this.proHabit = proHabit;
        this.connectedBodyMetricType = connectedBodyMetricType;
        this.customDurationBasedHabit = customDurationBasedHabit;
        this.nameResId = nameResId;
        this.summaryResId = summaryResId;
        this.iconResId = iconResId;
        this.completedIconResId = completedIconResId;
        this.colorResId = colorResId;
        this.goalValuePluralResId = goalValuePluralResId;
        this.goalValueResId = goalValueResId;
        // Derived instead of passed in, so giving a new constant a body metric type is enough to
        // turn on manual input.
        this.hasManualInput = connectedBodyMetricType != null;
    }

    public String getTechnicalValue() {
        return technicalValue;
    }

    public boolean isWeeklyHabit() {
        return weeklyHabit;
    }

    public boolean isProHabit() {
        return proHabit;
    }

    /** The category that the habit library filters this type under. */
    public HabitFilterType getHabitFilterType() {
        // MEDICATION is the only constant not listed, so it falls to OTHER, as would any constant
        // added later and not placed here.
        switch (this) {
            case STEPS:
            case CARDIO:
            case STRENGTH:
            case EXERCISE:
            case STRETCHING:
            case ADL:
            case YOGA:
                return HabitFilterType.EXERCISE;
            case WATER:
            case FRUIT:
            case VEGETABLES:
            case VITAMINS:
                return HabitFilterType.NUTRITION;
            case BREATHING:
            case GRATITUDE:
            case SLEEP:
            case MEDITATION:
                return HabitFilterType.RELAXATION;
            case READING:
            case STUDYING:
                return HabitFilterType.PRODUCTIVITY;
            default:
                return HabitFilterType.OTHER;
        }
    }

    public boolean isCustomDurationBasedHabit() {
        return customDurationBasedHabit;
    }

    /** The body metric type that a hand-logged habit is stored as; null for activity habits. */
    @Nullable
    public String getConnectedBodyMetricType() {
        return connectedBodyMetricType;
    }

    /**
     * For example, WATER has a body metric type and gives BODY_METRIC, while STEPS has none and
     * gives ACTIVITY.
     */
    public HabitStreakDataEventType getHabitStreakDataEventType() {
        return connectedBodyMetricType == null
                ? HabitStreakDataEventType.ACTIVITY
                : HabitStreakDataEventType.BODY_METRIC;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getSummaryResId() {
        return summaryResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getCompletedIconResId() {
        return completedIconResId;
    }

    public int getColorResId() {
        return colorResId;
    }

    @Nullable
    public Integer getGoalValuePluralResId() {
        return goalValuePluralResId;
    }

    @Nullable
    public Integer getGoalValueResId() {
        return goalValueResId;
    }

    /** Returns null for a value that names no type. */
    @Nullable
    public static HabitType fromTechnicalValue(@Nullable String technicalValue) {
        // This is a linear scan over all 18 constants. equals is called on the constant's value,
        // so a null argument matches nothing and returns null instead of throwing. Matching is
        // case-sensitive, so "Steps" finds no type.
        for (HabitType type : values()) {
            if (type.technicalValue.equals(technicalValue)) {
                return type;
            }
        }
        return null;
    }
}
