/*
 * Adapts the shared activity list item adapter for the activity browser. It offers two
 * constructors: one passes a fresh default view holder builder to the parent, and the other passes
 * a builder supplied by the caller.
 */
package velrato.android.ui.activity.presentation.widget.activity.browser

import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemAdapter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemViewHolderBuilder

class ActivityBrowserListItemAdapter<Item: ActivityListItem> : ActivityListItemAdapter<Item> {

    /**
     * The no-argument form uses a default builder.
     */
    constructor() : super(ActivityListItemViewHolderBuilder<Item>())
    /**
     * The out projection accepts a builder typed to any subtype of Item.
     */
    constructor(builder: ActivityListItemViewHolderBuilder<out Item>) : super(builder)
}
