/*
 * Fills a lazy grid with one item per option, in list order, each drawn by a closure holding its
 * option, the selected color, the shared callback and its own position; an empty list adds
 * nothing.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.grid.LazyGridScope

import java.util.ArrayList

class GridOptionsBuilder(
    val options: ArrayList<GridOption>,
    val selectedColor: Color,
    val onSelected: (index: Int) -> Unit
) : Function1<LazyGridScope, Unit> {
    override operator fun invoke(lazyGridScope: LazyGridScope) {
        options.forEachIndexed { index, option ->
            lazyGridScope.item(
                content = SingleChoiceGridBottomViewSingleChoiceGridBottomSheetClosure2x1x1x1x1x1(
                    option,
                    selectedColor,
                    onSelected,
                    index,
                )
            )
        }
    }
}
