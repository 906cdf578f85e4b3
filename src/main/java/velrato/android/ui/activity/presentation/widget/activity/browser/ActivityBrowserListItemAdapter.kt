package velrato.android.ui.activity.presentation.widget.activity.browser

import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder

class ActivityBrowserListItemAdapter<Item: ActivityListItem> : ActivityListItemAdapter<Item> {

    /**
     * The no-argument form passes a null builder to the base adapter.
     */
    constructor() : super(null)
    constructor(builder: ActivityListItemViewHolderBuilder?) : super(builder)
}
