/*
 * Shows a modal bottom sheet that lists compose-post options as icon-and-text rows and reports a
 * tapped row by its position in the list. The caller owns the sheet state and the list, and
 * receives two callbacks. Back presses and the sheet's own dismiss request both go through one
 * closing path: the sheet is hidden, and only then is `onDismissRequest` called.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.bottomsheet.DefaultModalBottomSheet
import velrato.android.compose.extensions.semanticLabel
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch

/**
 * Tapping a row only calls `onItemClicked`, so the sheet stays open unless the caller hides it or
 * triggers a dismiss.
 */
@Composable
fun ComposePostOptionBottomSheetContent(
    options: List<ComposePostState.ComposePostOptions>,
    bottomSheetState: SheetState,
    color: Color,
    onDismissRequest: () -> Unit,
    onItemClicked: (Int) -> Unit,
) {
    // `hide()` is a suspend call, so closing needs this scope. The scope is tied to the
    // composition, and leaving it cancels a pending close before `onDismissRequest` runs.
    val coroutineScope = rememberCoroutineScope()

    // Reading visibility during composition recomposes this function when it changes, which keeps
    // the back handler's enabled flag current.
    val isVisible = bottomSheetState.isVisible
    val closeBottomSheet: () -> Unit = {
        coroutineScope.launch {
            // Suspends until the hide animation ends.
            bottomSheetState.hide()
            // Runs only after hiding finishes, so a caller that removes the sheet from composition
            // here does not cut the animation short.
            onDismissRequest()
        }
    }

    // Enabled only while the sheet is visible. When the sheet is hidden, back presses go to other
    // handlers.
    BackHandler(enabled = isVisible) {
        closeBottomSheet()
    }

    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = closeBottomSheet,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                for ((index, option) in options.withIndex()) {
                    // The index passed on a tap comes from `withIndex`. For example, tapping the
                    // third row calls `onItemClicked(2)`.
                    Box(
                        modifier = Modifier
                            .semanticLabel(label = "bottom_sheet_option")
                            .fillMaxWidth()
                            .clickable { onItemClicked(index) },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The icon and the text share one `Box`, and both are aligned to the
                        // vertical centre at the start edge. The icon sits at `keyline1` from the
                        // edge.
                        Icon(
                            painter = painterResource(option.imageResId),
                            contentDescription = "",
                            modifier = Modifier
                                .semanticLabel(label = "bottom_sheet_option_check")
                                .padding(start = dimensionResource(R.dimen.keyline1))
                                .size(20.dp)
                                .align(Alignment.CenterStart),
                            tint = color,
                        )
                        // The start padding of `default_row_height` moves the text past the icon,
                        // since the `Box` does not lay them out side by side.
                        Text(
                            text = stringResource(option.textResId),
                            modifier = Modifier
                                .semanticLabel(label = "bottom_sheet_option_text")
                                .align(Alignment.CenterStart)
                                .padding(
                                    start = dimensionResource(R.dimen.default_row_height),
                                    top = dimensionResource(R.dimen.keyline1_minus_4dp),
                                    bottom = dimensionResource(R.dimen.keyline1_minus_4dp),
                                ),
                            style = typography.bodyMedium,
                            textAlign = TextAlign.Start,
                        )
                    }
                }
            },
        )
    }
}
