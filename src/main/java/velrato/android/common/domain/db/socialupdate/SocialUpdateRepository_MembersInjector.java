/*
 * Members injector for SocialUpdateRepository: injectMembers is empty, so no instance, including
 * null, is changed.
 */
package velrato.android.common.domain.db.socialupdate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SocialUpdateRepository_MembersInjector implements MembersInjector<SocialUpdateRepository> {
  @Override
  public void injectMembers(SocialUpdateRepository instance) {
  }
}
