/*
 * Keeps ready-made composable lambdas in a singleton object, so each is created once and every
 * caller reuses the same instance.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import velrato.android.compose.extensions.keyline1
import velrato.android.virtuagym.pro.huxsport.R

object ComposableSingletons {
  /**
   * The color and text are looked up from resources during composition, so they follow the current
   * configuration.
   */
  public val cameraPermissionDeniedLambda: @Composable () -> Unit =
      {
        val textColor = colorResource(R.color.fg_text_primary)
        Text(stringResource(R.string.camera_permission_denied_text), color = textColor)
      }

  /**
   * Needs a LazyItemScope receiver, so it fits only where lazy list item content is expected.
   */
  public val spacerLambda: @Composable LazyItemScope.() -> Unit =
      {
        Spacer(Modifier.height(keyline1()))
      }

  /**
   * The second argument is the accessibility content description, passed as a literal string.
   */
  public val floatingActionIconLambda: @Composable () -> Unit =
      {
        Icon(painterResource(R.drawable.ic_send), "floating_action_icon")
      }
}
