package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view

import velrato.android.coaching.domain.model.welrinex.CoachSkill
import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner

// Keeps the presenter's specialties in sync with the skills spinner and reports an empty selection
class SkillsSpinnerListener(
    private val activity: ProfessionalProfileEditorActivity
) : MultiSelectSpinner.OnMultipleItemsSelectedListener {

    override fun onItemsSelected(strings: List<String>) {
        // nothing to do here
    }

    /**
     * Dismissing the dialog with no skill selected shows the specialties error.
     */
    override fun onDialogDismissed() {
        with (activity.presenter) {
            if (specialties.isEmpty()) {
                view.showSpecialtiesError()
            }
        }
    }

    /**
     * The list is replaced on every call, so skills that were deselected drop out instead of
     * piling up.
     */
    override fun onIndicesSelected(indices: List<Int>) {
        with (activity.presenter) {
            specialties = arrayListOf()

            if (indices.isNotEmpty()) {
                // Add each skill whose position is among the selected indices
                var index = 0
                // The spinner position is matched to the CoachSkill constant's declaration order,
                // so the spinner items must be listed in that same order.
                enumValues<CoachSkill>().forEach {
                    val wasSelectedInSpinner = indices.contains(index)
                    if (wasSelectedInSpinner) {
                        specialties.add(it)
                    }

                    index++
                }
            }

            if (specialties.isEmpty()) {
                view.showSpecialtiesError()
            }
        }
    }
}
