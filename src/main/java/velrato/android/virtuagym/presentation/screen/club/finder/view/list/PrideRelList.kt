package velrato.android.virtuagym.presentation.screen.club.finder.view.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.data.CoroutineBus
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelAnimatorHandler
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * The club finder's list of the clubs on the map, under the map. Its layout is the one the
 * animator handler moves over the map; it shows the club finder's list items and is refreshed
 * each time the finder loads clubs. A tapped club goes out on the finder's bus.
 */
class PrideRelList : Fragment() {

    @Inject
    lateinit var prideRelBus: PrideRelBus

    val bus: PrideRelBus
        get() = prideRelBus

    val adapter = PrideRelListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getFragmentComponent(this).injectPrideRelList(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pride_rel_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PrideRelAnimatorHandler.getInstance().listLayout = view as PrideRelListCoordinatorLayout

        val recyclerView = view.findViewById<RecyclerView>(R.id.club_finder_list)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        showItems()

        bus.subscribeOnClubDataUpdated(viewLifecycleOwner.lifecycleScope) { showItems() }
    }

    /** Shows the finder's current list items, in the order of its markers. */
    fun showItems() {
        val finder = activity as? PrideRelActivity ?: return
        adapter.items = ArrayList(finder.listItems)
    }

    fun onListItemClicked(item: PrideRelListItem) {
        CoroutineBus.publish(PrideRelBus.listEvents, PrideRelListItemClicked(item), lifecycleScope)
    }

    /** The rows of the list. */
    class PrideRelListAdapter(private val list: PrideRelList) : RecyclerView.Adapter<PrideRelListItemViewHolder>() {

        var items: List<PrideRelListItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrideRelListItemViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_pride_rel_list_item, parent, false)
            return PrideRelListItemViewHolder(itemView, list)
        }

        override fun onBindViewHolder(holder: PrideRelListItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }
}
