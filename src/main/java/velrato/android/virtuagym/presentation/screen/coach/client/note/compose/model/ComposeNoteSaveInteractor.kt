/*
 * Holds the member note mapper, the client repository and the user details that a note save needs;
 * it has no methods, so ComposeNoteActivity reads these fields directly.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.common.domain.UserDetails
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ComposeNoteSaveInteractor @Inject constructor() {
    @Inject lateinit var dataMapper: MemberNoteDataMapper
    @Inject lateinit var coachClientRepository: CoachClientRepository
    @Inject lateinit var userDetails: UserDetails

}
