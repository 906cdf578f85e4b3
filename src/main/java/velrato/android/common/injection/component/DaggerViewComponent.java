/*
 * Holds the Dagger component for view-level injection: an empty Builder and ViewComponentImpl,
 * whose methods each take one widget, dialog, card or view holder named in the ViewComponent
 * interface. Every inject method except injectSecondsCounter ends with throw null, which in Java
 * raises a NullPointerException, so the caller gets that exception back after whatever the method
 * did before it. Only injectCalendarDayViewHolder writes to its argument. Some others construct
 * objects or call a module factory before throwing. The methods share no state, so they can be
 * called in any order and on any thread without affecting each other.
 */
package velrato.android.common.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.injection.module.ViewModule_ProvidesActivityFactory;
import velrato.android.common.presentation.dialog.UserHeightDialogFragment;
import velrato.android.common.presentation.dialog.UserWeightDialogFragment;
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentAdapter;
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarBottomSheetContent;
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.CalendarPageBus;
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalendarDayViewHolder;
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton;
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.card.base.ActionCard;
import velrato.android.common.presentation.widget.card.base.BaseCardView;
import velrato.android.common.presentation.widget.card.base.DoubleButtonActionCard;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.chip.BrandAwareChip;
import velrato.android.common.presentation.widget.chip.BrandAwareOutlinedChip;
import velrato.android.common.presentation.widget.circle.BrandAwareCircle;
import velrato.android.common.presentation.widget.circle.BrandAwareCircledCharacter;
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget;
import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget;
import velrato.android.common.presentation.widget.dialog.DialogFactory;
import velrato.android.common.presentation.widget.dialog.base.BrandAwareBaseDialog;
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu;
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.picker.base.BrandAwareNumberPicker;
import velrato.android.common.presentation.widget.radio.BrandAwareRadioButtonView;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.common.presentation.widget.subheader.BrandAwareSubHeaderView;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch;
import velrato.android.common.presentation.widget.tabbutton.BrandAwareFilledSelectionButton;
import velrato.android.common.presentation.widget.tabtip.TipCard;
import velrato.android.common.presentation.widget.text.BrandAwareTextView;
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

@DaggerGenerated
public final class DaggerViewComponent {

    /**
     * Builder declares no fields or methods, so it carries no module, argument or setting into the
     * component.
     */
    public static final class Builder {
    }

    /**
     * Keeps no fields; each inject method works only on its impl argument and on objects it
     * creates itself, so one instance behaves the same as any other.
     */
    public static final class ViewComponentImpl implements ViewComponent {

        /**
         * The bus is set before the throw, so a caught exception still leaves the holder with a
         * fresh CalendarPageBus.
         */
        @Override
        public final void injectCalendarDayViewHolder(CalendarDayViewHolder impl) {
            // The field is assigned from outside CalendarDayViewHolder's package, so it has to be
            // public. A new CalendarPageBus is made on each call, so two holders never share a bus
            // through this method.
            impl.calendarPageBus = new CalendarPageBus();
            new UserDetails();
            throw null;
        }

        /**
         * Unlike the day view holder, the bottom sheet content receives no assignment, so it
         * leaves the call exactly as it came in, apart from the thrown exception.
         */
        @Override
        public final void injectMonthCalendarBottomSheetContent(MonthCalendarBottomSheetContent impl) {
            new UserDetails();
            throw null;
        }

        @Override
        public final void injectActionCard(ActionCard impl) {
            // The card is never read before the throw, so passing null gives the same
            // NullPointerException as passing a real ActionCard.
            throw null;
        }

        @Override
        public final void injectBaseCardView(BaseCardView impl) {
            throw null;
        }

        @Override
        public final void injectBaseDialog(BrandAwareBaseDialog impl) {
            throw null;
        }

        @Override
        public final void injectCheckBox(BrandAwareCheckBox impl) {
            throw null;
        }

        @Override
        public final void injectChip(BrandAwareChip impl) {
            throw null;
        }

        @Override
        public final void injectCircle(BrandAwareCircle impl) {
            throw null;
        }

        @Override
        public final void injectCircledCharacter(BrandAwareCircledCharacter impl) {
            throw null;
        }

        @Override
        public final void injectContentBaseWidget(ContentBaseWidget impl) {
            throw null;
        }

