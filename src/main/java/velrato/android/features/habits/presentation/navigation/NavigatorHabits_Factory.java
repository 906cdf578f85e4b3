/*
 * A Dagger factory for the habits navigator. Its get method builds a new navigator but does not
 * keep it, so the caller never receives one.
 */
package velrato.android.features.habits.presentation.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigatorHabits_Factory implements Factory {
  // Creates the navigator, then fails with a NullPointerException.
  @Override
  public final Object get() {
    new NavigatorHabits();
    throw null;
  }
}
