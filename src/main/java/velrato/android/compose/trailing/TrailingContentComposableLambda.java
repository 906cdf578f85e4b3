/*
 * One restart lambda shared by eight composable calls, chosen by kind. The single Object field
 * content is cast to whatever type the chosen target needs, and invoke calls that target with the
 * Composer and a recomputed mask. Kinds 0 to 6 map to fixed targets, and any other value falls to
 * FitnessAppThemeKt.FitnessMaterialTheme. kind and the runtime type of content must match, or the
 * cast throws ClassCastException.
 */
package velrato.android.compose.trailing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import velrato.android.compose.theme.FitnessAppThemeKt;
import velrato.android.features.habits.presentation.screen.detail.HabitDetailScreenKt;
import velrato.android.features.notifications.presentation.NotificationPermissionActivity;
import velrato.android.features.notifications.presentation.NotificationPermissionScreenKt;
import velrato.android.features.notifications.presentation.NotificationPermissionViewModel;
import velrato.android.virtuagym.presentation.notification.FitnessNotificationPermissionActivity;
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileScreenKt;
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileViewModel;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen.PostDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TrailingContentComposableLambda implements Function2 {
    /**
     * Selects the branch of invoke: values 0 to 6 each have their own target, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    /**
     * Typed only as Object because its real type depends on kind, for example a String for kind 0
     * and a Function0 for kind 1.
     */
    public final Object content;
    public final int changedFlags;

    /**
     * The constructor takes content and changedFlags before kind, in a different order from the
     * fields.
     */
    public TrailingContentComposableLambda(Object content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Every branch does the same mask step, setting bit 0 of changedFlags before
        // updateChangedFlags. The branches differ only in the cast and the function called.
        switch (this.kind) {
            case 0:
                ((Number) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TrailingTextAndChevronKt.TrailingTextAndChevron((String) this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HabitDetailScreenKt.HealthConnectPromotionCard((Function0) this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            // Kind 2 calls setContent on the NotificationPermissionActivity held in content,
            // passing the Composer and mask, instead of calling a top-level function. Kind 4 does
            // the same with a FitnessNotificationPermissionActivity.
            case 2:
                ((Number) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((NotificationPermissionActivity) this.content).setContent(composer, updateChangedFlags3);
                return Unit.INSTANCE;
            // Kinds 3, 5 and 6 take a view model as content: NotificationPermissionViewModel,
            // EditProfileViewModel and PostDetailViewModel respectively.
            case 3:
                ((Number) changedArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NotificationPermissionScreenKt.notificationPermissionScreen((NotificationPermissionViewModel) this.content, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                ((Number) changedArg).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((FitnessNotificationPermissionActivity) this.content).setContent(composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                ((Number) changedArg).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EditProfileScreenKt.editNameCard((EditProfileViewModel) this.content, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                ((Number) changedArg).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PostDetailScreenKt.inputImageTopPart((PostDetailViewModel) this.content, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            // Fallback for every kind above 6 or below 0: content must be a ComposableLambda,
            // which is passed to FitnessMaterialTheme.
            default:
                ((Number) changedArg).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FitnessAppThemeKt.FitnessMaterialTheme((ComposableLambda) this.content, composer, updateChangedFlags8);
                return Unit.INSTANCE;
        }
    }
}
