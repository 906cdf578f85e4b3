package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import velrato.android.common.presentation.adapter.ListItem

/**
 * An item of the schedule's event list (a day header, an event, an empty day or the week end):
 * the list items that the schedule adapter shows.
 */
typealias ScheduleItemAdapterModel = ListItem
