package velrato.android.common.presentation.widget.dialog.feedback;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dagger members injector for FeedbackOptionsPresenter; the club is injected asynchronously, not
 * in this call.
 */
@DaggerGenerated
@QualifierMetadata
public final class FeedbackOptionsPresenter_MembersInjector implements MembersInjector<FeedbackOptionsPresenter> {
  @Override
  public void injectMembers(FeedbackOptionsPresenter instance) {
    // Returns before the launched work finishes, so the club may not be set yet when this call
    // returns.
    injectClub(instance);
  }

  /**
   * Needs the presenter's coroutine scope to exist already, since the work is launched in it.
   */
  public static void injectClub(FeedbackOptionsPresenter instance) {
    // Launches the club injection in the presenter's coroutine scope.
    BuildersKt.launch(instance.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackOptionsPresenterInjectClubClosure(instance));
  }
}
