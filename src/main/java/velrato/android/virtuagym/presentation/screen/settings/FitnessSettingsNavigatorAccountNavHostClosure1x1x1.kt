/*
 * Supplies the account settings destination content. On first composition it derives a
 * SettingsAccountState from stored user details, club feature flags and a preference, then builds
 * a SettingsAccountViewModel from that state and the constructor's services. It also wraps the
 * back and action callbacks. All of these are remembered, so recompositions reuse them.
 * SettingsAccountScreen receives them with the inner nav controller, the formatter and whether
 * this route is the account route.
 */
package velrato.android.virtuagym.presentation.screen.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.user.requester.UserRequesterRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.gender.GenderRepository
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.settings.reusable_components.ActionInvoker
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountScreen
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountState
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountStateProvider
import velrato.android.virtuagym.presentation.screen.settings.screen.account.SettingsAccountViewModel

/**
 * Implements the composable destination type itself. invoke ignores its scope and entry and relies
 * only on these fields: some are used directly and the rest are forwarded to
 * SettingsAccountViewModel.
 */
internal class FitnessSettingsNavigatorAccountNavHostClosure1x1x1(
    private val navController: NavHostController,
    private val formatter: DateFormatter,
    private val route: String,
    private val onBack: () -> Unit,
    private val onAction: () -> Unit,
    private val rootNavController: NavHostController,
    private val accountStateProvider: SettingsAccountStateProvider,
    private val userDetails: UserDetails,
    private val navigator: Navigator,
    private val genderRepository: GenderRepository,
    private val userMapper: UserMapper,
    private val userRequesterRepository: UserRequesterRepository,
    private val syncWorkerManager: SyncWorkerManager,
    private val networkDetector: NetworkDetector,
    private val analyticsInteractor: AnalyticsInteractor,
    private val resourceRetriever: ResourceRetriever,
    private val syncPermissionInteractor: SyncPermissionInteractor,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Initial account state built from the stored user details and the club's feature settings
        val accountState = remember {
            val provider = accountStateProvider
            // The display name falls back to the username when it is empty. It is used below only
            // as the email value when the stored email is null.
            val displayName = provider.userDetails.displayName.ifEmpty { provider.userDetails.getUsername() }
            // True only for a club member who may not edit the profile. It then blocks height and
            // weight edits but not the display name.
            val isProfileRestricted =
                provider.userDetails.isClubMember() && !provider.userDetails.canEditProfile()
            // Email and password share one rule: they are editable only for non-club members while
            // the club has not locked profiles, so club members never get them.
            val isEmailEditable =
                !provider.userDetails.isClubMember() && !provider.clubFeatures.isProfileLocked()
            val isPasswordEditable =
                !provider.userDetails.isClubMember() && !provider.clubFeatures.isProfileLocked()
            val isDisplayNameEditable = !provider.clubFeatures.isProfileLocked()
            // For example, a club member who cannot edit the profile, with the lock off, gets an
            // editable display name but read-only height and weight.
            val isHeightEditable = !provider.clubFeatures.isProfileLocked() && !isProfileRestricted
            val isWeightEditable = !provider.clubFeatures.isProfileLocked() && !isProfileRestricted
            // A true dev.act_as_user preference marks the account as not the user's own. A missing
            // key reads as false, so the account then counts as own.
            val isOwnAccount =
                !ActivitySyncCallbacks.readBoolean(VelratoAppBase.prefs, "dev.act_as_user", false)
            val isAccountDeletionEnabled = !provider.clubFeatures.isAccountDeletionDisabled()
            // The first eleven values are positional and must follow SettingsAccountState's
            // parameter order. Several share a type, so a reordering would swap values without a
            // compile error. isLoading is false because every value comes from data already held.
            SettingsAccountState.DEFAULT.copy(
                provider.userDetails.getUsername(),
                provider.userDetails.email ?: displayName,
                provider.userDetails.getFirstName(),
                provider.userDetails.getLastName(),
                provider.userDetails.birthdate.toDate(),
                provider.userDetails.getGender(),
                provider.userDetails.getHeight(),
                provider.userDetails.getWeight(),
                provider.userDetails.getPhysicalCondition(),
                provider.userDetails.getDistanceUnit(),
                provider.userDetails.getWeightUnit(),
                isLoading = false,
                isOwnAccount = isOwnAccount,
                isAccountDeletionEnabled = isAccountDeletionEnabled,
                isEmailEditable = isEmailEditable,
                isPasswordEditable = isPasswordEditable,
                isDisplayNameEditable = isDisplayNameEditable,
                isHeightVisible = true,
                isHeightEditable = isHeightEditable,
                isWeightVisible = true,
                isWeightEditable = isWeightEditable,
            )
        }
        // Created once, without keys, from the first composition's state. Later changes to the
        // user details do not reach it until this content leaves composition.
        val viewModel = remember { buildSettingsAccountViewModel(accountState) }
        val self = route == FitnessSettingScreenRoutes.ACCOUNT.route
        // Keyed on the callback, so a different function gets a fresh wrapper. The cast gives
        // SettingsAccountScreen the plain function type it takes.
        val onBack = remember(this.onBack) { ActionInvoker(this.onBack, 12) as () -> Unit }
        val onAction = remember(this.onAction) { ActionInvoker(this.onAction, 13) as () -> Unit }
        // Rebuilt only when either nav controller changes, and passed to the screen as its third
        // callback.
        val onActionBack = remember(navController, rootNavController) {
            SettingsNavControllersAction(navController, rootNavController, 0)
        }

        SettingsAccountScreen(
            viewModel,
            navController,
            formatter,
            self,
            onBack,
            onAction,
            onActionBack,
        )
    }

    private fun buildSettingsAccountViewModel(accountState: SettingsAccountState) = SettingsAccountViewModel(
        accountState,
        userDetails,
        navigator,
        genderRepository,
        userMapper,
        userRequesterRepository,
        syncWorkerManager,
        networkDetector,
        analyticsInteractor,
        resourceRetriever,
        syncPermissionInteractor,
    )
}
