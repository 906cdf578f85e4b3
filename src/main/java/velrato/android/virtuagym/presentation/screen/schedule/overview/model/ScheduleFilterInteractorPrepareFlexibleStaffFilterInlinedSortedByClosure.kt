/*
 * Orders flexible-schedule instructors by name using compareValues, so a null name sorts before
 * any non-null one and equal names compare as 0.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventInstructorJsonModel

class ScheduleFilterInteractorPrepareFlexibleStaffFilterInlinedSortedByClosure<T: FlexibleScheduleEventInstructorJsonModel> : Comparator<T> {
    override fun compare(instructorFirst: T, instructorSecond: T): Int {
        return compareValues(instructorFirst.name, instructorSecond.name)
    }
}
