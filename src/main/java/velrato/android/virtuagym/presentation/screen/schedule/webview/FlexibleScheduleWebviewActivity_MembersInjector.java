/*
 * MembersInjector for FlexibleScheduleWebviewActivity; injectMembers has an empty body, so the
 * activity's fields stay as they are and a null argument is never touched.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FlexibleScheduleWebviewActivity_MembersInjector implements MembersInjector<FlexibleScheduleWebviewActivity> {
  @Override
  public void injectMembers(FlexibleScheduleWebviewActivity instance) {
  }
}
