/*
 * Sums a day's sleep from its detail packets. Each packet carries a BCD date in bytes 2 to 4 and a
 * 15-minute slot in byte 5. Packets of category 'C' with a valid detection add 15 minutes to the
 * sleep before or after 18:00. The first packet with a non-empty date sets the day's timestamp.
 */
package velrato.android.features.devices.domain.model.jstyle.common.response.decoder

import app.helpers.FormatHelper
import velrato.android.common.data.unit.Timestamp
import velrato.android.features.devices.domain.model.jstyle.common.response.model.DetailedActivityForDay
import velrato.android.libraries.bluetooth.model.Packet
import java.util.Calendar
import javax.inject.Inject

class DetailedActivityForDayDecoder @Inject constructor() :
    DataPacketDecoder<DetailedActivityForDay>() {
    companion object {

        @JvmStatic
        fun fromPackets(packets: ArrayList<Packet>): DetailedActivityForDay {
            var timestamp: Timestamp? = null

            var sleepFrom6pm = 0
            var sleepTill6pm = 0

            for (packet in packets) {
                val data = packet.bytes

                val category = data[0].toInt()

                val year = decodeBcd(data[2]) + 2000
                // BCD months run from 1 to 12, and Calendar months are zero-based.
                val month = decodeBcd(data[3]) - 1
                val day = decodeBcd(data[4])

                // An all-zero BCD date gives year 2000, month -1 and day 0, so it is skipped. Only
                // the first dated packet sets the timestamp.
                if ((year != 2000 || month > 0 || day > 0) && timestamp == null) {
                    // Only year, month and day are set, so the time of day stays the current one.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, month)
                    calendar.set(Calendar.DAY_OF_MONTH, day)
                    timestamp = FormatHelper.convertToTimestamp(calendar, Timestamp.Factory)
                }

                // each packet covers a 15-minute slot; slot 72 starts at 18:00
                val slot = data[5]
                // A detection byte of 0xFF, which is -1 as a signed byte, leaves the slot
                // uncounted.
                val validDetection = data[6].toInt() != -1
                if (category == 'C'.code && validDetection) {
                    // Example: counted slots 70, 71 and 72 give 30 minutes till 6 PM and 15
                    // minutes from 6 PM.
                    if (slot >= 72) {
                        sleepFrom6pm += 15
                    } else {
                        sleepTill6pm += 15
                    }
                }
            }

            // With no dated packet, timestamp stays null and the DetailedActivityForDay
            // constructor throws IllegalArgumentException.
            return DetailedActivityForDay(timestamp, sleepTill6pm, sleepFrom6pm)

        }
    }
}
