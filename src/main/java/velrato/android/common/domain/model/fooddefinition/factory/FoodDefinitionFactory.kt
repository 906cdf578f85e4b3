/*
 * Empty injectable class with no members; its constructor takes no arguments.
 */
package velrato.android.common.domain.model.fooddefinition.factory

import javax.inject.Inject

class FoodDefinitionFactory @Inject constructor() { }
