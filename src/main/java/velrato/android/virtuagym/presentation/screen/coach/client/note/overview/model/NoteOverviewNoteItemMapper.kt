package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model

import velrato.android.coaching.domain.model.note.MemberNote
import velrato.android.coaching.domain.model.note.MemberNoteType

import java.util.Locale

import javax.inject.Inject

class NoteOverviewNoteItemMapper @Inject constructor() {

    fun map(notes: List<MemberNote>): List<NoteOverViewNoteItem> {
        val items = ArrayList<NoteOverViewNoteItem>()
        for (note in notes) {
            // Type strings that don't match a known MemberNoteType leave the type null.
            val noteType = try {
                // Upper-cases with the English locale so locales with other case rules still match
                // the enum names.
                MemberNoteType.valueOf(note.type.uppercase(Locale.ENGLISH))
            } catch (e: Exception) {
                null
            }
            // A note without a remoteId throws here, and a null position becomes 0.
            items.add(
                NoteOverViewNoteItem(
                    note.remoteId!!,
                    note.creatorName,
                    note.name,
                    noteType,
                    note.text,
                    note.timestamp,
                    (note.position ?: 0L).toInt()
                )
            )
        }
        return items
    }
}
