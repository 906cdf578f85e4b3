/*
 * Defines composable lambdas for the group detail screen, each created once and passed by
 * reference to content slots. Three of them take LazyItemScope as receiver, so they can only be
 * emitted as lazy list items: a header divider, a small spacer and a bottom spacer sized by the
 * system bars. The no-internet text and the edit icon fit any plain composable slot. Sizes and
 * colors are read from resources during composition.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Shared composable lambdas used by the group detail screen: the no-internet text,
 * list item dividers and spacers, and the edit icon.
 */
object ComposableSingletonsGroupDetailScreenKt {
    @JvmField
    val NoInternetTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.no_internet),
            color = colorResource(R.color.fg_text_primary),
        )
    }

    /**
     * Padding comes before height in the chain, so the keyline1 top gap is added outside the
     * label_spacing-high divider box.
     */
    @JvmField
    val HeaderDividerLambda: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.keyline1))
                .height(dimensionResource(R.dimen.label_spacing)),
            color = colorResource(R.color.bg_screen_secondary),
        )
    }

    @JvmField
    val SpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(dimensionResource(R.dimen.keyline1_minus_4dp)),
        )
    }

    /**
     * The bottom inset is read on each composition, and size applies it to both width and height
     * of the spacer.
     */
    @JvmField
    val BottomInsetSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        // Leaves room for the system bars below the last list item
        Spacer(
            modifier = Modifier.size(
                WindowInsets.systemBars.asPaddingValues().calculateBottomPadding()
            ),
        )
    }

    /**
     * Padding comes after size, so the icon box stays 48 dp and the drawable is inset by
     * content_spacing on each side within it.
     */
    @JvmField
    val EditIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .padding(dimensionResource(R.dimen.content_spacing)),
            tint = Color.White,
        )
    }
}
