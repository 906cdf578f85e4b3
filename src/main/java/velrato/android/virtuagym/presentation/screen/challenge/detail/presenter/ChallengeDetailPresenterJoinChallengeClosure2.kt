package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

/**
 * Runs once the server accepted the join: the challenge is loaded again, so the header shows the
 * user's progress and the pager gets the leaderboard and updates tabs.
 */
internal class ChallengeDetailPresenterJoinChallengeClosure2(
    private val presenter: ChallengeDetailPresenter
) : suspend () -> Unit {

    override suspend fun invoke() {
        presenter.getChallengeDetails(true)
    }
}
