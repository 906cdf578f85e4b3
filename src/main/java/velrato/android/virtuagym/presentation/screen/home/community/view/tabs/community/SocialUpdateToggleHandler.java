/*
 * Handles a two-argument callback for one social update by launching a coroutine in the captured
 * scope. The item index arrives first and the boolean flag second. The launched coroutine takes
 * them in a different order: the update, the flag, the view model and then the index.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community;

import velrato.android.common.domain.model.socialupdate.SocialUpdate;
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SocialUpdateToggleHandler implements Function2 {
    public final CoroutineScope coroutineScope;
    public final SocialUpdate socialUpdate;
    public final CommunityViewModel communityViewModel;

    public SocialUpdateToggleHandler(CoroutineScope coroutineScope, SocialUpdate socialUpdate, CommunityViewModel communityViewModel) {
        this.coroutineScope = coroutineScope;
        this.socialUpdate = socialUpdate;
        this.communityViewModel = communityViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException on a null index or flag, before anything is
        // launched.
        int itemIndex = (Integer) obj;
        boolean likeStatusHasChanged = (Boolean) obj2;
        // Returns as soon as the coroutine is scheduled; the view model work runs later.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommunityTabCommunityTabClosure1x1x5x1x1x4x1x1(this.socialUpdate, likeStatusHasChanged, this.communityViewModel, itemIndex));
        return Unit.INSTANCE;
    }
}
