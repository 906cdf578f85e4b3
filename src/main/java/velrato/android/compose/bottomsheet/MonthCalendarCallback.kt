/*
 * Configures a month calendar bottom sheet from Compose: each call builds a setup from the current
 * start and end dates, flags it as opened from Compose, and hands both to the content with a
 * result closure.
 */
package velrato.android.compose.bottomsheet

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarBottomSheetContent
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarSetup

import java.util.concurrent.atomic.AtomicReference

class MonthCalendarCallback(
    val startDateRef: AtomicReference<Timestamp?>,
    val endDateRef: AtomicReference<Timestamp?>,
    val initialMonth: Timestamp,
    val allowRange: Boolean,
    val lifecycle: Lifecycle,
    val fragmentManager: FragmentManager,
    val onSelected: (Timestamp, Timestamp?) -> Unit,
    val onDismiss: (Timestamp) -> Unit
) : (MonthCalendarBottomSheetContent) -> Unit {
    override fun invoke(bottomSheetContent: MonthCalendarBottomSheetContent) {
        // Dates are read from the references at call time, while the references themselves, not
        // their values, go to the closure below.
        val setup = MonthCalendarSetup(
            startDateRef.get(),
            endDateRef.get(),
            initialMonth,
            null,
            allowRange,
        )
        setup.isOpenedFromCompose = true
        val configCallback = MonthCalendarBottomSheetMonthCalendarBottomSheetClosure2x1x2x1(
            startDateRef,
            endDateRef,
            allowRange,
            onSelected,
            onDismiss
        )
        bottomSheetContent.configure(setup, lifecycle, fragmentManager, configCallback, allowRange)
    }

}
