/*
 * Turns calendar listener events into caller callbacks: each range is first stored in the shared
 * references, then forwarded whole in range mode or, otherwise, as its end date through
 * onDateSelected.
 */
package velrato.android.compose.bottomsheet

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarBottomSheetContent
import java.util.concurrent.atomic.AtomicReference

class MonthCalendarBottomSheetMonthCalendarBottomSheetClosure2x1x2x1(
    private val startRef: AtomicReference<Timestamp?>,
    private val endRef: AtomicReference<Timestamp?>,
    private val isOpenForRange: Boolean,
    private val onSelected: ((start: Timestamp, end: Timestamp) -> Unit)?,
    private val onActionButtonClicked: (Timestamp) -> Unit,
) : MonthCalendarBottomSheetContent.Listener {
    override fun onRangeSelected(
        start: Timestamp,
        end: Timestamp,
    ) {
        startRef.set(start)
        endRef.set(end)
        if (isOpenForRange) {
            // With a null onSelected the range is only stored.
            onSelected?.invoke(start, end)
        } else {
            // Only end is forwarded here; start remains just in startRef.
            onDateSelected(end)
        }
    }

    override fun onDateSelected(date: Timestamp) {
        onActionButtonClicked(date)
    }
}
