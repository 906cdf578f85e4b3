package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model

import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.data.unit.Timestamp

/**
 * Flattened view of a MemberNote for the overview list, with the type already parsed.
 *
 * @param localId the note's local row id
 * @param creatorAvatar the avatar image of the note's author; empty shows the coach's own avatar
 * @param title the author's name
 * @param noteType the parsed note type, null for an unknown type
 * @param body the note text
 * @param timestamp when the note was written
 */
class NoteOverViewNoteItem(
    val localId: Long,
    val creatorAvatar: String?,
    val title: String,
    val noteType: MemberNoteType?,
    val body: String,
    val timestamp: Timestamp
)
