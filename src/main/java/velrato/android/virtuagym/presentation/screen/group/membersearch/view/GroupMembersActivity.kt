/*
 * Shows the members of a group by reusing the user list activity and supplying its presenter,
 * title and empty-list text.
 */
package velrato.android.virtuagym.presentation.screen.group.membersearch.view

import android.os.Bundle

import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.group.membersearch.presenter.GroupMembersPresenter
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.presentation.screen.userlist.view.UsersListActivity
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class GroupMembersActivity : UsersListActivity(), GroupMembersPresenter.View {
    @Inject
    lateinit var membersPresenter: GroupMembersPresenter

    override val presenter: UserListPresenter<*> get() = membersPresenter

    override val titleResId: Int get() = R.string.social_group_members

    override val noContentTextResId: Int get() = R.string.members_no_content

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before the presenter is used, because reading the lateinit field
        // earlier throws UninitializedPropertyAccessException.
        Injector.getActivityComponent(this).injectGroupMembersActivity(this)

        // The view is set before attaching so that the presenter can read this activity's intent
        // when it loads pages.
        membersPresenter.view = this
        membersPresenter.attachView(this)
    }

    companion object
}
