/*
 * Dagger members injector for EmailAccessRequester that holds no providers, so injectMembers makes
 * no assignments and the passed instance stays unchanged.
 */
package velrato.android.common.domain.access.email;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailAccessRequester_MembersInjector implements MembersInjector<EmailAccessRequester> {
  public EmailAccessRequester_MembersInjector() {
  }

  @Override
  public void injectMembers(EmailAccessRequester instance) {
  }
}
