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
                MemberNoteType.valueOf(note.memberNoteType.uppercase(Locale.ENGLISH))
            } catch (e: Exception) {
                null
            }
            // A note that was never stored locally has no row id and throws here.
            items.add(
                NoteOverViewNoteItem(
                    note.rowId!!,
                    note.fromUserAvatar,
                    note.fromUserName,
                    noteType,
                    note.noteText,
                    note.timestamp
                )
            )
        }
        return items
    }
}
