/*
 * Dagger factory for ProgressTrackerDetailPresenter; its get method builds the presenter through
 * the no-argument constructor, so the factory holds no dependency providers.
 */
package velrato.android.features.progress.presentation.screen.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgressTrackerDetailPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new ProgressTrackerDetailPresenter();
    throw null;
  }
}
