/*
 * Loads a picked contact's details from the Android contacts provider on the IO dispatcher.
 * retrieveContactDetails first reduces the picked uri to a contact id. It then scans every Data
 * row for that id and fills a ContactDetails according to each row's mime type. The companion
 * helpers supply the row selection, null-safe column reads and birthday parsing.
 */
package velrato.android.common.data.contact

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ContactRetriever @Inject constructor() {

    @Inject
    lateinit var context: Context

    /**
     * When set, this is used instead of the injected context's resolver.
     */
    var contentResolver: ContentResolver? = null

    data class ContactDetails(
        var id: String? = null,
        var firstName: String = "",
        var lastName: String = "",
        var email: String? = null,
        var phoneMobile: String? = null,
        var birthday: Date? = null,
        var streetName: String? = null,
        var zipCode: String? = null,
        var city: String? = null
    ) : Serializable

    /**
     * Reads a contact the user picked (a contact uri from the contact picker): structured name,
     * first e-mail, mobile phone, birthday and postal address. Null when the contact can't be
     * read. Needs the READ_CONTACTS permission.
     */
    suspend fun retrieveContactDetails(contactUri: Uri): ContactDetails? = withContext(Dispatchers.IO) {
        val resolver = contentResolver ?: context.contentResolver
        // The picked uri is first reduced to its contact id; a null cursor or an empty cursor ends
        // with null.
        val contactId = resolver.query(contactUri, arrayOf(ContactsContract.Contacts._ID), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getColumnString(ContactsContract.Contacts._ID) else null
        } ?: return@withContext null
        // A null id column reads as "" through getColumnString, so this also returns null in that
        // case.
        if (contactId.isEmpty()) return@withContext null

        val details = ContactDetails(id = contactId)
        // The null projection reads all columns of every Data row of the contact; rows come in
        // provider order, which decides which value wins below.
        resolver.query(ContactsContract.Data.CONTENT_URI, null, contactIdSelection(contactId), null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                when (cursor.getColumnString(ContactsContract.Data.MIMETYPE)) {
                    // Each name row overwrites the previous one, so the last one wins; a missing
                    // part becomes "".
                    CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                        details.firstName = cursor.getColumnString(CommonDataKinds.StructuredName.GIVEN_NAME)
                        details.lastName = cursor.getColumnString(CommonDataKinds.StructuredName.FAMILY_NAME)
                    }
                    CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                        // Keeps the first non-empty address: an empty one is stored as null, which
                        // lets a later row fill it.
                        if (details.email == null) {
                            details.email = cursor.getColumnString(CommonDataKinds.Email.ADDRESS).ifEmpty { null }
                        }
                    }
                    CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                        val type = cursor.getColumnString(CommonDataKinds.Phone.TYPE)
                        // A mobile number always replaces the stored one; other types fill it only
                        // while it is still null. Example: home, then mobile, then work leaves the
                        // mobile number.
                        if (type == CommonDataKinds.Phone.TYPE_MOBILE.toString() || details.phoneMobile == null) {
                            details.phoneMobile = cursor.getColumnString(CommonDataKinds.Phone.NUMBER).ifEmpty { null }
                        }
                    }
                    CommonDataKinds.Event.CONTENT_ITEM_TYPE -> {
                        // Only birthday events count; TYPE is compared as text because the column
                        // is read as a string.
                        if (cursor.getColumnString(CommonDataKinds.Event.TYPE) == CommonDataKinds.Event.TYPE_BIRTHDAY.toString()) {
                            details.birthday = parseBirthday(cursor.getColumnString(CommonDataKinds.Event.START_DATE))
                        }
                    }
                    // The last postal row wins, and empty parts are stored as null.
                    CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> {
                        details.streetName = cursor.getColumnString(CommonDataKinds.StructuredPostal.STREET).ifEmpty { null }
                        details.zipCode = cursor.getColumnString(CommonDataKinds.StructuredPostal.POSTCODE).ifEmpty { null }
                        details.city = cursor.getColumnString(CommonDataKinds.StructuredPostal.CITY).ifEmpty { null }
                    }
                }
            }
        }
        // Returned even when no Data rows matched, with empty names and null fields.
        details
    }

    companion object {
        /** Contacts store birthdays as "yyyy-MM-dd" (or "--MM-dd" without a year). */
        fun parseBirthday(value: String): Date? = try {
            // Example: "1990-05-17" parses to that day at midnight in the default time zone;
            // "--05-17" or text that does not parse gives null.
            if (value.isEmpty() || value.startsWith("--")) null
            else SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value)
        } catch (e: ParseException) {
            null
        }

        @SuppressLint("Range")
        fun Cursor.getColumnString(name: String): String = getString(getColumnIndex(name)) ?: ""

        fun contactIdSelection(id: String) = "contact_id = $id"
    }
}
