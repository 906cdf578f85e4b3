/*
 * Supplies GoalIntakePresenter objects through the Dagger Factory interface, where get calls the
 * no-argument constructor, drawing no dependencies from the graph.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.goal.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GoalIntakePresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new GoalIntakePresenter();
    throw null;
  }
}
