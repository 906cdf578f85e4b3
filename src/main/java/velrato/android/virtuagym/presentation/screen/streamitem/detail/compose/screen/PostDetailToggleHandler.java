/*
 * Receives an item id and a liked flag from the UI. It launches a coroutine on the held scope that
 * hands the view model, id and flag to a closure, and returns Unit without waiting.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen;

import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class PostDetailToggleHandler
        implements Function2 {

    public final CoroutineScope scope;
    public final PostDetailViewModel viewModel;

    public PostDetailToggleHandler(CoroutineScope scope, PostDetailViewModel viewModel) {
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long id = (Long) obj;
        boolean liked = (Boolean) obj2;

        CoroutineScope scope = this.scope;
        PostDetailViewModel viewModel = this.viewModel;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostDetailScreenPostDetailScreenClosure10x2x1x2x2x1x1x1x1(viewModel, id, liked));
        return Unit.INSTANCE;
    }
}
