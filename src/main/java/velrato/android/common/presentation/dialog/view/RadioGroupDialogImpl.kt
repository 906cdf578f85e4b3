package velrato.android.common.presentation.dialog.view

import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog

class RadioGroupDialogImpl 
/**
 * Passes null to the base constructor and is protected, so only subclasses create instances.
 */
protected constructor() : RadioGroupDialog(null) {

    override fun setupViews() {
        super.setupViews()
        // Preselects the first entry after the base views exist, even though the item list here is
        // empty.
        setSelectedIndex(0)
    }

    override val items: List<String>
        get() = emptyList()
}
