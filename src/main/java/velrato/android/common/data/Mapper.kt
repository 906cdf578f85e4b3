/*
 * Declares mapping contracts between cursors, content values, JSON models and entities, and offers
 * helpers that store string lists as comma-separated or JSON text. The cursor contract's default
 * list method reads rows through fromCursor. The JSON helpers use the shared Moshi instance,
 * record any exception and then return null. In the comma helpers, null or empty input maps to
 * null.
 */
package velrato.android.common.data

import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import com.squareup.moshi.Types
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.domain.util.MoshiInstance
import velrato.android.logging.Logger

abstract class Mapper {
    interface CursorMapper<Entity> {
        @Throws(InvalidCursorException::class)
        fun fromCursor(cursor: Cursor): Entity

        /**
         * Maps every row of the cursor, from the first, and closes it. Rows this mapper can't read
         * (InvalidCursorException) are left out.
         */
        fun fromCursorToList(cursor: Cursor?): MutableList<Entity> {
            val list = ArrayList<Entity>()
            // A null cursor gives an empty list rather than null.
            if (cursor == null) return list
            try {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            list.add(fromCursor(cursor))
                        } catch (e: InvalidCursorException) {
                            // skip the row
                        }
                    } while (cursor.moveToNext())
                }
            } finally {
                // Also runs when fromCursor throws something other than InvalidCursorException;
                // that exception then propagates after the cursor is closed.
                cursor.close()
            }
            return list
        }
    }

    interface ContentValuesMapper<Entity> {
        fun toContentValues(value: Entity): ContentValues
    }

    /**
     * Converts one JSON model at a time or a whole list; implementers supply both.
     */
    interface JsonModelMapper<JsonModelType : JsonModel, Entity> {
        fun fromJsonModel(jsonModel: JsonModelType): Entity

        fun fromJsonModels(jsonModels: List<JsonModelType>): List<Entity>
    }

    interface JsonRequestBodyMapper<JsonRequestBodyType, Entity>

    /**
     * Compares each character alone as a string, so only a one-character delimiter ever matches;
     * empty parts are kept, e.g. "a,,b" gives [a, , b] and "a," gives [a, ].
     */
    private fun splitIncludeEmpty(fullString: String, delimeter: String): List<String> {
        val strings = mutableListOf<String>()
        var word = ""
        fullString.forEach {
            val item = it.toString()
            if (item == delimeter) {
                strings.add(word)
                word = ""
            } else {
                word += item
            }
        }
        strings.add(word)

        val outList: List<String> = strings.toList()

        return outList
    }

    /**
     * Null and empty strings both give null, while any other string gives at least one element.
     */
    fun commaSeperatedStringToList(commaString: String?): List<String>? {

        var list: List<String>? = null

        commaString?.let {
            if (it.isNotEmpty()) {

                try {
                    list = splitIncludeEmpty(it, ",")
                } catch (e: Exception) {
                    // Do nothing
                }
            }
        }
        return list
    }

    /**
     * Items are joined by their string forms; a null or empty list gives null, not an empty
     * string.
     */
    fun toCommaSeparatedString(items: List<Any>?): String? {
        items?.let {
            if (it.isNotEmpty()) {
                return TextUtils.join(",", it)
            }
        }

        return null
    }

    /**
     * Expects a JSON array of strings; null input or unparseable text gives null.
     */
    fun jsonFormattedStringToList(jsonString: String?): List<String>? {
        return jsonString?.let {
            try {
                val moshi = MoshiInstance.moshi
                val type = Types.newParameterizedType(MutableList::class.java, String::class.java)
                moshi.adapter<List<String>>(type).fromJson(jsonString)
            } catch (e: Exception) {
                Logger.recordException(e)
                return null
            }
        }
    }

    fun listToJsonFormattedString(items: List<Any>?): String? {
        return items?.let {
            try {
                val moshi = MoshiInstance.moshi
                val type = Types.newParameterizedType(MutableList::class.java, Any::class.java)
                moshi.adapter<List<Any>>(type).toJson(items)
            } catch (e: Exception) {
                Logger.recordException(e)
                return null
            }
        }
    }
}
