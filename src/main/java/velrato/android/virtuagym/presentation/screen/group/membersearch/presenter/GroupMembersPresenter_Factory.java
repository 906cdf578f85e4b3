/*
 * Dagger Factory for the group members presenter; its get() calls the no-argument
 * GroupMembersPresenter constructor and keeps no providers or other state between calls.
 */
package velrato.android.virtuagym.presentation.screen.group.membersearch.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupMembersPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new GroupMembersPresenter();
    throw null;
  }
}
