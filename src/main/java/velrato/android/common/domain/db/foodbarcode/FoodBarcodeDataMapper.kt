/*
 * Injectable data mapper for the food barcode package that adds nothing to DataMapper.
 */
package velrato.android.common.domain.db.foodbarcode

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.db.DataMapper
import javax.inject.Inject

@StabilityInferred(parameters = 1)
class FoodBarcodeDataMapper @Inject constructor() : DataMapper()
