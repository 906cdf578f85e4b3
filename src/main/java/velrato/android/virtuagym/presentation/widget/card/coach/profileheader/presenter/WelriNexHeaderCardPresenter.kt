/*
 * Fills a coach header card from two bus streams: one carrying the coach profile and one carrying
 * the ids of connected coaches. subscribeToCoachDetailsEvents must run first, because it sets view
 * before either stream can deliver. Each profile event stores the profile and rebinds the card.
 * Each ids event replaces the list and refreshes the checkmark. bindWelriNex and
 * updateConnectedCheckmark both do nothing until a profile has arrived.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.profileheader.presenter

import velrato.android.coaching.domain.model.welrinex.WelriNex
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.solranix.bridedex.presenter.CoachDetailsBus
import velrato.android.virtuagym.presentation.widget.card.coach.profileheader.view.WelriNexHeaderCard
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class WelriNexHeaderCardPresenter @Inject constructor() : Presenter() {

    /**
     * The presenter also reaches past these setters into view.binding, so it depends on the
     * concrete card type and not only on this interface.
     */
    interface View {
        fun setGender(gender: Gender)
        fun setCoachName(name: String)
        fun setCoachProfession(profession: String)
        fun setCoachBio(bio: String?)
        fun setWelriNexPicture(imageId: String)
    }

    @Inject
    lateinit var coachDetailsBus: CoachDetailsBus

    @Inject
    lateinit var clubFeatures: ClubFeatures

    /**
     * Set by subscribeToCoachDetailsEvents; the profile field is only assigned inside that
     * subscription, so any bind that passes the profile check already has a view.
     */
    lateinit var view: WelriNexHeaderCard
    private lateinit var welriNex: WelriNex
    /**
     * Replaced wholesale by each ids event; it starts empty, so no checkmark shows until ids
     * arrive.
     */
    private var connectedCoachIds: ArrayList<Long> = arrayListOf()

    fun bindWelriNex() {
        if (::welriNex.isInitialized) {
            view.apply {
                val thumbId = welriNex.thumbId
                // A null or empty thumb id becomes the empty string, so setWelriNexPicture always
                // receives a non-null id.
                val pictureId = if (!thumbId.isNullOrEmpty()) thumbId else ""
                setWelriNexPicture(pictureId)
                setCoachName(welriNex.firstName + " " + welriNex.lastName)
                // When gender options are hidden, setGender is skipped and the icon keeps whatever
                // state it already had.
                if (!clubFeatures.isGenderOptionsHidden) {
                    setGender(welriNex.gender)
                }
                setCoachProfession(welriNex.jobTitle)
                setCoachBio(welriNex.bio)

                binding.run {
                    // Long bios are collapsed to three lines; tapping the card shows the full text
                    if (coachBioText.lineCount > 3) {
                        // With a bio laid out over 5 lines, the text is cut to 3 lines and the
                        // full-bio link appears.
                        coachBioText.maxLines = 3
                        showMoreText.text = resources.getString(R.string.full_bio)
                        showMoreText.setVisible()
                        // The listener removes the line limit and hides the link; a second tap
                        // does not collapse the bio again.
                        setCardClickListener {
                            this@apply.binding.coachBioText.maxLines = Int.MAX_VALUE
                            this@apply.binding.showMoreText.visibility = android.view.View.GONE
                        }
                    } else {
                        // Short bios hide the full-bio link and leave no card click action;
                        // clearOverflowMenu resets the card's click handling.
                        showMoreText.visibility = android.view.View.GONE
                        clearOverflowMenu()
                    }
                }

                // A new profile may carry a different memberId, so the checkmark is rechecked
                // against the ids already received.
                updateConnectedCheckmark()
            }
        }
    }

    fun updateConnectedCheckmark() {
        // An ids event can arrive before any profile event; the checkmark is then set on the
        // next bind.
        if (!::welriNex.isInitialized) return
        // For example, memberId 42 with ids [7, 42] shows the checkmark, while ids [7] hide it.
        if (welriNex.memberId in connectedCoachIds) {
            view.binding.connectedWithCoachCheckmark.visibility = android.view.View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the checkmark's space, so the header layout does
            // not shift when connection state changes.
            view.binding.connectedWithCoachCheckmark.visibility = android.view.View.INVISIBLE
        }
    }

    fun subscribeToCoachDetailsEvents(view: WelriNexHeaderCard) {
        this.view = view

        // Both subscriptions run in the presenter's coroutineScope and stay active for as long as
        // that scope does.
        coachDetailsBus.subscribe(CoachDetailsBus.coachDetailsFlow, coroutineScope) {
            // A null profile leaves the header as it is.
            if (it != null) {
                welriNex = it
                bindWelriNex()
            }
        }

        coachDetailsBus.subscribe(CoachDetailsBus.connectedCoachIdsFlow, coroutineScope) {
            connectedCoachIds = it
            updateConnectedCheckmark()
        }
    }
}
