/*
 * Launches an Intent from the injected Activity, then optionally overrides its launch animations;
 * activity must be injected before any call.
 */
package velrato.android.ui.activity.presentation.navigation

import android.app.Activity
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.presentation.navigation.ActivityTransition

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class NavigatorActivityUI @Inject constructor() {
    @Inject
    lateinit var activity: Activity

    fun startActivityWithTransition(intent: Intent, transition: ActivityTransition?) {
        activity.startActivity(intent)
        // Runs after startActivity so the override applies to that launch; a null transition makes
        // no override.
        transition?.let { activity.overridePendingTransition(it.enterAnim, it.exitAnim) }
    }
}
