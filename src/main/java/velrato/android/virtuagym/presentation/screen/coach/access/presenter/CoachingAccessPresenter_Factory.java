/*
 * Dagger factory for CoachingAccessPresenter, reached through the raw Factory interface; its get()
 * invokes the presenter's no-argument constructor each time it runs.
 */
package velrato.android.virtuagym.presentation.screen.coach.access.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachingAccessPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new CoachingAccessPresenter();
    throw null;
  }
}
