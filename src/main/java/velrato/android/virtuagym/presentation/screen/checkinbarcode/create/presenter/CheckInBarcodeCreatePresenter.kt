/*
 * Stores a newly created check-in barcode and closes the create screen once the store succeeds.
 * The activity sets view, builds the barcode through the interactor, then calls insertBarcode. The
 * insert runs as an Rx subscription held in subscriptions, which the activity clears on pause. The
 * injected navigator is not used here.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.presenter

import android.app.Activity
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.db.checkinbarcode.operation.InsertCheckInBarcodes
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.common.injection.CommonInjector
import velrato.android.common.injection.component.DaggerDatabaseComponent
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model.CheckInBarcodeCreateInteractor
import velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view.CheckInCheckInBarcodeCreateActivity
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CheckInBarcodeCreatePresenter @Inject constructor() : ScreenPresenter() {

    /**
     * This must be set before the insert succeeds, because the success callback calls setResult
     * and finish on it; the activity assigns it in onCreate.
     */
    lateinit var view: CheckInCheckInBarcodeCreateActivity

    @Inject
    lateinit var checkInBarcodeCreateInteractor: CheckInBarcodeCreateInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * Clearing unsubscribes every pending insert while leaving the set usable, so later inserts
     * can still be added after a resume.
     */
    val subscriptions = CompositeSubscription()

    fun insertBarcode(checkInBarcode: CheckInBarcode) {
        // The insert operation takes a list, so the single barcode is wrapped in a one-item list.
        val insertOperation = InsertCheckInBarcodes(listOf(checkInBarcode))

        // The operation's dependencies are injected here, from the application component, before
        // toSingle is called.
        DaggerDatabaseComponent
            .builder()
            .applicationComponent(CommonInjector.getApplicationComponent())
            .build()
            .inject(insertOperation)

        // The insert runs on the io scheduler and its result is delivered on the main thread, so
        // finishing the view happens on the UI thread; RESULT_OK has the barcodes screen reload.
        // Errors are only logged, which leaves the screen open.
        subscriptions.add(
            insertOperation.toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.setResult(Activity.RESULT_OK); view.finish() }, OnErrorLogException()),
        )
    }
}
