/*
 * Kotlin two-argument function object that replays a call to
 * FitnessSettingsNavigatorKt.accountNavHost. The constructor stores fifteen dependencies, two
 * callbacks and two change masks in final fields. When invoked with a Composer and an int, it
 * reads them back and runs both masks through updateChangedFlags, forcing bit 0 on the first. It
 * then forwards everything in constructor order, adding the Composer before the masks.
 */
package velrato.android.virtuagym.presentation.screen.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import velrato.android.common.data.analytics.AnalyticsInteractor;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.data.session.SessionHandler;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.user.requester.UserRequesterRepository;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.model.gender.GenderRepository;
import velrato.android.common.domain.model.user.UserMapper;
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor;
import velrato.android.common.domain.sync.worker.SyncWorkerManager;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.virtuagym.domain.api.FitnessApiClient;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountStateProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the account navigation host with the captured dependencies. */
public final class SettingsNavHostContent implements Function2 {
    /**
     * All fields are final and set once in the constructor, so each invoke forwards the same
     * captured references; the declaration order here does not matter, only the constructor and
     * call order do.
     */
    public final DateFormatter $dateFormatter;
    /**
     * First Compose change mask for accountNavHost, filled from the next-to-last constructor
     * argument; invoke is the only place that reads it.
     */
    public final int $$changed;
    /**
     * Second change mask, from the last argument; it goes through updateChangedFlags as stored,
     * with no bit added, and becomes the final argument to accountNavHost.
     */
    public final int $$changed1;
    public final SettingsAccountStateProvider $accountStateProvider;
    public final AnalyticsInteractor $analyticsInteractor;
    public final FitnessApiClient $fitnessApiClient;
    public final NavHostController $navController;
    /**
     * Both callbacks are only stored and handed on; nothing in this class invokes them.
     */
    public final Function0<Unit> $onActionClick;
    public final Function0<Unit> $onBackClick;
    public final ResourceRetriever $resourceRetriever;
    public final GenderRepository $genderRepository;
    public final Navigator $navigator;
    public final SessionHandler $sessionHandler;
    public final NetworkDetector $networkDetector;
    public final UserDetails $userDetails;
    public final SyncPermissionInteractor $syncPermissionInteractor;
    public final UserMapper $userMapper;
    public final UserRequesterRepository $userRequesterRepository;
    public final SyncWorkerManager $syncWorkerManager;

    /**
     * The last two arguments map in order to $$changed and $$changed1. Keep the call site's
     * ordering in step with this.
     */
    public SettingsNavHostContent(NavHostController $navController, SettingsAccountStateProvider $accountStateProvider, UserDetails $userDetails, Navigator $navigator, GenderRepository $genderRepository, UserMapper $userMapper, UserRequesterRepository $userRequesterRepository, SyncWorkerManager $syncWorkerManager, NetworkDetector $networkDetector, AnalyticsInteractor $analyticsInteractor, ResourceRetriever $resourceRetriever, SyncPermissionInteractor $syncPermissionInteractor, DateFormatter $dateFormatter, FitnessApiClient $fitnessApiClient, SessionHandler $sessionHandler, Function0<Unit> onBackClick, Function0<Unit> onActionClick, int $$changed, int $$changed1) {
        // One assignment per argument in parameter order with no null checks, so a null argument
        // is stored and forwarded as is.
        this.$navController = $navController;
        this.$accountStateProvider = $accountStateProvider;
        this.$userDetails = $userDetails;
        this.$navigator = $navigator;
        this.$genderRepository = $genderRepository;
        this.$userMapper = $userMapper;
        this.$userRequesterRepository = $userRequesterRepository;
        this.$syncWorkerManager = $syncWorkerManager;
        this.$networkDetector = $networkDetector;
        this.$analyticsInteractor = $analyticsInteractor;
        this.$resourceRetriever = $resourceRetriever;
        this.$syncPermissionInteractor = $syncPermissionInteractor;
        this.$dateFormatter = $dateFormatter;
        this.$fitnessApiClient = $fitnessApiClient;
        this.$sessionHandler = $sessionHandler;
        this.$onBackClick = onBackClick;
        this.$onActionClick = onActionClick;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }

    /**
     * Generic Function2 entry: casts p1 to Composer and unboxes p2, so a non-Composer p1 throws
     * ClassCastException and a null p2 throws NullPointerException; the result is always
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Typed body: copies each field into a local, derives the two masks, then makes one call to
     * accountNavHost with the Composer placed after the callbacks.
     */
    public final void invoke(Composer $composer, int it) {
        NavHostController navController = this.$navController;
        SettingsAccountStateProvider settingsAccountStateProvider = this.$accountStateProvider;
        UserDetails userDetails = this.$userDetails;
        Navigator navigator = this.$navigator;
        GenderRepository genderRepository = this.$genderRepository;
        UserMapper userMapper = this.$userMapper;
        UserRequesterRepository userRequesterRepository = this.$userRequesterRepository;
        SyncWorkerManager syncWorkerManager = this.$syncWorkerManager;
        NetworkDetector networkDetector = this.$networkDetector;
        AnalyticsInteractor analyticsInteractor = this.$analyticsInteractor;
        ResourceRetriever resourceRetriever = this.$resourceRetriever;
        SyncPermissionInteractor syncPermissionInteractor = this.$syncPermissionInteractor;
        DateFormatter dateFormatter = this.$dateFormatter;
        FitnessApiClient fitnessApiClient = this.$fitnessApiClient;
        SessionHandler sessionHandler = this.$sessionHandler;
        Function0<Unit> onBackClick = this.$onBackClick;
        Function0<Unit> onActionClick = this.$onActionClick;
        // Setting bit 0 applies to this first mask only; for example a stored 6 enters
        // updateChangedFlags as 7, and a stored 7 stays 7 because the bit is already set.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Argument order must match accountNavHost's parameter list exactly: the fifteen
        // dependencies, onBackClick, onActionClick, the Composer, then the two processed masks;
        // swapping the two masks would put each one in the other's slot.
        FitnessSettingsNavigatorKt.accountNavHost(navController, settingsAccountStateProvider, userDetails, navigator, genderRepository, userMapper, userRequesterRepository, syncWorkerManager, networkDetector, analyticsInteractor, resourceRetriever, syncPermissionInteractor, dateFormatter, fitnessApiClient, sessionHandler, onBackClick, onActionClick, $composer, updateChangedFlags, updateChangedFlags2);
    }
}
