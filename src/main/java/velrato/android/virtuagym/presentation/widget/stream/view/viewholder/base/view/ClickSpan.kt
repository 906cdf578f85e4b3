/*
 * Clickable text span that, on tap, parses its listener's app link and hands it to the view
 * holder's deeplink handler; the link is drawn without an underline.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view

import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan(val listener: HighlightedTextClickListener) : ClickableSpan() {

    interface OnClickListener

    override fun onClick(widget: View) {

        listener.viewHolder.deeplinkHandler.handleDeepLink(Uri.parse(listener.appLink), null)
    }

    override fun updateDrawState(ds: TextPaint) {
        // don't underline the link
        ds.isUnderlineText = false
    }

    companion object
}
