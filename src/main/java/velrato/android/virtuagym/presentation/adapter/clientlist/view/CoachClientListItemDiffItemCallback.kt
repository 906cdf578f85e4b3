/*
 * Lets DiffUtil match list items by the client's localId and decide whether a matched row must be
 * rebound.
 */
package velrato.android.virtuagym.presentation.adapter.clientlist.view

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem

class CoachClientListItemDiffItemCallback : DiffUtil.ItemCallback<CoachClientListItem>() {
    override fun areItemsTheSame(oldItem: CoachClientListItem, newItem: CoachClientListItem): Boolean {
        return oldItem.coachClient.localId == newItem.coachClient.localId
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: CoachClientListItem, newItem: CoachClientListItem): Boolean {
        // Only selection, id, name, picture and pro status count, so a change to last-online time
        // or birth date alone does not rebind a row.
        return oldItem.isSelected == newItem.isSelected &&
            oldItem.coachClient.localId == newItem.coachClient.localId &&
            oldItem.coachClient.fullName == newItem.coachClient.fullName &&
            oldItem.coachClient.getPictureOrDefault() == newItem.coachClient.getPictureOrDefault() &&
            oldItem.coachClient.isPro == newItem.coachClient.isPro
    }
}
