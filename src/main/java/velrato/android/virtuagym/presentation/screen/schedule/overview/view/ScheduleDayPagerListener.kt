package velrato.android.virtuagym.presentation.screen.schedule.overview.view

/**
 * What the day pages are given to reach the schedule screen: the listener that the schedule
 * presenter builds for its day pager.
 */
typealias ScheduleDayPagerListener = ScheduleActivitySetupDayPagerClosure
