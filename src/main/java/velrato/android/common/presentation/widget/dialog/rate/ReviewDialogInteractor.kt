/*
 * An empty injectable class that the dependency injector supplies to ReviewDialogPresenter.
 */
package velrato.android.common.presentation.widget.dialog.rate

import javax.inject.Inject

class ReviewDialogInteractor @Inject constructor()
