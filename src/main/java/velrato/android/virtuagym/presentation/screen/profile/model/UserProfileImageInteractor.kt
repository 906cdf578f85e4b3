/*
 * Uploads profile and cover bitmaps through the image API, writes the returned filenames onto the
 * stored user, then requests a full sync. uploadProfileAndCoverImageAndSync drives the flow on the
 * IO dispatcher. Each non-null bitmap goes through uploadImageAndHandleCallbacks, and a returned
 * filename is saved with a refreshed timestamp via InsertUser. The profile upload finishes before
 * the cover upload begins.
 */
package velrato.android.virtuagym.presentation.screen.profile.model

import android.graphics.Bitmap

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.image.ImageApiRepository
import velrato.android.common.domain.db.user.UserDataMapper
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.db.user.operation.InsertUser
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType

import androidx.work.ExistingWorkPolicy

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Dependencies are field-injected lateinit properties, so reading one before injection throws
 * UninitializedPropertyAccessException.
 */
class UserProfileImageInteractor @Inject constructor() {
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var userDataMapper: UserDataMapper
    @Inject lateinit var syncWorkerManager: SyncWorkerManager
    @Inject lateinit var imageApiRepository: ImageApiRepository

    suspend fun saveProfileImageUrl(imageUrl: String) {
        // With no stored user nothing is written and no error is reported.
        userRepository.findUser()?.let {
            it.userAvatar = imageUrl
            // The timestamp is refreshed before InsertUser writes the modified user back.
            it.updateTimestamp()
            InsertUser(it).executeSuspend()
        }
    }

    // Returns the uploaded filename, or null when the upload failed.
    suspend fun uploadImageAndHandleCallbacks(
        image: Bitmap,
        onSuccess: (String) -> Unit,
        onError: (String?) -> Unit,
    ): String? {
        when (val uploadImageResult = imageApiRepository.uploadImage(image)) {
            is ApiResult.Error -> {
                // The exception message may be null, which is why onError takes String?.
                onError.invoke(uploadImageResult.exception.message)
                return null
            }
            is ApiResult.Success -> {
                val filename = uploadImageResult.data.result.filename
                onSuccess.invoke(filename)
                return filename
            }
            // An upload call never answers Loading; nothing was uploaded then.
            ApiResult.Loading -> return null
        }
    }

    suspend fun uploadProfileAndCoverImageAndSync(
        profileImage: Bitmap?,
        coverImage: Bitmap?,
        onComplete: () -> Unit,
        onError: (String?) -> Unit,
    ) = withContext(Dispatchers.IO) {
        profileImage?.let { image ->
            val profileFileName = async {
                uploadImageAndHandleCallbacks(
                    image = image,
                    onSuccess = { },
                    onError = { message ->
                        onError(message)
                    },
                )
            }.await()
            // onComplete runs only after a successful upload, even when no user was found to
            // update; if both uploads succeed it fires twice.
            profileFileName?.let {
                saveProfileImageUrl(it)
                onComplete.invoke()
            }
        }

        coverImage?.let { image ->
            val coverFileName = async {
                uploadImageAndHandleCallbacks(
                    image = image,
                    onSuccess = { },
                    onError = { message ->
                        onError(message)
                    },
                )
            }.await()
            coverFileName?.let {
                userRepository.findUser()?.let {
                    // The cover filename goes to coverPhoto, the same way saveProfileImageUrl sets
                    // userAvatar.
                    it.coverPhoto = coverFileName
                    it.updateTimestamp()
                    InsertUser(it).executeSuspend()
                }
                onComplete.invoke()
            }
        }
        // KEEP leaves an already queued full sync in place; the sync is requested even when both
        // uploads failed or both bitmaps were null.
        syncWorkerManager.startSync(FitnessSyncWorkerType.FULL_SYNC.type, ExistingWorkPolicy.KEEP)
    }
}
