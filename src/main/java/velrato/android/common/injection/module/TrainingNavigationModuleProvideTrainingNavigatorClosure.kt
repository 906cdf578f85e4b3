package velrato.android.common.injection.module

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.ITrainingNavigator
import velrato.android.logging.Logger

/**
 * Only logs. The day, quickstart flag and club id are ignored.
 */
class TrainingNavigationModuleProvideTrainingNavigatorClosure : ITrainingNavigator {
    override fun navigateToTraining(day: Timestamp, isQuickstart: Boolean, clubId: Int) {
        Logger.log("No provides method in application's module for: ITrainingNavigator")
    }
}
