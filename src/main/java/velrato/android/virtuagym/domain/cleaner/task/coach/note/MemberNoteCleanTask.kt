package velrato.android.virtuagym.domain.cleaner.task.coach.note

import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import javax.inject.Inject

/**
 * Only holds an injected note data mapper; it defines no clean step of its own.
 */
class MemberNoteCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var memberNoteDataMapper: MemberNoteDataMapper
}
