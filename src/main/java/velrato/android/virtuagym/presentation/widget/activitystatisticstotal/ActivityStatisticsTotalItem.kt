/*
 * Empty item type that the total-statistics widget takes in setData.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal

class ActivityStatisticsTotalItem {

}
