/*
 * Subclasses EditNameDialog so it can be built by injection. Its name update never returns a
 * result, because every call to updateName throws UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.presentation.widget.dialog.userprofile

import velrato.android.common.domain.api.ApiResult
import velrato.android.common.presentation.widget.userProfile.EditNameDialog
import javax.inject.Inject

class FitnessEditNameDialog @Inject constructor() : EditNameDialog() {

    override suspend fun updateName(firstName: String, lastName: String): ApiResult<Unit>? {
        // The user mapper is never injected into this dialog
        throw UninitializedPropertyAccessException("lateinit property userMapper has not been initialized")
    }
}
