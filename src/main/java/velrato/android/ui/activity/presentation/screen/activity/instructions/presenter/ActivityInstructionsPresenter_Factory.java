package velrato.android.ui.activity.presentation.screen.activity.instructions.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ActivityInstructionsPresenter; callers reach it through the untyped Factory
 * interface, so get() is declared to return Object.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityInstructionsPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // The instance is built, but the member injection step always fails with a NullPointerException.
    new ActivityInstructionsPresenter();
    throw null;
  }
}
