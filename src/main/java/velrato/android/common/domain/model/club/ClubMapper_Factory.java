/*
 * Dagger Factory bound to ClubMapper, declared without constructor dependencies, so it holds no
 * providers and get() takes no arguments.
 */
package velrato.android.common.domain.model.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubMapper_Factory implements Factory<ClubMapper> {
  @Override
  public ClubMapper get() {
    new ClubMapper();
    throw null;
  }
}
