/*
 * Dagger factory for EmailAccessRequester with no dependencies and no holder singleton: get builds
 * the object through its no-argument constructor and keeps no reference to it.
 */
package velrato.android.common.domain.access.email;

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
public final class EmailAccessRequester_Factory implements Factory<EmailAccessRequester> {
  @Override
  public EmailAccessRequester get() {
    // Returns a newly constructed instance.
    return new EmailAccessRequester();
  }
}
