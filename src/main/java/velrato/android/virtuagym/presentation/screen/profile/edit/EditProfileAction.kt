package velrato.android.virtuagym.presentation.screen.profile.edit

import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import kotlinx.coroutines.CoroutineScope

/**
 * One action class with two modes chosen by constructor: index 0 saves the edited names, index 1
 * takes a picture. Each mode only sets the dependencies it reads, so the other nullable fields
 * stay null.
 */
internal class EditProfileAction private constructor(
    private val index: Int,
    private val viewModel: EditProfileViewModel,
    private val activity: EditProfileActivity,
    private val state: EditProfileState? = null,
    private val coroutineScope: CoroutineScope? = null,
    private val fitnessImageInteractor: FitnessImageInteractor? = null,
    private val permissionRequester: PermissionRequester? = null,
) : () -> Unit {

    constructor(
        activity: EditProfileActivity,
        fitnessImageInteractor: FitnessImageInteractor,
        permissionRequester: PermissionRequester,
        viewModel: EditProfileViewModel,
    ) : this(
        index = 1,
        viewModel = viewModel,
        activity = activity,
        fitnessImageInteractor = fitnessImageInteractor,
        permissionRequester = permissionRequester,
    )

    constructor(
        state: EditProfileState,
        activity: EditProfileActivity,
        viewModel: EditProfileViewModel,
        coroutineScope: CoroutineScope,
    ) : this(
        index = 0,
        viewModel = viewModel,
        activity = activity,
        state = state,
        coroutineScope = coroutineScope,
    )

    override fun invoke() {
        when (index) {
            0 -> viewModel.onSaveClicked()
            else -> viewModel.takePicture(fitnessImageInteractor!!, permissionRequester!!)
        }
    }
}
