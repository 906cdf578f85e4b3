/*
 * Pairs a stream view holder with the app link a ClickSpan opens.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view

class HighlightedTextClickListener(
    val viewHolder: StreamItemBaseViewHolder,
    val appLink: String
) : ClickSpan.OnClickListener
