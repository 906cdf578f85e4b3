/*
 * Binds club member credits into a RecyclerView, one row per credit with its amount and service
 * name. Callers assign items directly, and the adapter never calls a notify method itself, so the
 * caller must do that after replacing the list. Row clicks go to the optional listener with the
 * credit bound to that row.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.common.extensions.setOnClick
import velrato.virtuagym.client.android.databinding.ViewHolderClubMemberProductCardCreditItemBinding
import kotlin.LazyThreadSafetyMode

class ClubMemberCreditItemAdapter(private val clickListener: OnClickListener?) : RecyclerView.Adapter<ClubMemberCreditItemAdapter.ViewHolder>() {
    interface OnClickListener {
        fun onItemClick(product: ClubMemberCredit)
    }

    class ViewHolder(
        val binding: ViewHolderClubMemberProductCardCreditItemBinding,
        val clickListener: OnClickListener?,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val viewType: Int = 0
        }

        /**
         * Set on every bind, so a recycled holder always reports the credit it currently shows.
         */
        lateinit var credit: ClubMemberCredit

    }

    var items = emptyList<ClubMemberCredit>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        with(holder) {
            credit = item

            with(binding) {
                if (clickListener != null) {
                    // The lambda reads the holder's credit at click time, not at bind time, so it
                    // stays correct after the holder is rebound.
                    root.setOnClick {
                        clickListener.onItemClick(credit)
                    }
                }

                // An amount of 3 shows as "3x", and unlimited credits show ∞ instead of a number.
                if (item.creditUnlimited) {
                    amount.text = "∞"
                } else {
                    amount.text = "${item.creditAmount}x"
                }

                name.text = item.serviceName
            }
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ViewHolder {
        val binding = lazy(LazyThreadSafetyMode.NONE) {
            // attachToParent is false because the RecyclerView adds the row to the list itself.
            ViewHolderClubMemberProductCardCreditItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ViewHolder(binding.value, clickListener)
    }
}
