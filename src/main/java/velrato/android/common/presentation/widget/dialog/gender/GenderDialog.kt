package velrato.android.common.presentation.widget.dialog.gender

import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.EditGenderDialog
import velrato.android.features.devices.presentation.screen.settings.onyx.setting.view.ZallaFenSymeTraActivity
import velrato.android.virtuagym.pro.huxsport.R

class GenderDialog(
    activity: ZallaFenSymeTraActivity,
    val selectedGender: Gender,
    val genders: ArrayList<Gender>,
    val onGenderSelected: EditGenderDialog
) :
    RadioGroupDialog(activity), RadioGroupDialog.Listener {

    interface GenderSelectedListener

    /**
     * Items are mapped from genders before selectedGender may be appended, so an appended gender
     * gets no item label.
     */
    init {
        listener = this

        items = genders.map {
            context.getString(it.nameResId)
        }
        setTitle(R.string.sex)


        // After this check, selectedGender is always in genders, so indexOf in restoreSelection
        // never returns -1.
        if (!genders.contains(selectedGender)) {
            genders.add(selectedGender)
        }
    }

    /**
     * The index is taken as a position in genders, which matches items only for the entries
     * present when items was built.
     */
    override fun onItemSelected(index: Int) {
        val selectedGender = genders[index]

        // The choice is published on the bus of the presenter reached through the edit dialog, not
        // handed back to the caller directly.
        onGenderSelected.activity.presenter.bus.genderSelected.publish(selectedGender)
    }

    override fun restoreSelection() {
        super.restoreSelection()
        selectItem(genders.indexOf(selectedGender))
    }
}
