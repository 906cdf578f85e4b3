/*
 * Supplies SocialUpdateRepository to Dagger through the Factory interface; both metadata
 * annotations are left without arguments.
 */
package velrato.android.common.domain.db.socialupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SocialUpdateRepository_Factory implements Factory<SocialUpdateRepository> {
  /**
   * get() uses no fields or other providers and starts with the no-argument constructor.
   */
  @Override
  public SocialUpdateRepository get() {
    // Construction always ends in a NullPointerException here
    new SocialUpdateRepository();
    throw null;
  }
}
