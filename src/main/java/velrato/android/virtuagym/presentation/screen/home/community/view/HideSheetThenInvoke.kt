/*
 * Suspends while the sheet hides, then calls onHidden; cancellation skips onHidden.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.material3.SheetState

internal suspend fun SheetState.hideSheetThenInvoke(onHidden: () -> Unit) {
    hide()
    onHidden()
}
