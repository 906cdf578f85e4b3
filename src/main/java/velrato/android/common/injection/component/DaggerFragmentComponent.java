/*
 * Supplies widget fragments with their collaborators: an image-loading adapter, a dimension
 * converter and a calendar page presenter with a date formatter. Context, platform URL and
 * dimension converter come from an ApplicationComponent. The lifecycle comes from a FragmentModule
 * through a provider that is created once per component. The Builder needs both the module and the
 * application component assigned before build.
 */
package velrato.android.common.injection.component;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import velrato.android.common.data.image.BitmapResizer;
import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.injection.module.FragmentModule;
import velrato.android.common.injection.module.FragmentModule_ProvidesLifecycleFactory;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.common.presentation.image.loader.ImageLoader_Factory;
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.CalendarPageBus;
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.presenter.CalendarPagePresenter;
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalendarPageFragment;
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionAdapter;
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetFilterOptionFragment;
import velrato.android.common.presentation.widget.fragment.carousel.CarouselFragment;

@DaggerGenerated
public final class DaggerFragmentComponent {

    public static final class Builder {
        /**
         * Callers assign this public field and the one below directly; build rejects either one if
         * it is still null.
         */
        public FragmentModule fragmentModule;

        public ApplicationComponent applicationComponent;

        public final FragmentComponent build() {
            // Each missing dependency throws IllegalStateException naming its type. The module is
            // checked first.
            Preconditions.checkBuilderRequirement(this.fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new FragmentComponentImpl(this.fragmentModule, this.applicationComponent);
        }
    }

    public static final class FragmentComponentImpl implements FragmentComponent {
        public final ApplicationComponent applicationComponent;

        public final Provider<Lifecycle> providesLifecycleProvider;

        public FragmentComponentImpl(FragmentModule fragmentModule,
                ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
            // DoubleCheck caches the first Lifecycle the module factory produces. After that,
            // every calendar page presenter injected through this component instance receives that
            // same Lifecycle for the component's whole life.
            this.providesLifecycleProvider = DoubleCheck.provider(new FragmentModule_ProvidesLifecycleFactory(fragmentModule));
        }

        @Override
        public final void injectBottomSheetFilterOptionFragment(
                BottomSheetFilterOptionFragment bottomSheetFilterOptionFragment) {
            BottomSheetFilterOptionAdapter adapter = new BottomSheetFilterOptionAdapter();
            ApplicationComponent applicationComponent = this.applicationComponent;
            // Throws NullPointerException through checkNotNullFromComponent if the component
            // returns a null application context. That check runs before the image loader is
            // built.
            Context context = applicationComponent.getApplicationContext();
            Preconditions.checkNotNullFromComponent(context);
            ImageLoader imageLoader = ImageLoader_Factory.newInstance(context);
            // The platform URL is assigned after the factory builds the loader, and the loader is
            // only handed to the adapter once this field is set.
            imageLoader.platformUrl = applicationComponent.getPlatformUrl();
            new BitmapResizer();
            adapter.imageLoader = imageLoader;
            bottomSheetFilterOptionFragment.adapter = adapter;
        }

        @Override
        public final void injectCarouselFragment(CarouselFragment carouselFragment) {
            // The dimension converter is this fragment's only dependency, and it is taken straight
            // from the application component.
            carouselFragment.dimensionConverter = this.applicationComponent.getDimensionConverter();
        }

        @Override
        public final void injectCalendarPageFragment(CalendarPageFragment calendarPageFragment) {
            CalendarPagePresenter presenter = new CalendarPagePresenter();
            // Every presenter from this component shares the cached Lifecycle. The
            // CalendarPageBus, by contrast, is new on each injection, so two pages injected
            // separately do not share a bus.
            presenter.lifecycle = this.providesLifecycleProvider.get();
            presenter.calendarPageBus = new CalendarPageBus();
            calendarPageFragment.presenter = presenter;
            // Each fragment gets its own DateFormatter instance.
            calendarPageFragment.dateFormatter = new DateFormatter();
        }

        /** The class has no injected fields. */
        @Override
        public final void injectBottomSheetConfirmationFragment(velrato.android.common.presentation.widget.bottomsheet.BottomSheetConfirmationFragment fragment) {
        }
    }
}
