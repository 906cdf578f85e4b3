/*
 * Handles a like change on one post of the profile feed. It launches a coroutine that carries the
 * captured social update, the view model, the item index and the changed flag.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose;

import velrato.android.common.domain.model.socialupdate.SocialUpdate;
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class SocialUpdateCollector implements Function2 {
    public final CoroutineScope $coroutineScope;
    public final SocialUpdate $socialUpdate;
    public final UserProfileViewModel $viewModel;

    public SocialUpdateCollector(CoroutineScope coroutineScope, SocialUpdate socialUpdate, UserProfileViewModel userProfileViewModel) {
        this.$coroutineScope = coroutineScope;
        this.$socialUpdate = socialUpdate;
        this.$viewModel = userProfileViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments arrive as Object and are unboxed here. A null or non-Integer first
        // argument, or a non-Boolean second one, throws before anything is launched.
        int itemIndex = (Integer) obj;
        boolean likeStatusHasChanged = (Boolean) obj2;
        // launch returns immediately, so invoke does not wait for the launched work to finish.
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserProfileScreenPostsPageClosure1x1x3x1x6x1x1(this.$socialUpdate, likeStatusHasChanged, this.$viewModel, itemIndex));
        return Unit.INSTANCE;
    }
}
