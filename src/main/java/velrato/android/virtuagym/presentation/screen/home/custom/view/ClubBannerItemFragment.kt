/*
 * Shows one club banner page. The item arrives as JSON in the fragment arguments, is parsed in
 * onViewCreated and handed to the presenter, and the title and thumbnail are filled from it.
 * Dependencies are injected in onCreate, which runs before onViewCreated reads them. Image taps
 * are forwarded to the presenter.
 */
package velrato.android.virtuagym.presentation.screen.home.custom.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import velrato.android.common.extensions.onClick
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.home.custom.model.ClubBannerItem
import velrato.android.virtuagym.presentation.screen.home.custom.presenter.ClubBannerItemPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderBannerItemBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ClubBannerItemFragment : Fragment(), ClubBannerItemPresenter.View {

    companion object {
        /**
         * Argument key whose value must be a JSON form of ClubBannerItem for parsing in
         * onViewCreated.
         */
        const val EXTRA_ITEM_JSON = "extra_item_json"
    }

    /**
     * Inflated once per fragment instance and without a parent, so every onCreateView call returns
     * the same root view.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewHolderBannerItemBinding.inflate(layoutInflater)
    }

    @Inject lateinit var presenter: ClubBannerItemPresenter
    @Inject lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.getFragmentComponent(this).injectClubBannerItemFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bannerImg.onClick { presenter.onItemClicked() }

        // The presenter gets the view before its item, and the rest of this method reaches the
        // binding and the image loader through presenter.view.
        presenter.view = this
        // The item is parsed from the arguments with a new Gson each time the view is created.
        val item = Gson().fromJson(arguments?.getString(EXTRA_ITEM_JSON), ClubBannerItem::class.java)
        presenter.item = item
        presenter.view.binding.bannerTitle.visibility = if (item.title.isNotEmpty()) View.VISIBLE else View.GONE
        presenter.view.binding.bannerTitle.text = presenter.item.title
        // The thumb is loaded from item.imageUrl, and the title is hidden when empty so it takes
        // no space.
        presenter.view.imageLoader.loadThumb(item.imageUrl,
                ImageQualityPath.CLUB_BANNER_WIDGET_THUMB_640_300)
                .centerInside()
                .resize(resources.displayMetrics.widthPixels, resources.getDimensionPixelSize(R.dimen.banner_height))
                .into(presenter.view.binding.bannerImg)
        // The image is enabled only when imageUrl is non-empty.
        presenter.view.binding.bannerImg.isEnabled = presenter.item.imageUrl.isNotEmpty()
    }
}
