package velrato.android.compose.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarBottomSheetContent
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

/**
 * Shows a month calendar in a modal sheet. In range mode a picked range goes to onDate; otherwise
 * the picked date goes to onActionButtonClicked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonthCalendarBottomSheet(
    sheetState: SheetState,
    lifecycle: Lifecycle,
    manager: FragmentManager,
    selectedDate: Timestamp,
    initialMonth: Timestamp?,
    allowRange: Boolean = false,
    onActionButtonClicked: (Timestamp) -> Unit,
    onDate: ((start: Timestamp, end: Timestamp) -> Unit)? = null,
    onDismissRequest: () -> Unit,
) {
    // Start and end of the chosen range, shared with the calendar's listener
    val startRef = AtomicReference<Timestamp?>(selectedDate)
    // Not remembered, so each recomposition starts both ends again at selectedDate; update then
    // passes that fresh start to init.
    val endRef = AtomicReference<Timestamp?>(selectedDate)

    val onSelected = onDate
    val scope = rememberCoroutineScope()
    // Keyed on its inputs so the sheet gets the same hide callback until scope, state or dismiss
    // handler change.
    val hideAction: () -> Unit = remember(scope, sheetState, onDismissRequest) {
        {
            // Hiding suspends while the sheet animates, so it runs in the composition's scope
            // rather than blocking the click.
            scope.launch(
                block = MonthCalendarBottomSheetMonthCalendarBottomSheetClosure1x1x1(sheetState, onDismissRequest)
            )
        }
    }
    DefaultModalBottomSheet(
        sheetState,
        hideAction,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.bg_primary_light_secondary_dark)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The factory builds the view once; update runs again on recomposition and calls init
            // each time with a new listener.
            AndroidView(
                factory = ::MonthCalendarBottomSheetContent,
                modifier = Modifier.fillMaxWidth(),
                update = { content ->
                    content.init(
                        lifecycle,
                        manager,
                        startRef.get(),
                        initialMonth,
                        allowRange,
                        MonthCalendarBottomSheetMonthCalendarBottomSheetClosure2x1x2x1(
                            startRef = startRef,
                            endRef = endRef,
                            isOpenForRange = allowRange,
                            onSelected = onSelected,
                            onActionButtonClicked = onActionButtonClicked
                        )
                    )
                }
            )
        }
    }
}
