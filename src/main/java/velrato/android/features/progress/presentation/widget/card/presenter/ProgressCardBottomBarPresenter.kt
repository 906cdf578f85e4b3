/*
 * Declares an open presenter class that injection can construct and subclasses can extend; it has
 * no members.
 */
package velrato.android.features.progress.presentation.widget.card.presenter

import javax.inject.Inject

open class ProgressCardBottomBarPresenter @Inject constructor() {
}
