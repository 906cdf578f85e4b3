/*
 * Supplies the body of an RxJava 1 Single for four unrelated actions selected by kind, with target
 * and argument cast to whatever that action expects. Kind 0 resolves a downloaded activity video
 * to a file Uri, kind 1 reads a phone contact's details through a chain of content resolver
 * queries, kind 2 sends a scanned QR code to the API, and any other kind passes a string to a
 * callback. Kinds 0, 1 and the last end the subscriber directly, while kind 2 hands the subscriber
 * to two response handlers. All the work runs synchronously inside call, on whichever scheduler
 * the Single is subscribed on.
 */
package app.subscription.actions

import android.net.Uri
import android.provider.ContactsContract
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.contact.ContactRetriever
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.logging.Logger
import velrato.android.ui.activity.presentation.widget.video.activity.model.LocalUriRetrieveInteractor
import velrato.android.virtuagym.domain.api.qrcode.request.QrCodeApiRequestPut
import velrato.android.virtuagym.presentation.screen.scanner.result.LfConnectResponseHandler
import velrato.android.virtuagym.presentation.screen.scanner.result.QrScannerLfConnectDelegate
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.SingleSubscriber

/**
 * target and argument carry no type of their own; their meaning depends entirely on kind, so a
 * mismatched pair throws ClassCastException at subscription time.
 */
class SingleSubscriberAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Single.OnSubscribe<Any?> {

