/*
 * Dagger members injector for ReviewDialogPresenter; injectMembers has an empty body, so the
 * presenter gets no fields from it.
 */
package velrato.android.common.presentation.widget.dialog.rate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReviewDialogPresenter_MembersInjector implements MembersInjector<ReviewDialogPresenter> {
  @Override
  public void injectMembers(ReviewDialogPresenter instance) {
    }
}
