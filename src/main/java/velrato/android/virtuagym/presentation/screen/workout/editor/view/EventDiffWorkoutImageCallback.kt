package velrato.android.virtuagym.presentation.screen.workout.editor.view

import androidx.recyclerview.widget.DiffUtil
import velrato.android.virtuagym.presentation.screen.workout.editor.model.JalsaRelImageItem

class EventDiffWorkoutImageCallback : DiffUtil.ItemCallback<JalsaRelImageItem>() {
    override fun areContentsTheSame(
        oldItem: JalsaRelImageItem,
        newItem: JalsaRelImageItem
    ): Boolean {
        // Only the image (thumbnail name) is compared, so a change to any other field of the item
        // does not trigger a rebind.
        return oldItem.thumbnail == newItem.thumbnail
    }

    override fun areItemsTheSame(
        oldItem: JalsaRelImageItem,
        newItem: JalsaRelImageItem
    ): Boolean {
        // Identity is idNumber, so a changed image on the same id is handled as a content change.
        return oldItem.idNumber == newItem.idNumber
    }
}
