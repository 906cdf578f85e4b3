/*
 * Holds two shared composable lambdas that draw left and right chevron icons, both tinted with the
 * secondary text color and given no content description.
 */
package velrato.android.compose.calendar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import velrato.android.virtuagym.pro.huxsport.R

/**
 * Because this is an object, each lambda is built once and reused by every caller.
 */
object ComposableSingletons {
  /**
   * Must be invoked inside a composition, since the resource lookups are composable calls.
   */
  val chevronLeftIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(R.drawable.ic_chevron_left_black),
        contentDescription = null,
        tint = colorResource(R.color.fg_text_secondary)
      )
  }

  val chevronRightIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(R.drawable.ic_chevron_right_black),
        contentDescription = null,
        tint = colorResource(R.color.fg_text_secondary)
      )
  }
}
