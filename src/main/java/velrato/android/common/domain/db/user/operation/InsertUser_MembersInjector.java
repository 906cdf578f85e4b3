/*
 * Members injector for InsertUser; injectMembers is empty, so it sets nothing on the instance.
 */
package velrato.android.common.domain.db.user.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InsertUser_MembersInjector implements MembersInjector<InsertUser> {
  @Override
  public void injectMembers(InsertUser instance) {
  }
}
