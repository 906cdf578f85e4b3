/*
 * Hosts the AI workout chat screen. onCreate injects the dependencies, picks the starting
 * difficulty from a stored preference, builds the view model from that state and sets the Compose
 * content. It then either starts the first coach message or blocks the screen with a network
 * dialog. onActivityResult closes the chat with the cookbook's result, passing that result back to
 * the caller. onResume logs a screen view on every resume.
 */
package velrato.android.features.ai_workout_generator.screen.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope

import velrato.android.activity_core.domain.model.activitydefinition.ActivityFilterEquipmentItemRepository
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentBottomSheetFragment
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.features.ai_workout_generator.domain.AiWorkoutGeneratorInteractor
import velrato.android.features.ai_workout_generator.injection.InjectorAiWorkoutGenerator
import velrato.android.features.ai_workout_generator.injection.component.AiWorkoutGeneratorActivityComponent
import velrato.android.features.ai_workout_generator.presentation.audio.AiWorkoutAudioPlayer
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatState
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel
import velrato.android.features.ai_workout_generator.screen.chat.view.AiWorkoutChatScreen
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

import kotlinx.coroutines.launch

class AiWorkoutChatActivity : BaseActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var audioPlayer: AiWorkoutAudioPlayer

    @Inject
    lateinit var activityFilterEquipmentItemRepository: ActivityFilterEquipmentItemRepository

    /**
     * This field is not injected; onCreate builds it from the injected fields, so reading it
     * before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AiWorkoutChatViewModel

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var aiWorkoutGeneratorInteractor: AiWorkoutGeneratorInteractor

    @Inject
    lateinit var userDetails: UserDetails

    val selmeRoFragment = FilterEquipmentBottomSheetFragment()

    override fun finish() {
        super.finish()
        // The transition is overridden after super.finish, so the slide-out replaces the default
        // exit on every finish, including the one in onActivityResult.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_COOKBOOK && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra counts as false, so the result is forwarded. Only an explicit
            // deletion flag keeps the chat open without setting a result.
            if (!data.getBooleanExtra("extra_workout_deleted", false)) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
        // super runs for every request code after this handling, so the base class still receives
        // results this activity ignores.
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InjectorAiWorkoutGenerator
        // The component is looked up by class and by this activity. inject must run before any
        // @Inject field is read below, such as userDetails or navigator.
        val activityComponent = CommonInjector.get().getComponent(
            AiWorkoutGeneratorActivityComponent::class,
            this
        )
        activityComponent.inject(this)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        val initialState = AiWorkoutChatState.initialState
        // When nothing is stored, -1 is returned. Unless some Difficulty has id -1, the find below
        // then yields null and the fallback applies.
        val intakeLevelId = ActivitySyncCallbacks.getPreferenceInt(VelratoAppBase.Companion, "ai_coach_selected_level", -1)
        // Fall back to the user's intake level when no coach level was stored
        var initialCoachDifficulty = Difficulty.values().find { it.id == intakeLevelId }
        if (initialCoachDifficulty == null) {
            // If the user has no intake level either, NOVICE is used. For example, with no stored
            // level and a null intakeLevel, the chat starts at NOVICE.
            initialCoachDifficulty = userDetails.intakeLevel ?: Difficulty.NOVICE
        }
        // Only the loading flag and the difficulty are overridden; every other field comes from
        // the shared initial state.
        val updatedState = initialState.copy(
            isCoachLoading = false,
            selectedDifficulty = initialCoachDifficulty,
        )

        // The view model receives the activity's lifecycleScope, which is cancelled when the
        // activity is destroyed.
        viewModel = AiWorkoutChatViewModel(updatedState, this, activityFilterEquipmentItemRepository, aiWorkoutGeneratorInteractor, userDetails, navigator, networkDetector, lifecycleScope, audioPlayer, analyticsInteractor)

        setContent {
            FitnessMaterialTheme {
                AiWorkoutChatScreen(
                    viewModel = viewModel,
                    primaryColor = primaryColor,
                    accentColor = accentColor
                )
            }
        }

        // Network is checked only once, at creation. With a connection, the first coach message is
        // requested in a coroutine tied to this activity's lifecycle.
        if (networkDetector.isNetworkAvailable()) {
            lifecycleScope.launch {
                viewModel.showInitialCoachMessage()
            }
        } else {
            // The current state is copied so that only dialogState changes. No coach message is
            // requested while offline.
            viewModel.setState(
                viewModel.state.value.copy(
                    dialogState = AiWorkoutChatViewModel.DialogState.NETWORK_REQUIRED_BLOCKING
                )
            )
        }
    }

    companion object {
        /**
         * onActivityResult uses this code to recognise the cookbook's result, so it must match the
         * code used when that screen is started.
         */
        const val REQ_COOKBOOK = 22
    }

    override fun onResume() {
        super.onResume()
        // The source parameter comes from the launching intent's screen_source extra and falls
        // back to an empty string when the extra is absent.
        val builder = AnalyticsParameterBuilder()
        builder.addParameter(
            AnalyticsParameterEvent.SOURCE,
            intent.getStringExtra("screen_source") ?: ""
        )
        analyticsInteractor.trackScreenViewWithBuilder(
            AnalyticsScreen.AI_WORKOUT_GENERATOR,
            builder,
        )
    }
}
