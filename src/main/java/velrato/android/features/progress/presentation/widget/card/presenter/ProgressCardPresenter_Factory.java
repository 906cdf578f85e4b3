/*
 * Hands out progress card presenters through one shared factory object. Each get builds a fresh
 * presenter with its no-argument constructor and sets nothing on it.
 */
package velrato.android.features.progress.presentation.widget.card.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProgressCardPresenter_Factory implements Factory<ProgressCardPresenter> {
  @Override
  public ProgressCardPresenter get() {
    return newInstance();
  }

  public static ProgressCardPresenter_Factory create() {
    // The holder class is initialised on the first call, so the shared factory is built once and
    // lazily, and every caller receives that same object.
    return InstanceHolder.INSTANCE;
  }

  public static ProgressCardPresenter newInstance() {
    return new ProgressCardPresenter();
  }

  private static final class InstanceHolder {
    static final ProgressCardPresenter_Factory INSTANCE = new ProgressCardPresenter_Factory();
  }
}
