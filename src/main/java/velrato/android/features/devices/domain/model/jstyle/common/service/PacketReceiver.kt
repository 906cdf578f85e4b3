package velrato.android.features.devices.domain.model.jstyle.common.service

import velrato.android.features.devices.domain.model.jstyle.common.response.decoder.ActivityForDayDecoder
import velrato.android.features.devices.domain.model.jstyle.common.response.decoder.DetailedActivityForDayDecoder
import velrato.android.features.devices.domain.model.jstyle.common.response.model.ActivityForDay
import velrato.android.libraries.bluetooth.model.Packet
import velrato.android.logging.Logger
import javax.inject.Inject

/**
 * Collects the packets that a JStyle tracker sends back for one request and decodes them once the
 * response is complete: the day totals (command 7, a header and a steps packet) and the detailed
 * day in 15-minute slots (command 67, any number of packets). Decoded days go to the bus.
 */
class PacketReceiver @Inject constructor() {

    @Inject
    lateinit var activityForDayDecoder: ActivityForDayDecoder

    @Inject
    lateinit var detailedActivityForDayDecoder: DetailedActivityForDayDecoder

    @Inject
    lateinit var bus: JStyleServiceBus

    private val pending = ArrayList<Packet>()

    /** Adds a packet of the response that is coming in. */
    fun receive(bytes: ByteArray) {
        if (bytes.isEmpty()) return
        // A packet of another command starts a new response.
        if (pending.isNotEmpty() && pending[0].bytes[0] != bytes[0]) {
            complete()
        }
        pending.add(Packet(bytes))
        if (bytes[0].toInt() == COMMAND_ACTIVITY_FOR_DAY && pending.size == 2) {
            complete()
        }
    }

    /** The response that came in so far is all there is: decode and publish it. */
    fun complete() {
        if (pending.isEmpty()) return
        val packets = ArrayList(pending)
        pending.clear()
        try {
            when (packets[0].bytes[0].toInt()) {
                COMMAND_ACTIVITY_FOR_DAY -> if (packets.size == 2) {
                    val day = activityForDayDecoder.decode(packets[0].bytes, packets[1].bytes)
                    day?.let { bus.saveActivityForDay(it) }
                }
                COMMAND_DETAILED_ACTIVITY_FOR_DAY ->
                    bus.saveDetailedActivityForDay(DetailedActivityForDayDecoder.fromPackets(packets))
            }
        } catch (e: Exception) {
            // A day without a date (an empty slot of the tracker) is not stored.
            Logger.recordException(e)
        }
    }

    companion object {
        const val COMMAND_ACTIVITY_FOR_DAY = 7
        const val COMMAND_DETAILED_ACTIVITY_FOR_DAY = 67
    }
}
