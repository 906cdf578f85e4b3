package velrato.android.ui.activity.presentation.screen.activity.browser.view

import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment

/**
 * Listener for the muscle group filter sheet, tied to the browser activity.
 */
class ActivityBrowserActivityShowMuscleFilterListenerClosure(
    val activity: ActivityBrowserActivity
) : FilterMuscleGroupBottomSheetFragment.Listener
