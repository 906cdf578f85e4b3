package velrato.android.virtuagym.presentation.screen.club.finder.view

class PrideRelActionRunnable(val activity: PrideRelActivity, val actionType: Int) : Runnable {

    // 0 connects the Google API client, 1 refreshes the clubs, anything else marks the cluster manager as animating
    override fun run() {
        when (actionType) {
            0 -> {
                // googleApiClient must be set before this runs, or the !! throws.
                activity.googleApiClient!!.connect()
            }
            1 -> {
                activity.refreshClubsInRegion()
            }
            else -> {
                // clusterManager must likewise already exist.
                activity.clusterManager!!.isAnimating = true
            }
        }
    }
}
