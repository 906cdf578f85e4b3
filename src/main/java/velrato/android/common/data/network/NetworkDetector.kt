package velrato.android.common.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

/**
 * Tells whether the device has a network that reaches the internet. The component that makes it
 * hands it the application context.
 */
class NetworkDetector @Inject constructor() {

    lateinit var context: Context

    /** True when the active network is connected and offers internet access. */
    fun isConnected(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @get:JvmName("isConnectedValue")
    val isConnected: Boolean
        get() = isConnected()

    @get:JvmName("isNetworkAvailableValue")
    val isNetworkAvailable: Boolean
        get() = isConnected()

    @get:JvmName("isOnlineValue")
    val isOnline: Boolean
        get() = isConnected()

    // The same check under the names the callers use.
    fun isNetworkAvailable(): Boolean = isConnected()
    fun isOnline(): Boolean = isConnected()
    fun hasOnlineConnection(): Boolean = isConnected()
    fun hasNetworkAccess(): Boolean = isConnected()
    fun hasInternetConnection(): Boolean = isConnected()
    fun hasConnection(): Boolean = isConnected()
}
