package velrato.android.common.data.db

/**
 * A class for CRUD access to the database of a single entity.
 */
abstract class DataMapper {

    /**
     * Interface to allow insertion of Entities
     */
    interface Insert<in Entity> {

    }

    /**
     * Interface to allow updating of Entities
     */
    interface Update<in Entity> {

    }

    /**
     * Interface to allow deletion of Entities
     */
    interface Delete<in Entity> {

    }

    companion object {

        /**
         * Pairs with buildIdSelection: a null id gives "IS NULL" with no placeholder, so no
         * argument is passed.
         */
        fun toSelectionArgs(entityId: Long?): Array<String> = if (entityId == null) {
            emptyArray()
        } else {
            arrayOf(entityId.toString())
        }

        fun buildIdSelection(entityIdColumnName: String, entityId: Long?): String = if (entityId == null) {
            // Needed because "= NULL" never matches in SQL; IS NULL has to be used for a missing
            // id.
            String.format("%s IS NULL", entityIdColumnName)
        } else {
            String.format("%s = ?", entityIdColumnName)
        }
    }
}
