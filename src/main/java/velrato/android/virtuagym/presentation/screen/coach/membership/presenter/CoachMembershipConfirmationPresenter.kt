/*
 * Holds the injected membership interactor and the confirmation fragment for the coach membership
 * confirmation screen, exposing each under a second property name that reads or writes the same
 * backing field. The nested View contract covers the screen's dialog, the confetti start and stop,
 * and per-tier icon and text setters for silver, gold and diamond.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.presenter

import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coach.membership.model.CoachMembershipInteractor
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipConfirmationFragment
import javax.inject.Inject

class CoachMembershipConfirmationPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var membershipInteractor: CoachMembershipInteractor

    /**
     * Reading view or confirmationFragment before a fragment is assigned throws
     * UninitializedPropertyAccessException, since both go through this lateinit field.
     */
    lateinit var confirmationFragment: CoachMembershipConfirmationFragment

    /** The confirmation fragment, under the name the fragment sets and reads it by. */
    var view: CoachMembershipConfirmationFragment
        get() = confirmationFragment
        set(value) {
            confirmationFragment = value
        }

    /** The membership interactor, under the name the fragment reads it by. */
    val coachMembershipInteractor: CoachMembershipInteractor
        get() = membershipInteractor

    interface View {

        fun showDialog()

        fun startConfetti()

        fun stopConfetti()

        fun setSilverIcon()

        fun setGoldIcon()

        fun setDiamondIcon()

        fun setSilverMembershipText()

        fun setGoldMembershipText()

        fun setDiamondMembershipText()
    }
}
