/*
 * Shows the users who liked an item by reusing the users-list screen and supplying its title,
 * empty-state text and presenter. The `presenter` getter returns the injected likers presenter, so
 * it only works once injection in `onCreate` has run.
 */
package velrato.android.virtuagym.presentation.screen.likers.user.view

import android.os.Bundle
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.likers.user.presenter.UserLikersPresenter
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.userlist.view.UsersListActivity
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class UserLikersActivity : UsersListActivity(), UserLikersPresenter.View {

    @Inject
    lateinit var likersPresenter: UserLikersPresenter

    override val titleResId: Int get() = R.string.likes

    /**
     * Returns the same instance as `likersPresenter`, typed as the base list presenter the parent
     * screen works with.
     */
    override val presenter: UserListPresenter<*> get() = likersPresenter

    override val noContentTextResId: Int get() = R.string.user_likers_no_content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injector.getActivityComponent(this).injectUserLikersActivity(this)

        // The presenter gets this activity twice: once through its `view` property and once
        // through `attachView`.
        likersPresenter.apply {
            view = this@UserLikersActivity
            attachView(this@UserLikersActivity)
        }
    }

    companion object

}
