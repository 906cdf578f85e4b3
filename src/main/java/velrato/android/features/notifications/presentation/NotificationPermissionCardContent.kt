/*
 * Lays out the card's text as a padded column. A bold title in the primary text colour comes
 * first, then a body in the secondary colour whose wording depends on whether the user is in a
 * club.
 */
package velrato.android.features.notifications.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import velrato.android.compose.theme.typography
import velrato.android.features.notifications.model.NotificationPermissionState
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The sample notification shown in the card: what the app will tell the user about.
 */
@Composable
fun NotificationPermissionCardContent(
    state: NotificationPermissionState,
    viewModel: NotificationPermissionViewModel
) {
    // Keyline padding on all four sides keeps both texts clear of the card's edges.
    Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.keyline1))) {
        // The title never changes; only the body text below depends on state.
        Text(
            text = stringResource(id = R.string.notifications_allow_card_title),
            style = typography.titleMedium,
            color = colorResource(id = R.color.fg_text_primary),
            fontWeight = FontWeight.Bold,
        )
        // Club members (state.isInClub) get the club wording; every other user gets the general
        // wording.
        Text(
            text = stringResource(
                id = if (state.isInClub) R.string.notifications_allow_card_text_club else R.string.notifications_allow_card_text
            ),
            style = typography.bodyMedium,
            color = colorResource(id = R.color.fg_text_secondary),
        )
    }
}
