/*
 * Receives a reaction choice from the UI as an integer type and a boolean flag. It launches a
 * coroutine on the supplied scope that passes both, with the captured social update and view
 * model, to a closure.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen;

import velrato.android.common.domain.model.socialupdate.SocialUpdate;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class PostDetailReactionHandler
        implements Function2 {

    public final CoroutineScope scope;
    public final SocialUpdate socialUpdate;
    public final PostDetailViewModel viewModel;

    public PostDetailReactionHandler(CoroutineScope scope, SocialUpdate socialUpdate, PostDetailViewModel viewModel) {
        this.scope = scope;
        this.socialUpdate = socialUpdate;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int reactionType = (Integer) obj;
        boolean enabled = (Boolean) obj2;

        CoroutineScope scope = this.scope;
        SocialUpdate socialUpdate = this.socialUpdate;
        PostDetailViewModel viewModel = this.viewModel;
        // The closure takes its arguments in this order: update, flag, view model, then reaction
        // type.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostDetailScreenPostDetailScreenClosure10x2x1x1x1x5x1x1(socialUpdate, enabled, viewModel, reactionType));
        return Unit.INSTANCE;
    }
}
