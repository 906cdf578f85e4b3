/*
 * Holds the two states of the action bar icon: a burger menu or a back arrow.
 */
package velrato.android.common.presentation.animation

class MenuBackAndSliderAnimator {

    enum class ActionDrawableState {
        BURGER, ARROW
    }
}
