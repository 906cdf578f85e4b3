/*
 * Hosts a Compose screen for searching users. onCreate injects dependencies, then builds a
 * SearchUsersViewModel from the default state (carrying the start-loading flag), the injected
 * services and this activity. It may start a first load and then shows the themed
 * SearchUsersScreen. onResume logs a screen view.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.model.SearchUsersState
import kotlinx.coroutines.launch
import javax.inject.Inject

class SearchUsersActivity : BaseActivity() {
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var userCompactApiRepository: UserCompactApiRepository
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var userDetails: UserDetails

    // Whether the user list is loaded right away when the screen opens
    private val shouldLoadOnStart by lazy { intent.getBooleanExtra("shouldLoadOnStart", false) }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view model is built, because its constructor reads the lateinit
        // fields, and reading them earlier throws UninitializedPropertyAccessException.
        Injector.getActivityComponent(this).injectSearchUsersActivity(this)
        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        // Constructed directly rather than through a ViewModelProvider, so each onCreate,
        // including after rotation, gets a new instance with fresh state.
        val viewModel = SearchUsersViewModel(
            SearchUsersState.default.copy(
                shouldLoadOnStart = shouldLoadOnStart
            ),
            userCompactApiRepository,
            navigator,
            networkDetector,
            this,
            userDetails
        )
        // A missing extra reads as false, so no load starts here.
        if (shouldLoadOnStart) {
            // Tied to the activity lifecycle, so the load is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                viewModel.loadUsers(query = "")
            }
        }
        setContent {
            FitnessMaterialTheme {
                SearchUsersScreen(viewModel, imageLoader)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen logs another view.
        analyticsInteractor.trackScreenView(AnalyticsScreen.SEARCH_USERS)
    }

    companion object
}
