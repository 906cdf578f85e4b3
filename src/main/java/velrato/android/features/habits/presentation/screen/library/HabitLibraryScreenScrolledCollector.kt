package velrato.android.features.habits.presentation.screen.library

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a count and drives showEmpty from it.
 */
internal class HabitLibraryScreenScrolledCollector(private val showEmpty: MutableState<Boolean>) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // showEmpty becomes true for any count above zero and false for zero.
        showEmpty.value = value > 0
    }
}
