/*
 * Wires a FeedbackOptionsPresenter with its lifecycle, user details, club repository, activity,
 * external action handler and dialog factory, then starts the club injection as a coroutine.
 * injectMembers reads one value from each of the six providers and assigns it. Only after every
 * assignment does it launch the club job in the presenter's own coroutine scope. The call
 * therefore returns with the six fields set while the club step may still be pending.
 */
package velrato.android.common.presentation.widget.dialog.feedback;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.db.club.ClubRepository;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.common.presentation.widget.dialog.DialogFactory;

/**
 * Dagger members injector for FeedbackOptionsPresenter: sets each @Inject field from its provider;
 * the club is injected asynchronously, not in this call.
 */
@DaggerGenerated
@QualifierMetadata
public final class FeedbackOptionsPresenter_MembersInjector implements MembersInjector<FeedbackOptionsPresenter> {
  /**
   * Providers are stored instead of values, so each injectMembers call gets a fresh lookup from
   * every provider.
   */
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<ClubRepository> clubRepositoryProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ExternalActionHandler> externalActionHandlerProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  public FeedbackOptionsPresenter_MembersInjector(Provider<Lifecycle> lifecycleProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<ClubRepository> clubRepositoryProvider,
      Provider<Activity> activityProvider,
      Provider<ExternalActionHandler> externalActionHandlerProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.clubRepositoryProvider = clubRepositoryProvider;
    this.activityProvider = activityProvider;
    this.externalActionHandlerProvider = externalActionHandlerProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  /**
   * Static counterpart of the constructor; none of the six providers is read here, only later
   * inside injectMembers.
   */
  public static MembersInjector<FeedbackOptionsPresenter> create(Provider<Lifecycle> lifecycleProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<ClubRepository> clubRepositoryProvider,
      Provider<Activity> activityProvider,
      Provider<ExternalActionHandler> externalActionHandlerProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    return new FeedbackOptionsPresenter_MembersInjector(lifecycleProvider, userDetailsProvider, clubRepositoryProvider, activityProvider, externalActionHandlerProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(FeedbackOptionsPresenter instance) {
    // The presenter's own lifecycle field, which the club injection's coroutine scope needs.
    instance.lifecycle = lifecycleProvider.get();
    // The other five values go through public static setters that assign fields directly without
    // null checks, so a null from a provider is stored unchanged.
    injectUserDetails(instance, userDetailsProvider.get());
    injectClubRepository(instance, clubRepositoryProvider.get());
    injectActivity(instance, activityProvider.get());
    injectExternalActionHandler(instance, externalActionHandlerProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
    // Kept last so the coroutine starts only after every field is assigned; moving it earlier
    // would start the job on a partly wired presenter.
    injectClub(instance);
  }

  public static void injectUserDetails(FeedbackOptionsPresenter instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  public static void injectClubRepository(FeedbackOptionsPresenter instance, ClubRepository clubRepository) {
    instance.clubRepository = clubRepository;
  }

  public static void injectActivity(FeedbackOptionsPresenter instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectExternalActionHandler(FeedbackOptionsPresenter instance, ExternalActionHandler externalActionHandler) {
    instance.externalActionHandler = externalActionHandler;
  }

  public static void injectDialogFactory(FeedbackOptionsPresenter instance, DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  /**
   * Returns as soon as the job is launched; with CoroutineStart.DEFAULT and no extra context the
   * job is scheduled on the scope's own dispatcher, so the club step may not have run when
   * injectMembers returns, and a scope that is already cancelled never runs it.
   */
  public static void injectClub(FeedbackOptionsPresenter instance) {
    // Launches the club injection in the presenter's coroutine scope.
    BuildersKt.launch(instance.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackOptionsPresenterInjectClubClosure(instance));
  }
}
