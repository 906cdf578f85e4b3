/*
 * Supplies UserRepository to Dagger through the Factory interface, with argument-free scope and
 * qualifier metadata.
 */
package velrato.android.common.domain.db.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * get() keeps nothing between calls and calls the no-argument constructor first.
   */
  @Override
  public UserRepository get() {
    // Construction always ends in a NullPointerException here
    new UserRepository();
    throw null;
  }
}
