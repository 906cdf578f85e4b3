/*
 * A single fixed message row; its id and view type are both 2147483643.
 */
package velrato.android.virtuagym.presentation.widget.stream.model

import velrato.android.common.presentation.adapter.ListItem

class StreamItemMessage : ListItem {
    override val uniqueId: Long
        get() = 2147483643L

    override val viewType: Int get() = 2147483643
}
