/*
 * Renders a bold, vertically centred Save text in the top bar row that calls an action handler
 * built with code 0. It is shown only when a privacy result exists, the device is online and the
 * result is not Loading.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import velrato.android.common.domain.api.ApiResult
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Content for the save button/text at top app bar
 */
internal class SettingsPrivacyScreenSettingsPrivacyScreenClosure4x1(
    private val state: SettingsPrivacyState,
    private val viewModel: SettingsPrivacyViewModel,
    private val color: Color,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Copying the property to a local val lets the null check below hold for the whole block.
        val privacyApiResult = state.privacyApiResult
        // If any check fails, nothing is emitted: with no network, or while Loading, the bar shows
        // no Save text.
        if (privacyApiResult != null && state.hasNetworkConnection && privacyApiResult != ApiResult.Loading) {
            val text = stringResource(R.string.save)
            val style = typography.labelLarge
            // align is a RowScope member, hence with(scope); the keyline1 end padding keeps the
            // text off the edge.
            val modifier = with(scope) { Modifier.align(Alignment.CenterVertically) }
                .padding(end = dimensionResource(R.dimen.keyline1))
            // Keyed on viewModel, remember reuses one handler across recompositions.
            val onSaveClick = remember(viewModel) { SettingsPrivacyActionHandler(viewModel, 0) }
            Text(
                text = text,
                modifier = modifier.clickable(onClick = onSaveClick),
                color = color,
                fontWeight = FontWeight.Bold,
                style = style,
            )
        }
    }
}
