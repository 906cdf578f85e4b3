/*
 * Dagger factory for UserDetails with no providers and no holder singleton, so the graph supplies
 * no dependencies and get starts by calling the no-argument constructor.
 */
package velrato.android.common.domain;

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
public final class UserDetails_Factory implements Factory<UserDetails> {
  @Override
  public UserDetails get() {
    new UserDetails();
    // Always fails with a NullPointerException after construction.
    throw null;
  }
}
