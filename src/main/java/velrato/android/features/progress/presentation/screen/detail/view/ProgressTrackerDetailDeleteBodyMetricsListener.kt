/*
 * Answers the delete confirmation: OK passes the metrics given at construction to the presenter
 * for deletion and then closes the dialog, while Cancel only closes it. A null dialog is skipped.
 */
package velrato.android.features.progress.presentation.screen.detail.view

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import java.util.ArrayList

class ProgressTrackerDetailDeleteBodyMetricsListener(
    val activity: ProgressTrackerDetailActivity,
    val bodyMetrics: ArrayList<BodyMetric>,
) : OkCancelDialog.Listener {
    override fun onOkClicked(
        dialog: Dialog?,
    ) {
        activity.presenter.deleteBodyMetrics(bodyMetrics)
        dialog?.dismiss()
    }

    override fun onCancelClicked(
        dialog: Dialog?,
    ) {
        dialog?.dismiss()
    }
}
