/*
 * Declares an injectable class with no members and a no-argument constructor.
 */
package velrato.android.common.data.home

import javax.inject.Inject

class PromotionInteractor @Inject constructor()
