/*
 * Lets one Function2 type stand in for ten different composable calls. A constructor records an
 * id, four untyped captures and a change mask, and invoke switches on the id, casts the captures
 * to the parameter types of the chosen target and calls it with the Composer it receives. The two
 * constructors fill the capture fields in different orders, so the constructor used and the id
 * must agree with the casts in the matching case. Every branch ignores the mask Compose passes in
 * and returns Unit.
 */
package velrato.android.compose.components;

import android.app.Activity;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel;
import velrato.android.common.domain.model.socialupdate.SocialUpdate;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices;
import velrato.android.features.habits.domain.model.habit.Habit;
import velrato.android.features.habits.presentation.screen.library.HabitLibraryScreenKt;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.DeviceConnectionBottomSheetKt;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.TrackingButtonRowKt;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostScreenKt;
import velrato.android.virtuagym.presentation.screen.composepost.view.ComposePostViewModel;
import velrato.android.virtuagym.presentation.screen.profile.compose.StatCardKt;
import velrato.android.virtuagym.presentation.screen.profile.model.ProfileStat;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersScreenKt;
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view.SearchUsersViewModel;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.CommentRowKt;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.SocialUpdateImagesKt;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* One class backing several composable restart lambdas; lambdaId selects the target. */
public final class ComponentLambda implements Function2 {
    /**
     * Picks the branch of invoke: 0 to 8 each select one call, and every other value, such as 9 or
     * -1, falls to the default branch that calls SocialUpdateImagesKt.f.
     */
    public final int lambdaId;

    /**
     * Holds the Modifier under the first constructor but the third object argument under the
     * second; cases 2, 4 and 6 cast it to a GpsTrackingViewModel, a FitnessImageInteractor or a
     * CoroutineScope rather than a Modifier.
     */
    public final Object firstCapture;

    public final Object secondCapture;

    public final Object thirdCapture;

    /**
     * Always the fourth constructor parameter, whichever constructor runs; the branches cast it to
     * a callback, a SheetState, a NavigatorExternalDevices, a PermissionRequester or
     * PaddingValues.
     */
    public final Object fourthCapture;

    /**
     * Change mask saved at construction; each branch sets bit 0 on it, so 0 becomes 1, before
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * Stores modifier as firstCapture and the next three objects in order; of the trailing ints
     * the first is the mask and the second the id.
     */
    public ComponentLambda(Modifier modifier, Object obj, Object obj2, Object obj3, int i, int i2) {
        this.lambdaId = i2;
        this.firstCapture = modifier;
        this.secondCapture = obj;
        this.thirdCapture = obj2;
        this.fourthCapture = obj3;
        this.changed = i;
    }

    /**
     * Stores the third object in firstCapture and shifts the first two into secondCapture and
     * thirdCapture, while the fourth still goes to fourthCapture.
     */
    public ComponentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.lambdaId = i2;
        this.secondCapture = obj;
        this.thirdCapture = obj2;
        this.firstCapture = obj3;
        this.fourthCapture = obj4;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A capture of the wrong type makes the cast in the chosen branch throw ClassCastException
        // before the target runs.
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Case 0 reads both Dates from secondCapture and thirdCapture and the callback
                // from fourthCapture, so its Modifier must sit in firstCapture.
                DateSpinnerKt.a((Date) this.secondCapture, (Date) this.thirdCapture, (Modifier) this.firstCapture, (Function1) this.fourthCapture, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Habit habit = (Habit) this.secondCapture;
                HabitLibraryScreenKt.b((Modifier) this.firstCapture, habit, (Activity) this.thirdCapture, (Function1) this.fourthCapture, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Case 2 passes firstCapture as the third argument, so it must hold the
                // GpsTrackingViewModel, which the second constructor puts there from its third
                // parameter.
                DeviceConnectionBottomSheetKt.a((GpsTrackerActivity) this.secondCapture, (SheetState) this.thirdCapture, (GpsTrackingViewModel) this.firstCapture, (NavigatorExternalDevices) this.fourthCapture, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Case 3 takes the same activity, view model and sheet state types as case 2 but
                // expects a Modifier in firstCapture and the view model in thirdCapture, so the
                // two ids cannot share one capture layout.
                TrackingButtonRowKt.a((Modifier) this.firstCapture, (GpsTrackerActivity) this.secondCapture, (GpsTrackingViewModel) this.thirdCapture, (SheetState) this.fourthCapture, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // firstCapture must hold the FitnessImageInteractor here, which the target takes
                // in third position.
                ComposePostScreenKt.e((ComposePostViewModel) this.secondCapture, (ImageLoader) this.thirdCapture, (FitnessImageInteractor) this.firstCapture, (PermissionRequester) this.fourthCapture, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StatCardKt.a((Modifier) this.firstCapture, (ProfileStat) this.secondCapture, (String) this.thirdCapture, (Function0) this.fourthCapture, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SearchUsersScreenKt.c((SearchUsersViewModel) this.secondCapture, (ImageLoader) this.thirdCapture, (CoroutineScope) this.firstCapture, (PaddingValues) this.fourthCapture, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ImageJsonModel imageJsonModel = (ImageJsonModel) this.secondCapture;
                CommentRowKt.e(imageJsonModel, (ImageLoader) this.thirdCapture, (Modifier) this.firstCapture, (Function1) this.fourthCapture, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Case 8 and the default both call SocialUpdateImagesKt but with different
                // layouts: here the ImageLoader and a List come from secondCapture and
                // thirdCapture, with a Function2 callback in fourthCapture.
                SocialUpdateImagesKt.c((ImageLoader) this.secondCapture, (List) this.thirdCapture, (Modifier) this.firstCapture, (Function2) this.fourthCapture, composer9, updateChangedFlags9);
                return Unit.INSTANCE;
            default:
                Composer composer10 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The default branch runs for any id outside 0 to 8; it expects the ImageLoader in
                // secondCapture and the SocialUpdate in thirdCapture.
                SocialUpdate socialUpdate = (SocialUpdate) this.thirdCapture;
                SocialUpdateImagesKt.f((Modifier) this.firstCapture, (ImageLoader) this.secondCapture, socialUpdate, (Function2) this.fourthCapture, composer10, updateChangedFlags10);
                return Unit.INSTANCE;
        }
    }
}
