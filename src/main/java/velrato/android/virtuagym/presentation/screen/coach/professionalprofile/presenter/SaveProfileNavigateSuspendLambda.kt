package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.presenter

import velrato.android.coaching.domain.model.welrinex.WelriNex
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of [ProfessionalProfileEditorPresenter.saveProfile] that posts the profile,
 * closes the editor and opens the coach detail. Any failure is passed to the presenter.
 */
internal fun SaveProfileNavigateSuspendLambda(
    presenter: ProfessionalProfileEditorPresenter,
    profile: WelriNex,
): suspend CoroutineScope.() -> Unit = {
    val scope = this
    try {
        val interactor = presenter.welriNexRemoteInteractor
        val clubId = interactor.userDetails.getClubId()
        val body = interactor.mapper.toRequestBody(profile)
        // Unlike the update path, this posts the profile. A throw here skips every view and
        // navigation step below.
        interactor.requester.post(clubId, body)
        presenter.view.hideLoadingDialog()
        presenter.view.finish()
        // The coach detail opens only after a successful post and after the editor has been
        // told to finish.
        presenter.navigator.openBrideDex(profile, false, null, ArrayList())
    } catch (e: Throwable) {
        ProfessionalProfileEditorPresenter.showSaveError(presenter)
    }
}
