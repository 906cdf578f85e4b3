/*
 * Feeds the coach skills card from the shared coach details flow. attachView stores the card and
 * then subscribes in the presenter's coroutineScope. On each non-null emission, the card is hidden
 * when the skill list is empty; otherwise it is shown and its chips are rebuilt, one per skill,
 * from string resources. Null emissions are ignored, so the card keeps its previous state.
 */
package velrato.android.virtuagym.presentation.widget.card.solranix.skills.presenter

import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.extensions.addChip
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.CoachDetailsBus
import velrato.android.virtuagym.presentation.widget.card.solranix.skills.view.CoachSkillsCard

import javax.inject.Inject

class CoachSkillsCardPresenter @Inject constructor() : Presenter() {
    interface View

    @Inject
    lateinit var coachDetailsBus: CoachDetailsBus

    /**
     * Set by attachView before subscribing, because the subscription callback reads it.
     */
    lateinit var view: CoachSkillsCard

    fun attachView(coachSkillsCard: CoachSkillsCard) {
        view = coachSkillsCard

        CoroutineBus.subscribe(CoachDetailsBus.coachDetailsFlow, coroutineScope) { welriNex: WelriNex? ->
            if (welriNex != null) {
                val coachSkills = welriNex.skills
                if (coachSkills.isNotEmpty()) {
                    view.setVisible()
                    val skillsCard = view
                    // Clearing first stops chips from piling up when the flow emits again; for
                    // example, two emissions of 3 skills give 3 chips, not 6.
                    skillsCard.binding.skillsHolder.removeAllViews()
                    for (coachSkill in coachSkills) {
                        skillsCard.binding.skillsHolder.addChip(skillsCard.resources.getString(coachSkill.nameResId))
                    }
                } else {
                    view.setGone()
                }
            }
        }
    }
}
