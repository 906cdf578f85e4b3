/*
 * Kotlin two-argument function object that replays a call to
 * FitnessSettingsNavigatorKt.fitnessSettingsNavigator with the settings screen's captured
 * dependencies. The constructor stores twenty-eight values, two callbacks and three change masks
 * in final fields. Invoke reads the fields back into locals and runs each mask through
 * updateChangedFlags, forcing bit 0 on the first only. It then makes a single call whose argument
 * order mirrors the constructor's. Compared with the account host content, it also carries the
 * route, the label and the club, privacy, notification, audio and training display values.
 */
package velrato.android.virtuagym.presentation.screen.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.data.analytics.AnalyticsInteractor;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.user.requester.UserRequesterRepository;
import velrato.android.common.domain.api.userprivacy.UserPrivacyApiRepository;
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.domain.model.gender.GenderRepository;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper;
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor;
import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.common.presentation.audio.AudioPreferences;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController;
import velrato.android.virtuagym.domain.api.FitnessApiClient;
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountStateProvider;
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the settings navigator with the captured dependencies. */
public final class SettingsScreenContent implements Function2 {
    /**
     * Fields are final and written once by the constructor; their declaration order is unrelated
     * to argument order, which follows the constructor and the fitnessSettingsNavigator call.
     */
    public final DateFormatter $dateFormatter;
    /**
     * First of three Compose change masks, taken from the third-to-last constructor argument; it
     * becomes the first mask argument to fitnessSettingsNavigator.
     */
    public final int $$changed;
    /**
     * Second mask, from the next-to-last argument; it is forwarded through updateChangedFlags
     * without any bit added.
     */
    public final int $$changed1;
    /**
     * Third mask, from the last argument; like the second it is forwarded with no bit set, as the
     * final argument of the call.
     */
    public final int $$changed2;
    public final AudioPreferences $audioPreferences;
    /**
     * ClubFeatures value forwarded as the eleventh argument, between userRequesterRepository and
     * accountStateProvider.
     */
    public final ClubFeatures $clubFeatures;
    public final ClubRepository $clubRepository;
    public final AnalyticsInteractor $analyticsInteractor;
    public final SettingsAccountStateProvider $accountStateProvider;
    public final DeviceRegistrationDataMapper $deviceRegistrationDataMapper;
    public final ExternalActionHandler $externalActionHandler;
    public final GenderRepository $genderRepository;
    /**
     * The back and logout callbacks are stored and forwarded only; invoke never calls them itself.
     */
    public final Function0<Unit> $onBackClick;
    public final Function0<Unit> $onLogoutClick;
    public final SettingsOverviewProvider $overviewProvider;
    public final FitnessApiClient $fitnessApiClient;
    public final SessionHandler $sessionHandler;
    /**
     * Plain String handed through as the nineteenth navigator argument, between the privacy
     * repository and the support access interactor; no check is made on its value.
     */
    public final String $label;
    public final NetworkDetector $networkDetector;
    public final Navigator $navigator;
    public final ResourceRetriever $resourceRetriever;
    public final ReminderNotificationController $reminderNotificationController;
    public final UserDetails $userDetails;
    /**
     * Route value passed third in both the constructor and the navigator call, right after
     * userDetails.
     */
    public final FitnessSettingScreenRoutes $routes;
    public final SyncPermissionInteractor $syncPermissionInteractor;
    public final TrainingSettingsDisplayDensityInteractor $trainingSettingsDisplayDensityInteractor;
    public final SupportAccessInteractor $supportAccessInteractor;
    public final UserMapper $userMapper;
    public final UserPrivacyApiRepository $userPrivacyApiRepository;
    public final UserRequesterRepository $userRequesterRepository;
    public final UserSettingsPrefsDataMapper $userSettingsPrefsDataMapper;
    public final UserSettingsRequester $userSettingsRequester;
    public final SyncWorkerManager $syncWorkerManager;

