/*
 * Draws the trailing actions of the credit detail top bar, which are only a text Save button. The
 * button appears while the state reports a change to the credit amount. Tapping it launches the
 * save closure in the caller's coroutine scope, and that closure calls the view model's
 * saveCreditChanges. Each recomposition checks the current state again to decide whether the
 * button shows.
 */
package velrato.android.credit_history.screen.credits.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import velrato.android.compose.theme.typography
import velrato.android.credit_history.screen.credits.model.CreditDetailState
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel
import velrato.android.virtuagym.pro.huxsport.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun CreditDetailScreenCreditDetailScreenTopBarActionsClosure(
    rowScope: RowScope,
    state: CreditDetailState,
    scope: CoroutineScope,
    viewModel: CreditDetailViewModel,
    textColor: Color
) {
    // The save action is only offered once the credit amount has been changed.
    if (state.creditAmountChange != 0) {
        // The amount change may be negative: any nonzero value, such as -1 or 3, shows the button.
        IconButton(
            onClick = {
                scope.launch(block = CreditDetailScreenCreditDetailScreenSaveCreditChangesClosure(viewModel))
            }
        ) {
            Text(
                text = stringResource(R.string.save),
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.content_spacing)
                ),
                color = textColor,
                fontWeight = FontWeight.SemiBold,
                style = typography.bodyMedium
            )
        }
    }
}
