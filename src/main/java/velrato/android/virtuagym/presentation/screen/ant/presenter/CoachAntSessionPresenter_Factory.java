/*
 * Dagger factory declared for CoachAntSessionPresenter; it holds no provider fields, so get()
 * needs no dependencies and calls the presenter's no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.ant.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CoachAntSessionPresenter_Factory implements Factory<CoachAntSessionPresenter> {
  @Override
  public CoachAntSessionPresenter get() {
    new CoachAntSessionPresenter();
    throw null;
  }
}
