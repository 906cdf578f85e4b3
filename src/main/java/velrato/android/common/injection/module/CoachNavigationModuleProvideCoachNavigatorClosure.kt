/*
 * Implements the coach navigator so that both start calls only log, leaving the intent, request
 * code and transition unused.
 */
package velrato.android.common.injection.module

import android.app.Activity
import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.common.presentation.navigation.ICoachNavigator
import velrato.android.logging.Logger

/**
 * Only logs: the application's module provides no coach navigator, so there is no activity to
 * start from.
 */
class CoachNavigationModuleProvideCoachNavigatorClosure : ICoachNavigator {

    /**
     * Reading this property always throws IllegalStateException through error(), unlike the start
     * methods, which only log, so callers must not read it from this implementation.
     */
    override val activity: Activity
        get() = error("No provides method in application's module for: ICoachNavigator")

    override fun startActivityWithTransition(intent: Intent, transition: ActivityTransition?) {
        Logger.log("No provides method in application's module for: ICoachNavigator")
    }

    override fun startActivityForResultWithTransition(intent: Intent, requestCode: Int, transition: ActivityTransition?) {
        Logger.log("No provides method in application's module for: ICoachNavigator")
    }
}
