/*
 * Dagger factory for FeedbackOptionsPresenter; get only calls the no-argument constructor and sets
 * none of the fields the members injector fills.
 */
package velrato.android.common.presentation.widget.dialog.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FeedbackOptionsPresenter_Factory implements Factory<FeedbackOptionsPresenter> {
  @Override
  public FeedbackOptionsPresenter get() {
    return new FeedbackOptionsPresenter();
  }
}
