/*
 * MembersInjector for ScheduleWebviewActivity with an empty injectMembers, so it assigns nothing
 * and never reads the activity, null included.
 */
package velrato.android.virtuagym.presentation.screen.schedule.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScheduleWebviewActivity_MembersInjector implements MembersInjector<ScheduleWebviewActivity> {
  @Override
  public void injectMembers(ScheduleWebviewActivity instance) {
  }
}
