/*
 * Binds GoalRetrieveInteractor to Dagger's Factory interface, but get() never returns a value; the
 * static newInstance() is the part that actually builds an interactor.
 */
package velrato.android.common.domain.model.goal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoalRetrieveInteractor_Factory implements Factory<GoalRetrieveInteractor> {
  @Override
  public GoalRetrieveInteractor get() {
    // The interactor built here is discarded, and the throw null below raises a
    // NullPointerException on every call.
    newInstance();
    // this factory cannot supply an instance
    throw null;
  }

  public static GoalRetrieveInteractor newInstance() {
    return new GoalRetrieveInteractor();
  }
}
