/*
 * Shows a modal bottom sheet that lists image-selection options, each with an icon and a label,
 * under an optional title. Selection is reported to the caller by list index, and the sheet stays
 * open on a click. Closing goes through the caller's coroutine scope. The sheet animates hidden
 * first, and only then is the caller told about the dismissal. A back handler that is active only
 * while the sheet is visible also hides the sheet.
 */
package velrato.android.compose.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.common.data.image.SelectImageOptions
import velrato.android.compose.extensions.semanticLabel
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller owns the sheet state and the scope, so it can also show or hide the sheet itself. The
 * same state object drives the back handler, the sheet, and the visibility check.
 */
@Composable
fun ImageOptionsBottomSheetWrapper(
    bottomSheetState: SheetState,
    titleResId: Int?,
    options: ArrayList<SelectImageOptions>,
    iconTint: Color,
    scope: CoroutineScope,
    showNavigationBarPadding: Boolean,
    onDismissRequest: () -> Unit,
    onItemClicked: (Int) -> Unit
) {
    // This handler is enabled only while the sheet is visible, so back presses pass to other
    // handlers once the sheet is hidden. On back it only hides the sheet and does not call
    // onDismissRequest or onItemClicked itself.
    BackHandler(
        enabled = bottomSheetState.isVisible,
        onBack = { scope.launch { bottomSheetState.hide() } }
    )

    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = {
            // Hide the sheet first, then notify the caller
            scope.launch {
                // hide() suspends until the hide animation finishes. If the scope is cancelled
                // during the animation, the coroutine stops here.
                bottomSheetState.hide()
                // Because of that suspension, this runs after the sheet is fully hidden. It never
                // runs if hide() was interrupted.
                onDismissRequest()
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        if (showNavigationBarPadding) Modifier.navigationBarsPadding() else Modifier
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title ID drops the title row entirely, so the first option sits at the
                // top of the sheet. The title has no top padding, only bottom padding to separate
                // it from the rows.
                titleResId?.let { resId ->
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(R.dimen.keyline1),
                                top = 0.dp,
                                end = dimensionResource(R.dimen.keyline1),
                                bottom = dimensionResource(R.dimen.keyline1),
                            ),
                        text = stringResource(id = resId),
                        textAlign = TextAlign.Start,
                        style = typography.headlineLarge,
                        color = colorResource(R.color.fg_text_primary),
                        fontWeight = FontWeight.SemiBold,
                    )
                }

                // Each row reports its zero-based position in the list, so the third option calls
                // onItemClicked(2). Options with identical content are still told apart by index.
                options.forEachIndexed { index, option ->
                    Box(
                        modifier = Modifier
                            .semanticLabel("bottom_sheet_option")
                            .fillMaxWidth()
                            .clickable(
                                onClick = {
                                    onItemClicked(index)
                                }
                            )
                    ) {
                        // The icon and the text are both aligned to CenterStart in the same Box,
                        // so they overlap in layout. The icon is a fixed 20dp square, tinted with
                        // the caller's colour.
                        Icon(
                            painter = painterResource(id = option.optionImageResId),
                            contentDescription = "",
                            modifier = Modifier
                                .semanticLabel("bottom_sheet_option_check")
                                .padding(start = dimensionResource(R.dimen.keyline1))
                                .size(20.dp)
                                .align(Alignment.CenterStart),
                            tint = iconTint,
                        )
                        // The start padding of default_row_height pushes the label past the
                        // keyline1-inset icon. The top and bottom padding make the text the
                        // tallest child, so it sets the row height and the icon is centred within
                        // it.
                        Text(
                            text = stringResource(id = option.optionNameResId),
                            modifier = Modifier
                                .semanticLabel("bottom_sheet_option_text")
                                .align(Alignment.CenterStart)
                                .padding(
                                    start = dimensionResource(R.dimen.default_row_height),
                                    top = dimensionResource(R.dimen.keyline1_minus_4dp),
                                    end = 0.dp,
                                    bottom = dimensionResource(R.dimen.keyline1_minus_4dp)
                                ),
                            textAlign = TextAlign.Start,
                            style = typography.bodyMedium,
                            color = colorResource(R.color.fg_text_primary)
                        )
                    }
                }
            }
        }
    )
}
