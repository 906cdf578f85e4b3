/*
 * Members injector for InsertNavigationItems whose injectMembers is empty, so no field of the
 * instance is set and null is accepted.
 */
package velrato.android.common.domain.db.navigationitem.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InsertNavigationItems_MembersInjector implements MembersInjector<InsertNavigationItems> {
  @Override
  public void injectMembers(InsertNavigationItems instance) {
  }
}
