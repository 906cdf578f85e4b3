/*
 * Holds user details plus distance and speed units for a Mapper subclass; the empty constructor
 * lets the injector build it, then fill these lateinit fields, so reading one before injection
 * throws.
 */
package velrato.android.features.connections.domain.model.healthconnect

import velrato.android.common.data.Mapper
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.domain.UserDetails

import javax.inject.Inject

class HealthConnectActivityMapper @Inject constructor(

): Mapper() {

	@Inject
	lateinit var userDetails: UserDetails

	@Inject
	lateinit var distanceUnit: DistanceUnit

	@Inject
	lateinit var speedUnit: SpeedUnit

}
