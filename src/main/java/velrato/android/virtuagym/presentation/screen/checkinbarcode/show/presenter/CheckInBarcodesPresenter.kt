/*
 * Drives the check-in barcode screen. It queries the barcode table off the main thread, caches the
 * mapped rows on the get interactor and rebuilds the activity's pager with one fragment per
 * barcode. The activity must set view before loadBarcodes runs, because the result callback writes
 * to view.adapter. Every load subscription goes into subscriptions, which the activity clears on
 * pause, so a load still running at that point never reaches the pager. The delete listener reads
 * the cached list and the pager position to choose what to delete, then calls loadBarcodes again.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter

import androidx.core.os.bundleOf
import velrato.android.common.data.db.QueryHelpers

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeTable
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view.CheckInBarcodeFragment
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.model.CheckInBarcodeDeleteInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view.CheckInBarcodesActivity

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CheckInBarcodesPresenter @Inject constructor() : ScreenPresenter() {
    @Inject
    lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var view: CheckInBarcodesActivity

    @Inject
    lateinit var checkInBarcodeGetInteractor: CheckInBarcodeGetInteractor

    @Inject
    lateinit var checkInBarcodeDeleteInteractor: CheckInBarcodeDeleteInteractor

    @Inject
    lateinit var navigator: Navigator

    /**
     * Holds load and delete subscriptions. The activity calls clear on pause, which unsubscribes
     * anything still in flight and leaves the composite open for later adds.
     */
    val subscriptions = CompositeSubscription()

    /** Asks before deleting the barcode shown in the pager; OK deletes it. */
    fun showDeleteCheckinBarcodeWarningDialog() {
        val dialog = dialogFactory.getPromptDialog(velrato.android.virtuagym.pro.huxsport.R.string.check_in_barcode_delete_warning, velrato.android.virtuagym.pro.huxsport.R.string.delete)
        dialog.listener = CheckInBarcodesPresenterShowDeleteCheckinBarcodeWarningDialogClosure(this)
        dialog.show()
    }

    /**
     * Reloads all barcodes sorted by the order column descending, caches them on the get
     * interactor, then gives the pager adapter one page per barcode on the main thread.
     */
    fun loadBarcodes() {
        // Runs on the main thread through observeOn. Each barcode gets a new fragment carrying its
        // id, name and type, and because the adapter returns POSITION_NONE, notifyDataSetChanged
        // recreates every page.
        val onBarcodesLoaded = { barcodes: List<CheckInBarcode> ->
            view.adapter.fragments = barcodes.mapTo(ArrayList()) { barcode ->
                CheckInBarcodeFragment().apply {
                    arguments = bundleOf(
                        CheckInBarcodeFragment.EXTRA_BARCODE_ID to barcode.id,
                        CheckInBarcodeFragment.EXTRA_BARCODE_NAME to barcode.name,
                        CheckInBarcodeFragment.EXTRA_BARCODE_TYPE to barcode.type,
                    )
                }
            }
            view.adapter.notifyDataSetChanged()
        }
        // The same interactor supplies the repository mapper and receives the cached list, so the
        // delete listener's page index lines up with the pages built here.
        val getInteractor = checkInBarcodeGetInteractor
        val repository = getInteractor.mCheckInBarcodeRepository

        // Selects every column of the barcode table with the larger timestamp first. For example,
        // rows with timestamps 100 and 250 put the 250 row on page 0.
        val builder = QueryHelpers.selectAll()
        builder.from(CheckInBarcodeTable.TABLE_NAME)
        builder.orderBy(CheckInBarcodeTable.TIMESTAMP_COLUMN + " DESC")

        // The query and the mapping run on the io scheduler. Errors are only logged, and the pager
        // and cache keep their earlier contents.
        subscriptions.add(QueryHelpers.runQuery(builder.build())
            .map(MapCursorToEntitiesFunction(repository.mapper))
            .map { barcodes ->
                getInteractor.barcodes = barcodes.toMutableList()
                barcodes
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onBarcodesLoaded, OnErrorLogException()))
    }

}