    override fun call(subscriber: SingleSubscriber<in Any?>) {
        when (kind) {
            0 -> {
                (target as LocalUriRetrieveInteractor).run {
                    val activityInfo = argument as ActivityInfo
                    // The video is looked up by its local file name in the app's private files
                    // directory; the return inside the inline run exits call, so the error below
                    // is reached only when the file is missing.
                    context.filesDir.let { dir ->
                        val file = File(dir, activityInfo.definition.localVideoFileName.value as String)
                        if (file.exists()) {
                            subscriber.onSuccess(Uri.fromFile(file))
                            return
                        }
                    }
                }
                subscriber.onError(Throwable("Video not downloaded yet."))
            }
            1 -> {
                // Local extension so the queries can use the retriever's contentResolver directly;
                // if that resolver is null every query is skipped and empty details are returned,
                // and a null cursor throws through the !! operators.
                fun ContactRetriever.getContactDetails(uri: Uri): ContactRetriever.ContactDetails {
                    val contactDetails = ContactRetriever.ContactDetails()
                    contentResolver?.let { resolver ->
                        val cursor = resolver.query(uri, null, null, null, null)!!
                        // Only the first row is read; the display name serves as first name until
                        // the structured name query replaces it.
                        if (cursor.moveToFirst()) {
                            contactDetails.id = ContactRetriever.run { cursor.getColumnString(ContactsContract.Contacts._ID) }
                            contactDetails.firstName = ContactRetriever.run { cursor.getColumnString(ContactsContract.Contacts.DISPLAY_NAME) }
                        }
                        cursor.close()
                    }
                    val id = contactDetails.id
                    // Every later query filters by this contact id, so without an id the details
                    // hold at most the display name.
                    if (id != null) {
                        // Structured name
                        contentResolver?.let { resolver ->
                            val cursor = resolver.query(
                                ContactsContract.Data.CONTENT_URI,
                                arrayOf("data2", "data3"),
                                ContactRetriever.contactIdSelection(id) + "  AND mimetype = ? AND ( data2 IS NOT NULL OR  data3 IS NOT NULL )",
                                arrayOf("vnd.android.cursor.item/name"),
                                null
                            )!!
                            // data2 and data3 are the given and family name columns; the selection
                            // requires at least one of them, and a matching row replaces the
                            // display name.
                            if (cursor.moveToFirst()) {
                                contactDetails.firstName = ContactRetriever.run { cursor.getColumnString("data2") }
                                contactDetails.lastName = ContactRetriever.run { cursor.getColumnString("data3") }
                            }
                            cursor.close()
                        }
                        // Phone number, mobile first
                        contentResolver?.let { resolver ->
                            val cursor = resolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                arrayOf("data1", "data2"),
                                ContactRetriever.contactIdSelection(id) + " AND data1 IS NOT NULL AND (data2 = 2 OR data2 = 12 OR data2 = 1 )",
                                null,
                                "CASE data2  WHEN 2 THEN 1 WHEN 12 THEN 2 ELSE 3 END, data2 ASC"
                            )!!
                            // The selection keeps only mobile (2), main (12) and home (1) numbers
                            // and the CASE ranks them in that order, so the first row is the best
                            // one; e.g. a contact with home and mobile numbers yields the mobile
                            // one.
                            if (cursor.moveToFirst()) {
                                contactDetails.phoneMobile = ContactRetriever.run { cursor.getColumnString("data1") }
                            }
                            cursor.close()
                        }
                        // E-mail
                        contentResolver?.let { resolver ->
                            val cursor = resolver.query(
                                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                arrayOf("data1", "data2"),
                                ContactRetriever.contactIdSelection(id) + " AND data1 IS NOT NULL",
                                null,
                                "data2 ASC"
                            )!!
                            // Emails are sorted by type code, so a home address (1) is taken
                            // before a work one (2).
                            if (cursor.moveToFirst()) {
                                contactDetails.email = ContactRetriever.run { cursor.getColumnString("data1") }
                            }
                            cursor.close()
                        }
                        // Postal address, stopping at a home address
                        contentResolver?.let { resolver ->
                            val cursor = resolver.query(
                                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                                arrayOf("data4", "data7", "data9", "data2"),
                                ContactRetriever.contactIdSelection(id) + " AND data2 != 2",
                                null,
                                "data2 ASC"
                            )!!
                            // Work addresses (2) are excluded and rows are sorted by type, so the
                            // loop stops at the first home (1) row; with no home row, the fields
                            // keep the last row read, e.g. an other (3) address.
                            while (cursor.moveToNext()) {
                                contactDetails.streetName = ContactRetriever.run { cursor.getColumnString("data4") }
                                contactDetails.city = ContactRetriever.run { cursor.getColumnString("data7") }
                                contactDetails.zipCode = ContactRetriever.run { cursor.getColumnString("data9") }
                                if (1 == cursor.getInt(cursor.getColumnIndex("data2"))) {
                                    break
                                }
                            }
                            cursor.close()
                        }
                        // Birthday event
                        contentResolver?.let { resolver ->
                            val cursor = resolver.query(
                                ContactsContract.Data.CONTENT_URI,
                                arrayOf("data1"),
                                ContactRetriever.contactIdSelection(id) + " AND mimetype = ? AND data2 = 3 AND data1 IS NOT NULL",
                                arrayOf("vnd.android.cursor.item/contact_event"),
                                null
                            )!!
                            // Event type 3 is the birthday; a value that fails the yyyy-MM-dd
                            // parse is recorded as an exception and leaves birthday unset instead
                            // of failing the lookup.
                            if (cursor.moveToFirst()) {
                                val birthday = ContactRetriever.run { cursor.getColumnString("data1") }
                                if (birthday.isNotEmpty()) {
                                    try {
                                        contactDetails.birthday = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birthday)
                                    } catch (e: Exception) {
                                        Logger.recordException(Exception("Import from contact, birthday parse failed"))
                                    }
                                }
                            }
                            cursor.close()
                        }
                    }

                    // This logs only that the contact details were read, not their content.
                    Logger.log("Contact Details retrieved")

                    return contactDetails
                }

                // The contact lookup blocks until all queries finish, and any exception it throws
                // escapes call instead of reaching onError.
                subscriber.onSuccess((target as ContactRetriever).getContactDetails(argument as Uri))
            }
            2 -> {
                val qrCode = target as String
                val params = JSONObject()
                // A JSONException is only recorded; the request is still sent with whatever params
                // holds.
                try {
                    params.put("qr_text", qrCode)
                } catch (e: JSONException) {
                    Logger.recordException(e)
                }
                val listener = argument as QrScannerLfConnectDelegate
                // The two handlers differ only by their last argument, 0 for the success path and
                // 1 for errors; both receive the listener and this subscriber, so completing the
                // Single is left to them.
                val onLoadSuccessCallback = LfConnectResponseHandler<ApiResponse>(listener, subscriber, 0)
                val onLoadErrorCallback = LfConnectResponseHandler<Throwable>(listener, subscriber, 1)
                RxJavaExtensionsUtils.applySchedulers(listener.qrCodeRequester.executeApiRequest(QrCodeApiRequestPut(params)))
                    .subscribe(onLoadSuccessCallback, onLoadErrorCallback)
            }
            else -> {
                // The callback runs before onSuccess, so an exception it throws escapes call and
                // the Single never succeeds with Unit.
                val text = argument as String
                (target as (String)->Unit).invoke(text)
                subscriber.onSuccess(Unit)
            }
        }
    }
}
