/*
 * Dagger-generated MembersInjector for UserListItemViewHolder; the injectMembers body is empty, so
 * calling it leaves the view holder unchanged.
 */
package velrato.android.virtuagym.presentation.screen.userlist.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserListItemViewHolder_MembersInjector implements MembersInjector<UserListItemViewHolder> {
  @Override
  public void injectMembers(UserListItemViewHolder instance) {
  }
}
