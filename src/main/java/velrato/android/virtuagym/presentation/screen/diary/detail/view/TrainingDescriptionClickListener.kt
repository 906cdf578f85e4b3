/*
 * Opens a bottom sheet with a training's title and optional description when a view is clicked,
 * passing both as fragment arguments.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.view

import android.os.Bundle
import android.view.View
import velrato.android.common.extensions.showBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.bottomsheet.TrainingDescriptionBottomSheetFragment

class TrainingDescriptionClickListener constructor(
    private val activity: TrainingDetailsActivity,
    private val title: String,
    private val description: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The sheet is anchored to the screen container reached through the presenter's view, not
        // through the activity's own binding.
        val trainingDetailsView = activity.presenter.view
        val arguments = Bundle()
        arguments.putString("training_title", title)
        // The description may be null; Bundle.putString stores the null as the value for this key.
        arguments.putString("training_description", description)
        val fragment = TrainingDescriptionBottomSheetFragment()
        fragment.arguments = arguments
        fragment.showBottomSheetFragment(trainingDetailsView.binding.screenContainer)
    }
}
