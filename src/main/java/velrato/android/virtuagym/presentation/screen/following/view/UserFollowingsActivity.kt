/*
 * Shows a group's followings by giving the shared UsersListActivity the followings presenter, a
 * title and an empty-state text. onCreate injects dependencies, then connects the presenter to
 * this view.
 */
package velrato.android.virtuagym.presentation.screen.following.view

import android.os.Bundle
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.following.presenter.UserFollowingsPresenter
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.userlist.view.UsersListActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class UserFollowingsActivity : UsersListActivity(), UserFollowingsPresenter.View {

    companion object

    @Inject
    lateinit var followingsPresenter: UserFollowingsPresenter

    override val noContentTextResId: Int
        get() = R.string.user_followings_no_content

    override val titleResId: Int
        get() = R.string.followings

    /**
     * This reads a lateinit property, so using it before injection in onCreate throws
     * UninitializedPropertyAccessException.
     */
    override val presenter: UserListPresenter<*>
        get() = followingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next two lines, which use the injected presenter.
        Injector.getActivityComponent(this).injectUserFollowingsActivity(this)
        // The view is assigned before attachView so that retrieveNextPage can read its intent.
        followingsPresenter.view = this
        followingsPresenter.attachView(this)
    }
}
