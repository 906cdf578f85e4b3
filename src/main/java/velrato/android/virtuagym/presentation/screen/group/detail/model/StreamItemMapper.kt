/*
 * Cursor mapper whose fromCursor always throws UninitializedPropertyAccessException, so it never
 * returns a mapped value.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model

import android.database.Cursor
import velrato.android.common.data.Mapper
import javax.inject.Inject

class StreamItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<Any?> {

    override fun fromCursor(cursor: Cursor): Nothing? {
        throw UninitializedPropertyAccessException("lateinit property socialUpdateMapper has not been initialized")
    }
}
