/*
 * Dagger members injector for VgOauthAccessRequester that holds no providers, so injectMembers
 * makes no assignments and the passed instance stays unchanged.
 */
package velrato.android.common.domain.access.vg_oauth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VgOauthAccessRequester_MembersInjector implements MembersInjector<VgOauthAccessRequester> {
  public VgOauthAccessRequester_MembersInjector() {
  }

  @Override
  public void injectMembers(VgOauthAccessRequester instance) {
  }
}
