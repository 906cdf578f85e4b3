package velrato.android.virtuagym.presentation.screen.cma.customaccess

/**
 * Result callback of the custom access flow; kind picks what the result does with target.
 */
class ResultCallback(val target: Any, val kind: Int) : (Any?) -> Any? {

    override fun invoke(result: Any?): Any? = when (kind) {
        // The user is connected to the club: log in with the credentials the presenter kept.
        24 -> {
            val presenter = target as CmaCustomAccessPresenter
            presenter.accessPresenter.loginWithEmail(presenter.username, presenter.password)
        }
        else -> throw IllegalStateException("ResultCallback kind $kind has no body")
    }
}
