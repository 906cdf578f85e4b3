/*
 * Logs each failed Google API client connection as an error, tagged with the activity's class name
 * and giving the result's error code.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient

class PrideRelConnectionFailedListener(val activity: PrideRelActivity) : GoogleApiClient.OnConnectionFailedListener {

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Log.e(activity.javaClass.simpleName, "Location services failed : " + connectionResult.errorCode)
    }
}
