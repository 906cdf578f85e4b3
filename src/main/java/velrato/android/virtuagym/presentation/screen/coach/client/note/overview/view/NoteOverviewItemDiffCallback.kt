package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import androidx.recyclerview.widget.DiffUtil
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem

class NoteOverviewItemDiffCallback : DiffUtil.ItemCallback<NoteOverViewNoteItem>(){

    /**
     * Items are the same note when their localId matches; content changes are detected by equals.
     */
    override fun areItemsTheSame(oldItem: NoteOverViewNoteItem, newItem: NoteOverViewNoteItem): Boolean =
        oldItem.localId == newItem.localId

    override fun areContentsTheSame(oldItem: NoteOverViewNoteItem, newItem: NoteOverViewNoteItem): Boolean =
        oldItem == newItem

}
