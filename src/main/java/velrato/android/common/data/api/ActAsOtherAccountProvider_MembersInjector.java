/*
 * Dagger-generated MembersInjector for ActAsOtherAccountProvider; injectMembers has an empty body,
 * so no fields or methods receive injected values.
 */
package velrato.android.common.data.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActAsOtherAccountProvider_MembersInjector implements MembersInjector<ActAsOtherAccountProvider> {
  @Override
  public void injectMembers(ActAsOtherAccountProvider instance) {
  }
}
