package velrato.android.ui.activity.presentation.screen.activity.browser.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem

@StabilityInferred(parameters = 1)
class ActivityBrowserItem(
    val itemId: Long,
    name: String?,
    subtitle: String?,
    val shownDescription: String,
    description: String?,
    selectable: Boolean,
) : ActivityListItem(itemId, name, subtitle, null, description, selectable, null, null, false) {
    /**
     * The description shown for this item is shownDescription, not the description passed to the constructor.
     */
    override val description: String
        get() = shownDescription

    // Two items are equal when they share the same id; the other fields are display data only.
    override fun equals(other: Any?): Boolean {
        return other is ActivityBrowserItem && other.itemId == itemId
    }

    override fun hashCode(): Int = itemId.hashCode()
}
