/*
 * Dagger component at data mapper scope that injects the database insert operations for body
 * metrics and for body metric definitions; the two inject overloads differ by parameter type.
 */
package velrato.android.features.progress.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope
import velrato.android.features.progress.domain.db.bodymetric.operation.InsertBodyMetrics
import velrato.android.features.progress.domain.db.bodymetricdefinition.operation.InsertBodyMetricDefinitions

@DataMapperScope
@Component
interface ProgressDatabaseComponent {
    fun inject(insertBodyMetrics: InsertBodyMetrics)
    fun inject(insertBodyMetricDefinitions: InsertBodyMetricDefinitions)
}
