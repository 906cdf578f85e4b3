/*
 * Dagger factory for ReviewDialogInteractor; get builds a new interactor with the no-argument
 * constructor on every call.
 */
package velrato.android.common.presentation.widget.dialog.rate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ReviewDialogInteractor_Factory implements Factory<ReviewDialogInteractor> {
  @Override
  public ReviewDialogInteractor get() {
    return new ReviewDialogInteractor();
  }

  /**
   * Holds one shared factory in a static field, created when this nested class is first loaded.
   */
  public static final class InstanceHolder {
    private static final ReviewDialogInteractor_Factory INSTANCE = new ReviewDialogInteractor_Factory();
  }
}
