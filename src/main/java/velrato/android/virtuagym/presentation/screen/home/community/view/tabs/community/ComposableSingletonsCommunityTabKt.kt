/*
 * Holds the fixed composable lambdas for the community list's static rows: the feed title,
 * divider, paging loader, full-screen loader and bottom spacer. Each is stored once in a JvmField
 * object property, so the list builder passes the same instance on every build instead of creating
 * a new lambda. None reads state; their look depends only on resources, theme typography and the
 * primary color.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Suppress("ktlint")
object ComposableSingletonsCommunityTabKt {
  /**
   * Padding calls stack: keyline1 dimension at the start, keyline1() on top, content_spacing
   * below, then a bold, start-aligned headlineLarge title from bottom_nav_feed.
   */
  @JvmField
  val feedTitle: @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier.padding(
            start = dimensionResource(
            R.dimen.keyline1)
      ).padding(
    top = keyline1()
      ).padding(
    bottom = dimensionResource(
            R.dimen.content_spacing)
      ),
    text = stringResource(
            R.string.bottom_nav_feed),
    fontWeight =FontWeight.Bold,
    textAlign =TextAlign.Start,
    style = typography.headlineLarge,
    )
  }

  /**
   * A single padding value insets the 1dp divider_grey line by keyline1 on all four sides.
   */
  @JvmField
  val divider: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider(
        modifier = Modifier.padding(dimensionResource(
            R.dimen.keyline1)),
    thickness = 1.dp,
    color = colorResource(
            R.color.divider_grey)
      )
  }

  /**
   * A 40dp-high, full-width spinner with content_spacing below, tinted with the primary color.
   */
  @JvmField
  val nextPageLoader: @Composable LazyItemScope.() -> Unit = {
    BrandAwareLoader(
        modifier = Modifier.padding(
            bottom = dimensionResource(
            R.dimen.content_spacing)
      ).
    height(40.dp).
    fillMaxWidth(),
    spinnerTint =primaryColor()
      )
  }

  /**
   * Pushed 150dp down from the top with keyline1 below, the spinner centered in a full-width box.
   */
  @JvmField
  val loader: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(
            top = 150.dp,
            bottom = dimensionResource(
            R.dimen.keyline1)
      ), contentAlignment = Alignment.Center) {
      BrandAwareLoader(
          modifier = Modifier.fillMaxSize(),
      spinnerTint =primaryColor()
        )
    }
  }

  /**
   * Ends the list with empty space of height list_padding_bottom_fab.
   */
  @JvmField
  val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(dimensionResource(
            R.dimen.list_padding_bottom_fab)))
  }
}
