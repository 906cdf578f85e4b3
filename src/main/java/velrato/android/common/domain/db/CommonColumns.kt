/*
 * Declares an interface with no members beyond an empty companion object.
 */
package velrato.android.common.domain.db

interface CommonColumns {

    companion object

}
