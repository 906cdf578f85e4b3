/*
 * Subclasses EditUsernameDialog so it can be built by injection. Its username update never returns
 * a result, because every call to updateUsername throws UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.presentation.widget.dialog.userprofile

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.presentation.widget.userProfile.EditUsernameDialog
import javax.inject.Inject

class FitnessEditUsernameDialog @Inject constructor() : EditUsernameDialog() {

    override suspend fun updateUsername(username: String): ApiResult<Unit>? {
        // The user mapper is never injected into this dialog
        throw UninitializedPropertyAccessException("lateinit property userMapper has not been initialized")
    }
}
