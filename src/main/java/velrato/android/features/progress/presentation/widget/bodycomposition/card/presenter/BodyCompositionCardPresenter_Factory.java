/*
 * Hands out body composition card presenters through one shared factory object. Each get builds a
 * fresh presenter with its no-argument constructor and leaves all of its fields untouched.
 */
package velrato.android.features.progress.presentation.widget.bodycomposition.card.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BodyCompositionCardPresenter_Factory implements Factory<BodyCompositionCardPresenter> {
  @Override
  public BodyCompositionCardPresenter get() {
    return newInstance();
  }

  public static BodyCompositionCardPresenter_Factory create() {
    // The holder class is initialised on the first call, so the shared factory is built once and
    // lazily, and every caller receives that same object.
    return InstanceHolder.INSTANCE;
  }

  public static BodyCompositionCardPresenter newInstance() {
    return new BodyCompositionCardPresenter();
  }

  private static final class InstanceHolder {
    static final BodyCompositionCardPresenter_Factory INSTANCE = new BodyCompositionCardPresenter_Factory();
  }
}
