package velrato.android.common.presentation.widget.menu

/**
 * Base class for presenters of a [BottomMenu].
 */
abstract class BottomMenuPresenter {
    var isMenuVisible: Boolean = false

    /**
     * Declares no members, so it only serves as a type marker.
     */
    interface MenuExitListener

    /**
     * lateinit, so it must be assigned before any subclass uses it.
     */
    lateinit var bottomMenu: BottomMenu
}
