package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.presenter

import android.app.Activity
import android.content.Intent
import velrato.android.coaching.domain.model.welrinex.WelriNex
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of [ProfessionalProfileEditorPresenter.saveProfile] that updates the profile,
 * hands it back as the activity result and closes the editor. Any failure is passed to the presenter.
 */
internal fun SaveProfileResultSuspendLambda(
    presenter: ProfessionalProfileEditorPresenter,
    profile: WelriNex,
): suspend CoroutineScope.() -> Unit = {
    // This runs inside the coroutine launched by saveProfile; every throw, including from the
    // request, goes to onSaveProfileFailed.
    val scope = this
    try {
        val interactor = presenter.welriNexRemoteInteractor
        val clubId = interactor.userDetails.getClubId()
        val body = interactor.mapper.toRequestBody(profile)
        // Nothing on the view changes until this request returns; if it throws, the editor
        // stays open.
        interactor.requester.put(clubId, body)

        val result = Intent()
        result.putExtra("extra_coach_profile", profile)
        // The result is set before finish() so the caller receives the profile.
        presenter.view.setResult(Activity.RESULT_OK, result)
        presenter.view.hideLoadingDialog()
        presenter.view.finish()
    } catch (e: Throwable) {
        ProfessionalProfileEditorPresenter.showSaveError(presenter)
    }
}
