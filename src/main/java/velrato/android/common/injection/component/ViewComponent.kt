/*
 * Declares a Dagger component for view-level objects such as cards, buttons, text inputs, dialogs,
 * pickers, calendar pieces, widgets and view holders. Each method is a members-injection method.
 * Passing an object makes the generated implementation fill that object's @Inject fields and call
 * its @Inject methods, and the method returns nothing. The component lists no modules and no
 * dependencies, so everything it injects must come from @Inject constructors. Any of those
 * constructors marked @ViewScope are shared within one component instance.
 */
package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ViewScope
import velrato.android.common.presentation.dialog.UserHeightDialogFragment
import velrato.android.common.presentation.dialog.UserWeightDialogFragment
import velrato.android.common.presentation.screen.selmero.view.FilterEquipmentAdapter
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar.MonthCalendarBottomSheetContent
import velrato.android.common.presentation.widget.bottomsheet.monthcalendar._page.view.CalendarDayViewHolder
import velrato.android.common.presentation.widget.button.BrandAwareFlatButton
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.common.presentation.widget.card.base.ActionCard
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.common.presentation.widget.card.base.DoubleButtonActionCard
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox
import velrato.android.common.presentation.widget.chip.BrandAwareChip
import velrato.android.common.presentation.widget.chip.BrandAwareOutlinedChip
import velrato.android.common.presentation.widget.circle.BrandAwareCircle
import velrato.android.common.presentation.widget.circle.BrandAwareCircledCharacter
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget
import velrato.android.common.presentation.widget.dialog.base.BrandAwareBaseDialog
import velrato.android.common.presentation.widget.dialog.base.RadioGroupDialog
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.common.presentation.widget.fab.BrandAwareFab
import velrato.android.common.presentation.widget.fab.BrandAwareFabMenu
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.common.presentation.widget.loader.BrandAwareLoader
import velrato.android.common.presentation.widget.nocontent.NoContentView
import velrato.android.common.presentation.widget.picker.base.BrandAwareNumberPicker
import velrato.android.common.presentation.widget.radio.BrandAwareRadioButtonView
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.common.presentation.widget.slider.SliderView
import velrato.android.common.presentation.widget.subheader.BrandAwareSubHeaderView
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout
import velrato.android.common.presentation.widget.switchcompat.BrandAwareSwitch
import velrato.android.common.presentation.widget.tabbutton.BrandAwareFilledSelectionButton
import velrato.android.common.presentation.widget.tabtip.TipCard
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar

@ViewScope
@Component
interface ViewComponent {

    /**
     * Dagger picks what to inject from the declared parameter type, not the runtime class. An
     * object passed to a method for one of its supertypes gets only that supertype's members, so
     * each class needs its own method here.
     */
    fun injectActionCard(actionCard: ActionCard)
    fun injectBaseCardView(baseCardView: BaseCardView)
    fun injectDoubleButtonActionCard(doubleButtonActionCard: DoubleButtonActionCard)

    fun injectEditText(editText: BrandAwareEditText)
    fun injectRoundedCornersInputEditText(roundedCornersInputEditText: RoundedCornersInputEditText)
    fun injectSearchBar(searchBar: SearchBar)

    fun injectFlatButton(flatButton: BrandAwareFlatButton)
    fun injectRaisedButton(raisedButton: BrandAwareRaisedButton)
    fun injectRoundedButton(roundedButton: BrandAwareRoundedButton)

    fun injectFab(fab: BrandAwareFab)
    fun injectFabMenu(fabMenu: BrandAwareFabMenu)

    fun injectChip(chip: BrandAwareChip)
    fun injectOutlinedChip(outlinedChip: BrandAwareOutlinedChip)

    fun injectCircle(brandAwareCircle: BrandAwareCircle)

    fun injectCircledCharacter(circledCharacter: BrandAwareCircledCharacter)

    fun injectImageView(imageView: BrandAwareImageView)

    fun injectFilterButton(filterButton: BrandAwareFilterButton)

    fun injectLoader(loader: BrandAwareLoader)

    fun injectSubHeaderView(subHeaderView: BrandAwareSubHeaderView)

    /**
     * Parameter names differ from method to method, but Dagger ignores them; only each method's
     * parameter type matters.
     */
    fun injectTextView(view: BrandAwareTextView)

    fun injectToolbar(view: BrandAwareToolbar)

    fun injectSwipeRefreshLayout(swipeRefreshLayout: BrandAwareSwipeRefreshLayout)

    fun injectCheckBox(checkBox: BrandAwareCheckBox)

    fun injectSwitch(switch: BrandAwareSwitch)

    fun injectRadioButtonView(radioButtonView: BrandAwareRadioButtonView)

    fun injectToggleOption(toggleOption: BrandAwareToggleOption)

    fun injectBaseDialog(baseDialog: BrandAwareBaseDialog)
    /**
     * The parameter is named baseDialog but typed RadioGroupDialog, and Dagger uses only the type.
     */
    fun injectRadioGroupDialog(baseDialog: RadioGroupDialog)
    fun injectUserHeightDialog(userHeightDialog: UserHeightDialogFragment)
    fun injectUserWeightDialog(userWeightDialog: UserWeightDialogFragment)

    fun injectNoContentView(noContentView: NoContentView)

    fun injectFilledSelectionButton(filledSelectionButton: BrandAwareFilledSelectionButton)

    fun injectDaySelector(daySelector: DaySelectorWidget)
    fun injectMonthCalendarBottomSheetContent(content: MonthCalendarBottomSheetContent)

    fun injectSliderView(sliderView: SliderView)
    fun injectNumberPicker(numberPicker: BrandAwareNumberPicker)

    fun injectTipCard(tipCard: TipCard)
    /**
     * Calling this again on the same holder assigns its injected fields again, with fresh
     * instances for unscoped bindings.
     */
    fun injectFilterEquipmentViewHolder(viewHolder: FilterEquipmentAdapter.ViewHolder)
    fun injectCalendarDayViewHolder(holder: CalendarDayViewHolder)
    fun injectContentBaseWidget(widget: ContentBaseWidget)

    /**
     * The fully qualified parameter type has the same effect as an import, so this method works
     * like the others.
     */
    fun injectSecondsCounter(secondsCounter: velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter)
}
