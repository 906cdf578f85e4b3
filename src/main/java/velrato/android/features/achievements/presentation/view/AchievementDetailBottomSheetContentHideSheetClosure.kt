package velrato.android.features.achievements.presentation.view

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/** Hides the given bottom sheet when launched in a coroutine. */
internal class AchievementDetailBottomSheetContentHideSheetClosure(
    private val state: SheetState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends until the sheet's hide animation ends. It throws if cancelled, and when that
     * happens the sheet may stay partly shown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.hide()
    }
}
