/*
 * Restart lambda for GroupDetailsContent, the composable that receives the screen's full set of
 * dependencies: view model, two long values, list scroll state, image loader, deeplink handler,
 * duration and date formatters, user details and poll repository. The constructor only stores
 * them; invoke casts its first argument to Composer, ignores the second, and calls
 * GroupDetailsContent with the stored values plus the adjusted changed flags. Both branches of the
 * variant switch are identical, so every variant behaves the same.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.media.client.PollApiRepository;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupDetailListingLambda implements Function2 {
    public final int variant;
    public final GroupDetailViewModel viewModel;
    public final long primaryColor;
    /**
     * The same LazyListState object is handed to every replay, so scroll position held in it
     * carries across recompositions.
     */
    public final LazyListState listState;
    public final ImageLoader imageLoader;
    public final long secondaryColor;
    public final DeeplinkHandler deeplinkHandler;
    public final DurationFormatter durationFormatter;
    public final UserDetails userDetails;
    public final DateFormatter dateFormatter;
    public final PollApiRepository pollApiRepository;
    /**
     * Bit flags from the original call describing which parameters changed; the force bit is added
     * to them on each replay.
     */
    public final int changed;

    /**
     * Parameter order follows GroupDetailsContent, except that invoke supplies the Composer and
     * changed and variant come last.
     */
    public GroupDetailListingLambda(GroupDetailViewModel groupDetailViewModel, long primaryColor, LazyListState lazyListState, ImageLoader imageLoader, long secondaryColor, DeeplinkHandler deeplinkHandler, DurationFormatter durationFormatter, UserDetails userDetails, DateFormatter dateFormatter, PollApiRepository pollApiRepository, int changed, int variant) {
        this.variant = variant;
        this.viewModel = groupDetailViewModel;
        this.primaryColor = primaryColor;
        this.listState = lazyListState;
        this.imageLoader = imageLoader;
        this.secondaryColor = secondaryColor;
        this.deeplinkHandler = deeplinkHandler;
        this.durationFormatter = durationFormatter;
        this.userDetails = userDetails;
        this.dateFormatter = dateFormatter;
        this.pollApiRepository = pollApiRepository;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changed | 1 sets the force bit, e.g. stored 6 becomes 7, so the content
                // recomposes instead of skipping; updateChangedFlags adapts the other bits.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupDetailViewModel groupDetailViewModel = this.viewModel;
                long primaryColor = this.primaryColor;
                LazyListState lazyListState = this.listState;
                ImageLoader imageLoader = this.imageLoader;
                long secondaryColor = this.secondaryColor;
                DeeplinkHandler deeplinkHandler = this.deeplinkHandler;
                DurationFormatter durationFormatter = this.durationFormatter;
                UserDetails userDetails = this.userDetails;
                DateFormatter dateFormatter = this.dateFormatter;
                PollApiRepository pollApiRepository = this.pollApiRepository;
                // Arguments keep the constructor's order; primaryColor and secondaryColor are both
                // long, so the compiler would not catch them being swapped.
                GroupDetailScreenKt.GroupDetailsContent(groupDetailViewModel, primaryColor, lazyListState, imageLoader, secondaryColor, deeplinkHandler, durationFormatter, userDetails, dateFormatter, pollApiRepository, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Repeats case 0 exactly, so any variant other than 0 gives the same call.
            default:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GroupDetailViewModel groupDetailViewModel2 = this.viewModel;
                long primaryColor2 = this.primaryColor;
                LazyListState lazyListState2 = this.listState;
                ImageLoader imageLoader2 = this.imageLoader;
                long secondaryColor2 = this.secondaryColor;
                DeeplinkHandler deeplinkHandler2 = this.deeplinkHandler;
                DurationFormatter durationFormatter2 = this.durationFormatter;
                UserDetails userDetails2 = this.userDetails;
                DateFormatter dateFormatter2 = this.dateFormatter;
                PollApiRepository pollApiRepository2 = this.pollApiRepository;
                GroupDetailScreenKt.GroupDetailsContent(groupDetailViewModel2, primaryColor2, lazyListState2, imageLoader2, secondaryColor2, deeplinkHandler2, durationFormatter2, userDetails2, dateFormatter2, pollApiRepository2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
