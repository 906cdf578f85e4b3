/*
 * Uploads a new profile bitmap and, on success, writes the returned filename into the currently
 * selected coach client and saves it. Upload errors are logged through Logger.recordException
 * instead of being thrown. Results that are neither Error nor Success are ignored. The three
 * collaborators are field-injected, so the interactor must come from the injector before
 * uploadProfileImage is called.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.model

import android.graphics.Bitmap
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.image.ImageApiRepository
import velrato.android.logging.Logger
import javax.inject.Inject

class MemberPictureInteractor @Inject constructor() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var coachClientDataMapper: CoachClientDataMapper

    @Inject
    lateinit var imageApiRepository: ImageApiRepository

    suspend fun uploadProfileImage(image: Bitmap) {
        when (val result = imageApiRepository.uploadImage(image)) {
            is ApiResult.Error -> {
                Logger.recordException(result.exception)
            }
            is ApiResult.Success -> {
                // Only the filename from the upload response is kept; it becomes the client's
                // picture.
                val payload = result.data.result
                val filename = payload.filename
                val client = coachClientRepository.findSelectedAsync()
                if (client != null) {
                    client.picture = filename
                    // Alongside the new picture, the client is flagged dirty and its modified time
                    // is set to now, before both writes below.
                    client.dirty = true
                    client.modified = Timestamp.Factory.now()
                    // The static mapper call stores the client as the selected one, then the
                    // instance call updates its stored row by local id.
                    CoachClientDataMapper.storeSelectedCoachClient(client)
                    coachClientDataMapper.updateByLocalIdAsync(client)
                } else {
                    // With no selected client, the uploaded image is not linked to anyone and
                    // nothing is saved.
                    Logger.log("No selected client to set member picture for.")
                }
            }
            else -> Unit
        }
    }
}
