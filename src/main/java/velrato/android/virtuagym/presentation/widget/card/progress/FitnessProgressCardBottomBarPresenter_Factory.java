/*
 * Implements Dagger's Factory for FitnessProgressCardBottomBarPresenter with no provider fields
 * and no constructor arguments. Its get() calls the presenter's no-argument constructor, so any
 * work that constructor does runs on every call.
 */
package velrato.android.virtuagym.presentation.widget.card.progress;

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
public final class FitnessProgressCardBottomBarPresenter_Factory implements Factory<FitnessProgressCardBottomBarPresenter> {
  @Override
  public FitnessProgressCardBottomBarPresenter get() {
    // Constructs the presenter but never hands it out; always throws.
    new FitnessProgressCardBottomBarPresenter();
    throw null;
  }
}
