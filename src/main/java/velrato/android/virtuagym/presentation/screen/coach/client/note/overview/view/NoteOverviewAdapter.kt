/*
 * Binds paged note items into RecyclerView rows, each showing an avatar, a title, a note-type
 * label, the body and a formatted time, and passes taps to the owning fragment.
 * NoteOverviewItemDiffCallback tells the paging adapter which rows changed. Each holder injects
 * its own image loader, user details and date formatter when it is built. Because of this, a
 * holder must come from onCreateViewHolder before onBindViewHolder reads those fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem
import velrato.virtuagym.client.android.databinding.ViewHolderMemberNoteBinding
import javax.inject.Inject

class NoteOverviewAdapter(
    private val fragment: NoteOverviewFragment
) : PagingDataAdapter<NoteOverViewNoteItem, RecyclerView.ViewHolder>(NoteOverviewItemDiffCallback()) {

    /**
     * Contract for receiving a tapped item; this adapter delivers taps through
     * fragment.onNoteItemClicked.
     */
    interface OnNoteOverviewItemClickedListener {
        fun onNoteItemClicked(noteOverViewNoteItem: NoteOverViewNoteItem)
    }

    inner class ViewHolder(val binding: ViewHolderMemberNoteBinding) : RecyclerView.ViewHolder(binding.root) {

        @Inject
        internal lateinit var imageLoader: ImageLoader

        @Inject
        internal lateinit var userDetails: UserDetails

        @Inject
        internal lateinit var dateFormatter: DateFormatter

        init {
            // Injection runs at construction, so the lateinit fields are set before any bind; the
            // component is resolved from the row's own view.
            Injector.getViewComponent(itemView).injectNoteOverviewViewHolder(this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: ViewHolder = holder as ViewHolder
        // With placeholders, getItem returns null for an item that is not loaded yet, and nothing
        // is bound for that position.
        val item: NoteOverViewNoteItem? = getItem(position)
        item?.let { noteOverViewNoteItem ->
            var noteImageUrl: String? = noteOverViewNoteItem.creatorAvatar
            // A missing or empty creator avatar falls back to the current user's avatar URL.
            if (noteImageUrl == null || noteImageUrl.isEmpty()) {
                noteImageUrl = viewHolder.userDetails.getAvatarUrl()
            }
            viewHolder.imageLoader.loadThumb(noteImageUrl, ImageQualityPath.NOTE_THUMB_220_220)
                .centerCrop()
                .into(viewHolder.binding.userProfileimg)
            viewHolder.binding.username.text = noteOverViewNoteItem.title
            val noteTypeResId: MemberNoteType? = noteOverViewNoteItem.noteType
            // Starting from an empty string means a note without a type clears the category text
            // on a recycled row.
            var noteTypeName: String? = ""
            if (noteTypeResId != null) {
                noteTypeName = viewHolder.itemView.resources.getString(noteTypeResId.nameResId)
            }
            viewHolder.binding.category.text = noteTypeName
            viewHolder.binding.mainText.text = noteOverViewNoteItem.body
            viewHolder.binding.time.text =
                viewHolder.dateFormatter.formatDateTime(viewHolder.itemView.context, noteOverViewNoteItem.timestamp, true)
            // The listener is reset on every bind so that it captures the item now shown, not one
            // from an earlier position.
            viewHolder.itemView.setOnClick { fragment.onNoteItemClicked(noteOverViewNoteItem) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding: ViewHolderMemberNoteBinding =
            ViewHolderMemberNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        holder = ViewHolder(binding)
        return holder
    }
}
