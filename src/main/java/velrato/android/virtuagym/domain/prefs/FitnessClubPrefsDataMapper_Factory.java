/*
 * Dagger factory for FitnessClubPrefsDataMapper; get resolves no dependencies and invokes the
 * mapper's no-argument constructor directly.
 */
package velrato.android.virtuagym.domain.prefs;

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
public final class FitnessClubPrefsDataMapper_Factory implements Factory<FitnessClubPrefsDataMapper> {
  // Any side effects of that constructor run again on every call to get.
  @Override
  public FitnessClubPrefsDataMapper get() {
    // Always fails after constructing the instance.
    new FitnessClubPrefsDataMapper();
    throw null;
  }
}
