/*
 * Checked exception that wraps the cause of a failed cursor-to-entity mapping.
 */
package velrato.android.common.data.db

class InvalidCursorException(cause: Throwable) : Exception(cause)
