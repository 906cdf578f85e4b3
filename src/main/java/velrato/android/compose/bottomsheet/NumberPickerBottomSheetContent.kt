/*
 * Shows a modal bottom sheet where the user picks a number with a spinner and confirms it with a
 * button. Each spinner change is stored in a remembered local value, and the button passes the
 * latest value to onSelectionConfirmed without closing the sheet. Dismissal runs in a coroutine
 * from the composition's scope: the sheet is hidden first, and onDismissRequest fires only after
 * the hide animation returns. The title stays fixed, while the spinner and button sit in a
 * vertically scrollable column.
 */
package velrato.android.compose.bottomsheet

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import velrato.android.compose.button.RoundedActionButton
import velrato.android.compose.picker.NumberSpinner
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch

/**
 * The range, step and starting value go straight to the spinner. The caller owns bottomSheetState,
 * and this same instance is both shown and hidden here.
 */
@Composable
public fun NumberPickerBottomSheetContent(
    minValue: Float,
    maxValue: Float,
    initialValue: Float,
    stepSize: Float,
    buttonColor: Color,
    onSelectionConfirmed: (Float) -> Unit,
    onDismissRequest: () -> Unit,
    bottomSheetState: SheetState,
) {
    // Keeps the inner column's scroll position across recompositions so the content does not jump
    // back to the top.
    val scrollState = rememberScrollState()
    // Seeded once from initialValue. Because remember has no key, a later different initialValue
    // does not reset it. If the user never moves the spinner, the button confirms initialValue.
    var selectedValue by remember {
        mutableFloatStateOf(initialValue)
    }

    // This scope is tied to this composition. If the content leaves composition during hide, the
    // coroutine is cancelled and onDismissRequest is skipped.
    val coroutineScope = rememberCoroutineScope()

    DefaultModalBottomSheet(
        sheetState = bottomSheetState,
        onDismissRequest = {
            // Hide the sheet first and report the dismissal once it is hidden.
            coroutineScope.launch(
                block = NumberPickerBottomSheetContentNumberPickerBottomSheetContentClosure1x1x1(
                    bottomSheetState,
                    onDismissRequest
                )
            )
        }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(R.dimen.keyline1)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.keyline1),
                        end = dimensionResource(id = R.dimen.keyline1),
                        top = dimensionResource(id = R.dimen.keyline1),
                        bottom = dimensionResource(id = R.dimen.content_spacing)
                    ),
                text = stringResource(R.string.daily_goal),
                fontWeight = FontWeight.Bold,
                style = typography.headlineLarge,
                textAlign = TextAlign.Start
            )
            // Only the spinner and button scroll, so the title above stays visible on short
            // screens.
            Column(modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each selection overwrites selectedValue, so the button always sends the most
                    // recent spinner value.
                    NumberSpinner(
                        minValue = minValue,
                        maxValue = maxValue,
                        selectedValue = initialValue,
                        step = stepSize,
                        format = "",
                        onNumberSelected = {
                            selectedValue = it
                        },
                    )
                }
                // Confirming does not hide the sheet here. Closing it after a selection is left to
                // whoever handles onSelectionConfirmed.
                RoundedActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = dimensionResource(R.dimen.keyline2),
                            vertical = dimensionResource(R.dimen.input_spacing)
                        ),
                    variant = R.string.select,
                    onClick = {
                        onSelectionConfirmed(selectedValue)
                    },
                    containerColor = buttonColor,
                )

            }
        }
    }
}
