/*
 * Shows a fixed activity library card. The card injects its presenter first and always reports
 * that it should show. When shown, it sets the title, inflates its content and routes clicks
 * through the presenter's navigator.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.presenter.ActivityLibraryCardPresenter

import javax.inject.Inject

class ActivityLibraryCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), ActivityLibraryCardPresenter.View {

    @Inject
    lateinit var presenter: ActivityLibraryCardPresenter

    override fun initViews() {
        // This fills the presenter field. The click listener set in onShown reads presenter, so
        // injection has to have run before any click arrives, or the lateinit field throws.
        Injector.getViewComponent(this).injectActivityLibraryCard(this)
    }

    override fun shouldShow(): Boolean {
        return true
    }

    override fun onShown() {
        setTitle(resources.getString(R.string.activity_library))
        val contentView = View.inflate(context, R.layout.widget_activity_library, null)
        setContentView(contentView)
        setCardClickListener {
            presenter.navigator.openActivityLibrary()
        }
    }

    override fun onVisible() {
        // we have nothing to do here
    }

}
