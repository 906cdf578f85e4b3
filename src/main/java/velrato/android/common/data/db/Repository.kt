package velrato.android.common.data.db

import velrato.android.common.data.Mapper
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger

/**
 * All interactions to the database that only take place for one type of entity (e.g. all user interaction) are
 * managed in one Repository.
 */
abstract class Repository<DatabaseItem> {

    companion object {

        /**
         * Run the given 'rawQuery' and transform the database items using the mapper.
         * @param rawQuery The query that should to performed.
         * @param mapper A CursorMapper that is can transform a cursor to an entity.
         * @param selectionArgs Values bound to the ? placeholders of the query, or null for none.
         * @return A list of all items found for the query.
         */
        fun <T> query(rawQuery: String, mapper: Mapper.CursorMapper<T>, selectionArgs: Array<String>? = null): ArrayList<T> {
            // Without selection arguments, any values have to be written into the query text
            // itself.
            val cursor = CommonInjector.getApplicationComponent().sqliteDatabase.rawQuery(rawQuery, selectionArgs)
            val results = ArrayList<T>()
            // Rows that fail with InvalidCursorException are logged and skipped rather than ending
            // the query.
            while (cursor.moveToNext()) {
                try {
                    results.add(mapper.fromCursor(cursor))
                } catch (e: InvalidCursorException) {
                    Logger.recordException(e)
                }
            }
            // Only reached on success; any other exception from the mapper skips the close.
            cursor.close()
            return results
        }
    }
}
