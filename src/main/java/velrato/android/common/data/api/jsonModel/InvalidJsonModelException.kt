/*
 * An Exception that carries only the cause Throwable passed in at construction.
 */
package velrato.android.common.data.api.jsonModel

class InvalidJsonModelException(cause: Throwable) : Exception(cause)
