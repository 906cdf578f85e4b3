package velrato.android.features.devices.domain.heartrate

/**
 * What a connection to the user's paired heart rate device reports when it can't be used: the
 * device was not found, or it was lost and is being reconnected.
 */
interface ConnectToBondedDeviceListener {
    fun onDeviceNotFound()

    fun onReconnecting()
}
