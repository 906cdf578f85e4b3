/*
 * Restart holder for four composables that each take seven object arguments. Id 0 is the credit
 * detail bottom sheet, 1 the habit detail bottom sheet, 2 the GPS tracking sheet content, and any
 * other id the group detail screen. Each branch casts the seven slots back in its own order, and
 * the two dedicated constructors write fields out of parameter order so that their branch can read
 * them back correctly. A slot holding the wrong type fails with ClassCastException only when
 * Compose invokes the lambda.
 */
package velrato.android.credit_history.screen.credits.view;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.maps.MapView;

import velrato.android.common.domain.api.media.client.PollApiRepository;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.credit_history.screen.credits.model.CreditDetailState;
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel;
import velrato.android.features.habits.presentation.screen.detail.HabitDetailScreenKt;
import velrato.android.features.habits.presentation.screen.detail.HabitDetailState;
import velrato.android.features.habits.presentation.screen.detail.HabitDetailViewModel;
import velrato.android.features.habits.presentation.screen.settings.detail.model.HabitSettingsDetailInteractor;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsBottomSheetContentKt;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailActivity;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailScreenKt;
import velrato.android.virtuagym.presentation.screen.group.detail.view.GroupDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SheetScreenLambda implements Function2 {
    public final int lambdaId;
    /**
     * The order in which these fields are declared does not matter; what counts is which
     * constructor filled which slot for the chosen id.
     */
    public final Object fourth;
    public final Object third;
    public final Object first;
    public final Object second;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int changed;

    /**
     * Always builds id 1. The sheet state goes into fourth and the scope into third, which branch
     * 1 then passes as the first and second arguments of the habit bottom sheet.
     */
    public SheetScreenLambda(SheetState sheetState, CoroutineScope coroutineScope, HabitDetailState habitDetailState, AccentColor accentColor, HabitSettingsDetailInteractor habitSettingsDetailInteractor, DateFormatter dateFormatter, HabitDetailViewModel habitDetailViewModel, int changed) {
        this.lambdaId = 1;
        this.fourth = sheetState;
        this.third = coroutineScope;
        this.first = habitDetailState;
        this.second = accentColor;
        this.fifth = habitSettingsDetailInteractor;
        this.sixth = dateFormatter;
        this.seventh = habitDetailViewModel;
        this.changed = changed;
    }

    /**
     * Always builds id 2. The sheet state goes into fourth and the camera callback into fifth, so
     * branch 2 reads fifth after third and passes fourth last.
     */
    public SheetScreenLambda(Modifier modifier, Function0 onMapLoaded, GpsTrackerActivity gpsTrackerActivity, Function0 onCameraAnimated, GpsTrackingViewModel gpsTrackingViewModel, MapView mapView, SheetState sheetState, int changed) {
        this.lambdaId = 2;
        this.first = modifier;
        this.second = onMapLoaded;
        this.third = gpsTrackerActivity;
        this.fifth = onCameraAnimated;
        this.sixth = gpsTrackingViewModel;
        this.seventh = mapView;
        this.fourth = sheetState;
        this.changed = changed;
    }

    /**
     * General form for id 0 and any id above 2, with fields set in parameter order. For 0 the
     * order is state, view model, scope, sheet state, keyboard controller, lifecycle and fragment
     * manager; for the group screen it is view model, image loader, activity, deeplink handler,
     * duration formatter, date formatter and poll repository.
     */
    public SheetScreenLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Ids 3 and above all reach the group detail screen.
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before the remap, so a captured mask of 2 becomes 3; the other
                // branches do the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CreditDetailScreenKtKt.DisplayBottomSheet((CreditDetailState) this.first, (CreditDetailViewModel) this.second, (CoroutineScope) this.third, (SheetState) this.fourth, (SoftwareKeyboardController) this.fifth, (Lifecycle) this.sixth, (FragmentManager) this.seventh, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Slots are read in the order fourth, third, first, second, fifth, sixth, seventh,
                // which undoes the placement made by the id 1 constructor.
                HabitDetailScreenKt.DisplayBottomSheet((SheetState) this.fourth, (CoroutineScope) this.third, (HabitDetailState) this.first, (AccentColor) this.second, (HabitSettingsDetailInteractor) this.fifth, (DateFormatter) this.sixth, (HabitDetailViewModel) this.seventh, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The sheet state read from fourth is passed last, after the map view.
                GpsBottomSheetContentKt.GpsBottomSheetContent((Modifier) this.first, (Function0) this.second, (GpsTrackerActivity) this.third, (Function0) this.fifth, (GpsTrackingViewModel) this.sixth, (MapView) this.seventh, (SheetState) this.fourth, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // For this target, fourth holds the deeplink handler rather than a sheet state.
                GroupDetailScreenKt.GroupDetailScreen((GroupDetailViewModel) this.first, (ImageLoader) this.second, (GroupDetailActivity) this.third, (DeeplinkHandler) this.fourth, (DurationFormatter) this.fifth, (DateFormatter) this.sixth, (PollApiRepository) this.seventh, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
