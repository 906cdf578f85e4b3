package velrato.android.common.data.network

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * Network callback that runs [onAvailable] on the main thread the first time a network becomes
 * available, then unregisters itself from [connectivityManager].
 */
class NetworkDetectorObserveNetworkOnceCallbackClosure(
    private val onAvailable: () -> Unit,
    private val connectivityManager: ConnectivityManager,
    private val handler: Handler?,
) : ConnectivityManager.NetworkCallback() {

    private var notified = false

    override fun onAvailable(network: Network) {
        synchronized(this) {
            if (notified) return
            notified = true
        }
        connectivityManager.unregisterNetworkCallback(this)
        (handler ?: Handler(Looper.getMainLooper())).post { onAvailable() }
    }
}
