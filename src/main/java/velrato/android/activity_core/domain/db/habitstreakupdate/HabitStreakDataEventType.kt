/*
 * Names the kinds of data event behind a habit streak update and maps stored text back to them.
 */
package velrato.android.activity_core.domain.db.habitstreakupdate

enum class HabitStreakDataEventType(val technicalValue: String) {
    ACTIVITY("activity"),
    BODY_METRIC("body_metric");

    companion object {
        /**
         * Returns null for text that matches no entry.
         */
        fun fromTechnicalValue(technicalValue: String): HabitStreakDataEventType? =
            values().firstOrNull { it.technicalValue == technicalValue }
    }
}
