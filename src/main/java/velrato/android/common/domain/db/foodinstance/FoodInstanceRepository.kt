/*
 * An injectable class with no members, created through a no-argument constructor.
 */
package velrato.android.common.domain.db.foodinstance

import javax.inject.Inject

class FoodInstanceRepository @Inject constructor()
