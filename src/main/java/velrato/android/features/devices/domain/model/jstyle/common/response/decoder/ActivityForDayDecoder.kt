/*
 * Fixes the result type of DataPacketDecoder to ActivityForDay for the subclasses that extend it.
 */
package velrato.android.features.devices.domain.model.jstyle.common.response.decoder

import velrato.android.features.devices.domain.model.jstyle.common.response.model.ActivityForDay

abstract class ActivityForDayDecoder : DataPacketDecoder<ActivityForDay>()
