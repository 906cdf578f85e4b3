/*
 * Restarts one of many Compose functions with the arguments it was first called with. Each
 * instance captures three arguments plus the caller's change flags, and the Compose runtime later
 * calls invoke with a Composer and an Integer to run that function again. The variant chosen at
 * construction decides, inside a single switch, which composable is called and what types first,
 * second and third are cast to. The constructor's argument order must therefore match the case
 * that reads them back. Instances share no state, and invoke does nothing beyond the one
 * composable call.
 */
package app.wellevex;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import velrato.android.common.data.analytics.AnalyticsInteractor;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.visits.model.ClubMemberVisitsItem;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.model.usercompact.UserCompact;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState;
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel;
import velrato.android.credit_history.screen.credits.view.CreditValidityOverviewScreenKt;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel;
import velrato.android.features.ai_workout_generator.screen.chat.view.AiWorkoutChatScreenKt;
import velrato.android.features.fitpoints.presentation.screen.leaderboard.view.PodiumKt;
import velrato.android.features.habits.presentation.screen.detail.HabitDetailScreenKt;
import velrato.android.features.habits.presentation.screen.detail.HabitDetailState;
import velrato.android.features.progress.domain.bmi.BmiInteractor;
import velrato.android.features.progress.presentation.widget.bmi.BmiWidgetKt;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ActionButtonRowKt;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ActivityCardKt;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.ObvadorPermissionBottomSheetKt;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.OpenWorkoutStartedScreenKt;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model.FitpointsExplanationViewModel;
import velrato.android.virtuagym.presentation.screen.fitpointsexplanation.view.FitpointsExplanationScreenKt;
import velrato.android.virtuagym.presentation.screen.profile.compose.UserProfileScreenKt;
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileScreenKt;
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileViewModel;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.help.SettingsHelpOverviewScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.help.SettingsHelpViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens.NotificationOverviewScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.overview.SettingsOverviewViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingOverviewScreenKt;
import velrato.android.virtuagym.presentation.screen.settings.screen.training.SettingsTrainingViewModel;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersScreenKt;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;
import velrato.android.visit_history.screen.visits.view.VisitDetailsRowKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableScreenLambda implements Function2 {

    // Selects which composable is restarted by invoke.
    public final int variant;

    /**
     * First captured argument, whose type depends on variant: for example a List for the podium in
     * case 0, or a Navigator for the activity card in case 7. A mismatched type only fails, as a
     * ClassCastException, when invoke runs.
     */
    public final Object first;

    /**
     * Second captured argument, cast in invoke according to variant in the same way as first.
     */
    public final Object second;

    /**
     * Third captured argument; in several variants it is a Function0 or Function1 callback handed
     * straight to the composable.
     */
    public final Object third;

    /**
     * Change bitmask the composable received on its original call; invoke does not pass it on as
     * is but first sets bit 0 and normalizes it with updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * General constructor for every variant. changedFlags comes before variant, so swapping the
     * two ints silently builds a lambda that restarts a different composable, or fails on a cast
     * later.
     */
    public ComposableScreenLambda(int changedFlags, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    // Builds the restart lambda for the activity card.
    public ComposableScreenLambda(ImageLoader imageLoader, Navigator navigator, GpsTrackingState state, int changedFlags) {
        // Variant 7 is fixed here. navigator goes into first and imageLoader into second, the
        // reverse of the parameter order; case 7 reads them back the same way, so both places must
        // change together.
        this.variant = 7;
        this.second = imageLoader;
        this.first = navigator;
        this.third = state;
        this.changedFlags = changedFlags;
    }

    /**
     * Called by the Compose runtime with the current Composer and a boxed Integer that is only
     * unboxed and never used. A null or non-Integer second argument throws before any composable
     * runs, and every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case differs only in the target composable and the casts. Every case except 7
        // passes first, second and third as that function's three leading parameters, in field
        // order.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 into the flags sets the force bit, so the restarted call recomposes
                // instead of being skipped; updateChangedFlags then adjusts the remaining bits as
                // the runtime requires. With changedFlags 0, the call receives
                // updateChangedFlags(1).
                PodiumKt.Podium((List) this.first, (ImageLoader) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CreditValidityOverviewScreenKt.creditValidityOverviewScreen((CreditDetailViewModel) this.first, (NavController) this.second, (DateFormatter) this.third, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AiWorkoutChatScreenKt.AiWorkoutChatScreen((AiWorkoutChatViewModel) this.first, (PrimaryColor) this.second, (AccentColor) this.third, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Here the Integer is checked with getClass rather than intValue; both throw on null
            // and neither value is used, so the two forms behave alike (cases 6, 7 and the default
            // do the same).
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                AiWorkoutChatScreenKt.UserMessageRow((Modifier) this.first, (String) this.second, (PrimaryColor) this.third, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Function0 in third is passed unchanged, so the restarted header invokes the
                // very callback instance captured by the original call.
                HabitDetailScreenKt.HabitStreakHeader((HabitDetailState) this.first, (AccentColor) this.second, (Function0) this.third, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                BmiWidgetKt.BmiWidget((Modifier) this.first, (UserDetails) this.second, (BmiInteractor) this.third, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Cases 6, 8 and 9 all capture a GpsTrackingViewModel, in second or third, so each
                // restart of these tracking views works with the instance held when the lambda was
                // built.
                ActionButtonRowKt.ActionButtonRow((Modifier) this.first, (GpsTrackingViewModel) this.second, (Navigator) this.third, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Reads second before first to undo the swap made by the variant-7 constructor, so
                // the ImageLoader and Navigator reach ActivityCard in its own parameter order.
                ActivityCardKt.ActivityCard((ImageLoader) this.second, (Navigator) this.first, (GpsTrackingState) this.third, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ObvadorPermissionBottomSheetKt.ObvadorPermissionBottomSheet((GpsTrackerActivity) this.first, (SheetState) this.second, (GpsTrackingViewModel) this.third, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                OpenWorkoutStartedScreenKt.OpenWorkoutStartedScreen((Modifier) this.first, (GpsTrackingViewModel) this.second, (DurationFormatter) this.third, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both Function0 callbacks for this screen come from second and third; neither is
                // called here, they are only passed on.
                FitpointsExplanationScreenKt.fitpointsExplanationScreen((FitpointsExplanationViewModel) this.first, (Function0) this.second, (Function0) this.third, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The three captured values (state, view model and toolbar scaffold state) are
                // reused as they were at capture time, so a restart does not read a newer state
                // object unless a new lambda is built.
                UserProfileScreenKt.performanceTab((UserProfileState) this.first, (UserProfileViewModel) this.second, (CollapsingToolbarScaffoldState) this.third, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                EditProfileScreenKt.editProfileScreen((EditProfileViewModel) this.first, (FitnessImageInteractor) this.second, (PermissionRequester) this.third, composer13, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsHelpOverviewScreenKt.SettingsHelpOverviewScreen((SettingsHelpViewModel) this.first, (AnalyticsInteractor) this.second, (Function0) this.third, composer14, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Cases 13 to 16 share one shape: a view model, then an analytics or navigation
            // object, then a Function0, matching the settings screens' parameter lists.
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                NotificationOverviewScreenKt.NotificationOverviewScreen((FitnessSettingsNotificationViewModel) this.first, (NavHostController) this.second, (Function0) this.third, composer15, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsOverviewScreenKt.SettingsOverviewScreen((SettingsOverviewViewModel) this.first, (NavController) this.second, (Function0) this.third, composer16, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsTrainingOverviewScreenKt.SettingsTrainingOverviewScreen((SettingsTrainingViewModel) this.first, (NavController) this.second, (Function0) this.third, composer17, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                // A list item restart: the user, image loader and click callback stay tied to the
                // entry captured when this lambda was made.
                SearchUsersScreenKt.UserListItem((UserCompact) this.first, (ImageLoader) this.second, (Function0) this.third, composer18, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Any variant not matched above, including negative values and 18 or more, falls
            // through to the visit details row. An out-of-range variant therefore does not throw
            // by itself, but any cast of a mismatched field fails here.
            default:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                VisitDetailsRowKt.visitDetailsRow((Modifier) this.first, (ClubMemberVisitsItem) this.second, (DateFormatter) this.third, composer19, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
