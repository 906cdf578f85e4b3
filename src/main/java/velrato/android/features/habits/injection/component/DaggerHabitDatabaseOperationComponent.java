/*
 * Builds the object graph used by habit synchronization. A Builder receives the
 * ApplicationComponent and passes it to the component implementation, whose injectSync fills a
 * HabitsSync with a sync interactor, a data mapper, an API client, user details and a repository.
 * The API client is put together from two networking factories, one for microservices and one for
 * the monolith, and each gets its own credentials provider and act-as-other-account provider. The
 * context, resource retriever and platform URL are all read from the stored ApplicationComponent,
 * and nothing is cached, so each injectSync call builds new objects.
 */
package velrato.android.features.habits.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.common.data.api.ActAsOtherAccountProvider;
import velrato.android.common.data.api.AppInformationProvider;
import velrato.android.common.data.api.CertificateTransparencyProvider;
import velrato.android.common.data.api.MicroservicesNetworkingFactory;
import velrato.android.common.data.api.MonolithRetrofitFactory;
import velrato.android.common.data.api.RetrofitApiClient;
import velrato.android.common.data.api.UserCredentialsProvider;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.screen.devsettings.model.DevSettingsModel;
import velrato.android.features.habits.domain.db.habit.HabitDataMapper;
import velrato.android.features.habits.domain.db.habit.HabitRepository;
import velrato.android.features.habits.domain.db.habit.HabitSyncInteractor;
import velrato.android.features.habits.domain.sync.HabitsSync;

@DaggerGenerated
public final class DaggerHabitDatabaseOperationComponent {
  /**
   * Entry point: call applicationComponent(...) on the returned builder before build(), or build()
   * fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until the setter runs; build() checks it.
     */
    public ApplicationComponent applicationComponent;

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected here and never stored, so a missing dependency shows up at the
      // call site rather than later.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HabitDatabaseOperationComponent build() {
      // Dagger's requirement check stops the build if applicationComponent was never set, so the
      // Impl is never created without its only dependency.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new HabitDatabaseOperationComponentImpl(applicationComponent);
    }
  }

  public static final class HabitDatabaseOperationComponentImpl implements HabitDatabaseOperationComponent {
    /**
     * The only state the component holds; every context, resource retriever and platform URL used
     * by injectSync is read through it.
     */
    public final ApplicationComponent applicationComponent;

    public HabitDatabaseOperationComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
    }

    @Override
    public void injectSync(HabitsSync habitsSync) {
      habitsSync.syncInteractor = new HabitSyncInteractor();
      habitsSync.habitDataMapper = new HabitDataMapper();
      RetrofitApiClient apiClient = new RetrofitApiClient();
      MicroservicesNetworkingFactory microservicesNetworkingFactory = new MicroservicesNetworkingFactory();
      // createUserDetails builds a new object each time, so across injectSync it runs five times
      // and the microservices factory, both credentials providers, HabitsSync and the repository
      // each hold a separate UserDetails.
      microservicesNetworkingFactory.userDetails = createUserDetails();
      Context context = applicationComponent.getContext();
      // The context is fetched again and null-checked each time it is needed, here and for each
      // credentials provider and the monolith factory, so a null context fails injection at its
      // first use.
      Preconditions.checkNotNull(context);
      microservicesNetworkingFactory.context = context;
      // Credentials provider for the microservices path; the monolith path builds its own below
      // instead of sharing this one.
      UserCredentialsProvider userCredentialsProvider = new UserCredentialsProvider();
      userCredentialsProvider.userDetails = createUserDetails();
      Context credentialsContext = applicationComponent.getContext();
      Preconditions.checkNotNull(credentialsContext);
      userCredentialsProvider.context = credentialsContext;
      microservicesNetworkingFactory.userCredentialsProvider = userCredentialsProvider;
      // Both factories get their own CertificateTransparencyProvider and AppInformationProvider;
      // none of these are shared between the two paths.
      microservicesNetworkingFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
      microservicesNetworkingFactory.appInformationProvider = new AppInformationProvider();
      ActAsOtherAccountProvider actAsOtherAccountProvider = new ActAsOtherAccountProvider();
      // The resource retriever is assigned as returned, without the null check that context reads
      // get.
      actAsOtherAccountProvider.resourceRetriever = applicationComponent.getResourceRetriever();
      actAsOtherAccountProvider.devSettingsModel = new DevSettingsModel();
      microservicesNetworkingFactory.actAsOtherAccountProvider = actAsOtherAccountProvider;
      // The microservices factory is completely configured before it is attached to the client.
      apiClient.microservicesNetworkingFactory = microservicesNetworkingFactory;
      MonolithRetrofitFactory monolithRetrofitFactory = new MonolithRetrofitFactory();
      // Only the monolith factory receives the application's platform URL; the microservices
      // factory is not given one.
      monolithRetrofitFactory.platformUrl = applicationComponent.getPlatformUrl();
      // A second, independent credentials provider for the monolith factory, configured in the
      // same way as the first.
      UserCredentialsProvider monolithCredentialsProvider = new UserCredentialsProvider();
      monolithCredentialsProvider.userDetails = createUserDetails();
      Context monolithCredentialsContext = applicationComponent.getContext();
      Preconditions.checkNotNull(monolithCredentialsContext);
      monolithCredentialsProvider.context = monolithCredentialsContext;
      monolithRetrofitFactory.userCredentialsProvider = monolithCredentialsProvider;
      // A separate act-as-other-account provider with its own DevSettingsModel, mirroring the
      // microservices setup.
      ActAsOtherAccountProvider monolithActAsOtherAccountProvider = new ActAsOtherAccountProvider();
      monolithActAsOtherAccountProvider.resourceRetriever = applicationComponent.getResourceRetriever();
      monolithActAsOtherAccountProvider.devSettingsModel = new DevSettingsModel();
      monolithRetrofitFactory.actAsOtherAccountProvider = monolithActAsOtherAccountProvider;
      monolithRetrofitFactory.certificateTransparencyProvider = new CertificateTransparencyProvider();
      monolithRetrofitFactory.appInformationProvider = new AppInformationProvider();
      Context monolithContext = applicationComponent.getContext();
      Preconditions.checkNotNull(monolithContext);
      monolithRetrofitFactory.context = monolithContext;
      apiClient.monolithRetrofitFactory = monolithRetrofitFactory;
      // Attached only after both networking factories have been set on it.
      habitsSync.apiClient = apiClient;
      habitsSync.userDetails = createUserDetails();
      // The repository receives its own UserDetails and HabitDataMapper, separate from the ones
      // given to HabitsSync directly.
      HabitRepository habitRepository = new HabitRepository();
      habitRepository.userDetails = createUserDetails();
      habitRepository.habitDataMapper = new HabitDataMapper();
      habitsSync.habitRepository = habitRepository;
    }

    /**
     * Makes a UserDetails carrying the application context and resource retriever; a null context
     * throws before the object is returned.
     */
    public final UserDetails createUserDetails() {
      UserDetails userDetails = new UserDetails();
      Context context = applicationComponent.getContext();
      Preconditions.checkNotNull(context);
      userDetails.context = context;
      userDetails.resourceRetriever = applicationComponent.getResourceRetriever();
      return userDetails;
    }
  }
}
