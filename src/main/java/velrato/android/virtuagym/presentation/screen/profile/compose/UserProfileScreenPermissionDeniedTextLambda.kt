/*
 * Shows the camera-permission-denied message in the fg_text_primary color; no style is given, so
 * font, size and weight come from the surrounding text style.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import velrato.android.virtuagym.pro.huxsport.R

internal object UserProfileScreenPermissionDeniedTextLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val textColor = colorResource(R.color.fg_text_primary)
        val id = R.string.camera_permission_denied_text
        Text(
            text = stringResource(id),
            color = textColor,
        )
    }
}
