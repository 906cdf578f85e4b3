/*
 * Re-runs one of two composables with arguments captured at construction, as a two-argument
 * function of a Composer and an Integer. The constructor sets the variant. The one taking
 * community state and its view model gives variant 0 and calls CommunityTab. The one taking user
 * profile state and its view model gives variant 1 and calls displayBottomSheet. Several fields
 * are typed Object because the two variants store different types in them. Each branch casts them
 * back, so both constructors and both calls must keep the same field-to-argument mapping.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.domain.api.media.client.PollApiRepository;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState;
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel;
import velrato.android.virtuagym.presentation.screen.profile.compose.UserProfileScreenKt;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CommunityTabContent implements Function2 {
    // 0: community tab, otherwise: user profile bottom sheet
    public final int variant;
    /**
     * Holds CommunityState for variant 0 and UserProfileState for variant 1.
     */
    public final Object state;
    /**
     * CommunityViewModel for variant 0, SheetState for variant 1.
     */
    public final Object secondArgument;
    /**
     * LazyListState for variant 0, UserProfileViewModel for variant 1.
     */
    public final Object thirdArgument;
    public final ImageLoader imageLoader;
    /**
     * DeeplinkHandler for variant 0, AppCompatActivity for variant 1.
     */
    public final Object fifthArgument;
    /**
     * DurationFormatter for variant 0, FitnessImageInteractor for variant 1.
     */
    public final Object sixthArgument;
    public final DateFormatter dateFormatter;
    /**
     * PollApiRepository for variant 0, PermissionRequester for variant 1.
     */
    public final Object eighthArgument;
    public final CoroutineScope coroutineScope;
    public final long longValue;
    public final int changed;

    /**
     * The parameters follow the order in which CommunityTab receives its arguments, so the call in
     * invoke can read the fields in sequence.
     */
    public CommunityTabContent(CommunityState communityState, CommunityViewModel communityViewModel, LazyListState lazyListState, ImageLoader imageLoader, DeeplinkHandler deeplinkHandler, DurationFormatter durationFormatter, DateFormatter dateFormatter, PollApiRepository pollApiRepository, CoroutineScope coroutineScope, long longValue, int changed) {
        this.variant = 0;
        this.state = communityState;
        this.secondArgument = communityViewModel;
        this.thirdArgument = lazyListState;
        this.imageLoader = imageLoader;
        this.fifthArgument = deeplinkHandler;
        this.sixthArgument = durationFormatter;
        this.dateFormatter = dateFormatter;
        this.eighthArgument = pollApiRepository;
        this.coroutineScope = coroutineScope;
        this.longValue = longValue;
        this.changed = changed;
    }

    /**
     * The parameters follow displayBottomSheet's order; the activity and the interactor go into
     * fifthArgument and sixthArgument, the slots that hold the deeplink handler and the duration
     * formatter in variant 0.
     */
    public CommunityTabContent(UserProfileState userProfileState, SheetState sheetState, UserProfileViewModel userProfileViewModel, ImageLoader imageLoader, long longValue, AppCompatActivity appCompatActivity, CoroutineScope coroutineScope, FitnessImageInteractor fitnessImageInteractor, PermissionRequester permissionRequester, DateFormatter dateFormatter, int changed) {
        this.variant = 1;
        this.state = userProfileState;
        this.secondArgument = sheetState;
        this.thirdArgument = userProfileViewModel;
        this.imageLoader = imageLoader;
        this.longValue = longValue;
        this.fifthArgument = appCompatActivity;
        this.coroutineScope = coroutineScope;
        this.sixthArgument = fitnessImageInteractor;
        this.eighthArgument = permissionRequester;
        this.dateFormatter = dateFormatter;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches unbox the second argument, so a null or non-Integer value throws before
        // the composable is called.
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // The captured changed mask gets its lowest bit set before updateChangedFlags;
                // e.g. 0 becomes 1.
                CommunityTabKt.CommunityTab((CommunityState) this.state, (CommunityViewModel) this.secondArgument, (LazyListState) this.thirdArgument, this.imageLoader, (DeeplinkHandler) this.fifthArgument, (DurationFormatter) this.sixthArgument, this.dateFormatter, (PollApiRepository) this.eighthArgument, this.coroutineScope, this.longValue, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ((Integer) obj2).intValue();
                // Gets the same composer and flag handling as variant 0, with each Object field
                // cast to its variant-1 type; a field holding another type throws
                // ClassCastException.
                UserProfileScreenKt.displayBottomSheet((UserProfileState) this.state, (SheetState) this.secondArgument, (UserProfileViewModel) this.thirdArgument, this.imageLoader, this.longValue, (AppCompatActivity) this.fifthArgument, this.coroutineScope, (FitnessImageInteractor) this.sixthArgument, (PermissionRequester) this.eighthArgument, this.dateFormatter, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
