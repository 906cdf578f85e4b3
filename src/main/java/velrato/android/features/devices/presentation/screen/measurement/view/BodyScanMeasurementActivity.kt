/*
 * Shows a body scan measurement received from an external device and lets the user save it. In
 * onCreate the screen inflates its layout, injects its presenter and user details, sets up the
 * toolbar and save button, and then hands itself to the presenter. The presenter then fills the
 * screen through the View callbacks for BMI, weight and the body composition list. The companion's
 * createIntent is the entry point: it stores the measurement list as JSON and the device's
 * technical name as intent extras.
 */
package velrato.android.features.devices.presentation.screen.measurement.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dispatch.LambdaDispatcher
import com.google.gson.Gson
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.devices.BluetoothDevice
import velrato.android.common.domain.devices.ExternalOrigin
import velrato.android.common.extensions.bindScrollListener
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.common.extensions.isFoodTrackerNightMode
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setStatusBarPadding
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.setWindowInsetsPadding
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.devices.databinding.ActivityDeviceMeasurementListBinding
import velrato.android.features.devices.injection.InjectorExternalDevices
import velrato.android.features.devices.presentation.screen.measurement.presenter.BodyScanMeasurementPresenter
import velrato.android.features.progress.domain.bmi.BmiInteractor
import velrato.android.features.progress.domain.model.bodymetric.BodyMetric
import velrato.android.features.progress.presentation.bodycomposition.model.BodyCompositionListItem
import velrato.android.features.progress.presentation.bodycomposition.view.list.BodyCompositionListAdapter
import velrato.android.features.progress.presentation.bodycomposition.view.list.BodyCompositionListViewHolder
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * Implements the presenter's View, so the presenter pushes every displayed value into this
 * activity rather than the activity reading it.
 */
class BodyScanMeasurementActivity : BaseActivity(), BodyScanMeasurementPresenter.View {
    @Inject
    lateinit var presenter: BodyScanMeasurementPresenter

    @Inject
    lateinit var userDetails: UserDetails

    private lateinit var adapter: BodyCompositionListAdapter

    /**
     * Inflated on first access, which happens in onCreate; the NONE mode skips locking, so the
     * binding must only be touched from the main thread.
     */
    private val binding: ActivityDeviceMeasurementListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDeviceMeasurementListBinding.inflate(layoutInflater)
    }

    /**
     * Reveals the scale image and name only once a device is known.
     */
    fun showBluetoothDevice(device: BluetoothDevice) {
        binding.scaleImage.setImageResource(device.imageResId)
        binding.scaleImage.setVisible()

        binding.scaleName.text = device.displayName
        binding.scaleName.setVisible()
    }

    override fun showBmiInfo(info: BmiInteractor.BmiInfo?) {
        // A null result hides the BMI label completely instead of showing a placeholder.
        if (info == null) {
            binding.bmiValue.setGone()
        } else {
            // The BMI is formatted with one as the decimals argument and followed by the localized
            // BMI label, then coloured by its zone.
            val bmi = "${info.bmi.formatDecimalTrimmed(1)} ${getString(R.string.bmi)}"
            val color = ContextCompat.getColor(this, info.zone.colorResId)
            binding.bmiValue.text = bmi
            binding.bmiValue.setTextColor(color)
            binding.bmiValue.setVisible()
        }
    }

    override fun showWeight(weight: Weight?) {
        // A missing weight shows "-" and clears the unit, so stale values from an earlier call are
        // not left behind.
        binding.weightValue.text = weight?.toDisplayString() ?: "-"
        binding.weightUnit.text = if (weight == null) "" else getString(weight.unit.nameResId)
    }

    override fun showBodyCompositionListItems(listItems: List<BodyCompositionListItem>) {
        // Each call builds a new adapter and layout manager, replacing any earlier list; item
        // clicks are ignored.
        adapter = BodyCompositionListAdapter(listItems, object : BodyCompositionListViewHolder.Listener {
            override fun onItemClick(item: BodyCompositionListItem) {
                // Do nothing
            }
        })
        binding.deviceMeasurementList.layoutManager = LinearLayoutManager(this)
        binding.deviceMeasurementList.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before the userDetails check and the presenter call below, since
        // both lateinit fields throw if read uninitialised.
        InjectorExternalDevices.getActivityComponent(this).injectBodyScanMeasurementActivity(this)

        // Toolbar setup
        setSupportActionBar(binding.toolbar)
        // Safe to assert non-null because the toolbar was set as the action bar on the line
        // before.
        supportActionBar!!.setTitle(R.string.new_data_received)
        displayCancel(binding.toolbar, isFoodTrackerNightMode())
        binding.toolbar.setStatusBarPadding()
        binding.scrollView.bindScrollListener(binding.toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)

        // Saving stores the measurement and opens the body composition.
        binding.deviceMeasurementSave.setOnClick { LambdaDispatcher(this, 9).invoke(it) }

        // Window inset padding goes on the save button only when the user has no local coach
        // client.
        if (!userDetails.hasLocalCoachClient()) {
            binding.deviceMeasurementSave.setWindowInsetsPadding()
        }
        // Called last so the layout and injected fields are ready before the presenter starts
        // calling back.
        presenter.onViewCreated(this)
    }

    override fun onPause() {
        super.onPause()
        // Clears the presenter's subscriptions whenever the screen leaves the foreground.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.analyticsInteractor.trackScreenView(AnalyticsScreen.SCALE_MEASUREMENT)
    }

    companion object {
        private const val EXTRA_MEASUREMENT_STRING = "extra_measurement"
        private const val EXTRA_DEVICE = "extra_device"

        fun createIntent(activity: Activity, measurementList: MutableList<BodyMetric>, origin: ExternalOrigin?): Intent {
            val intent = Intent(activity, BodyScanMeasurementActivity::class.java)
            // The list is serialised with a fresh Gson instance, and the device extra may be null
            // when no origin is given.
            val measurementAsString = Gson().toJson(measurementList)
            intent.putExtra(EXTRA_MEASUREMENT_STRING, measurementAsString)
            intent.putExtra(EXTRA_DEVICE, origin?.technicalName)
            return intent
        }
    }
}
