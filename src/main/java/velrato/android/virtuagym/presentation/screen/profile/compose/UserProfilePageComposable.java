/*
 * Replays the profile posts page inside Compose. It holds every argument of
 * UserProfileScreenKt.postsPage and calls that function again with the Composer it is given. The
 * runtime passes a Composer and an Integer to invoke, and the Integer is unboxed but otherwise
 * ignored. Both stored masks go through RecomposeScopeImplKt.updateChangedFlags before the call,
 * and the changed mask first gets bit 0 set.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.domain.api.media.client.PollApiRepository;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel.Page;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All fields are final and set once, so each invoke repeats the same call. A new list, page or
 * flag needs a new instance.
 */
public final class UserProfilePageComposable implements Function2 {
    public final List $eventsList;
    public final LazyListState $eventsListState;
    public final UserProfileViewModel $viewModel;
    public final ImageLoader $imageLoader$inlined;
    public final long $clubId$inlined;
    public final long $identifier$inlined;
    public final DeeplinkHandler $handler$inlined;
    public final PollApiRepository $pollApiRepository;
    public final boolean $canLike$inlined;
    public final boolean $canComment$inlined;
    public final CollapsingToolbarScaffoldState $collapsingState$inlined;
    public final boolean $collapsingHeaderPinned$inlined;
    public final DateFormatter $dateFormatter$inlined;
    /**
     * Changed mask as given to the constructor. invoke never passes it on as is, only after OR-ing
     * in 1.
     */
    public final int $$changed$inlined;
    /**
     * Defaults mask; unlike the changed mask, it gets no extra bit before updateChangedFlags.
     */
    public final int $$default;
    public final DurationFormatter $durationFormatter$inlined;
    /**
     * Declared last, yet filled from the second constructor argument, matching postsPage's second
     * parameter.
     */
    public final Page $visiblePageType;

    /**
     * The constructor order again differs from the field order. Here changed is the changed mask and
     * defaultFlags is the defaults mask, and there is no classId.
     */
    public UserProfilePageComposable(List list, Page page, LazyListState lazyListState, UserProfileViewModel userProfileViewModel, ImageLoader imageLoader, long clubId, long identifier, DeeplinkHandler deeplinkHandler, DurationFormatter durationFormatter, PollApiRepository pollApiRepository, boolean canLike, boolean canComment, CollapsingToolbarScaffoldState collapsingToolbarScaffoldState, boolean collapsingHeaderPinned, DateFormatter dateFormatter, int changed, int defaultFlags) {
        this.$eventsList = list;
        this.$visiblePageType = page;
        this.$eventsListState = lazyListState;
        this.$viewModel = userProfileViewModel;
        this.$imageLoader$inlined = imageLoader;
        this.$clubId$inlined = clubId;
        this.$identifier$inlined = identifier;
        this.$handler$inlined = deeplinkHandler;
        this.$durationFormatter$inlined = durationFormatter;
        this.$pollApiRepository = pollApiRepository;
        this.$canLike$inlined = canLike;
        this.$canComment$inlined = canComment;
        this.$collapsingState$inlined = collapsingToolbarScaffoldState;
        this.$collapsingHeaderPinned$inlined = collapsingHeaderPinned;
        this.$dateFormatter$inlined = dateFormatter;
        this.$$changed$inlined = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Composer comes from the caller of invoke, not from construction, so each call
        // composes into whatever composer it is handed.
        Composer composer = (Composer) obj;
        // Example: a changed mask of 0 becomes 1, and 6 becomes 7, before updateChangedFlags. A
        // mask that is already odd is unchanged by the OR.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
        // Here the defaults mask also runs through updateChangedFlags, whereas
        // UserProfileScreenComposable hands its defaults on raw.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        // Locals are read in postsPage's parameter order, which follows the constructor, not the
        // field declarations.
        List list = this.$eventsList;
        Page page = this.$visiblePageType;
        LazyListState lazyListState = this.$eventsListState;
        UserProfileViewModel userProfileViewModel = this.$viewModel;
        ImageLoader imageLoader = this.$imageLoader$inlined;
        long clubId = this.$clubId$inlined;
        long identifier = this.$identifier$inlined;
        DeeplinkHandler deeplinkHandler = this.$handler$inlined;
        DurationFormatter durationFormatter = this.$durationFormatter$inlined;
        PollApiRepository pollApiRepository = this.$pollApiRepository;
        boolean canLike = this.$canLike$inlined;
        boolean canComment = this.$canComment$inlined;
        CollapsingToolbarScaffoldState collapsingToolbarScaffoldState = this.$collapsingState$inlined;
        boolean collapsingHeaderPinned = this.$collapsingHeaderPinned$inlined;
        DateFormatter dateFormatter = this.$dateFormatter$inlined;
        // The composer and the two derived masks go last. This argument list must stay in step
        // with postsPage's signature, since a shift would land values in the wrong parameters.
        // Neighbours of the same type, such as the booleans canLike and canComment or the longs
        // clubId and identifier, would swap with no compile error.
        UserProfileScreenKt.postsPage(list, page, lazyListState, userProfileViewModel, imageLoader, clubId, identifier, deeplinkHandler, durationFormatter, pollApiRepository, canLike, canComment, collapsingToolbarScaffoldState, collapsingHeaderPinned, dateFormatter, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
