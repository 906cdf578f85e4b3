/*
 * Renders a banner item as a pager with one ClubBannerItemFragment per banner, each given its
 * banner serialized to JSON under "extra_item_json", and advances the pager automatically. Each
 * ViewHolder owns its pager adapter, page counter, banner count and an Rx interval subscription.
 * Binding replaces the pages and restarts the timer, and attaching or detaching the item view
 * restarts or stops it. The page index wraps to 0 after the last banner.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import velrato.android.common.extensions.applySchedulers
import velrato.android.common.extensions.subscribeWith
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.custom.model.CustomHomeScreenBannerItem
import velrato.virtuagym.client.android.databinding.ViewHolderClubBannersBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers

class CustomHomeScreenItemBannerDelegateAdapter : ViewTypeDelegateAdapter  {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(ViewHolderClubBannersBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as ViewHolder

        holder.item = item as CustomHomeScreenBannerItem

        // Every bind builds fresh page fragments, replacing the previous item's pages before the
        // adapter is notified.
        holder.pagerAdapter.fragments = holder.item.items.mapTo(ArrayList<Fragment>()) {
            ClubBannerItemFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_item_json", Gson().toJson(it))
                }
            }
        }

        holder.pagerAdapter.notifyDataSetChanged()

        // Cached count used by the timer to know when to wrap.
        holder.itemCount = holder.item.items.size

        if (holder.subscription == null || !holder.subscription!!.isUnsubscribed) {
            holder.subscription?.unsubscribe()
        }
        // Each bind starts a new five-second countdown for this holder.
        holder.subscription = startBannerTimer(holder)
    }

    private fun startBannerTimer(holder: ViewHolder): Subscription {
        // Ticks every 5 seconds to move the banner pager on
        return Observable.interval(5000L, 5000L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .applySchedulers()
            .subscribeWith {
                // With 3 banners the shown page goes 0, 1, 2, then back to 0 on the next tick.
                holder.currentPage++
                if (holder.currentPage >= holder.itemCount) {
                    holder.currentPage = 0
                }
                holder.binding.bannersPager.currentItem = holder.currentPage
            }
    }

    @Suppress("unused", "RedundantVisibilityModifier")
    inner class ViewHolder(val binding: ViewHolderClubBannersBinding): RecyclerView.ViewHolder(binding.root) {

        @Inject
        lateinit var activity: AppCompatActivity

        /**
         * Built on the injected activity's support fragment manager, so injection must come first
         * in init.
         */
        val pagerAdapter: ClubBannerAdapter

        var subscription: Subscription? = null
        lateinit var item: CustomHomeScreenBannerItem
        /**
         * Page index moved only by the timer; the pager's own position is not read back.
         */
        var currentPage: Int = 0

        var itemCount: Int = 0

        init {
            Injector.getViewComponent(itemView).injectCustomHomeScreenItemBannerViewHolder(this)

            pagerAdapter = ClubBannerAdapter(activity.supportFragmentManager).apply {
                fragments = ArrayList()
            }

            binding.bannersPager.adapter = pagerAdapter

            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Restarts only a timer that was stopped, for example by a detach; a null
                    // subscription means nothing was bound yet.
                    if (subscription?.isUnsubscribed == true) {
                        subscription = startBannerTimer(this@ViewHolder)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Stops ticking while the banner row is off screen.
                    subscription?.unsubscribe()
                }
            })
        }
    }

    companion object
}
