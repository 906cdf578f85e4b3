/*
 * Lays out the training settings screen as a full-screen column, padded clear of the status and
 * navigation bars. The column holds a titled top bar and the density selector view, hosted through
 * AndroidView. Back pops the navigation back stack. SettingsTrainingCallback installs the
 * selector's listener, which writes each picked density to preferences.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.training

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.ui.activity.presentation.screen.training.onboarding.view.ActivityListDisplayDensitySelectorView
import velrato.android.virtuagym.pro.huxsport.R

@Composable
internal fun SettingsTrainingViewScreen(
    navController: NavController,
    viewModel: SettingsTrainingViewModel,
) {
    Column(
        modifier = Modifier
            .background(color = colorResource(id = R.color.bg_screen_primary))
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VgTopAppBar(
            title = stringResource(id = R.string.training_view),
            // The back arrow is the bar's default navigation icon.
            onBackNavigationButtonClicked = remember(navController) { { navController.popBackStack() } }
        )
        AndroidView(
            factory = remember { { ActivityListDisplayDensitySelectorView(it, null) } },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            update = remember(viewModel) { SettingsTrainingCallback(viewModel) },
        )
    }
}
