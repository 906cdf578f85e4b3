/*
 * Lists the delete choices for training days, each with a label string and a confirmation string.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.virtuagym.pro.huxsport.R

enum class DeleteTrainingOption(val nameResId: Int, val confirmationResId: Int) {
    /**
     * DELETE_TRAINING and DELETE_THIS_DAY share one confirmation text.
     */
    DELETE_TRAINING(R.string.delete_training, R.string.confirm_delete_this_day),
    DELETE_THIS_DAY(R.string.delete_this_day, R.string.confirm_delete_this_day),
    /**
     * This option and the next share one confirmation text.
     */
    DELETE_TODAY_AND_FUTURE_DAYS(R.string.delete_today_and_future_days, R.string.confirm_delete_this_and_future_days),
    DELETE_THIS_DAY_AND_FUTURE_DAYS(R.string.delete_this_and_future_days, R.string.confirm_delete_this_and_future_days),
    DELETE_ALL_DAYS(R.string.delete_all_days, R.string.confirm_delete_all_days);
}
