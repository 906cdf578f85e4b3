package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import androidx.recyclerview.widget.DiffUtil
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem

class NoteOverviewItemDiffCallback : DiffUtil.ItemCallback<NoteOverViewNoteItem>(){

    /**
     * Items are the same note when their noteId matches; content changes are detected by equals.
     */
    override fun areItemsTheSame(oldItem: NoteOverViewNoteItem, newItem: NoteOverViewNoteItem): Boolean =
        oldItem.noteId == newItem.noteId

    override fun areContentsTheSame(oldItem: NoteOverViewNoteItem, newItem: NoteOverViewNoteItem): Boolean =
        oldItem == newItem

}
