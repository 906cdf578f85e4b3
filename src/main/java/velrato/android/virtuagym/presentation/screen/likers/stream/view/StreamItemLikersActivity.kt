/*
 * Hosts the stream item likers list: it gives the base list screen its presenter, title and
 * empty-state text, and exposes the entity id that StreamItemLikersPresenter reads.
 */
package velrato.android.virtuagym.presentation.screen.likers.stream.view

import android.os.Bundle
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.likers.stream.presenter.StreamItemLikersPresenter
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.userlist.view.UsersListActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class StreamItemLikersActivity : UsersListActivity(), StreamItemLikersPresenter.View {

    @Inject
    lateinit var itemLikersPresenter: StreamItemLikersPresenter

    override val noContentTextResId: Int
        get() = R.string.likers_no_content

    override val presenter: UserListPresenter<*>
        get() = itemLikersPresenter

    override val titleResId: Int
        get() = R.string.social_people_that_like_this

    /**
     * Falls back to 0 when the extra_entity_id extra is missing.
     */
    val entityId: Int
        get() = intent.getIntExtra("extra_entity_id", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the presenter is touched, because itemLikersPresenter is
        // lateinit and would throw if read first.
        Injector.getActivityComponent(this).injectStreamItemLikersActivity(this)
        itemLikersPresenter.view = this
        itemLikersPresenter.attachView(this)
    }

    companion object {}

    /**
     * Read from the extra_entity_type extra, this picks which likers endpoint the presenter calls.
     */
    enum class Type {
        MESSAGE, SOCIAL_UPDATE
    }
}
