/*
 * Card view for calorie history that injects its presenter and the user and club details in
 * initViews, and inflates its layout binding in onShown. onShown also registers the card as the
 * presenter's view, sets the title and period label, and wires the overflow menu to the
 * presenter's seven-day and four-week handlers. onVisible asks the presenter to reload without
 * animation. shouldShow gates the card on coaching and club settings.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.history.presenter.HistoryCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetHistoryCardBinding
import javax.inject.Inject

@SuppressLint("ViewConstructor")
class HistoryCard : BaseCardView {

    @Inject
    lateinit var presenter: HistoryCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    lateinit var binding: WidgetHistoryCardBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun initViews() {
        Injector.getViewComponent(this).injectHistoryCard(this)
    }

    override fun onVisible() {
        presenter.reloadData()
    }

    override fun onShown() {
        binding = WidgetHistoryCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        setTitle(resources.getString(R.string.history_card_title))
        updatePeriodText()
        setOverflowMenu(
                resources.getStringArray(R.array.history_card_overflow_options),
                overflowOptionsOnItemSelectedListener
        )
        presenter.view = this
    }

    override fun shouldShow(): Boolean {
        val shouldShow = (userDetails.isCoachingClientSelected || !userDetails.hasCoachingFeatures())

        // For example, a user with coaching features but no coaching client selected gets false
        // even when the activity calendar is enabled.
        return shouldShow && clubFeatures.isActivityCalendarEnabled
    }

    private val overflowOptionsOnItemSelectedListener: OnOverflowClickedListener
        get() = object : OnOverflowClickedListener {
            override fun onItemClicked(position: Int) {
                if (position == 0) {
                    presenter.onSevenDaysViewSelected()
                } else {
                    presenter.onFourWeeksViewSelected()
                }
            }
        }

    /**
     * Needs binding to be inflated by onShown first; the same count serves as both the plural
     * selector and the format argument.
     */
    fun updatePeriodText() {
        var periodText = resources.getQuantityString(R.plurals.day_plural, 7, 7)
        if (presenter.isFourWeeksSelected()) {
            periodText = resources.getQuantityString(R.plurals.x_weeks, 4, 4)
        }

        binding.periodText.text = periodText
    }

    companion object
}
