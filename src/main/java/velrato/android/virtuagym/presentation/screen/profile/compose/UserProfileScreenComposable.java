/*
 * Replays one of two profile tabs inside Compose. classId 0 re-invokes
 * UserProfileScreenKt.updatesTab, and any other value re-invokes postsTab, each with the same
 * captured arguments. The runtime passes a Composer and an Integer, and the Integer is unboxed but
 * otherwise unused. The changed mask gets bit 0 set and then goes through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.domain.api.media.client.PollApiRepository;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel.Page;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One instance serves a single tab for its whole life, since classId and every captured value are
 * final.
 */
public final class UserProfileScreenComposable implements Function2 {
    // Selects which tab composable is re-invoked on recomposition
    public final int classId;
    public final CollapsingToolbarScaffoldState $collapsingState$inlined;
    public final DateFormatter $dateFormatter$inlined;
    public final DeeplinkHandler $handler$inlined;
    public final long $identifier$inlined;
    public final ImageLoader $imageLoader$inlined;
    public final PollApiRepository $pollApiRepository;
    public final LazyListState $postsListState;
    public final UserProfileViewModel $viewModel;
    /**
     * Forwarded to either tab unchanged; this class switches only on classId, never on the page.
     */
    public final Page $visiblePageType;
    public final long $clubId$inlined;
    public final DurationFormatter $durationFormatter$inlined;
    /**
     * Scroll state for the collapsing header, passed to both tabs right after the collapsing
     * toolbar state.
     */
    public final ScrollState $collapsingScrollState$inlined;
    /**
     * A snapshot of UserProfileState taken at construction. Because the field is final, a later
     * state from the view model reaches the tab only through a new instance.
     */
    public final UserProfileState $state;
    /**
     * Changed mask as received; each invoke derives a new value from it rather than passing it
     * through.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * classId comes last, after the two masks. The rest of the order (state, page, list state,
     * view model and so on) follows the tab functions' parameters rather than the field
     * declarations.
     */
    public UserProfileScreenComposable(UserProfileState userProfileState, Page page, LazyListState lazyListState, UserProfileViewModel userProfileViewModel, ImageLoader imageLoader, long clubId, long identifier, DeeplinkHandler deeplinkHandler, DurationFormatter durationFormatter, DateFormatter dateFormatter, PollApiRepository pollApiRepository, CollapsingToolbarScaffoldState collapsingToolbarScaffoldState, ScrollState scrollState, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.$state = userProfileState;
        this.$visiblePageType = page;
        this.$postsListState = lazyListState;
        this.$viewModel = userProfileViewModel;
        this.$imageLoader$inlined = imageLoader;
        this.$clubId$inlined = clubId;
        this.$identifier$inlined = identifier;
        this.$handler$inlined = deeplinkHandler;
        this.$durationFormatter$inlined = durationFormatter;
        this.$dateFormatter$inlined = dateFormatter;
        this.$pollApiRepository = pollApiRepository;
        this.$collapsingState$inlined = collapsingToolbarScaffoldState;
        this.$collapsingScrollState$inlined = scrollState;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // classId 0 selects updatesTab; 1, 2 or any other value, negatives included, falls to
        // postsTab.
        switch (this.classId) {
            case 0:
                ((Integer) obj2).intValue();
                // OR-ing in 1 sets the lowest bit before updateChangedFlags: a changed mask of 4
                // becomes 5, while 5 stays 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Default-argument flags are passed through unchanged. They are never forced on.
                int updateChangedFlags2 = this.$$default;
                // Fields are copied to locals in the tab functions' parameter order.
                UserProfileState userProfileState = this.$state;
                Page page = this.$visiblePageType;
                // The same LazyListState instance, named for posts, is given to updatesTab as
                // well.
                LazyListState lazyListState = this.$postsListState;
                UserProfileViewModel userProfileViewModel = this.$viewModel;
                ImageLoader imageLoader = this.$imageLoader$inlined;
                long clubId = this.$clubId$inlined;
                long identifier = this.$identifier$inlined;
                DeeplinkHandler deeplinkHandler = this.$handler$inlined;
                DurationFormatter durationFormatter = this.$durationFormatter$inlined;
                DateFormatter dateFormatter = this.$dateFormatter$inlined;
                PollApiRepository pollApiRepository = this.$pollApiRepository;
                CollapsingToolbarScaffoldState collapsingToolbarScaffoldState = this.$collapsingState$inlined;
                ScrollState scrollState = this.$collapsingScrollState$inlined;
                // updatesTab receives the composer and both masks after the thirteen captured
                // values.
                UserProfileScreenKt.updatesTab(userProfileState, page, lazyListState, userProfileViewModel, imageLoader, clubId, identifier, deeplinkHandler, durationFormatter, dateFormatter, pollApiRepository, collapsingToolbarScaffoldState, scrollState, composer, updateChangedFlags, updateChangedFlags2);
                break;
            // The postsTab branch repeats the case 0 mask derivation exactly. A change to the mask
            // handling must be made in both branches to keep the tabs alike.
            default:
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int updateChangedFlags4 = this.$$default;
                UserProfileState userProfileState2 = this.$state;
                Page page2 = this.$visiblePageType;
                LazyListState lazyListState2 = this.$postsListState;
                UserProfileViewModel userProfileViewModel2 = this.$viewModel;
                ImageLoader imageLoader2 = this.$imageLoader$inlined;
                long clubId2 = this.$clubId$inlined;
                long identifier2 = this.$identifier$inlined;
                DeeplinkHandler deeplinkHandler2 = this.$handler$inlined;
                DurationFormatter durationFormatter2 = this.$durationFormatter$inlined;
                DateFormatter dateFormatter2 = this.$dateFormatter$inlined;
                PollApiRepository pollApiRepository2 = this.$pollApiRepository;
                CollapsingToolbarScaffoldState collapsingToolbarScaffoldState2 = this.$collapsingState$inlined;
                ScrollState scrollState2 = this.$collapsingScrollState$inlined;
                // postsTab takes the same arguments in the same order as updatesTab, which is what
                // lets one set of fields serve both. A signature change to either tab function
                // must be mirrored here.
                UserProfileScreenKt.postsTab(userProfileState2, page2, lazyListState2, userProfileViewModel2, imageLoader2, clubId2, identifier2, deeplinkHandler2, durationFormatter2, dateFormatter2, pollApiRepository2, collapsingToolbarScaffoldState2, scrollState2, composer, updateChangedFlags3, updateChangedFlags4);
                break;
        }
        // Both branches end here with Unit, the value Function2 requires.
        return Unit.INSTANCE;
    }
}
