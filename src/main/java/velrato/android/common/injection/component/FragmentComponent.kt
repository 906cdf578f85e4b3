/*
 * Dagger component with members-injection methods for four fragments. Each method takes a fragment
 * the caller has already created and fills its injected fields. No modules or dependencies are
 * listed, so it adds no bindings of its own.
 */
package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.injection.scope.FragmentScope
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalendarPageFragment
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment
import velrato.android.common.presentation.widget.fragment.carousel.CarouselFragment

@FragmentScope
@Component
interface FragmentComponent {

    /**
     * Injects the given [CalendarPageFragment].
     */
    fun injectCalendarPageFragment(fragment: CalendarPageFragment)

    /**
     * Injects the given [CarouselFragment].
     */
    fun injectCarouselFragment(carouselFragment: CarouselFragment)

    /**
     * Injects the given [BottomSheetFilterOptionFragment].
     */
    fun injectBottomSheetFilterOptionFragment(bottomSheetFilterOptionFragment: BottomSheetFilterOptionFragment)

    /**
     * Works like the others; the fragment type is written fully qualified instead of imported.
     */
    fun injectBottomSheetConfirmationFragment(fragment: velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment)
}
