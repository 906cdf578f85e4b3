/*
 * Members injector for UserRepository whose empty injectMembers leaves any instance, or null,
 * unchanged.
 */
package velrato.android.common.domain.db.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserRepository_MembersInjector implements MembersInjector<UserRepository> {
  @Override
  public void injectMembers(UserRepository instance) {
  }
}
