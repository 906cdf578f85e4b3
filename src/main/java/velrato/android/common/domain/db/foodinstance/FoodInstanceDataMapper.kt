package velrato.android.common.domain.db.foodinstance

import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

/**
 * Adds nothing to DataMapper; it gives food instances their own injectable type.
 */
class FoodInstanceDataMapper @Inject constructor() : DataMapper()
