/*
 * Both creating an instance of this suspend function and calling it throw a NullPointerException.
 */
package velrato.android.features.fitpoints.domain.api

internal class FitpointsApiRepositoryDeleteFitpointsForSessionClosure : suspend () -> Any? {

    init {
        throw NullPointerException()
    }

    override suspend fun invoke(): Any? {
        throw NullPointerException()
    }
}
