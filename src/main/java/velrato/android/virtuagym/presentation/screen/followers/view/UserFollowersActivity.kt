/*
 * Shows the followers list by filling in the generic UsersListActivity with a title, empty-state
 * text and a presenter. onCreate injects dependencies and then passes this activity to the
 * presenter, which reads the group id from this activity's intent.
 */
package velrato.android.virtuagym.presentation.screen.followers.view

import android.os.Bundle
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.followers.presenter.UserFollowersPresenter
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.userlist.view.UsersListActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class UserFollowersActivity : UsersListActivity(), UserFollowersPresenter.View {

    @Inject lateinit var followersPresenter: UserFollowersPresenter

    override val noContentTextResId: Int
        get() = R.string.user_followers_no_content

    /**
     * This returns the injected instance, so it works only after injection has run in onCreate.
     */
    override val presenter: UserListPresenter<*>
        get() = followersPresenter

    override val titleResId: Int
        get() = R.string.followers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getActivityComponent(this).injectUserFollowersActivity(this)
        // The view is set directly as well as through attachView, because retrieveNextPage reads
        // view.intent to get the group id.
        followersPresenter.view = this
        followersPresenter.attachView(this)
    }

    companion object
}
