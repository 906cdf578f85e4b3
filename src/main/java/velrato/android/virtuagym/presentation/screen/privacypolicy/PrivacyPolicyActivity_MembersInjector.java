/*
 * Dagger members injector for PrivacyPolicyActivity; injectMembers does no work, so calling it
 * leaves the given activity as it was.
 */
package velrato.android.virtuagym.presentation.screen.privacypolicy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PrivacyPolicyActivity_MembersInjector implements MembersInjector<PrivacyPolicyActivity> {
  @Override
  public void injectMembers(PrivacyPolicyActivity instance) {
  }
}
