/*
 * Hosts the habit settings detail screen. onCreate injects dependencies, builds a detail item for
 * the habit from the lazy provider, seeds a view model with the initial state and sets the Compose
 * content. onResume reports a screen view tagged with the habit type. finishWithHabit hands the
 * edited habit, or else the original one, back as the result and closes with a slide-out
 * animation.
 */
package velrato.android.features.habits.presentation.screen.settings.detail.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.features.devices.domain.model.DeviceLazyProvider
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.habits.domain.HabitFactory
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.db.habitstreak.models.HabitWaterUnit
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.injection.component.HabitActivityComponent
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailState
import velrato.android.features.habits.presentation.screen.settings.detail.compose.model.HabitSettingsDetailViewModel
import velrato.android.features.habits.presentation.screen.settings.detail.compose.screen.HabitSettingsDetailsScreen
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailInteractor
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class HabitSettingsDetailActivity : BaseActivity() {

    /**
     * This and the other injected fields are filled by injectSettingsDetail in onCreate; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var habitFactory: HabitFactory

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    lateinit var habitStreakInteractor: HabitStreakInteractor

    /**
     * Assigned only in onCreate; finishWithHabit checks isInitialized before using it, while
     * onResume relies on onCreate having run first.
     */
    lateinit var viewModel: HabitSettingsDetailViewModel

    override fun onResume() {
        super.onResume()
        val model = viewModel
        val builder = AnalyticsParameterBuilder()
        val event = AnalyticsParameterEvent.CONTENT_TYPE
        // Tracks only when the state holds an item with a habit type, using the type's name as the
        // content type; otherwise nothing is sent. Since it runs on every resume, returning to the
        // screen tracks it again.
        model.state.value.habitSettingsDetailItem?.habit?.habitType?.name?.let { contentType ->
            builder.addParameter(event, contentType)
            model.analyticsInteractor.trackScreenViewWithBuilder(AnalyticsScreen.HABIT_EDITOR, builder)
        }
    }

    fun finishWithHabit() {
        // Without a view model no result is set, so the caller gets the default RESULT_CANCELED.
        if (this::viewModel.isInitialized) {
            // Prefers newHabit and falls back to the habit the screen opened with; the extra goes
            // on the incoming intent, which is returned as the result.
            intent.putExtra("extra_habit_data", viewModel.state.value.newHabit ?: viewModel.state.value.habitSettingsDetailItem?.habit)
            setResult(RESULT_OK, intent)
        }
        finish()
        // Called after finish so that closing uses the slide-to-right animations.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var habitSettingsDetailInteractor: HabitSettingsDetailInteractor

    @Inject
    lateinit var habitDataMapper: HabitDataMapper

    // Supplies the habit whose settings are edited
    private val habitLazy: Lazy<Any?> = lazy(DeviceLazyProvider(this, 9))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before any injected field is read, including zallaFenGo and the
        // interactor below.
        CommonInjector
            .get()
            .getComponent(HabitActivityComponent::class, this)
            .injectSettingsDetail(this)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // The step source label is the device's display name when it is available, otherwise the
        // health_connect_name string.
        val stepSource = if (zallaFenGo.isAvailable()) {
            zallaFenGo.displayName
        } else {
            getResources().getString(R.string.health_connect_name)
        }

        // The first read runs the provider and later reads reuse its value; the cast throws if it
        // yields null or anything other than a Habit.
        val habitDetailItem = habitSettingsDetailInteractor.createDetailItem(
            habit = habitLazy.value as Habit
        )

        // The water unit comes from the habit_water_unit preference, defaulting to the glass unit,
        // and the !! throws if fromTechnicalValue returns null for the stored value.
        viewModel = HabitSettingsDetailViewModel(
            state = HabitSettingsDetailState.EMPTY.copy(
                isHabitEnabled = (habitLazy.value as Habit).isOpenEnded(),
                habitSettingsDetailItem = habitDetailItem,
                stepSource = stepSource,
                userWaterUnitMl = HabitWaterUnit.fromTechnicalValue(VelratoAppBase.prefs.getStringWithDefault("habit_water_unit", HabitWaterUnit.GLASS.technicalValue))!!.unitSizeMl
            ),
            habitDataMapper = habitDataMapper,
            habitFactory = habitFactory,
            habitStreakInteractor = habitStreakInteractor,
            analyticsInteractor = analyticsInteractor
        )

        // Colors are resolved once here and passed as Long; the detail item is passed directly as
        // well as being in the view model state.
        setContent {
            FitnessMaterialTheme {
                HabitSettingsDetailsScreen(
                    viewModel = viewModel,
                    backgroundPrimary = primaryColor.resolveColor().toLong(),
                    chartCallToActionColor = accentColor.resolveColor().toLong(),
                    detailItem = habitDetailItem,
                )
            }
        }
    }

    companion object
}
