/*
 * ViewModel base that keeps screen state in a MutableStateFlow passed in by the caller. Compose
 * code reads the state through subscribeToState and recomposes when setState stores a new value.
 */
package velrato.android.common.presentation.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

@StabilityInferred(parameters = 0)
abstract class BaseViewModel<S> constructor(
    val state: MutableStateFlow<S>
) : ViewModel() {

    /**
     * StateFlow ignores a value equal to the current one, so setting an equal state causes no
     * recomposition.
     */
    fun setState(s: S) {
        state.value = s
    }

    @Composable
    fun subscribeToState(): S = state.collectAsState().value
}
