/*
 * Hands out bottom-bar presenters for the progress card through one shared factory object. Each
 * get builds a fresh presenter with its no-argument constructor and sets nothing on it.
 */
package velrato.android.features.progress.presentation.widget.card.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProgressCardBottomBarPresenter_Factory implements Factory<ProgressCardBottomBarPresenter> {
  @Override
  public ProgressCardBottomBarPresenter get() {
    return newInstance();
  }

  public static ProgressCardBottomBarPresenter_Factory create() {
    // The holder class is initialised on the first call, so the shared factory is built once and
    // lazily, and every caller receives that same object.
    return InstanceHolder.INSTANCE;
  }

  public static ProgressCardBottomBarPresenter newInstance() {
    return new ProgressCardBottomBarPresenter();
  }

  public static final class InstanceHolder {
    static final ProgressCardBottomBarPresenter_Factory INSTANCE = new ProgressCardBottomBarPresenter_Factory();
  }
}
