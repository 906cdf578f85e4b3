package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard

/**
 * The callbacks that run one fixed action chosen by its id: the same as ActionInvoker.
 */
typealias CallbackInvoker = ActionInvoker
