/*
 * Turns a pair of Go response packets into one day's activity totals, or returns null when the
 * header carries no date.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go

import velrato.android.features.devices.domain.model.jstyle.common.response.decoder.ActivityForDayDecoder
import velrato.android.features.devices.domain.model.jstyle.common.response.decoder.DataPacketDecoder
import velrato.android.features.devices.domain.model.jstyle.common.response.model.ActivityForDay
import velrato.android.features.devices.domain.model.jstyle.common.response.model.ActivityForDayBuilder
import kotlin.math.roundToInt

class ZallaFenGoActivityForDayDecoder : ActivityForDayDecoder() {
    override fun decode(vararg responsePackets: ByteArray): ActivityForDay? {
        val headerPacket = responsePackets[0]
        val stepsPacket = responsePackets[1]
        // Header byte 2 is the days-ago index. Bytes 3 to 5 go through decodeBcd into a year after
        // 2000, a zero-based month and a day, so a decoded month of 3 becomes 2.
        val daysAgo = headerPacket[2].toInt()
        val year = 2000 + DataPacketDecoder.decodeBcd(headerPacket[3])
        val month = DataPacketDecoder.decodeBcd(headerPacket[4]) - 1
        val day = DataPacketDecoder.decodeBcd(headerPacket[5])
        val steps = DataPacketDecoder.readInt24(6, headerPacket)
        // Calories and distance are stored as hundredths. Calories are divided by 100 and then
        // rounded to a whole number.
        val cal = DataPacketDecoder.readInt24(12, headerPacket) / 100f
        val dist = DataPacketDecoder.readInt24(6, stepsPacket) / 100f
        // Duration is a big-endian 16-bit value from step packet bytes 9 and 10: 0x01 and 0x2C
        // give 256 + 44 = 300. The masks keep negative bytes from sign-extending.
        val dur = (stepsPacket[9].toInt() and 0xFF shl 8) + (stepsPacket[10].toInt() and 0xff)
        var activityForDay: ActivityForDay? = null
        // An all-zero date decodes to year 2000, month -1 and day 0, and such a packet yields null
        // instead of a day.
        if (year == 2000 && month == -1 && day == 0 || year == 0 && month == 0 && day == 0) return null
        val builder = ActivityForDayBuilder()
        activityForDay = builder.daysAgo(daysAgo)
                .dayOfMonth(day)
                .monthOfYear(month)
                .year(year)
                .totalSteps(steps)
                .calories(cal.roundToInt())
                .distance(dist)
                .duration(dur).build()
        return activityForDay
    }
}
