/*
 * Dagger Factory bound to CoachClubSwitcher; each get() call runs the no-argument constructor
 * first, so any side effect or exception of that constructor happens before the statement after
 * it.
 */
package velrato.android.virtuagym.domain.coach;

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
public final class CoachClubSwitcher_Factory implements Factory<CoachClubSwitcher> {
  @Override
  public CoachClubSwitcher get() {
    new CoachClubSwitcher();
    // Always fails with a NullPointerException.
    throw null;
  }
}
