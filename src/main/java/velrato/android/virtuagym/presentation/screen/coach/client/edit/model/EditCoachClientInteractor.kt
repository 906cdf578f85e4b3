/*
 * Loads the selected coach client from the repository and saves edits to it. Each update stamps
 * the client as modified and dirty before persisting it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.edit.model

import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.unit.Timestamp

import javax.inject.Inject

class EditCoachClientInteractor @Inject constructor() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    suspend fun loadSelectedClient(): CoachClient? {
        return coachClientRepository.findSelectedAsync()
    }

    suspend fun updateClient(coachClient: CoachClient): Int {
        // The caller's object is changed in place, so the presenter's held client also carries the
        // new timestamp and dirty flag.
        coachClient.modified = Timestamp.Factory.now()
        coachClient.dirty = true

        // The client is recorded as selected through the mapper's static call and then written by
        // its local id. The Int result of that write is returned unchanged.
        CoachClientDataMapper.storeSelectedCoachClient(coachClient)

        return coachClientDataMapper.updateByLocalIdAsync(coachClient)
    }
}
