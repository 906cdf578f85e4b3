package velrato.android.common.domain.db.fooddefinition

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

/**
 * Holds no members of its own; all behaviour is inherited from DataMapper.
 */
class FoodDefinitionDataMapper @Inject constructor() : DataMapper()
