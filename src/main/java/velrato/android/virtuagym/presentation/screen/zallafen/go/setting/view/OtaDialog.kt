/*
 * Shows the progress of a Nordic DFU firmware transfer in a modal dialog. onCreate registers one
 * broadcast receiver with both LocalBroadcastManager and the activity context, registers a
 * DfuServiceListenerHelper progress listener, and then starts a 20-second BLE scan. dismiss undoes
 * all three registrations, at most once. Progress and error broadcasts both go through
 * updateProgressBar, which turns negative state codes into status text and otherwise shows a
 * percentage or a parsed GATT error. The listener sets the connecting and starting text, and on
 * completion it calls onUpdateComplete before it closes the dialog.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.huxsport.R
import no.nordicsemi.android.dfu.DfuBaseService
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import no.nordicsemi.android.error.GattError

/**
 * The dialog is bound to ZallaFenGoSettingsActivity, which is the context used for the
 * context-wide receiver and the DFU listener registration.
 */
class OtaDialog(
    val activity: ZallaFenGoSettingsActivity,
    private val onUpdateComplete: () -> Unit,
) : Dialog(activity) {

    private lateinit var progressBar: ProgressBar
    private lateinit var textPercentage: TextView
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, and
     * scanForDevices uses it to post its delayed stop.
     */
    private val handler = Handler()
    var isScanning: Boolean = false
    /**
     * This stays false until onCreate has registered everything, and dismiss resets it.
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so this flag keeps that call from running twice.
     */
    private var receiversRegistered = false

    /**
     * This is null on a device without Bluetooth; the safe calls in scanForDevices then do
     * nothing.
     */
    private val bluetoothAdapter: BluetoothAdapter? =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    /**
     * onCreate registers this receiver for three actions, but it acts only on the progress and
     * error broadcasts and ignores any other action.
     */
    private val mDfuUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Logger.onErrorLog("updateReceiver action", "DfuBaseService")
            if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS" == action) {
                // Extract DFU progress info
                val progress = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0)
                val currentPart = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PART_CURRENT", 1)
                val totalParts = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_PARTS_TOTAL", 1)
                Logger.onErrorLog("updateReceiver progress: $progress", "DfuBaseService")
                updateProgressBar(progress, currentPart, false)
            } else if ("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR" == action) {
                val error = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0)
                Log.i("DfuBaseService", "onReceive: $error")

                Logger.onErrorLog("updateReceiver error: $error", "DfuBaseService")
                // The error code is passed in as progress with error set to true. Unless it equals
                // one of the negative state codes, it reaches the else branch of updateProgressBar
                // and is shown as a GATT error.
                updateProgressBar(error, 0, true)


                // Cancels the DFU service's notification by its fixed NOTIFICATION_ID.
                val timerTask = Runnable () {
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    manager.cancel(DfuBaseService.NOTIFICATION_ID)
                }

                // A new Handler on the receiving thread's looper runs the cancel 200 ms later,
                // after this onReceive has returned.
                val handler = Handler()
                handler.postDelayed(timerTask, 200)
            }
        }
    }

    private val dfuProgressListener = object : DfuProgressListenerAdapter() {
        override fun onDeviceConnecting(deviceAddress: String) {
            progressBar.isIndeterminate = true
            textPercentage.setText(R.string.dfu_status_connecting)
            Logger.onErrorLog("updateReceiver onDeviceConnecting", "DfuBaseService")
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            progressBar.isIndeterminate = true
            textPercentage.setText(R.string.dfu_status_starting)
            Logger.onErrorLog("updateReceiver starting", "DfuBaseService")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            Logger.onErrorLog("updateReceiver completed", "DfuBaseService")
            // The caller is notified first, and dismiss then closes the dialog and removes this
            // listener and the receivers.
            onUpdateComplete()
            dismiss()
        }

        override fun onDfuAborted(deviceAddress: String) {
            Logger.onErrorLog("updateReceiver aborted", "DfuBaseService")
            super.onDfuAborted(deviceAddress)
        }
    }

    @SuppressLint("MissingPermission")
    private val leScanCallback = BluetoothAdapter.LeScanCallback { _, _, _ -> }

    override fun dismiss() {
        // The window closes on every call; the unregistering below runs only when the registration
        // flag is set.
        super.dismiss()
        if (!receiversRegistered) return
        receiversRegistered = false

        // Unregisters from both the local and the context-wide registration made in onCreate.
        // Calling dismiss before onCreate has registered, or a second time, leaves them untouched.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mDfuUpdateReceiver)
        context.unregisterReceiver(mDfuUpdateReceiver)
        DfuServiceListenerHelper.unregisterProgressListener(activity, dfuProgressListener)
    }

    @SuppressLint("MissingPermission")
    fun scanForDevices(enable: Boolean) {
        // Each call with true posts another 20000 ms stop timer. A call with false stops the scan
        // but does not remove timers that are still pending.
        if (enable) {
            // stop scanning after 20 seconds
            handler.postDelayed(
                {
                    scanForDevices(false)
                }, 20000
            )
            Logger.onErrorLog(
                "starting scan ${bluetoothAdapter?.name ?: "no adapter"}",
                "DfuBaseService"
            )
            bluetoothAdapter?.startLeScan(leScanCallback)
        } else {
            Logger.onErrorLog("stopping scan", "DfuBaseService")
            bluetoothAdapter?.stopLeScan(leScanCallback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tapping outside cannot close the dialog, and the screen stays on for the whole transfer.
        setCanceledOnTouchOutside(false)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Android requires requestWindowFeature before setContentView, so these two lines must
        // stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_ota)

        val intentFilter = IntentFilter().apply {
            addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS")
            addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR")
            addAction("onDescriptorWrite")
        }
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(mDfuUpdateReceiver, intentFilter)
        ContextCompat.registerReceiver(
            activity,
            mDfuUpdateReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // The progress listener is registered on the activity, and dismiss unregisters it.
        DfuServiceListenerHelper.registerProgressListener(activity, dfuProgressListener)
        receiversRegistered = true

        // The !! throws if dialog_ota has no view with this id.
        textPercentage = findViewById<TextView>(R.id.progress_text)!!
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)!!

        // The scan starts only after the layout and all receivers are in place, and it stops by
        // itself after 20 seconds.
        scanForDevices(true)
    }

    /** While loading, the progress bar spins without a percentage, as in the connecting states. */
    fun setLoading(loading: Boolean) {
        // This requires onCreate to have run first, because progressBar is lateinit.
        progressBar.isIndeterminate = loading
    }

    private fun updateProgressBar(progress: Int, part: Int, error: Boolean) {
        // negative values are DFU progress states
        when (progress) {
            -1 -> {
                progressBar.visibility = View.VISIBLE
                textPercentage.visibility = View.VISIBLE
                progressBar.isIndeterminate = true
                textPercentage.setText(R.string.dfu_status_connecting)
            }

            -2 -> {
                progressBar.isIndeterminate = true
                textPercentage.setText(R.string.dfu_status_starting)
            }

            -4 -> {
                progressBar.isIndeterminate = true
                textPercentage.setText(R.string.dfu_status_validating)
            }

            -5 -> {
                progressBar.isIndeterminate = true
                textPercentage.setText(R.string.dfu_status_disconnecting)
                // Dismissing here unregisters both receivers and the listener, so no later
                // broadcast or callback reaches this dialog.
                dismiss()
            }

            -7 -> {
                // Only the text changes; the bar keeps whatever indeterminate state it had before.
                textPercentage.setText(R.string.dfu_status_aborted)
            }

            -3 -> {
                progressBar.isIndeterminate = true
                textPercentage.setText(R.string.dfu_status_switching_to_dfu)
            }

            else -> {
                if (error) {
                    // This clears bits 12 and 13 of the code. For example, 0x3085 becomes 0x0085,
                    // which is shown as 133.
                    val selectedStatus = progress and 0x3000.inv()
                    // GattError.parse gets the full, unmasked code, and the masked number is
                    // appended in parentheses.
                    val message = GattError.parse(progress) + " (" + selectedStatus + ")"
                    Log.e("DfuBaseService", "showErrorMessage: $message")
                    textPercentage.text = message
                } else {
                    // Progress 42 produces the installing text followed by " (42%)".
                    textPercentage.setText(context.getString(R.string.installing_firewamre) + " (" + progress + "%)")
                }
            }
        }
    }

    companion object

}
