/*
 * Dagger-generated MembersInjector for UserCredentialsProvider; its empty injectMembers injects no
 * fields or methods into the instance.
 */
package velrato.android.common.data.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserCredentialsProvider_MembersInjector implements MembersInjector<UserCredentialsProvider> {
  @Override
  public void injectMembers(UserCredentialsProvider instance) {
  }
}
