/*
 * Hosts the fitness settings screens in a Compose activity. onCreate injects every dependency
 * through the activity component, sets the system bar style and attaches the credential manager
 * presenter. It then reads an optional route extra, resolves it to a FitnessSettingScreenRoutes
 * value and hands that start screen, together with all injected dependencies, to
 * FitnessSettingsNavigator. An extra that is absent or matches no route falls back to the overview
 * screen. The first of the two trailing callbacks given to the navigator calls finish, which
 * closes the activity with a slide-out animation.
 */
package velrato.android.virtuagym.presentation.screen.settings

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.annotation.RequiresApi
import androidx.credentials.PasswordCredential
import androidx.fragment.app.FragmentActivity
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.gender.GenderRepository
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.audio.AudioPreferences
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.google.credentials_manager.presenter.CredentialManagerPresenter
import velrato.android.common.presentation.google.credentials_manager.view.CredentialManagerView
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import velrato.android.compose.theme.FitnessMaterialTheme
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountStateProvider
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewProvider
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Implements CredentialManagerView so that the presenter attached in onCreate can call back into
 * this activity.
 */
class FitnessSettingsActivity : FitnessBaseActivity(), CredentialManagerView {

    companion object

    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var externalActionHandler: ExternalActionHandler
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var userMapper: UserMapper
    @Inject lateinit var userRequester: UserRequesterRepository
    @Inject lateinit var fitnessSettingsStateProvider: SettingsAccountStateProvider
    @Inject lateinit var settingsOverviewProvider: SettingsOverviewProvider
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor
    @Inject lateinit var credentialManagerPresenter: CredentialManagerPresenter
    @Inject lateinit var clubRepository: ClubRepository
    @Inject lateinit var userSettingsRequester: UserSettingsRequester
    @Inject lateinit var deviceRegistrationDataMapper: DeviceRegistrationDataMapper
    @Inject lateinit var reminderNotificationController: ReminderNotificationController
    @Inject lateinit var userPrivacyApiRequester: UserPrivacyApiRepository
    /**
     * Overrides a property declared by a supertype. The injected FragmentActivity also supplies
     * the package name that is passed to the navigator as page.
     */
    @Inject override lateinit var activity: FragmentActivity
    @Inject lateinit var accessInteractor: SupportAccessInteractor
    @Inject lateinit var audioPreferences: AudioPreferences
    @Inject lateinit var userSettingsPrefsDataMapper: UserSettingsPrefsDataMapper
    @Inject lateinit var displayDensityInteractor: TrainingSettingsDisplayDensityInteractor
    @Inject lateinit var syncPermissionInteractor: SyncPermissionInteractor
    @Inject lateinit var fitnessApiClient: FitnessApiClient

    /**
     * Runs the base finish first, then overrides the transition so the exit plays the
     * push-out-to-right animation. The close callback handed to FitnessSettingsNavigator ends up
     * here.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
                R.anim.push_in_from_background_right,
                R.anim.push_out_to_right
        )
    }

    /**
     * The annotation only informs lint that this method needs API level 31. It does not stop the
     * method from running on lower levels.
     */
    @RequiresApi(31)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs before injection, so this class's injected fields are still unset
        // while it executes.
        super.onCreate(savedInstanceState)
        // Must come before every use of an injected field below, including attachView and the
        // values read inside setContent.
        Injector.getActivityComponent(this).injectFitnessSettingsActivity(this)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // The presenter is attached to this activity, which it reads back through activity;
        // it is attached before setContent so the view exists when the screens first use it.
        credentialManagerPresenter.attachView(this)

        // The caller may pass a start screen under the "extra_route" key. The value is null when
        // the extra is missing.
        val initialRoute: String? = intent.getStringExtra("extra_route")
        // Matching is exact and case-sensitive. For example, "privacy" resolves to PRIVACY, but
        // "Privacy" or "unknown" match no entry, so firstOrNull returns null and the elvis falls
        // back to OVERVIEW. A missing extra skips the lookup and also lands on OVERVIEW.
        val initialDestination = initialRoute?.let { route ->
            FitnessSettingScreenRoutes.entries.firstOrNull { route == it.route }
        } ?: FitnessSettingScreenRoutes.OVERVIEW

        // GenderRepository is built from userDetails during composition, so a new instance is
        // created each time this content recomposes.
        setContent {
            // Wraps the whole settings navigation graph in the app theme, so every destination
            // shares the same colours and typography.
            FitnessMaterialTheme {
                // The last two arguments are the screen's callbacks
                FitnessSettingsNavigator(
                        dateFormatter = dateFormatter,
                        userDetails = userDetails,
                        fitnessSettingScreenRoutes = initialDestination,
                        navigator = navigator,
                        externalActionHandler = externalActionHandler,
                        syncWorkerManager = syncWorkerManager,
                        sessionHandler = sessionHandler,
                        genderRepository = GenderRepository(clubFeatures, userDetails),
                        userMapper = userMapper,
                        userRequester = userRequester,
                        clubFeatures = clubFeatures,
                        settingsAccountStateProvider = fitnessSettingsStateProvider,
                        settingsOverviewProvider = settingsOverviewProvider,
                        networkDetector = networkDetector,
                        analyticsInteractor = analyticsInteractor,
                        resourcesRetriever = resourceRetriever,
                        clubRepository = clubRepository,
                        userPrivacyApiRepository = userPrivacyApiRequester,
                        page = activity.packageName,
                        accessInteractor = accessInteractor,
                        userSettingsRequester = userSettingsRequester,
                        deviceRegistrationDataMapper = deviceRegistrationDataMapper,
                        reminderNotificationController = reminderNotificationController,
                        audioPreferences = audioPreferences,
                        userSettingsPrefsDataMapper = userSettingsPrefsDataMapper,
                        displayDensityInteractor = displayDensityInteractor,
                        syncPermissionInteractor = syncPermissionInteractor,
                        fitnessApiClient = fitnessApiClient,
                        { finish() },
                        {}
                )
            }
        }
    }

    /**
     * Required by CredentialManagerView. Any password credential delivered through this callback
     * is discarded, so it has no effect on these screens.
     */
    override fun showPasswordCredential(credential: PasswordCredential) {
        // NO OP
    }
}
