/*
 * Subclasses DataMapper without adding or overriding any member.
 */
package velrato.android.common.domain.db.foodplan

import velrato.android.common.data.db.DataMapper

class FoodPlanDataMapper : DataMapper()