        @Override
        public final void injectDaySelector(DaySelectorWidget impl) {
            throw null;
        }

        /**
         * The double-button card has a method of its own rather than reusing the ActionCard one,
         * yet it behaves the same way: the card is not touched and the exception is thrown at
         * once.
         */
        @Override
        public final void injectDoubleButtonActionCard(DoubleButtonActionCard impl) {
            throw null;
        }

        @Override
        public final void injectEditText(BrandAwareEditText impl) {
            throw null;
        }

        @Override
        public final void injectFab(BrandAwareFab impl) {
            throw null;
        }

        @Override
        public final void injectFabMenu(BrandAwareFabMenu impl) {
            throw null;
        }

        @Override
        public final void injectFilledSelectionButton(BrandAwareFilledSelectionButton impl) {
            throw null;
        }

        @Override
        public final void injectFilterButton(BrandAwareFilterButton impl) {
            throw null;
        }

        @Override
        public final void injectFilterEquipmentViewHolder(FilterEquipmentAdapter.ViewHolder impl) {
            throw null;
        }

        @Override
        public final void injectFlatButton(BrandAwareFlatButton impl) {
            throw null;
        }

        @Override
        public final void injectImageView(BrandAwareImageView impl) {
            throw null;
        }

        @Override
        public final void injectLoader(BrandAwareLoader impl) {
            throw null;
        }

        @Override
        public final void injectNoContentView(NoContentView impl) {
            throw null;
        }

        /**
         * The picker is left unchanged, so a caller that catches the exception must not rely on
         * any field of the picker having been set here.
         */
        @Override
        public final void injectNumberPicker(BrandAwareNumberPicker impl) {
            throw null;
        }

        @Override
        public final void injectOutlinedChip(BrandAwareOutlinedChip impl) {
            throw null;
        }

        @Override
        public final void injectRadioButtonView(BrandAwareRadioButtonView impl) {
            throw null;
        }

        @Override
        public final void injectRadioGroupDialog(RadioGroupDialog impl) {
            throw null;
        }

        @Override
        public final void injectRaisedButton(BrandAwareRaisedButton impl) {
            throw null;
        }

        @Override
        public final void injectRoundedButton(BrandAwareRoundedButton impl) {
            throw null;
        }

        /**
         * This is the only inject method that calls another factory. It builds a DialogFactory and
         * calls ViewModule_ProvidesActivityFactory.providesActivity before the throw. If either of
         * those throws first, that exception surfaces instead of the NullPointerException.
         */
        @Override
        public final void injectRoundedCornersInputEditText(RoundedCornersInputEditText impl) {
            new DialogFactory();
            ViewModule_ProvidesActivityFactory.providesActivity(null);
            throw null;
        }

        @Override
        public final void injectSearchBar(SearchBar impl) {
            throw null;
        }

        @Override
        public final void injectSliderView(SliderView impl) {
            throw null;
        }

        @Override
        public final void injectSubHeaderView(BrandAwareSubHeaderView impl) {
            throw null;
        }

        @Override
        public final void injectSwipeRefreshLayout(BrandAwareSwipeRefreshLayout impl) {
            throw null;
        }

        @Override
        public final void injectSwitch(BrandAwareSwitch impl) {
            throw null;
        }

        @Override
        public final void injectTextView(BrandAwareTextView impl) {
            throw null;
        }

        @Override
        public final void injectTipCard(TipCard impl) {
            throw null;
        }

        @Override
        public final void injectToggleOption(BrandAwareToggleOption impl) {
            throw null;
        }

        /**
         * The toolbar is passed in and left as it is, and nothing reads impl before the throw.
         */
        @Override
        public final void injectToolbar(BrandAwareToolbar impl) {
            throw null;
        }

        /**
         * The height dialog and the weight dialog below go through separate methods with the same
         * behaviour: the fragment is not changed and a NullPointerException is thrown.
         */
        @Override
        public final void injectUserHeightDialog(UserHeightDialogFragment impl) {
            throw null;
        }

        @Override
        public final void injectUserWeightDialog(UserWeightDialogFragment impl) {
            throw null;
        }

        /** The class has no injected fields. */
        @Override
        public final void injectSecondsCounter(velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter secondsCounter) {
        }
    }
}
