/*
 * Shows a modal loading card with a spinner, tinted by the caller's color, beside a localized
 * message. A remembered flag decides whether the Dialog is composed at all. The only thing that
 * clears the flag is the dismiss callback handed to Dialog, and that callback does so only while
 * isVisible is true. Back press and outside taps are switched off in the dialog properties.
 */
package velrato.android.compose.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import velrato.android.virtuagym.pro.huxsport.R

@Composable
public fun CircularLoadingDialog(
    @StringRes message: Int = R.string.loading,
    color: Color,
    isVisible: Boolean = true,
) {
    // Starts true, so the dialog appears on first composition. Nothing here sets it back to true,
    // so once cleared the dialog stays gone while this call site remains composed.
    var isShowingDialog by remember { mutableStateOf(true) }
    if (isShowingDialog) {
        // Keyed on isVisible, so a new lambda captures the current value. With isVisible false, a
        // dismiss request leaves the dialog shown; with true, it removes the dialog on the next
        // recomposition.
        val dismissDialog: () -> Unit = remember(isVisible) {
            { if (isVisible) isShowingDialog = false }
        }
        Dialog(
            onDismissRequest = dismissDialog,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        ) {
            // fillMaxWidth comes before padding, so the card spans the dialog width minus one
            // keyline on each side. background comes after padding, so the rounded surface is
            // drawn inside that margin.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.keyline1))
                    .background(MaterialTheme.colorScheme.onPrimary, shape = RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.keyline1)),
                        color = color,
                    )
                    Text(
                        text = stringResource(message),
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.keyline1)),
                    )
                }
            }
        }
    }
}
