/*
 * Draws a full-screen guard that shows the primary club's logo, two lines of text and a button
 * that opens the store page of the club's own app, with an optional menu icon in the top-right
 * corner that leads to the club switcher. Everything shown comes from the state returned by the
 * view model's subscribeToState. Both click handlers act through members the view model exposes:
 * navigator and externalActionHandler. HandleBackPressed is separate: while it is in composition,
 * back finishes the hosting activity.
 */
package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard

import velrato.android.common.VelratoAppBase
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import velrato.android.compose.button.RoundedActionButton
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

@Composable
fun LimitedDevicesGuardScreen(
    viewModel: LimitedDevicesGuardViewModel,
    finishActivity: () -> Unit
) {
    val state = viewModel.subscribeToState()

    // Only the top inset is applied, so the menu icon stays below the status bar while the column
    // still fills the whole remaining height.
    val systemBarPaddingValues = WindowInsets.systemBars.asPaddingValues()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = systemBarPaddingValues.calculateTopPadding())
    ) {
        // False by default in the state; the provider sets it only when the current user has more
        // than one club id.
        if (state.showSwitchClubButton) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp),
                onClick = {
                    // The club switcher replaces this guard.
                    viewModel.navigator.openClubSwitcher()
                    finishActivity()
                }
            ) {
                // With a null contentDescription, accessibility services get no label for this
                // button.
                Icon(imageVector = Icons.Default.Menu, contentDescription = null)
            }
        }
        // Declared after the icon, so it draws on top of it, but it has no click handling, so taps
        // in the corner still reach the icon.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The app logo shows while loading and again if the load fails, for example with the
            // empty default URL. Crossfade runs for 100 ms.
            val clubLogoRequest = ImageRequest.Builder(LocalContext.current)
                .data(state.clubLogoUrl)
                .placeholder(R.drawable.app_fitness_logo)
                .error(R.drawable.app_fitness_logo)
                .crossfade(100)
                .build()

            // The background comes before size and clip, with the same shape, so the primary
            // colour fills any part of the 200 dp square the logo leaves. FillWidth keeps the
            // aspect ratio, so a 400×200 logo becomes 200×100 with 50 dp bands above and below,
            // and a tall logo is cropped by the clip.
            AsyncImage(
                modifier = Modifier
                    .background(primaryColor(), shape = RoundedCornerShape(48.dp))
                    .size(200.dp)
                    .clip(shape = RoundedCornerShape(48.dp)),
                model = clubLogoRequest,
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
            Spacer(modifier = Modifier.height(64.dp))
            Text(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.keyline_2_minus_16dp)),
                text = stringResource(R.string.club_own_app),
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.fg_text_primary),
                style = typography.displayMedium
                    .copy(fontWeight = FontWeight.Bold)
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.keyline1)),
                text = stringResource(R.string.access_account_install_app),
                textAlign = TextAlign.Center,
                color = colorResource(id = R.color.fg_text_secondary),
                style = typography.bodyMedium
            )

            Spacer(modifier = Modifier.height(32.dp))
            RoundedActionButton(
                modifier = Modifier.padding(horizontal = 16.dp),
                variant = R.string.open_google_play,
                containerColor = primaryColor(),
                onClick = {
                    // The store page of the primary club's own app; an unset id still opens the
                    // store.
                    viewModel.externalActionHandler.openPlayStore(
                        VelratoAppBase.prefs.getString("primary_club.android_application_id", "")
                    )
                },
            )
        }
    }
}

@Composable
fun HandleBackPressed() {
    // The safe cast gives null when the context is not a ComponentActivity; back is then consumed
    // and nothing happens.
    val activity = LocalContext.current as? ComponentActivity
    // BackHandler is enabled by default, so it takes every back press while this composable is
    // present.
    BackHandler(
        onBack = {
            activity?.finish()
        }
    )
}
