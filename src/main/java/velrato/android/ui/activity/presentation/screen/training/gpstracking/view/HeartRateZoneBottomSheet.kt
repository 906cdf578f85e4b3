/*
 * Shows a modal bottom sheet that holds the classic view HeartRateZoneInfoBottomSheetContent
 * inside a Compose column. Each new hrValue from the session service's state flow is pushed into
 * that view while the view model reports the heart-rate zones sheet as active; otherwise the
 * view's pulses are stopped. Dismissal goes through a launched coroutine.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import velrato.android.compose.bottomsheet.DefaultModalBottomSheet
import velrato.android.features.devices.domain.heartrate.BluetoothDeviceHeartRateSessionService
import velrato.android.features.heartrate.presentation.widget.HeartRateZoneInfoBottomSheetContent
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import kotlinx.coroutines.launch

@Composable
fun HeartRateZoneBottomSheet(
    viewModel: GpsTrackingViewModel,
    sheetState: SheetState,
) {
    val coroutineScope = rememberCoroutineScope()

    // Collected as Compose state, so each emission recomposes this function and may change the
    // effect key.
    val heartRateSessionState = BluetoothDeviceHeartRateSessionService.sessionState
        .collectAsState().value

    // Filled in by the AndroidView once its view has been created
    var heartRateZoneInfoBottomSheetContent by remember { mutableStateOf<HeartRateZoneInfoBottomSheetContent?>(null) }

    val viewModelSubscription = viewModel.subscribeToState()
    // Dismissal runs in a coroutine from the remembered scope, because the callback itself cannot
    // suspend.
    DefaultModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = {
            coroutineScope.launch(
                block = HeartRateZoneBottomSheetHeartRateZoneBottomSheetDismissRequestClosure(sheetState, viewModel)
            )
        }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().background(colorResource(id = com.brightcove.player.R.color.white)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The factory builds the view once; update stores the instance after creation and on
            // later recompositions so the effect can reach it.
            AndroidView(
                factory = { context -> HeartRateZoneInfoBottomSheetContent(context) },
                modifier = Modifier.fillMaxWidth(),
                update = { heartRateZoneInfoBottomSheetContent = it }
            )
        }
    }

    // Keyed only on hrValue, so it restarts when the reading changes, say from 120 to 121, but not
    // when only the sheet type changes. While the view reference is still null, both calls are
    // skipped.
    LaunchedEffect(heartRateSessionState.hrValue) {
        if (viewModelSubscription.bottomSheetType == GpsTrackingState.BottomSheetType.HEART_RATE_ZONES) {
            heartRateZoneInfoBottomSheetContent?.showHeartRate(heartRateSessionState.hrValue, coroutineScope)
        } else {
            heartRateZoneInfoBottomSheetContent?.stopPulses()
        }
    }
}
