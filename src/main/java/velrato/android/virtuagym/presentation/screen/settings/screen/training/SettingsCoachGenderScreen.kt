/*
 * Shows the coach-choice settings screen around one video view that is created once and kept for
 * the life of the composition. The view's prepared callback sets isPrepared, and its completion
 * callback tells viewModel the video ended. A lifecycle observer passes resume, pause and destroy
 * events to the view. The state, the view, the flags and the navigation controller are then handed
 * to the layout content.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import velrato.android.ui.activity.presentation.widget.video.activity.view.HackedVideoView

@Composable
fun SettingsCoachGenderScreen(
    viewModel: SettingsTrainingViewModel,
    navController: NavController,
) {
    val state = viewModel.subscribeToState()
    val context = LocalContext.current
    val interactionSource = remember { MutableInteractionSource() }
    val lifecycleOwn = LocalLifecycleOwner.current
    // Starts false and is set only by the video's prepared callback.
    val isPrepared = remember { mutableStateOf(false) }
    val videoView: HackedVideoView = remember {
        HackedVideoView(context).apply {
            setOnPreparedListener { isPrepared.value = true }
            setOnCompletionListener { viewModel.onVideoCompleted() }
        }
    }

    // Keyed on the lifecycle owner, so a new owner removes the old observer before a fresh one is
    // registered.
    DisposableEffect(lifecycleOwn) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> videoView.onResume()
                Lifecycle.Event.ON_DESTROY -> videoView.onDestroy()
                // A pause also tells viewModel the video stopped, so its state matches the paused
                // view.
                Lifecycle.Event.ON_PAUSE -> {
                    videoView.onPause()
                    viewModel.onVideoStopped()
                }
                else -> {}
            }
        }
        lifecycleOwn.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwn.lifecycle.removeObserver(observer)
        }
    }

    // The top bar, the coach video and its two halves, each of which picks a coach.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        SettingsCoachGenderScreenSettingsCoachGenderScreenInlinedConstraintLayoutClosure5(remember { mutableStateOf(Unit) }, this, {}, videoView, navController, state, viewModel, interactionSource, isPrepared)()
    }
}
