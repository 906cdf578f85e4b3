/*
 * Renders the footer row of a training details list, which holds an add-activity button and an
 * optional QR code button. onCreateViewHolder inflates the binding and builds a holder whose init
 * block injects club features. onBindViewHolder then reads the item's action mode. It either wires
 * the buttons to the hosting activity or hides the whole row.
 */
package velrato.android.ui.activity.presentation.widget.activity.listitem.button.add

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClickListenerWithDelay
import velrato.android.common.extensions.setVisible
import velrato.android.common.extensions.viewBinding
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.features.ui.activity.databinding.ViewHolderTrainingFooterActionsBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.diary.day.model.ActivityDiaryDayItem
import velrato.android.ui.activity.presentation.widget.activity.listitem.SwipeableViewHolder
import velrato.android.virtuagym.presentation.screen.diary.detail.view.TrainingDetailsActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * The activity may be null, and then clicks do nothing, because each call goes through a safe
 * call.
 */
class TrainingDetailsButtonDelegateAdapter(
    val activity: TrainingDetailsActivity?
) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by parent.viewBinding(ViewHolderTrainingFooterActionsBinding::inflate)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: ListItem
    ) {
        // Both casts throw ClassCastException if this delegate is handed a holder or item that it
        // did not create.
        val trainingDetailsActionButtonViewHolder = holder as ViewHolder
        val clickStamp = 1500

        val actionMode = (item as TrainingDetailsButtonListItem).actionMode
        // Only DEFAULT mode shows the row, and it is made visible again because a recycled holder
        // may have been hidden by the else branch.
        if (actionMode == ActivityDiaryDayItem.ActionMode.DEFAULT) {
            trainingDetailsActionButtonViewHolder.binding.root.setVisible()

            trainingDetailsActionButtonViewHolder.binding.addActivityButton.setOnClickListenerWithDelay(
                clickStamp
            ) {
                activity?.showAddActivitySheet()
            }
            // A stored preference under this key overrides the club resource default. clubFeatures
            // is already set here because the holder's init block injected it.
            if (VelratoAppBase.prefs
                    .getBoolean(
                        "feature.enable_qrcodes",
                        trainingDetailsActionButtonViewHolder.clubFeatures.getBoolResource(R.bool.feature_enable_qrcodes_default)
                    )
            ) {
                trainingDetailsActionButtonViewHolder.binding.qrCodeButton.setOnClickListenerWithDelay(
                    clickStamp
                ) {
                    activity?.showQrCodeDialog()
                }
                trainingDetailsActionButtonViewHolder.binding.qrCodeButton.setVisible()
            }
        } else {
            // Any other mode collapses the whole row so it takes no space in the list.
            trainingDetailsActionButtonViewHolder.itemView.setGone()
        }
    }

    interface OnTrainingDetailsButtonClickedListener

    inner class ViewHolder(
        val binding: ViewHolderTrainingFooterActionsBinding
    ) : RecyclerView.ViewHolder(binding.root), SwipeableViewHolder {

        /**
         * The row counts as swipeable, but swipes in both directions are refused.
         */
        override fun isSwipeable() = true
        override fun canSwipeRight() = false
        override fun canSwipeLeft() = false

        @Inject
        lateinit var clubFeatures: ClubFeatures

        /**
         * Injection runs during construction, so clubFeatures is set before the first bind reads
         * it.
         */
        init {
            InjectorActivityUI.viewComponent(binding.root).injectTrainingDetailsButtonViewHolder(this)
        }

    }
}
