/*
 * Dagger factory for ReviewDialogPresenter; get returns a new presenter from the no-argument
 * constructor each time it is called.
 */
package velrato.android.common.presentation.widget.dialog.rate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ReviewDialogPresenter_Factory implements Factory<ReviewDialogPresenter> {
  @Override
  public ReviewDialogPresenter get() {
    return new ReviewDialogPresenter();
  }
}
