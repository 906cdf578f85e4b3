/*
 * Declares a Dagger Factory for UserProfileMapper whose get() cannot hand back a mapper; code
 * needing one must call the static newInstance() directly.
 */
package velrato.android.common.domain.model.userprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileMapper_Factory implements Factory<UserProfileMapper> {
  @Override
  public UserProfileMapper get() {
    // The result is dropped and throw null then raises a NullPointerException.
    newInstance();
    // this factory cannot supply an instance
    throw null;
  }

  public static UserProfileMapper newInstance() {
    return new UserProfileMapper();
  }
}
