/*
 * Declares an injectable class that has no members or behavior.
 */
package velrato.android.common.domain.model.foodportion.factory

import javax.inject.Inject

class FoodPortionFactory @Inject constructor()
