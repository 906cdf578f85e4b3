/*
 * Holds pairs of first-byte ids, and ShowMessageReminderPacket picks firstId or secondId according
 * to its Ordinal.
 */
package velrato.android.features.devices.domain.model.jstyle.common.request.write

enum class MessageReminderType(val firstId: Byte, val secondId: Byte) {
    CALL(0, 16),
    WHATSAPP(4, 20)
}
