/*
 * Holds up to ten untyped captured values plus one change-flag word, and on invoke(composer, int)
 * renders one of three composables picked by actionType: 0 gives the home community content, 1 the
 * user profile screen, and any other value the notification settings nav host. Each branch casts
 * the slots to the types its composable expects, so the slots a caller fills must match its
 * actionType. The typed constructor fixes actionType to 1 and spreads its arguments over the slots
 * in the scattered order that case 1 reads back.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import velrato.android.common.data.analytics.AnalyticsInteractor;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.media.client.PollApiRepository;
import velrato.android.common.domain.api.usersettings.requester.UserSettingsRequester;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.model.LeaderboardViewModel;
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController;
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.screen.profile.compose.UserProfileScreenKt;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingsNavigatorKt;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeScreenContentComposable implements Function2 {
    // Selects which composable invoke() renders.
    public final int actionType;
    /**
     * Each slot from first to tenth gets its type only from the branch that reads it; for example
     * tenth is a Function0 in case 0, a PagerState in case 1 and a UserDetails otherwise.
     */
    public final Object first;
    /**
     * Caller change flags; every branch sets the lowest bit before passing them through
     * updateChangedFlags.
     */
    public final int changed;
    public final Object tenth;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    /**
     * Profile-screen constructor: for example pagerState lands in tenth and appCompatActivity in
     * second, the exact slots that case 1 casts to PagerState and AppCompatActivity.
     */
    public HomeScreenContentComposable(UserProfileViewModel userProfileViewModel, ImageLoader imageLoader, DeeplinkHandler deeplinkHandler, DurationFormatter durationFormatter, FitnessImageInteractor fitnessImageInteractor, PermissionRequester permissionRequester, PollApiRepository pollApiRepository, AppCompatActivity appCompatActivity, DateFormatter dateFormatter, PagerState pagerState, int changed) {
        this.actionType = 1;
        this.first = userProfileViewModel;
        this.third = imageLoader;
        this.sixth = deeplinkHandler;
        this.seventh = durationFormatter;
        this.fourth = fitnessImageInteractor;
        this.fifth = permissionRequester;
        this.ninth = pollApiRepository;
        this.second = appCompatActivity;
        this.eighth = dateFormatter;
        this.tenth = pagerState;
        this.changed = changed;
    }

    /**
     * General constructor: values are stored in argument order, and actionType comes last, after
     * changed.
     */
    public HomeScreenContentComposable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Object tenth, int changed, int actionType) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.actionType) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // changed | 1 sets the lowest flag bit, so 4 becomes 5, before Compose updates the
                // flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Slots are read in order from first to tenth, so a case-0 caller supplies the
                // view models, loaders, handlers, formatters, poll repository and finally a
                // callback in that order.
                HomeCommunityScreenKt.homeScreenContent((CommunityViewModel) this.first, (LeaderboardViewModel) this.second, (ImageLoader) this.third, (FitnessImageInteractor) this.fourth, (PermissionRequester) this.fifth, (DeeplinkHandler) this.sixth, (DurationFormatter) this.seventh, (DateFormatter) this.eighth, (PollApiRepository) this.ninth, (Function0) this.tenth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Argument order differs from slot order: third comes before sixth and seventh,
                // and second comes after ninth, matching the layout the typed constructor writes.
                UserProfileScreenKt.userProfileScreen((UserProfileViewModel) this.first, (ImageLoader) this.third, (DeeplinkHandler) this.sixth, (DurationFormatter) this.seventh, (FitnessImageInteractor) this.fourth, (PermissionRequester) this.fifth, (PollApiRepository) this.ninth, (AppCompatActivity) this.second, (DateFormatter) this.eighth, (PagerState) this.tenth, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Default branch, so every actionType other than 0 or 1 ends up here; the slots go
                // to notificationNavHost in order, and the flags are computed inline.
                FitnessSettingsNavigatorKt.notificationNavHost((NavHostController) this.first, (ExternalActionHandler) this.second, (UserSettingsRequester) this.third, (DeviceRegistrationDataMapper) this.fourth, (ReminderNotificationController) this.fifth, (AnalyticsInteractor) this.sixth, (ClubFeatures) this.seventh, (NetworkDetector) this.eighth, (ResourceRetriever) this.ninth, (UserDetails) this.tenth, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
