package velrato.android.ui.activity.presentation.screen.activity.player.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ActivityPlayerWorkoutTotalsInteractor; callers reach it through the untyped
 * Factory interface, so get() is declared to return Object.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerWorkoutTotalsInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    // The instance is built, but the member injection step always fails with a NullPointerException.
    new ActivityPlayerWorkoutTotalsInteractor();
    throw null;
  }
}
