package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model

import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.data.unit.Timestamp

/**
 * Flattened view of a MemberNote for the overview list, with the type already parsed and position
 * narrowed to Int.
 */
class NoteOverViewNoteItem(
    val noteId: Long,
    val creatorName: String?,
    val name: String,
    val noteType: MemberNoteType?,
    val text: String,
    val timestamp: Timestamp,
    val position: Int
)
