/*
 * Returns a Health Connect client only when the SDK status for the named provider package is
 * available, and null otherwise, using the field-injected context.
 */
package velrato.android.features.connections.domain.model.healthconnect

import android.content.Context

import androidx.health.connect.client.HealthConnectClient

import javax.inject.Inject

class VgHealthConnectClient @Inject constructor(

	) {

	@Inject
	lateinit var applicationContext: Context

	fun getClientIfAvailable(): HealthConnectClient? {
		val status = HealthConnectClient.getSdkStatus(
			applicationContext,
			"com.google.android.apps.healthdata"
		)
		// Any status other than available yields null, so callers must handle a missing client.
		if (status != HealthConnectClient.SDK_AVAILABLE) {
			return null
		}
		return HealthConnectClient.getOrCreate(applicationContext)
	}

}
