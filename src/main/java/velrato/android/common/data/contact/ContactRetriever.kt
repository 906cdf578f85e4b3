package velrato.android.common.data.contact

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import java.io.Serializable
import java.util.Date
import javax.inject.Inject

class ContactRetriever @Inject constructor() {

    @Inject
    lateinit var context: Context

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

    companion object {
        @SuppressLint("Range")
        fun Cursor.getColumnString(name: String): String = getString(getColumnIndex(name)) ?: ""

        /**
         * The id is inserted into the selection text as is, not bound as an argument.
         */
        fun contactIdSelection(id: String) = "contact_id = $id"
    }
}
