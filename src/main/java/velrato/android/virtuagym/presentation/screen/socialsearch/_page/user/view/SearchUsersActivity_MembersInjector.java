/*
 * Dagger-generated members injector for SearchUsersActivity; injectMembers has an empty body, so
 * calling it sets nothing on the activity.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchUsersActivity_MembersInjector implements MembersInjector<SearchUsersActivity> {
  @Override
  public void injectMembers(SearchUsersActivity instance) {
  }
}
