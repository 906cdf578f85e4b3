/*
 * Produces one display value for a club member's device, chosen by kind: a first name, an age in
 * years, or a profile image path. Each branch reads the device user's field first, falls back to
 * the club-level field of the same JSON model, and then to a fixed default. Being a no-argument
 * function, it computes nothing until invoked and re-reads the model on every call.
 */
package app.clubmember.device

import java.text.SimpleDateFormat
import java.util.Locale
import velrato.android.coaching.domain.model.clubmemberdevice.ClubMemberDevice
import velrato.android.common.extensions.ExtensionsUtils

class ClubMemberDeviceValue(
    val device: ClubMemberDevice,
    val kind: Int, // 0 -> age, 1 -> name, any other -> image path
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {

            1 -> {
                val firstNameFromDevice = device.jsonModel.user?.firstname
                val firstNameFromClub = device.jsonModel.firstname

                // An empty or null device first name falls through to the club first name, then to
                // the device id; e.g. user firstname null and club firstname "" yields device_id.
                return if (firstNameFromDevice.isNullOrEmpty()) {
                    if (firstNameFromClub.isNotEmpty()) {
                        firstNameFromClub
                    } else {
                        device.jsonModel.device_id
                    }
                } else firstNameFromDevice
            }

            0 -> {
                // Birthdays are parsed as dd-MM-yyyy; "01-01-1970" counts as not set
                val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)

                // takeUnless maps an empty or placeholder birthday to null, so the !! below throws
                // and the catch moves on to the next source.
                val birthdayFromDeviceStr = device.jsonModel.user?.birthday.takeUnless { it.isNullOrEmpty() || it == "01-01-1970" }
                val birthdayFromClubStr = device.jsonModel.birthday.takeUnless { it.isNullOrEmpty() || it == "01-01-1970" }

                // Prefer the device user's birthday, then the club one, else default to an age of 35
                return try {
                    // Any Throwable here (null string, parse failure or null date) is caught, so
                    // e.g. a device birthday of "01-01-1970" with a null club birthday yields 35.
                    ExtensionsUtils.getAgeInYears(formatter.parse(birthdayFromDeviceStr!!)!!)
                } catch (t: Throwable) {
                    try {
                        ExtensionsUtils.getAgeInYears(formatter.parse(birthdayFromClubStr!!)!!)
                    } catch (t: Throwable) {
                        35
                    }
                }
            }

            else -> {
                val imageFromDevice = device.jsonModel.user?.picture
                val imageFromClub = device.jsonModel.picture

                // Prioritise device loaded images
                val path = if (imageFromDevice.isNullOrEmpty()) {
                    // Try loading the club image
                    if (imageFromClub.isNullOrEmpty()) {
                        "/images/profile_pic.png"
                    } else imageFromClub
                } else imageFromDevice

                return path
            }
        }
    }
}
