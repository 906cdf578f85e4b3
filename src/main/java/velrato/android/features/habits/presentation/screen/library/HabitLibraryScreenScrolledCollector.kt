package velrato.android.features.habits.presentation.screen.library

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the grid's first visible index and drives isScrolled from it.
 */
internal class HabitLibraryScreenScrolledCollector(private val isScrolled: MutableState<Boolean>) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // isScrolled becomes true for any index above zero and false for zero.
        isScrolled.value = value > 0
    }
}
