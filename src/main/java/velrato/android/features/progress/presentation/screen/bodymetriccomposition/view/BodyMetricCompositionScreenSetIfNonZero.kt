package velrato.android.features.progress.presentation.screen.bodymetriccomposition.view

import androidx.compose.runtime.MutableState

/**
 * Returns a suspend callback that sets the flag to false for 0 and true otherwise.
 */
internal fun BodyMetricCompositionScreenSetIfNonZero(state: MutableState<Boolean>): suspend (Int) -> Unit =
    {
        state.value = it != 0
    }
