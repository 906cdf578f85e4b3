/*
 * Shows a modal bottom sheet that hosts the explanation view and feeds it a simulated workout,
 * with elapsed time and a drifting heart rate refreshed about once a second. The AndroidView
 * update block and a LaunchedEffect share one AtomicReference. The update block stores the view in
 * it and attaches the click listener. The effect waits for that view and then runs the loop. Back
 * presses and dismiss requests each launch a suspending closure in the composition's coroutine
 * scope.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import velrato.android.common.domain.conversion.Duration
import velrato.android.compose.bottomsheet.DefaultModalBottomSheet
import velrato.android.features.heartrate.presentation.widget.obvador.explanation.ObvadorExplainBottomSheetContent
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min

/**
 * Shows the obvador explanation sheet with a looping demo timer and heart rate that runs while the
 * sheet type is OBVADOR_EXPLANATION.
 */
@Composable
fun ObvadorExplainBottomSheet(
    bottomSheetState: SheetState,
    model: GpsTrackingViewModel
) {
    // Coroutines launched here, including those from the listener and the closures, are cancelled
    // when this composable leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    val viewState = model.subscribeToState()

    // Remembered so the same reference survives recomposition; it stays null until the update
    // block first runs.
    val content = remember { AtomicReference<ObvadorExplainBottomSheetContent?>() }

    BackHandler(enabled = bottomSheetState.isVisible) {
        coroutineScope.launch(block = ObvadorExplainBottomSheetObvadorExplainBottomSheetBackClosure(bottomSheetState))
    }

    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = {
            coroutineScope.launch(
                block = ObvadorExplainBottomSheetObvadorExplainBottomSheetDismissRequestClosure(bottomSheetState, model)
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = com.brightcove.player.R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The update block runs after creation and again on recomposition, so it stores the
            // view and attaches a new listener each time.
            AndroidView(
                factory = { context ->
                    ObvadorExplainBottomSheetContent(context)
                },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    content.set(view)
                    view.setListener(FitzoneExplainBottomSheetFitzoneExplainBottomSheetListenerClosure(
                        bottomSheetState,
                        model,
                        coroutineScope
                    ))
                }
            )
        }
    }

    // Keyed on the sheet type, so any change of that type cancels this coroutine at its next
    // suspension point and starts a new one.
    LaunchedEffect(viewState.bottomSheetType) {
        // If the view has not been created yet, wait frame by frame until the update block sets it.
        while (content.get() == null &&
            viewState.bottomSheetType == GpsTrackingState.BottomSheetType.OBVADOR_EXPLANATION
        ) {
            withFrameNanos { }
        }
        // Null here means the type changed before the view appeared, so there is nothing to drive.
        val obvadorContent = content.get() ?: return@LaunchedEffect

        var seconds = 0
        // Starting value, picked from 90 to 130 inclusive.
        var hr = (90..130).random()

        while (viewState.bottomSheetType == GpsTrackingState.BottomSheetType.OBVADOR_EXPLANATION) {

            // Limit the shown duration to two digits per part: 5999 seconds = 99:59
            val duration = Duration(min(5999, seconds).toLong(), TimeUnit.SECONDS)

            // Change the heart rate every 2 seconds, between -5 and +7 bpm of the previous value (do not go lower than 59 or higher than max)
            val maxHr = 200
            // Only odd ticks (1, 3, 5, and so on) change hr. For example, hr 61 with a step of -5
            // gives 56, which max raises to 59.
            if (seconds % 2 != 0) {
                hr = min(maxHr, max(59, hr + (-5..7).random()))
            }

            obvadorContent.apply {
                // Pads each part to two digits, so values 3 and 7 show as 03:07.
                setZoneTitle(String.format("%02d:%02d", duration.minutes, duration.seconds))
                setHeartRateZone(hr)
            }

            // Incremented after display, so the first tick shows 00:00.
            seconds++

            delay(1000)
        }
    }
}
