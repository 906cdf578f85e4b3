/*
 * Composable restart lambda shared by three screens, chosen by caseIndex: the chat message input,
 * the GPS open-workout initial screen, and the fitness settings navigation host. Its fields are
 * untyped slots filled positionally by a constructor, and invoke casts each slot back to the type
 * its screen expects and passes a Composer plus recomputed change flags. Because the casts happen
 * only in invoke, a slot filled with the wrong type fails with a ClassCastException on the first
 * redraw, not at construction.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.navigation.NavHostController;

import com.google.android.gms.maps.MapView;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.prefs.UserSettingsPrefsDataMapper;
import velrato.android.common.presentation.audio.AudioPreferences;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatState;
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel;
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.OpenWorkoutInitialScreenKt;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingScreenRoutes;
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingsNavigatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposableScreenAdapter implements Function2 {
    public final int caseIndex;
    /**
     * The slots carry different types per case; modifier, for instance, is a Modifier in cases 0
     * and 1 but a Function0 in the default case.
     */
    public final Object first;
    public final Object fourth;
    public final Object modifier;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final int updateFlags;
    public final Object seventh;
    public final Object sixth;

    /**
     * Typed constructor for the GPS screen that fixes caseIndex at 1; its parameter order matches
     * OpenWorkoutInitialScreen, with the modifier first.
     */
    public ComposableScreenAdapter(Modifier modifier, MapView mapView, GpsTrackerActivity gpsTrackerActivity, Function0 function0, Function0 function02, ImageLoader imageLoader, Navigator navigator, GpsTrackingViewModel gpsTrackingViewModel, int updateFlags) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.first = mapView;
        this.second = gpsTrackerActivity;
        this.third = function0;
        this.fourth = function02;
        this.fifth = imageLoader;
        this.sixth = navigator;
        this.seventh = gpsTrackingViewModel;
        this.updateFlags = updateFlags;
    }

    /**
     * General constructor taking caseIndex explicitly; arguments land in first through seventh,
     * then modifier, in call order, and invoke reads them back in that same order for cases 0 and
     * 2.
     */
    public ComposableScreenAdapter(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object modifier, int updateFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.modifier = modifier;
        this.updateFlags = updateFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Sets bit 0 of the captured flags before updateChangedFlags, so captured 0
                // becomes 1 and captured 8 becomes 9; the incoming int is ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1);
                AiWorkoutChatScreenKt.MessageInputComponent((MutableState) this.first, (FocusRequester) this.second, (AiWorkoutChatState) this.third, (AccentColor) this.fourth, (SoftwareKeyboardController) this.fifth, (AiWorkoutChatViewModel) this.sixth, (CoroutineScope) this.seventh, (Modifier) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1);
                MapView mapView = (MapView) this.first;
                GpsTrackingViewModel gpsTrackingViewModel = (GpsTrackingViewModel) this.seventh;
                // The modifier slot is passed first here, followed by first through seventh,
                // unlike the other two cases where it comes last.
                OpenWorkoutInitialScreenKt.OpenWorkoutInitialScreen((Modifier) this.modifier, mapView, (GpsTrackerActivity) this.second, (Function0) this.third, (Function0) this.fourth, (ImageLoader) this.fifth, (Navigator) this.sixth, gpsTrackingViewModel, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Any caseIndex other than 0 or 1 reaches this branch; the modifier slot here carries
            // a Function0 as the call's last parameter.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                FitnessSettingsNavigatorKt.FitnessSettingsNavHost((NavHostController) this.first, (AudioPreferences) this.second, (UserDetails) this.third, (Context) this.fourth, (UserSettingsPrefsDataMapper) this.fifth, (TrainingSettingsDisplayDensityInteractor) this.sixth, (FitnessSettingScreenRoutes) this.seventh, (Function0) this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.updateFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
