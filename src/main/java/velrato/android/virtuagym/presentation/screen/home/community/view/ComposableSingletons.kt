package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Each composable lambda is built once and held in a val, so every caller shares the same instance
 * instead of allocating a new lambda per recomposition.
 */
object ComposableSingletons {

    // Text shown on the home community screen when the camera permission was denied.
    val cameraPermissionDeniedText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.camera_permission_denied_text),
            color = colorResource(R.color.fg_text_primary)
        )
    }
}
