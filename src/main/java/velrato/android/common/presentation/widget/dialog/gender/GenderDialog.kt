/*
 * Shows genders as a radio-button list titled with the sex string and reports the picked one. The
 * dialog is its own listener, so it maps each picked position back into genders and re-selects the
 * initial gender on restore.
 */
package velrato.android.common.presentation.widget.dialog.gender

import android.content.Context
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog
import velrato.android.virtuagym.pro.huxsport.R

class GenderDialog(
    context: Context,
    val selectedGender: Gender,
    val genders: MutableList<Gender>,
    val onGenderSelected: GenderSelectedListener
) :
    RadioGroupDialog(context), RadioGroupDialog.Listener {

    /**
     * Told the gender the user picked.
     */
    interface GenderSelectedListener {
        fun onGenderSelected(gender: Gender)
    }

    init {
        listener = this

        items = genders.map {
            context.getString(it.nameResId)
        }
        setTitle(R.string.sex)


        // A selected gender missing from the list is appended so that indexOf in restoreSelection
        // finds it. This changes the list the caller passed in.
        if (!genders.contains(selectedGender)) {
            genders.add(selectedGender)
        }
    }

    override fun onItemSelected(position: Int) {
        onGenderSelected.onGenderSelected(genders[position])
    }

    override fun restoreSelection() {
        super.restoreSelection()
        selectItem(genders.indexOf(selectedGender))
    }
}
