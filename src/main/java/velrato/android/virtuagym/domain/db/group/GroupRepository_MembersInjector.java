/*
 * Dagger MembersInjector for GroupRepository; injectMembers has an empty body, so an instance
 * passed through it stays as its constructor left it.
 */
package velrato.android.virtuagym.domain.db.group;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupRepository_MembersInjector implements MembersInjector<GroupRepository> {
  @Override
  public void injectMembers(GroupRepository instance) {
  }
}
