/*
 * Captures every argument of one postContent call, including the social update, colors,
 * formatters, repositories, expansion state and the poll, content, image, link and more callbacks,
 * so the Compose runtime can replay that call against a new Composer. Because postContent takes
 * more parameters than fit one changed mask, that state travels in two masks, changed and
 * changed1, and both are rebuilt at each invoke.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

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

public final class PostContentLambda implements Function2 {
    public final SocialUpdate socialUpdate;
    /**
     * primaryColor and secondaryColor are raw long color values sitting in separate argument
     * positions, so swapping them in the constructor compiles but silently swaps the colors.
     */
    public final long primaryColor;
    public final DeeplinkHandler deeplinkHandler;
    public final DurationFormatter durationFormatter;
    public final UserDetails userDetails;
    public final ImageLoader imageLoader;
    public final PollApiRepository pollApiRepository;
    public final boolean isExpanded;
    public final Function2 onPollVote;
    public final Function0 onContentClick;
    public final VimeoApiRepository.VimeoMetaData vimeoMetaData;
    public final Function1 onImageClick;
    public final long secondaryColor;
    public final DateFormatter dateFormatter;
    public final Function1 onLinkClick;
    public final Function0 onMoreClick;
    /**
     * Changed bits for the first group of postContent parameters; this is the mask that carries
     * the force bit.
     */
    public final int changed;
    /**
     * Changed bits for the remaining parameters; forwarded without setting bit 0, so only the
     * first mask marks the call as forced.
     */
    public final int changed1;

    public PostContentLambda(SocialUpdate socialUpdate, long primaryColor, DeeplinkHandler deeplinkHandler, DurationFormatter durationFormatter, UserDetails userDetails, ImageLoader imageLoader, PollApiRepository pollApiRepository, boolean isExpanded, Function2 onPollVote, Function0 onContentClick, VimeoApiRepository.VimeoMetaData vimeoMetaData, Function1 onImageClick, long secondaryColor, DateFormatter dateFormatter, Function1 onLinkClick, Function0 onMoreClick, int changed, int changed1) {
        this.socialUpdate = socialUpdate;
        this.primaryColor = primaryColor;
        this.deeplinkHandler = deeplinkHandler;
        this.durationFormatter = durationFormatter;
        this.userDetails = userDetails;
        this.imageLoader = imageLoader;
        this.pollApiRepository = pollApiRepository;
        this.isExpanded = isExpanded;
        this.onPollVote = onPollVote;
        this.onContentClick = onContentClick;
        this.vimeoMetaData = vimeoMetaData;
        this.onImageClick = onImageClick;
        this.secondaryColor = secondaryColor;
        this.dateFormatter = dateFormatter;
        this.onLinkClick = onLinkClick;
        this.onMoreClick = onMoreClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed with intValue(), so null throws NullPointerException
        // before postContent runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each mask goes through updateChangedFlags on its own; with changed = 0 and changed1 = 0
        // the call receives updateChangedFlags(1) and updateChangedFlags(0).
        PostRowKt.postContent(this.socialUpdate, this.primaryColor, this.deeplinkHandler, this.durationFormatter, this.userDetails, this.imageLoader, this.pollApiRepository, this.isExpanded, this.onPollVote, this.onContentClick, this.vimeoMetaData, this.onImageClick, this.secondaryColor, this.dateFormatter, this.onLinkClick, this.onMoreClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
