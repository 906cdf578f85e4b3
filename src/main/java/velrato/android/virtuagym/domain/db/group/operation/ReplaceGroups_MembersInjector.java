/*
 * Dagger MembersInjector for ReplaceGroups; injectMembers has an empty body, so an instance passed
 * through it stays as its constructor left it.
 */
package velrato.android.virtuagym.domain.db.group.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReplaceGroups_MembersInjector implements MembersInjector<ReplaceGroups> {
  @Override
  public void injectMembers(ReplaceGroups instance) {
  }
}
