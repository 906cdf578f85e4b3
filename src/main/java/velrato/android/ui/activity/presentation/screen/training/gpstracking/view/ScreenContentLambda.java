/*
 * Restart lambda shared by three composables: each constructor records its target in variant and
 * stores its nine arguments in the shared Object fields, and invoke repeats the call with the
 * Composer it receives. Variant 0 redraws the GPS tracker bottom sheet, variant 1 the whole GPS
 * tracker screen, and variant 2 the post detail screen. Because the fields are reused across
 * variants, the type each one holds depends on variant, and invoke casts each field back to the
 * type its branch expects.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.android.gms.maps.MapView;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.media.client.PollApiRepository;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.navigation.Navigator;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen.PostDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // Selects the composable that invoke() calls: 0 bottom sheet, 1 GPS tracker screen, else post detail screen.
    public final int variant;
    /**
     * Modifier for variants 0 and 1; PostDetailViewModel for variant 2.
     */
    public final Object modifierOrPostViewModel;
    /**
     * GpsTrackingState for variant 0, DurationFormatter for variant 1, ImageLoader for variant 2.
     */
    public final Object stateOrFormatterOrImageLoader;
    /**
     * GpsTrackingViewModel for variants 0 and 1; DeeplinkHandler for variant 2.
     */
    public final Object viewModelOrDeeplinkHandler;
    /**
     * GpsTrackerActivity for variants 0 and 1; FitnessImageInteractor for variant 2.
     */
    public final Object activityOrImageInteractor;
    /**
     * SheetState for variant 0, ImageLoader for variant 1, PermissionRequester for variant 2.
     */
    public final Object sheetStateOrImageLoaderOrRequester;
    /**
     * NavigatorExternalDevices for variants 0 and 1; DurationFormatter for variant 2.
     */
    public final Object externalDevicesOrDurationFormatter;
    /**
     * onCameraAnimated for variant 0 but onMapLoaded for variant 1, matching the parameter order
     * of each screen function; UserDetails for variant 2.
     */
    public final Object firstCallbackOrUserDetails;
    /**
     * MapView for variant 0, Navigator for variant 1, PollApiRepository for variant 2.
     */
    public final Object mapViewOrNavigatorOrPollRepository;
    /**
     * onMapLoaded for variant 0 but onCameraAnimated for variant 1; DateFormatter for variant 2.
     */
    public final Object secondCallbackOrDateFormatter;
    /**
     * Changed mask from the call being restarted; each invoke sets its lowest bit and passes the
     * result through updateChangedFlags.
     */
    public final int changed;

    /**
     * Variant 0 constructor for the bottom sheet; it keeps the arguments in the order
     * DisplayBottomSheet takes them.
     */
    public ScreenContentLambda(Modifier modifier, GpsTrackingState gpsTrackingState, GpsTrackingViewModel gpsTrackingViewModel, GpsTrackerActivity gpsTrackerActivity, SheetState sheetState, NavigatorExternalDevices navigatorExternalDevices, Function0 onCameraAnimated, MapView mapView, Function0 onMapLoaded, int changed) {
        this.variant = 0;
        this.modifierOrPostViewModel = modifier;
        this.stateOrFormatterOrImageLoader = gpsTrackingState;
        this.viewModelOrDeeplinkHandler = gpsTrackingViewModel;
        this.activityOrImageInteractor = gpsTrackerActivity;
        this.sheetStateOrImageLoaderOrRequester = sheetState;
        this.externalDevicesOrDurationFormatter = navigatorExternalDevices;
        this.firstCallbackOrUserDetails = onCameraAnimated;
        this.mapViewOrNavigatorOrPollRepository = mapView;
        this.secondCallbackOrDateFormatter = onMapLoaded;
        this.changed = changed;
    }

    /**
     * Variant 1 constructor for GpsTrackerScreen. It stores onMapLoaded in the first callback
     * field and onCameraAnimated in the second, which is the reverse of variant 0, so invoke
     * passes them back in the order of this constructor's parameters.
     */
    public ScreenContentLambda(GpsTrackingViewModel gpsTrackingViewModel, GpsTrackerActivity gpsTrackerActivity, DurationFormatter durationFormatter, Modifier modifier, Function0 onMapLoaded, Function0 onCameraAnimated, ImageLoader imageLoader, NavigatorExternalDevices navigatorExternalDevices, Navigator navigator, int changed) {
        this.variant = 1;
        this.viewModelOrDeeplinkHandler = gpsTrackingViewModel;
        this.activityOrImageInteractor = gpsTrackerActivity;
        this.stateOrFormatterOrImageLoader = durationFormatter;
        this.modifierOrPostViewModel = modifier;
        this.firstCallbackOrUserDetails = onMapLoaded;
        this.secondCallbackOrDateFormatter = onCameraAnimated;
        this.sheetStateOrImageLoaderOrRequester = imageLoader;
        this.externalDevicesOrDurationFormatter = navigatorExternalDevices;
        this.mapViewOrNavigatorOrPollRepository = navigator;
        this.changed = changed;
    }

    /**
     * Variant 2 constructor for postDetailScreen; none of its arguments is a Modifier or a
     * callback, so the nine Object fields all hold post detail dependencies.
     */
    public ScreenContentLambda(PostDetailViewModel postDetailViewModel, ImageLoader imageLoader, DeeplinkHandler deeplinkHandler, FitnessImageInteractor fitnessImageInteractor, PermissionRequester permissionRequester, DurationFormatter durationFormatter, UserDetails userDetails, DateFormatter dateFormatter, PollApiRepository pollApiRepository, int changed) {
        this.variant = 2;
        this.modifierOrPostViewModel = postDetailViewModel;
        this.stateOrFormatterOrImageLoader = imageLoader;
        this.viewModelOrDeeplinkHandler = deeplinkHandler;
        this.activityOrImageInteractor = fitnessImageInteractor;
        this.sheetStateOrImageLoaderOrRequester = permissionRequester;
        this.externalDevicesOrDurationFormatter = durationFormatter;
        this.firstCallbackOrUserDetails = userDetails;
        this.secondCallbackOrDateFormatter = dateFormatter;
        this.mapViewOrNavigatorOrPollRepository = pollApiRepository;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0 or 1 takes the post detail branch, and the constructors only
        // set 0, 1 or 2. A field that holds the wrong type for its branch fails its cast with a
        // ClassCastException.
        switch (this.variant) {
            case 0:
                // The Composer arrives as the first argument and the second is ignored; every
                // branch returns Unit.
                GpsTrackerScreenKt.DisplayBottomSheet((Modifier) this.modifierOrPostViewModel, (GpsTrackingState) this.stateOrFormatterOrImageLoader, (GpsTrackingViewModel) this.viewModelOrDeeplinkHandler, (GpsTrackerActivity) this.activityOrImageInteractor, (SheetState) this.sheetStateOrImageLoaderOrRequester, (NavigatorExternalDevices) this.externalDevicesOrDurationFormatter, (Function0) this.firstCallbackOrUserDetails, (MapView) this.mapViewOrNavigatorOrPollRepository, (Function0) this.secondCallbackOrDateFormatter, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                GpsTrackerScreenKt.GpsTrackerScreen((GpsTrackingViewModel) this.viewModelOrDeeplinkHandler, (GpsTrackerActivity) this.activityOrImageInteractor, (DurationFormatter) this.stateOrFormatterOrImageLoader, (Modifier) this.modifierOrPostViewModel, (Function0) this.firstCallbackOrUserDetails, (Function0) this.secondCallbackOrDateFormatter, (ImageLoader) this.sheetStateOrImageLoaderOrRequester, (NavigatorExternalDevices) this.externalDevicesOrDurationFormatter, (Navigator) this.mapViewOrNavigatorOrPollRepository, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                PostDetailScreenKt.postDetailScreen((PostDetailViewModel) this.modifierOrPostViewModel, (ImageLoader) this.stateOrFormatterOrImageLoader, (DeeplinkHandler) this.viewModelOrDeeplinkHandler, (FitnessImageInteractor) this.activityOrImageInteractor, (PermissionRequester) this.sheetStateOrImageLoaderOrRequester, (DurationFormatter) this.externalDevicesOrDurationFormatter, (UserDetails) this.firstCallbackOrUserDetails, (DateFormatter) this.secondCallbackOrDateFormatter, (PollApiRepository) this.mapViewOrNavigatorOrPollRepository, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
