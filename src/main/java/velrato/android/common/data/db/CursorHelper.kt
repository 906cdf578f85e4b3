/*
 * Static helpers that read typed values from the current row of a Cursor by column name. Every
 * lookup goes through getColumnIndexOrThrow, so a missing column throws IllegalArgumentException
 * instead of reading a wrong index. The list readers parse comma-joined text columns.
 */
package velrato.android.common.data.db

import android.database.Cursor

class CursorHelper {

    init {
        // Only the companion members are meant for use; creating any instance fails here.
        throw AssertionError("No instances.")
    }

    companion object {

        fun getBlob(cursor: Cursor, columnName: String): ByteArray? = cursor.getBlob(cursor.getColumnIndexOrThrow(columnName))

        /**
         * True only for exactly 1; 0, 2 or -1 all give false.
         */
        @JvmStatic
        fun getBoolean(cursor: Cursor, columnName: String): Boolean = getInt(cursor, columnName) == 1

        @JvmStatic
        fun getDouble(cursor: Cursor, column: String): Double = cursor.getDouble(cursor.getColumnIndexOrThrow(column))

        @JvmStatic
        fun getFloat(cursor: Cursor, columnName: String): Float = cursor.getFloat(cursor.getColumnIndexOrThrow(columnName))

        @JvmStatic
        fun getInt(cursor: Cursor, columnName: String): Int = cursor.getInt(cursor.getColumnIndexOrThrow(columnName))

        fun getIntOrNull(cursor: Cursor, columnName: String): Int? {
            val columnIndex = cursor.getColumnIndexOrThrow(columnName)
            // Checks for SQL NULL first, so a NULL value maps to null instead of a number.
            return if (cursor.isNull(columnIndex)) null else cursor.getInt(columnIndex)
        }

        @JvmStatic
        fun getLong(cursor: Cursor, columnName: String): Long = cursor.getLong(cursor.getColumnIndexOrThrow(columnName))

        fun getLongOrNull(cursor: Cursor, columnName: String): Long? {
            val columnIndex = cursor.getColumnIndexOrThrow(columnName)
            return if (cursor.isNull(columnIndex)) null else cursor.getLong(columnIndex)
        }

        @JvmStatic
        fun getString(cursor: Cursor, columnName: String): String? = cursor.getString(cursor.getColumnIndexOrThrow(columnName))

        fun getIntArray(cursor: Cursor, columnName: String): IntArray {
            val joinedIds = getString(cursor, columnName)
            // Null or empty text gives an empty array.
            if (joinedIds == null || joinedIds.isEmpty()) {
                return intArrayOf()
            }
            val ids: MutableList<Int> = ArrayList()
            val idStrings = joinedIds.split(",").toTypedArray()
            // Any bad element empties the whole result: "3,5,8" gives [3, 5, 8], but "3, 5" gives
            // [] because " 5" does not parse.
            try {
                for (idString in idStrings) {
                    ids.add(Integer.parseInt(idString))
                }
            } catch (e: NumberFormatException) {
                return intArrayOf()
            }
            return ids.toIntArray()
        }

        fun getIntList(cursor: Cursor, columnName: String): ArrayList<Int> {
            val ids: ArrayList<Int> = ArrayList()

            // Null gives an empty list; "" also ends up empty, because it splits to one blank
            // element that fails to parse.
            val concatenatedIds: String = getString(cursor, columnName) ?: return ids

            try {
                for (idString in concatenatedIds.split(",").toTypedArray()) {
                    val id = Integer.parseInt(idString)
                    ids.add(id)
                }
            } catch (e: NumberFormatException) {
                return arrayListOf()
            }

            return ids
        }

        fun getStringList(cursor: Cursor, columnName: String): ArrayList<String> {
            val strings: ArrayList<String> = ArrayList()
            val joinedIds: String? = getString(cursor, columnName)
            if (!joinedIds.isNullOrEmpty()) {
                // Elements are not trimmed and empty ones are kept: "a,,b" gives ["a", "", "b"].
                strings.addAll(joinedIds.split(",").toTypedArray())
            }
            return strings
        }
    }
}
