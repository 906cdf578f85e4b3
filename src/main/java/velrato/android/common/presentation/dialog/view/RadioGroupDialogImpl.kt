package velrato.android.common.presentation.dialog.view

import android.content.Context
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog

class RadioGroupDialogImpl
/**
 * Protected, so only subclasses create instances. The item list is empty.
 */
protected constructor(context: Context) : RadioGroupDialog(context) {

    init {
        items = emptyList()
    }

    override fun setupViews() {
        super.setupViews()
        // Preselects the first entry after the base views exist, even though the item list here is
        // empty.
        selectItem(0)
    }
}
