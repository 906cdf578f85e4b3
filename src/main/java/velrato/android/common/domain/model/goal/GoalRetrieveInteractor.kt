package velrato.android.common.domain.model.goal

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.db.clubgoal.ClubGoalRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.clubgoal.ClubGoal
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class GoalRetrieveInteractor @Inject constructor() {
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var clubGoalRepository: ClubGoalRepository
    @Inject lateinit var clubFeatures: ClubFeatures

    /**
     * Returns a list of default goals available in the app.
     */
    fun getDefaultGoals(): ArrayList<Goal> = DefaultGoalOption.values().map {
        it.toGoal(resources = resourceRetriever.resources)
    } as ArrayList<Goal>

    suspend fun getGoalsAsync(): List<Goal> {
        // With the custom-goal preference off (false by default), only the hard-coded goals are
        // returned and the club query is skipped.
        val isGoalSupportEnabled = VelratoAppBase.prefs.preferences.getBoolean("feature.enable_custom_goals", false)

        if (!isGoalSupportEnabled) {
            return getDefaultGoals()
        }

        val queryBuilder = SqlQueryBuilder().selectAll()
            .from("club_goal")
            .where("club_id")
            .equalTo(clubGoalRepository.userDetails.clubId)

        val clubCustomGoals: List<ClubGoal> = clubGoalRepository.selectAsync(queryBuilder.build())
        // Custom goals apply only if at least one is enabled; an all-disabled or empty list falls
        // back to the defaults.
        val isGoalSupportEnabledForUser = clubCustomGoals.isNotEmpty() && clubCustomGoals.any { it.enabled }

        if (!isGoalSupportEnabledForUser) {
            // No enabled club-custom goals found, but we support goals in this app, so return default goals.
            return getDefaultGoals()
        }

        // Sort the custom goals with the "other" goal as the very last goal.
        return clubCustomGoals.sortedWith(compareBy(ClubGoal::isOther, ClubGoal::orderSequence))
            .map { Goal(
                id = it.goalId,
                technicalValue = it.technicalValue,
                name = if (it.enabled) it.name else resourceRetriever.getString(R.string.other), // In case someone sets a custom goal name but disables the goal, make sure to just show "Other"
                enabled = it.enabled
            )}
    }

    /**
     * Gets the selected [Goal] based on the saved goal ID in the sharedPreferences.
     * Matches it against the options returned by [getDefaultGoals].
     */
    fun getSelectedGoal(): Goal? {
        // -1 marks "nothing selected".
        val selectedGoalId = VelratoAppBase.prefs.getLong("intake_selected_goal", -1)
        if (selectedGoalId == -1L) {
            // No goal selected.
            return null
        }

        // Matches only default goals, so a selected club-custom goal id not among 1 to 7 gives
        // null.
        return getDefaultGoals().find { it.id == selectedGoalId }
    }
}
