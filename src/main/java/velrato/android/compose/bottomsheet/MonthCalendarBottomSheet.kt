package velrato.android.compose.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import velrato.android.common.data.unit.Timestamp
import velrato.android.compose.button.RoundedActionButton
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Shows a month calendar in a modal sheet to pick one day, starting on [selectedDate]. Which days
 * can be picked is decided by [isSelectable]. The picked day (local noon of that date) goes to
 * [onTimestampSelected] when the select button is tapped; a dismissal (swipe or outside tap)
 * hides the sheet and then calls [onDismiss].
 *
 * [lifecycle] and [fragmentManager] are accepted for the callers that pass them (the calendar was
 * a fragment pager once); this sheet draws the calendar itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonthCalendarBottomSheet(
    bottomSheetState: SheetState,
    lifecycle: Lifecycle? = null,
    fragmentManager: FragmentManager? = null,
    selectedDate: Timestamp,
    initialDate: Timestamp? = null,
    allowAllAfterInitialDate: Boolean = true,
    onTimestampSelected: (Timestamp) -> Unit,
    maxDate: Timestamp? = null,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val hideAction: () -> Unit = remember(scope, bottomSheetState, onDismiss) {
        {
            // Hiding suspends while the sheet animates, so it runs in the composition's scope; the
            // dismissal is reported after the sheet is gone.
            scope.launch(
                block = MonthCalendarBottomSheetMonthCalendarBottomSheetClosure1x1x1(bottomSheetState, onDismiss)
            )
        }
    }
    val selectableDates = remember(initialDate, allowAllAfterInitialDate, maxDate) {
        object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                isSelectable(utcTimeMillis, initialDate, allowAllAfterInitialDate, maxDate)
        }
    }
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = toUtcDateMillis(selectedDate),
        selectableDates = selectableDates,
    )

    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = hideAction,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.bg_primary_light_secondary_dark)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DatePicker(
                state = datePickerState,
                title = null,
                showModeToggle = false,
            )
            RoundedActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.keyline1),
                        vertical = dimensionResource(R.dimen.content_spacing),
                    ),
                enabled = datePickerState.selectedDateMillis != null,
                variant = R.string.select,
                containerColor = colorResource(R.color.primary_brand),
                onClick = {
                    datePickerState.selectedDateMillis?.let { onTimestampSelected(fromUtcDateMillis(it)) }
                },
            )
        }
    }
}

/**
 * A day is selectable when it is not before [initialDate]'s day (no lower bound without one) and,
 * unless [allowAllAfterInitialDate] is true, not after [maxDate]'s day (no upper bound without
 * one).
 */
internal fun isSelectable(
    utcDateMillis: Long,
    initialDate: Timestamp?,
    allowAllAfterInitialDate: Boolean,
    maxDate: Timestamp?,
): Boolean {
    if (initialDate != null && utcDateMillis < toUtcDateMillis(initialDate)) {
        return false
    }
    if (!allowAllAfterInitialDate && maxDate != null && utcDateMillis > toUtcDateMillis(maxDate)) {
        return false
    }
    return true
}

/**
 * The material date picker works on UTC midnights: the local calendar day of [timestamp] as such.
 */
internal fun toUtcDateMillis(timestamp: Timestamp): Long {
    val local = timestamp.toCalendar()
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utc.clear()
    utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    return utc.timeInMillis
}

/**
 * The picked UTC date as local noon of that calendar day.
 */
internal fun fromUtcDateMillis(utcDateMillis: Long): Timestamp {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utc.timeInMillis = utcDateMillis
    val local = Calendar.getInstance()
    local.clear()
    local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH), 12, 0, 0)
    return Timestamp(local.timeInMillis, TimeUnit.MILLISECONDS)
}
