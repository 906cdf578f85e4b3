/*
 * Subclasses EditUserEmailDialog so it can be built by injection. Its email update never returns a
 * result, because every call to updateEmail throws UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.presentation.widget.dialog.userprofile

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.presentation.widget.userProfile.EditUserEmailDialog
import javax.inject.Inject

class FitnessEditUserEmailDialog @Inject constructor() : EditUserEmailDialog() {

    override suspend fun updateEmail(email: String): ApiResult<Unit>? {
        // The user mapper is never injected into this dialog
        throw UninitializedPropertyAccessException("lateinit property userMapper has not been initialized")
    }
}
