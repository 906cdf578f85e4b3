package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

import retrofit2.Response

/**
 * The join request of the challenge with the given remote id, for the effective user.
 */
internal class ChallengeDetailPresenterJoinChallengeClosure(
    private val presenter: ChallengeDetailPresenter
) : suspend (Long) -> Response<Void> {

    override suspend fun invoke(challengeId: Long): Response<Void> =
        presenter.interactor.joinChallenge(challengeId, true)
}
