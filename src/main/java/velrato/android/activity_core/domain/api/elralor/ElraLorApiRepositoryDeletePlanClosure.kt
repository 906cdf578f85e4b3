/*
 * Declares a no-argument suspend function type whose constructor throws NullPointerException, as
 * does invoke.
 */
package velrato.android.activity_core.domain.api.elralor

internal class ElraLorApiRepositoryDeletePlanClosure : suspend () -> Any? {

    init {
        throw NullPointerException()
    }

    override suspend fun invoke(): Any? {
        throw NullPointerException()
    }
}
