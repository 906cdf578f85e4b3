/*
 * Sets up the body metric composition screen. After injection it builds an initial state from user
 * details and shared preferences, then constructs the view model by hand with the injected
 * repositories, mapper, user details and navigator. It loads all body metrics before showing the
 * Compose screen. The tab list depends on the touch-app preference and on whether the user has a
 * primary club, and the coach client fields are read straight from preferences.
 */
package velrato.android.features.progress.presentation.screen.bodymetriccomposition

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository
import velrato.android.features.progress.injection.InjectorProgress
import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionState
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.BodyMetricCompositionViewModel
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementDataMapper
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.view.BodyMetricCompositionScreen
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch

open class BodyMetricCompositionActivity : BaseActivity() {

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var imageLoader: ImageLoader

    lateinit var viewModel: BodyMetricCompositionViewModel

    @Inject
    lateinit var measurementDataMapper: MeasurementDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var bodyMetricRepository: BodyMetricRepository

    @Inject
    lateinit var bodyMetricDefinitionRepository: BodyMetricDefinitionRepository

    /**
     * Open so that a subclass can supply a different fragment.
     */
    open fun createBodyCompositionFragment(): BodyCompositionFragment {
        return BodyCompositionFragment()
    }

    companion object {
        /**
         * Declaration order is the order that entries returns, so it sets the tab order when all
         * tabs are shown.
         */
        enum class BodyMetricTab(@StringRes val titleResId: Int) {
            OVERVIEW(R.string.overview_tab),
            FAT(R.string.fat_tab),
            FAT_FREE(R.string.fat_free_tab),
            MUSCLE(R.string.muscle_tab),
            WATER(R.string.water_tab),
            BONE(R.string.bone_tab),
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InjectorProgress.getActivityComponent(this).injectBodyMetricCompositionActivity(this)

        setSystemUI(SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // Touch-app mode is a club feature stored in the shared preferences
        clubFeatures
        val isTouchApp = VelratoAppBase.prefs.preferences.getBoolean("feature.enable_touch_app", false)

        // Example: with touch app off and a primary club, the state gets only OVERVIEW; with touch
        // app on, or with no primary club, it gets all six tabs.
        val initialState = BodyMetricCompositionState.empty.copy(
            bodyMetricTabs = if (!isTouchApp &&
                userDetails.hasPrimaryClub()
            ) {
                listOf(BodyMetricTab.OVERVIEW)
            } else {
                BodyMetricTab.entries
            },
            userGender = userDetails.effectiveGender ?: userDetails.getGender(),
            isUserPro = userDetails.isPro,
            isCoachClientSelected = userDetails.hasLocalCoachClient(),
            coachClientName = VelratoAppBase.prefs.getStringWithDefault("selected_coach_client.name", ""),
            coachClientPicture = VelratoAppBase.prefs.getStringWithDefault("selected_coach_client.picture", ""),
            isCoachClientPro = VelratoAppBase.prefs.preferences.getBoolean("selected_coach_client.is_pro", false),
        )

        // Not injected, because it takes the initial state computed above as its first argument.
        viewModel = BodyMetricCompositionViewModel(
            initialState,
            bodyMetricRepository,
            bodyMetricDefinitionRepository,
            measurementDataMapper,
            userDetails,
            navigator
        )

        // setContent runs only after getAllBodyMetrics returns, so the screen is first composed
        // once that call has finished. lifecycleScope cancels this block if the activity is
        // destroyed first, and then no content is set.
        lifecycleScope.launch {
            viewModel.getAllBodyMetrics()

            setContent {
                FitnessMaterialTheme {
                    BodyMetricCompositionScreen(viewModel, imageLoader)
                }
            }
        }
    }
}
