/*
 * Wraps one feed action as a no-argument function whose behaviour is chosen by a stored type. The
 * social-update constructor keeps the update with a type chosen by the caller, while the scope
 * constructor fixes the type at 2 and keeps the coroutine scope. Types 0 and 1 open the post
 * detail for the update, and any other type launches the refresh closure on the stored scope.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CoachHomeFeedActionDispatcher private constructor(
    private val type: Int,
    private val viewModel: CoachHomeFeedViewModel,
    private val payload: Any
) : Function0<Any?> {

    constructor(viewModel: CoachHomeFeedViewModel, socialUpdate: SocialUpdate, type: Int) : this(type, viewModel, socialUpdate)

    constructor(coroutineScope: CoroutineScope, viewModel: CoachHomeFeedViewModel) : this(2, viewModel, coroutineScope)

    /**
     * Every path returns Unit. The payload must match the type: a SocialUpdate paired with a type
     * other than 0 or 1 falls through to the CoroutineScope cast and throws ClassCastException.
     */
    override operator fun invoke(): Any? {
        when (type) {
            0 -> {
                viewModel.navigator.openPostDetail(StreamItem(payload as SocialUpdate), true)
                return Unit
            }
            1 -> {
                viewModel.navigator.openPostDetail(StreamItem(payload as SocialUpdate), true)
                return Unit
            }
        }

        (payload as CoroutineScope).launch(block = CoachHomeFeedScreenCoachHomeFeedScreenOnRefreshClosure1x1x1(viewModel))
        return Unit
    }
}