    /**
     * The last three arguments map to the fields in order. The first goes to $$changed, the second
     * to $$changed1 and the third to $$changed2. Reordering the call site would mix up the masks.
     */
    public SettingsScreenContent(DateFormatter $dateFormatter, UserDetails $userDetails, FitnessSettingScreenRoutes $routes, Navigator $navigator, ExternalActionHandler $externalActionHandler, SyncWorkerManager $syncWorkerManager, SessionHandler $sessionHandler, GenderRepository $genderRepository, UserMapper $userMapper, UserRequesterRepository $userRequesterRepository, ClubFeatures $clubFeatures, SettingsAccountStateProvider $accountStateProvider, SettingsOverviewProvider $overviewProvider, NetworkDetector $networkDetector, AnalyticsInteractor $analyticsInteractor, ResourceRetriever $resourceRetriever, ClubRepository $clubRepository, UserPrivacyApiRepository $userPrivacyApiRepository, String $label, SupportAccessInteractor $supportAccessInteractor, UserSettingsRequester $userSettingsRequester, DeviceRegistrationDataMapper $deviceRegistrationDataMapper, ReminderNotificationController $reminderNotificationController, AudioPreferences $audioPreferences, UserSettingsPrefsDataMapper $userSettingsPrefsDataMapper, TrainingSettingsDisplayDensityInteractor $trainingSettingsDisplayDensityInteractor, SyncPermissionInteractor $syncPermissionInteractor, FitnessApiClient $fitnessApiClient, Function0<Unit> onBackClick, Function0<Unit> onLogoutClick, int $$changed, int $$changed1, int $$changed2) {
        // One assignment per argument in parameter order with no null checks, so a null argument
        // is stored and forwarded as is.
        this.$dateFormatter = $dateFormatter;
        this.$userDetails = $userDetails;
        this.$routes = $routes;
        this.$navigator = $navigator;
        this.$externalActionHandler = $externalActionHandler;
        this.$syncWorkerManager = $syncWorkerManager;
        this.$sessionHandler = $sessionHandler;
        this.$genderRepository = $genderRepository;
        this.$userMapper = $userMapper;
        this.$userRequesterRepository = $userRequesterRepository;
        this.$clubFeatures = $clubFeatures;
        this.$accountStateProvider = $accountStateProvider;
        this.$overviewProvider = $overviewProvider;
        this.$networkDetector = $networkDetector;
        this.$analyticsInteractor = $analyticsInteractor;
        this.$resourceRetriever = $resourceRetriever;
        this.$clubRepository = $clubRepository;
        this.$userPrivacyApiRepository = $userPrivacyApiRepository;
        this.$label = $label;
        this.$supportAccessInteractor = $supportAccessInteractor;
        this.$userSettingsRequester = $userSettingsRequester;
        this.$deviceRegistrationDataMapper = $deviceRegistrationDataMapper;
        this.$reminderNotificationController = $reminderNotificationController;
        this.$audioPreferences = $audioPreferences;
        this.$userSettingsPrefsDataMapper = $userSettingsPrefsDataMapper;
        this.$trainingSettingsDisplayDensityInteractor = $trainingSettingsDisplayDensityInteractor;
        this.$syncPermissionInteractor = $syncPermissionInteractor;
        this.$fitnessApiClient = $fitnessApiClient;
        this.$onBackClick = onBackClick;
        this.$onLogoutClick = onLogoutClick;
        // The first mask is the one that later gets the force bit.
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
        this.$$changed2 = $$changed2;
    }

