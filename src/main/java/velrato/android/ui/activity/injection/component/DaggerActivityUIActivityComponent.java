/*
 * A Dagger component for the activity UI's screens, where each inject method takes one Android
 * activity and builds what that screen needs with plain constructor calls. The Builder holds no
 * state and the Impl keeps no fields, so nothing is cached between calls. Two activities injected
 * in turn therefore get separate UserDetails, presenter or interactor instances rather than a
 * shared one.
 */
package velrato.android.ui.activity.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinitionMapper;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserActivity;
import velrato.android.ui.activity.presentation.screen.activity.history.presenter.ActivityHistoryPresenter;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity;
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsMapActivity;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingActivityInteractor;
import velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerActivity;

@DaggerGenerated
public final class DaggerActivityUIActivityComponent {

  public static final class Builder {
  }

  public static final class ActivityUIActivityComponentImpl implements ActivityUIActivityComponent {

    @Override
    public final void injectGpsTrackerActivity(GpsTrackerActivity activity) {
      new GpsTrackingActivityInteractor();
      // ActivityDefinitionMapper is built here with no fields assigned, unlike the database
      // component, which sets its userDetails field before handing it to a repository.
      new ActivityDefinitionMapper();
      new UserDetails();
      throw null;
    }

    @Override
    public final void injectGpsMapActivity(GpsMapActivity activity) {
      new ExternalActionHandler();
      throw null;
    }

    @Override
    public final void injectActivityBrowserActivity(ActivityBrowserActivity activity) {
      new UserDetails();
      throw null;
    }

    @Override
    public final void injectActivityHistoryActivity(ActivityHistoryActivity activity) {
      new ActivityHistoryPresenter();
      throw null;
    }
  }
}
