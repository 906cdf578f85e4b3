package velrato.android.common.injection.module

import androidx.lifecycle.Lifecycle
import dagger.Module
import dagger.Provides
import velrato.android.common.presentation.widget.fragment.carousel.CarouselFragment

@Module
class FragmentModule(
    val fragment: CarouselFragment
) {
    init {
        // Fails early when the fragment is not attached to an activity.
        fragment.activity!!
    }

    /**
     * Returns the fragment's own lifecycle, not the lifecycle of its view.
     */
    @Provides
    fun providesLifecycle(): Lifecycle {
        return fragment.lifecycle
    }
}
