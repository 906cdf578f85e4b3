/*
 * Supplies the badges section header for a lazy list: the badges string in bold displaySmall type,
 * aligned to the start.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Padding below comes from contentSpacing and padding at the start from keyline1, both read from
 * composable helpers, so the gaps follow whatever those return in the current composition.
 */
internal val UserProfileScreenBadgesHeaderLambda: @Composable LazyItemScope.() -> Unit = {
    val scope = this
    val id = R.string.badges
    Text(
        text = stringResource(id),
        style = typography.displaySmall.copy(fontWeight = FontWeight.Bold),
        textAlign = TextAlign.Start,
        modifier = Modifier.padding(bottom = contentSpacing(), start = keyline1()),
    )
}
