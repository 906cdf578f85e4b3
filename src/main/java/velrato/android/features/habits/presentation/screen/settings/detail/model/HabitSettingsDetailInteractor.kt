/*
 * Maps a habit's type to the configuration its settings detail screen uses: advice text, allowed
 * goal range, goal step, unit plural and the enabled and required flags. Each branch builds a
 * fresh item around the given habit and omits whatever matches the item's defaults (1 to 99, step
 * 1, times, both flags false). Because the when is an expression without an else branch, a new
 * habit type will not compile until it gets a branch here.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.model

import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Holds no state and needs no dependencies; the injected constructor only lets the activity
 * receive it by injection.
 */
public class HabitSettingsDetailInteractor @Inject constructor() {

    /**
     * Returns a new item on each call, with the habit stored in it as given.
     */
    public fun createDetailItem(habit: Habit): HabitSettingsDetailItem {
        var detailItem: HabitSettingsDetailItem = when (habit.habitType) {
            // Steps use a 1000 to 50000 range in steps of 500, which gives (50000 - 1000) / 500 +
            // 1 = 99 selectable values.
            HabitType.STEPS -> {
                val increment: Increment = Increment.fromValue(500F)
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_steps_world_health_organization_advice,
                    minValue = 1000F,
                    maxValue = 50000F,
                    dailyGoalIncrement = increment,
                    unitPluralResId = R.plurals.steps_only_text,
                    isEnabled = false,
                    isRequired = true,
                )
            }

            // Water runs from 0.2 to 6 liters in tenths, so (6 - 0.2) / 0.1 + 1 = 59 values; both
            // flags are false.
            HabitType.WATER -> {
                val increment: Increment = Increment.fromValue(0.1F)
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_water_advice,
                    minValue = 0.2F,
                    maxValue = 6F,
                    dailyGoalIncrement = increment,
                    unitPluralResId = R.plurals.liters_only_text,
                    isEnabled = false,
                    isRequired = false,
                )
            }

            // Strength takes the default 1 to 99 range and whole steps, counted in sets, and sets
            // both flags true.
            HabitType.STRENGTH -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_strength_world_health_organization_advice,
                    unitPluralResId = R.plurals.sets_only_text,
                    isEnabled = true,
                    isRequired = true,
                )
            }

            // Cardio allows 1 to 300 minutes in whole steps and sets both flags true.
            HabitType.CARDIO -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_cardio_world_health_organization_advice,
                    minValue = 1F,
                    maxValue = 300F,
                    unitPluralResId = R.plurals.duration_minutes_only_text,
                    isEnabled = true,
                    isRequired = true,
                )
            }

            // Medication keeps every default except its advice text, so its goal is 1 to 99 times.
            HabitType.MEDICATION -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_medication_advice,
                    isEnabled = false,
                    isRequired = false,
                )
            }

            // Exercise allows 1 to 180 minutes; it is enabled but not required.
            HabitType.EXERCISE -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_exercise_advice,
                    minValue = 1F,
                    maxValue = 180F,
                    unitPluralResId = R.plurals.duration_minutes_only_text,
                    isEnabled = true,
                    isRequired = false,
                )
            }

            // Breathing allows 1 to 998 times with both flags false.
            HabitType.BREATHING -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_breathing_advice,
                    minValue = 1F,
                    maxValue = 998F,
                    unitPluralResId = R.plurals.times_only_text,
                    isEnabled = false,
                    isRequired = false,
                )
            }

            // Stretching, like medication, relies on the defaults apart from its advice text.
            HabitType.STRETCHING -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_stretching_advice,
                    isEnabled = false,
                    isRequired = false,
                )
            }

            // Gratitude spells out values equal to the defaults; only the advice text differs from
            // them.
            HabitType.GRATITUDE -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_gratitude_advice,
                    minValue = 1F,
                    maxValue = 99F,
                    unitPluralResId = R.plurals.times_only_text,
                    isEnabled = false,
                    isRequired = false,
                )
            }

            // Vegetables omit both flags, which default to false, and count servings.
            HabitType.VEGETABLES -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_vegetables_advice,
                    minValue = 1F,
                    maxValue = 99F,
                    unitPluralResId = R.plurals.servings_only_text
                )
            }

            // Fruit counts pieces within the default 1 to 99 range.
            HabitType.FRUIT -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_fruit_advice,
                    minValue = 1F,
                    maxValue = 99F,
                    unitPluralResId = R.plurals.pieces_only_text
                )
            }

            // Vitamins repeat the default range and unit; only the advice text is specific.
            HabitType.VITAMINS -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_vitamins_advice,
                    minValue = 1F,
                    maxValue = 99F,
                    unitPluralResId = R.plurals.times_only_text
                )
            }

            // Sleep allows 1 to 23 hours in half-hour steps, so (23 - 1) / 0.5 + 1 = 45 values.
            HabitType.SLEEP -> {
                val increment: Increment = Increment.fromValue(0.5F)
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_sleep_advice,
                    minValue = 1F,
                    maxValue = 23F,
                    dailyGoalIncrement = increment,
                    unitPluralResId = R.plurals.hours_only_text,
                )
            }

            // Reading leaves isEnabled at its false default, unlike studying, meditation and yoga,
            // which share its 1 to 998 minute range.
            HabitType.READING -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_reading_advice,
                    minValue = 1F,
                    maxValue = 998F,
                    unitPluralResId = R.plurals.duration_minutes_only_text
                )
            }

            // Studying sets isEnabled true and leaves isRequired false.
            HabitType.STUDYING -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_studying_advice,
                    minValue = 1F,
                    maxValue = 998F,
                    unitPluralResId = R.plurals.duration_minutes_only_text,
                    isEnabled = true,
                )
            }

            // ADL allows 1 to 300 minutes like cardio, but with both flags false.
            HabitType.ADL -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_adl_advice,
                    minValue = 1F,
                    maxValue = 300F,
                    unitPluralResId = R.plurals.duration_minutes_only_text,
                    isEnabled = false,
                    isRequired = false,
                )
            }

            // Meditation matches studying apart from the advice text.
            HabitType.MEDITATION -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_meditation_advice,
                    minValue = 1F,
                    maxValue = 998F,
                    unitPluralResId = R.plurals.duration_minutes_only_text,
                    isEnabled = true,
                )
            }

            // Yoga matches studying and meditation apart from the advice text.
            HabitType.YOGA -> {
                HabitSettingsDetailItem(
                    habit = habit,
                    adviceResId = R.string.habit_yoga_advice,
                    minValue = 1F,
                    maxValue = 998F,
                    unitPluralResId = R.plurals.duration_minutes_only_text,
                    isEnabled = true,
                )
            }
        }
        return detailItem
    }
}
