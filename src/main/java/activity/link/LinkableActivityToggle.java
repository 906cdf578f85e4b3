/*
 * Sets the checked state of a linked activity list item and returns that same item. Kind 0
 * unchecks it, and any other kind checks it.
 */
package activity.link;

import velrato.android.ui.activity.presentation.widget.activity.listitem.linked.LinkableActivityListItem;

import kotlin.jvm.functions.Function1;

public final class LinkableActivityToggle implements Function1 {
    public final int kind;
    public final LinkableActivityListItem item;

    public LinkableActivityToggle(LinkableActivityListItem linkableActivityListItem, int kind) {
        this.kind = kind;
        this.item = linkableActivityListItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be an Integer or the cast throws ClassCastException. Its value is not
        // used to pick the result; only kind does that.
        Integer value = (Integer) obj;
        switch (this.kind) {
            case 0:
                LinkableActivityListItem linkableActivityListItem = this.item;
                linkableActivityListItem.setChecked(false);
                return linkableActivityListItem;
            default:
                LinkableActivityListItem linkableActivityListItem2 = this.item;
                linkableActivityListItem2.setChecked(true);
                return linkableActivityListItem2;
        }
    }
}
