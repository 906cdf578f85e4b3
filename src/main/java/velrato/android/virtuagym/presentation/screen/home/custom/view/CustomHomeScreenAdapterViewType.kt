package velrato.android.virtuagym.presentation.screen.home.custom.view

object CustomHomeScreenAdapterViewType {

    /**
     * View types for custom home screen widgets, counting down from the maximum int value.
     */
    @JvmField val maxViewType = Int.MAX_VALUE
    /**
     * Counting down from Int.MAX_VALUE keeps these types apart from small ordinary view types.
     */
    @JvmField val secondMaxViewType = maxViewType - 1
    @JvmField val thirdMaxViewType = maxViewType - 2
}
