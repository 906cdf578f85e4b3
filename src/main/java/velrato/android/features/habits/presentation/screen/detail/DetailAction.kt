/*
 * Packs one of several click behaviours into a single () -> Unit, using mode to decide how the
 * untyped primary and secondary fields are cast when it is invoked.
 */
package velrato.android.features.habits.presentation.screen.detail

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem

class DetailAction : () -> Unit {
    val mode: Int
    val primary: Any
    val secondary: Any
    val condition: Boolean

    /**
     * Fixes mode to 1, so invoking opens the post detail for the social update and passes
     * condition through as the navigator's flag.
     */
    constructor(viewModel: UserProfileViewModel, socialUpdate: SocialUpdate, condition: Boolean) {
        mode = 1
        primary = viewModel
        secondary = socialUpdate
        this.condition = condition
    }

    /**
     * onFalse is typed loosely because mode 0 calls it with true, while any mode other than 0 or 1
     * calls it with no arguments; in both cases condition picks onTrue or onFalse.
     */
    constructor(condition: Boolean, onTrue: () -> Unit, onFalse: Function<*>, mode: Int) {
        this.mode = mode
        this.condition = condition
        primary = onTrue
        secondary = onFalse
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> if (condition) {
                (primary as () -> Unit).invoke()
            } else {
                (secondary as (Boolean) -> Unit).invoke(true)
            }
            1 -> {
                val viewModel = primary as UserProfileViewModel
                val socialUpdate = secondary as SocialUpdate
                viewModel.navigator.openPostDetail(StreamItem(socialUpdate), condition)
            }
            else -> if (condition) {
                (primary as () -> Unit).invoke()
            } else {
                (secondary as () -> Unit).invoke()
            }
        }
    }
}
