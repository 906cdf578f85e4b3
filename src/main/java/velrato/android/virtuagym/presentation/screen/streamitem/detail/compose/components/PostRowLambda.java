/*
 * Holds the full argument list of one PostRow call, including modifier, social update, image
 * loader, colors, repositories, label, expansion and footer flags, formatters and the click, vote,
 * like and reaction callbacks, so the Compose runtime can rerun PostRow with a new Composer. Its
 * changed state is split across three masks plus a default mask; invoke rebuilds the three changed
 * masks before forwarding everything in the captured order.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.media.client.PollApiRepository;
import velrato.android.common.domain.api.vimeo.VimeoApiRepository;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.domain.model.socialupdate.SocialUpdate;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostRowLambda implements Function2 {
    public final Modifier modifier;
    public final SocialUpdate socialUpdate;
    public final ImageLoader imageLoader;
    public final long primaryColor;
    public final long secondaryColor;
    public final DeeplinkHandler deeplinkHandler;
    public final PollApiRepository pollApiRepository;
    public final String label;
    public final boolean isExpanded;
    public final boolean showFooter;
    public final VimeoApiRepository.VimeoMetaData vimeoMetaData;
    public final Function0 onContentClick;
    public final Function1 onImageClick;
    public final DurationFormatter durationFormatter;
    public final UserDetails userDetails;
    public final DateFormatter dateFormatter;
    public final Function2 onPollVote;
    public final Function1 onLinkClick;
    public final Function0 onMoreClick;
    public final Function2 onReactionSelected;
    public final Function1 onLikeChanged;
    public final Function1 onUserClick;
    public final Function0 onCommentClick;
    /**
     * The three changed masks cover consecutive groups of PostRow parameters because one int
     * cannot hold change bits for all of them; only this first one gets the force bit.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Bit mask marking which PostRow parameters were left at their defaults in the captured call.
     */
    public final int defaults;

    /**
     * Takes 27 arguments in the same order PostRow receives them; several share a type (two longs
     * and many Function0, Function1 and Function2 callbacks), so a swapped pair compiles but wires
     * the wrong color or callback.
     */
    public PostRowLambda(Modifier modifier, SocialUpdate socialUpdate, ImageLoader imageLoader, long primaryColor, long secondaryColor, DeeplinkHandler deeplinkHandler, PollApiRepository pollApiRepository, String label, boolean isExpanded, boolean showFooter, VimeoApiRepository.VimeoMetaData vimeoMetaData, Function0 onContentClick, Function1 onImageClick, DurationFormatter durationFormatter, UserDetails userDetails, DateFormatter dateFormatter, Function2 onPollVote, Function1 onLinkClick, Function0 onMoreClick, Function2 onReactionSelected, Function1 onLikeChanged, Function1 onUserClick, Function0 onCommentClick, int changed, int changed1, int changed2, int defaults) {
        this.modifier = modifier;
        this.socialUpdate = socialUpdate;
        this.imageLoader = imageLoader;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.deeplinkHandler = deeplinkHandler;
        this.pollApiRepository = pollApiRepository;
        this.label = label;
        this.isExpanded = isExpanded;
        this.showFooter = showFooter;
        this.vimeoMetaData = vimeoMetaData;
        this.onContentClick = onContentClick;
        this.onImageClick = onImageClick;
        this.durationFormatter = durationFormatter;
        this.userDetails = userDetails;
        this.dateFormatter = dateFormatter;
        this.onPollVote = onPollVote;
        this.onLinkClick = onLinkClick;
        this.onMoreClick = onMoreClick;
        this.onReactionSelected = onReactionSelected;
        this.onLikeChanged = onLikeChanged;
        this.onUserClick = onUserClick;
        this.onCommentClick = onCommentClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws at the cast on the next line; then changed
        // gets bit 0 set and all three changed masks are rewritten by updateChangedFlags, so
        // changed = 0 and changed1 = 0 arrive as updateChangedFlags(1) and updateChangedFlags(0).
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // the default mask is passed on unchanged
        PostRowKt.PostRow(this.modifier, this.socialUpdate, this.imageLoader, this.primaryColor, this.secondaryColor, this.deeplinkHandler, this.pollApiRepository, this.label, this.isExpanded, this.showFooter, this.vimeoMetaData, this.onContentClick, this.onImageClick, this.durationFormatter, this.userDetails, this.dateFormatter, this.onPollVote, this.onLinkClick, this.onMoreClick, this.onReactionSelected, this.onLikeChanged, this.onUserClick, this.onCommentClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaults);
        return Unit.INSTANCE;
    }
}
