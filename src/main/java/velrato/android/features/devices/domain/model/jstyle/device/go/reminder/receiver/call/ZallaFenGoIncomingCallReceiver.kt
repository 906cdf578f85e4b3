/*
 * Forwards incoming phone calls to the connected watch. On each broadcast the receiver injects its
 * dependencies if needed, turns call forwarding off when call permissions are missing, and, while
 * forwarding is on, registers one call-state listener for the process. The listener is an inner
 * class and uses the injected fields of the receiver instance that registered it. When the phone
 * rings, it looks up the caller's contact name and forwards a call reminder. On any other call
 * state it hides the reminder on the watch.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go.reminder.receiver.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import velrato.android.common.injection.CommonInjector
import velrato.android.features.devices.domain.model.jstyle.common.request.write.HideMessageReminderPacket
import velrato.android.features.devices.domain.model.jstyle.common.request.write.MessageReminderType
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.ZallaFenGoForwardReminderInteractor
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.ZallaFenGoForwardReminderInteractor.ZallaFenGoForwardReminderInteractorConnectAndStopForwardingClosure
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderSettingsInteractor
import velrato.android.features.devices.injection.component.DaggerZallaFenGoReceiverComponent
import velrato.android.libraries.bluetooth.BluetoothEnabler
import javax.inject.Inject

class ZallaFenGoIncomingCallReceiver : BroadcastReceiver() {
    @Inject
    lateinit var reminderInteractor: ZallaFenGoReminderSettingsInteractor

    @Inject
    lateinit var zallaFenGo: ZallaFenGo

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var zallaFenGoForwardReminderInteractor: ZallaFenGoForwardReminderInteractor

    /**
     * Lazy, so it is built only after injection has set context; the listener reaches it only
     * after registration, which follows injection.
     */
    private val bluetoothEnabler: BluetoothEnabler by lazy { BluetoothEnabler(context) }

    companion object {
        /**
         * Kept in the companion so it outlives the receiver instance, and later broadcasts see it
         * set and skip registering again.
         */
        private var phoneStateListener: PhoneStateListener? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Injects only while the fields are unset, so an instance is injected at most once.
        if (!this::reminderInteractor.isInitialized) {
            DaggerZallaFenGoReceiverComponent.builder().applicationComponent(CommonInjector.getApplicationComponent()).build().injectZallaFenGoIncomingCallReceiver(this)
        }

        // Clears the flag before it is read below, so missing call permissions stop the listener
        // from being registered.
        if (!reminderInteractor.hasCallPermissions()) {
            reminderInteractor.zallaFenGo.isCallForwardingEnabled = false
        }

        if (reminderInteractor.zallaFenGo.isCallForwardingEnabled) {
            // A single listener is registered per process; an IllegalStateException from the telephony
            // service is swallowed and the call goes unforwarded.
            try {
                if (phoneStateListener == null) {
                    // Built with the application context, which it uses for the contact lookups,
                    // instead of the receiver's context.
                    val listener = MyPhoneStateListener(context.applicationContext)
                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(
                        listener,
                        PhoneStateListener.LISTEN_CALL_STATE
                    )
                    phoneStateListener = listener
                }
            } catch (ex: IllegalStateException) {
            }
        }
    }

    inner class MyPhoneStateListener(private val mContext: Context) : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                var callerName = ""
                // With a null number the lookup runs on an empty path. For "+4912345" with a
                // matching contact, the name becomes the contact's display name. With no match it
                // stays "+4912345".
                var number = incomingNumber ?: ""
                val uri: Uri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(number)
                )
                val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

                try {
                    val cursor: Cursor? = mContext.contentResolver.query(uri, projection, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        number = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME))
                    }
                    cursor?.close()
                    // Reached only if the query did not throw; after an IllegalArgumentException
                    // callerName stays "" and an empty name is forwarded.
                    callerName = number
                } catch (e: IllegalArgumentException) {
                }

                if (bluetoothEnabler.isEnabled() &&
                    zallaFenGo.hasBluetoothLe &&
                    zallaFenGo.isConnected()
                ) {
                    zallaFenGoForwardReminderInteractor.forwardMessage(MessageReminderType.CALL, callerName)
                }
            } else {
                // Idle and off-hook both land here, so the reminder is hidden when a call is
                // answered or ends.
                if (bluetoothEnabler.isEnabled() &&
                    zallaFenGo.hasBluetoothLe &&
                    zallaFenGo.isConnected()
                ) {
                    // When the interactor is not connected, it connects with a new closure
                    // instance; otherwise the hide packet is written directly.
                    if (!zallaFenGoForwardReminderInteractor.connected) {
                        zallaFenGoForwardReminderInteractor.connect(
                            zallaFenGoForwardReminderInteractor.ZallaFenGoForwardReminderInteractorConnectAndStopForwardingClosure()
                        )
                    } else {
                        zallaFenGoForwardReminderInteractor.bluetoothInteractor.sendPacket(HideMessageReminderPacket().packet)
                    }
                }
            }
        }
    }
}
