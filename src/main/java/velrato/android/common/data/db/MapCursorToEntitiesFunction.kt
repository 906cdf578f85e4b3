package velrato.android.common.data.db

import android.database.Cursor
import velrato.android.common.data.Mapper
import velrato.android.logging.Logger
import rx.functions.Func1

/**
 * Given a Cursor, return a list of entities. The Cursor will be closed after this application, do not close it before.
 */
class MapCursorToEntitiesFunction<Entity>(val mCursorMapper: Mapper.CursorMapper<Entity>) : Func1<Cursor, ArrayList<Entity>> {
    override fun call(cursor: Cursor): ArrayList<Entity> {
        val entities = ArrayList<Entity>()

        // The cursor is read from its current position, so rows already passed are not mapped.
        while (cursor.moveToNext()) {
            try {
                entities.add(mCursorMapper.fromCursor(cursor))
            } catch (e: InvalidCursorException) {
                Logger.recordException(e)
            }
        }

        // Not in a finally block, so an exception other than InvalidCursorException leaves the
        // cursor open.
        cursor.close()
        return entities
    }
}
