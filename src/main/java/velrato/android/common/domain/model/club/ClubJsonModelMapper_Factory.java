/*
 * Dagger-generated provider for ClubJsonModelMapper, needing no injected dependencies; get()
 * builds a new mapper with the no-argument constructor on every call.
 */
package velrato.android.common.domain.model.club;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubJsonModelMapper_Factory implements Factory<ClubJsonModelMapper> {
  @Override
  public ClubJsonModelMapper get() {
    return new ClubJsonModelMapper();
  }

  /**
   * The static block creates a factory once, when this nested holder class is first initialized.
   */
  public static final class InstanceHolder {
    static {
      new ClubJsonModelMapper_Factory();
    }
  }
}
