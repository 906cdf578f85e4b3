package velrato.android.virtuagym.presentation.screen.challenge.detail.presenter

/**
 * Whether the challenge type is a body metric the user can log: a definition of that type exists
 * and is not read-only (such as one that only a device measures).
 */
internal class ChallengeDetailPresenterGetTrackingTypeIsTrackableProgressChallangeClosure(
    private val challengeType: String,
    private val presenter: ChallengeDetailPresenter
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        val definition = presenter.bodyMetricDefinitionRepository.getByType(challengeType)
        return definition != null && !definition.readOnly
    }
}
