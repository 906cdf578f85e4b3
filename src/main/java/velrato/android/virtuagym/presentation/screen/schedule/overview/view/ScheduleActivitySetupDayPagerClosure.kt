/*
 * Binds a ScheduleActivity to the ScheduleDayFragment.Listener interface, adding no overrides of
 * its own.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import velrato.android.virtuagym.presentation.screen.schedule.overview.view.daymode.view.ScheduleDayFragment

class ScheduleActivitySetupDayPagerClosure(val activity: ScheduleActivity) : ScheduleDayFragment.Listener
