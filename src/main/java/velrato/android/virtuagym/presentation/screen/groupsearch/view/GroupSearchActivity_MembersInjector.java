/*
 * Dagger MembersInjector for GroupSearchActivity with nothing to inject: the constructor takes no
 * providers, and injectMembers leaves the activity exactly as it was.
 */
package velrato.android.virtuagym.presentation.screen.groupsearch.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupSearchActivity_MembersInjector implements MembersInjector<GroupSearchActivity> {
  public GroupSearchActivity_MembersInjector() {
  }

  @Override
  public void injectMembers(GroupSearchActivity instance) {
  }
}
