/*
 * Hosts the habit library screen. onCreate injects dependencies, builds the view model from the
 * empty state, renders the composable screen and starts the first habit load. The view model is
 * shared by the screen, the initial load and the reload in onActivityResult. Analytics are logged
 * from onResume.
 */
package velrato.android.features.habits.presentation.screen.library

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.injection.component.HabitActivityComponent
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import kotlinx.coroutines.launch
import javax.inject.Inject

class HabitLibraryActivity : BaseActivity() {

    @Inject
    lateinit var habitInteractor: HabitInteractor

    @Inject
    lateinit var navigator: NavigatorHabits

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var userDetails: UserDetails

    lateinit var viewModel: HabitLibraryViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reload the library after a habit screen finished successfully
        if (requestCode in listOf(34, 42) && resultCode == Activity.RESULT_OK && this::viewModel.isInitialized) {
            lifecycleScope.launch {
                viewModel.loadHabits()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CommonInjector.get()
            .getComponent(HabitActivityComponent::class, this)
            .injectLibrary(this)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // The activity passes itself as a constructor argument, so the view model is tied to this
        // instance.
        viewModel = HabitLibraryViewModel(HabitLibraryState.EMPTY, habitInteractor, navigator, this, userDetails)

        setContent {
            FitnessMaterialTheme {
                HabitLibraryScreen(viewModel, accentColor)
            }
        }

        // The load starts after setContent, so the screen first draws HabitLibraryState.EMPTY and
        // then updates.
        lifecycleScope.launch {
            viewModel.loadHabits()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from a launched habit screen logs another view.
        analyticsInteractor.trackScreenView(AnalyticsScreen.HABIT_LIBRARY)
    }

    companion object {

        /** The intent that opens the habit library from [context]. */
        @JvmStatic
        fun create(context: Context): Intent = Intent(context, HabitLibraryActivity::class.java)
    }
}
