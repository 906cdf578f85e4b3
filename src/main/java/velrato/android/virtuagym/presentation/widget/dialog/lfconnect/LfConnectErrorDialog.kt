/*
 * Dialog on OkCancelDialog that shows the plain text content layout with its text and title both
 * cleared, leaving only the buttons to carry meaning.
 */
package velrato.android.virtuagym.presentation.widget.dialog.lfconnect

import android.content.Context
import android.widget.TextView
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.virtuagym.pro.huxsport.R

class LfConnectErrorDialog protected constructor(context: Context) : OkCancelDialog(context) {

    override val contentLayoutId = R.layout.dialog_content_text

    override fun populateContent() {
        findViewById<TextView>(androidx.media.R.id.text).setText(null)
        setTitle(null as CharSequence?)
        // The positive button is relabeled to the connect action.
        positiveButton.setText(R.string.lf_connect_error_action_connect)
    }
}
