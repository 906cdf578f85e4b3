/*
 * Shows a list of options in a modal bottom sheet and reports a tapped row by its position in
 * `options`. The back key and the sheet's own dismiss request both hide the sheet in coroutines
 * launched on the caller's scope. Only the dismiss path then calls onDismissRequest. Each row's
 * colour comes from option.isWarning(), and an optional icon changes the label's start padding.
 */
package velrato.android.compose.bottomsheet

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.semanticLabel
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
public fun OptionsBottomSheetContent(
    bottomSheetState: SheetState,
    scope: CoroutineScope,
    options: List<BottomSheetOptions>,
    onDismissRequest: () -> Unit,
    onItemClicked: (Int) -> Unit,
) {
    // Back handling is on only while the sheet is visible, so once it is hidden the back press
    // goes to other handlers. This path hides the sheet but never calls onDismissRequest.
    BackHandler(
        enabled = bottomSheetState.isVisible,
        onBack = {
            scope.launch(block = OptionsBottomSheetContentOptionsBottomSheetContentClosure1x1x1(bottomSheetState))
        },
    )

    // hide() suspends, so it cannot run directly in the callback and is launched on the caller's
    // scope. The caller owns both the sheet state and the scope.
    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = {
            // Hide the sheet first, then report the dismissal
            scope.launch(
                block = OptionsBottomSheetContentOptionsBottomSheetContentClosure2x1x1(
                    bottomSheetState,
                    onDismissRequest,
                ),
            )
        },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index given to onItemClicked is the option's position in `options`, so the
            // caller must map it back against the same list. An empty list leaves the column
            // empty.
            options.forEachIndexed { index, _ ->
                Box(
                    modifier = Modifier
                        .semanticLabel("bottom_sheet_option")
                        .fillMaxWidth()
                        .clickable {
                            onItemClicked(index)
                        },
                ) {
                    val option = options[index]
                    // Warning options show red for both the icon and the text. All others use the
                    // primary text colour.
                    val textColor =
                        when (option.isWarning()) {
                            true -> colorResource(R.color.red)
                            else -> colorResource(R.color.fg_text_primary)
                        }
                    // Null means no icon is drawn. The same null check later picks the text's
                    // start padding.
                    val imageResId = option.optionImageResId()
                    if (imageResId != null) {
                        // The icon and the text both align CenterStart in the same Box, so they
                        // overlap. The text's larger start padding is what keeps it clear of the
                        // 20dp icon.
                        Icon(
                            painter = painterResource(imageResId),
                            contentDescription = "",
                            modifier = Modifier
                                .semanticLabel("bottom_sheet_option_check")
                                .padding(start = dimensionResource(R.dimen.keyline1))
                                .size(20.dp)
                                .align(Alignment.CenterStart),
                            tint = textColor,
                        )
                    }
                    // The box has no fixed height, so this text's top and bottom padding set the
                    // row's height.
                    Text(
                        text = stringResource(id = option.optionNameResId()),
                        modifier = Modifier
                            .semanticLabel("bottom_sheet_option_text")
                            .align(Alignment.CenterStart)
                            .padding(
                                // Leave room for the icon when one is shown
                                start = dimensionResource(
                                    if (imageResId != null) R.dimen.default_row_height else R.dimen.keyline1,
                                ),
                                top = dimensionResource(R.dimen.keyline1_minus_4dp),
                                bottom = dimensionResource(R.dimen.keyline1_minus_4dp),
                            ),
                        color = textColor,
                        textAlign = TextAlign.Start,
                        style = typography.bodyMedium,
                    )
                }
            }
        }
    }
}
