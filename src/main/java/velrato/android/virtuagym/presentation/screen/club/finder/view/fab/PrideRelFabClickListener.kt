package velrato.android.virtuagym.presentation.screen.club.finder.view.fab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchDialog

/**
 * Opens the club search dialog, handing it the service filters this listener was given. The
 * search itself comes back through the club finder's bus.
 */
class PrideRelFabClickListener(private val serviceFilters: ArrayList<String>) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity = view.context as? FragmentActivity ?: return
        val dialog = PrideRelSearchDialog()
        dialog.arguments = Bundle().apply {
            putStringArrayList(PrideRelActivity.EXTRA_SERVICES, serviceFilters)
        }
        dialog.show(activity.supportFragmentManager, "club_finder_search")
    }
}
