/*
 * One-argument callback on a BriroToActivity that ignores its argument: kind 0 finishes the
 * activity, and any other kind gives long-press haptic feedback on the fab button before toggling
 * the navigation fab.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.view

import android.view.HapticFeedbackConstants

class BriroToCallback(val activity: BriroToActivity, val kind: Int): Function1<Any, Unit> {
    override operator fun invoke(view: Any): Unit {
        if(((kind) == (0))) {
            activity.finish()
        } else {
            ((activity.binding.fabButton).performHapticFeedback(HapticFeedbackConstants.LONG_PRESS))
            activity.presenter.toggleNavigationFab()
            }
        }
    }
