/*
 * Handles the delete prompt's buttons. OK takes the barcode at the pager's current page from the
 * cached list and deletes it on the io scheduler. On the main thread it then reloads the list and
 * closes the dialog. Cancel only closes it.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter

import android.app.Dialog

import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.db.checkinbarcode.operation.DeleteCheckInBarcodesByLocalId
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CheckInBarcodesPresenterShowDeleteCheckinBarcodeWarningDialogClosure(val presenter: CheckInBarcodesPresenter) : OkCancelDialog.Listener {
    override fun onOkClicked(dialog: Dialog?) {
        val checkInBarcodeId = presenter.checkInBarcodeGetInteractor
            .barcodes
            .getOrNull(presenter
                .view.binding
                .pager.currentItem)

        // fails early when the data mapper has not been injected
        presenter.checkInBarcodeDeleteInteractor.checkInBarcodeDataMapper

        // If no barcode sits at that page, for example index 2 of a two-item list, Single.just(0)
        // still triggers the reload. A null dialog skips both the reload and the close.
        val single = checkInBarcodeId?.let {
            DeleteCheckInBarcodesByLocalId(listOf(it)).toSingle()
        } ?: Single.just(0)

        presenter.subscriptions.add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dialog?.let {
                    presenter.loadBarcodes()
                    it.cancel()
                }
                    }, OnErrorLogException()))

    }

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }
}