    /**
     * Generic Function2 entry: p1 must be a Composer and p2 a non-null Integer, otherwise the cast
     * throws ClassCastException or unboxing throws NullPointerException; the result is always
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Typed body: snapshots the fields into locals, derives three masks, then makes one call to
     * fitnessSettingsNavigator with the Composer after onLogoutClick.
     */
    public final void invoke(Composer $composer, int it) {
        // Locals follow the constructor's parameter order, which is also the call's argument
        // order, so the two can be matched line by line.
        DateFormatter dateFormatter = this.$dateFormatter;
        UserDetails userDetails = this.$userDetails;
        FitnessSettingScreenRoutes fitnessSettingScreenRoutes = this.$routes;
        Navigator navigator = this.$navigator;
        ExternalActionHandler externalActionHandler = this.$externalActionHandler;
        SyncWorkerManager syncWorkerManager = this.$syncWorkerManager;
        SessionHandler sessionHandler = this.$sessionHandler;
        GenderRepository genderRepository = this.$genderRepository;
        UserMapper userMapper = this.$userMapper;
        UserRequesterRepository userRequesterRepository = this.$userRequesterRepository;
        ClubFeatures clubFeatures = this.$clubFeatures;
        SettingsAccountStateProvider accountStateProvider = this.$accountStateProvider;
        SettingsOverviewProvider overviewProvider = this.$overviewProvider;
        NetworkDetector networkDetector = this.$networkDetector;
        AnalyticsInteractor analyticsInteractor = this.$analyticsInteractor;
        ResourceRetriever resourceRetriever = this.$resourceRetriever;
        ClubRepository clubRepository = this.$clubRepository;
        // Field $userPrivacyApiRepository is read into a local named privacyApiRepository; it is
        // still the eighteenth argument of the call.
        UserPrivacyApiRepository privacyApiRepository = this.$userPrivacyApiRepository;
        String label = this.$label;
        SupportAccessInteractor supportAccessInteractor = this.$supportAccessInteractor;
        UserSettingsRequester userSettingsRequester = this.$userSettingsRequester;
        DeviceRegistrationDataMapper deviceRegistrationDataMapper = this.$deviceRegistrationDataMapper;
        ReminderNotificationController reminderNotificationController = this.$reminderNotificationController;
        AudioPreferences audioPreferences = this.$audioPreferences;
        UserSettingsPrefsDataMapper userSettingsPrefsDataMapper = this.$userSettingsPrefsDataMapper;
        TrainingSettingsDisplayDensityInteractor trainingSettingsDisplayDensityInteractor = this.$trainingSettingsDisplayDensityInteractor;
        SyncPermissionInteractor syncPermissionInteractor = this.$syncPermissionInteractor;
        FitnessApiClient fitnessApiClient = this.$fitnessApiClient;
        Function0<Unit> onBackClick = this.$onBackClick;
        Function0<Unit> onLogoutClick = this.$onLogoutClick;
        // Only this mask gets | 1, setting bit 0; a stored 8 enters updateChangedFlags as 9, while
        // a stored 9 stays 9 because the bit is already set.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The second mask enters updateChangedFlags unchanged, so a stored 8 goes in as 8 and
        // keeps whatever bit 0 it had.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The third mask is processed the same way and passed last, after updateChangedFlags2.
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        // Argument order must match fitnessSettingsNavigator's parameters exactly: the
        // twenty-eight values in constructor order, onBackClick, onLogoutClick, the Composer, then
        // the three processed masks; reordering the masks would move each one's flags into another
        // slot.
        FitnessSettingsNavigatorKt.fitnessSettingsNavigator(dateFormatter, userDetails, fitnessSettingScreenRoutes, navigator, externalActionHandler, syncWorkerManager, sessionHandler, genderRepository, userMapper, userRequesterRepository, clubFeatures, accountStateProvider, overviewProvider, networkDetector, analyticsInteractor, resourceRetriever, clubRepository, privacyApiRepository, label, supportAccessInteractor, userSettingsRequester, deviceRegistrationDataMapper, reminderNotificationController, audioPreferences, userSettingsPrefsDataMapper, trainingSettingsDisplayDensityInteractor, syncPermissionInteractor, fitnessApiClient, onBackClick, onLogoutClick, $composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
    }
}
