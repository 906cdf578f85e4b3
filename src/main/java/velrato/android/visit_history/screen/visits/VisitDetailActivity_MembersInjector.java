/*
 * Supplies VisitDetailActivity with seven dependencies. create or the constructor stores one
 * Provider per dependency. injectMembers then pulls a value from each provider and hands it to a
 * matching static setter, which writes the activity's field. The static setters can also be called
 * on their own to set one field without any provider. Nothing is cached here: each injectMembers
 * call asks every provider again.
 */
package velrato.android.visit_history.screen.visits;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import velrato.android.common.data.analytics.AnalyticsInteractor;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.api.visits.model.ClubMemberVisitsItemMapper;
import velrato.android.common.domain.api.visits.requester.ClubMemberVisitsApiRequester;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;

/**
 * Dagger member injector for VisitDetailActivity: sets each @Inject field from its provider.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class VisitDetailActivity_MembersInjector implements MembersInjector<VisitDetailActivity> {
  // Providers are held instead of values, so each injection performs a new get. Whether that
  // yields a new or a shared object is decided by the provider, not here.
  private final Provider<NetworkDetector> networkDetectorProvider;

  private final Provider<ClubMemberVisitsItemMapper> visitsItemMapperProvider;

  private final Provider<ClubMemberVisitsApiRequester> visitsApiRequesterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  // Stores the providers as given, with no null checks. A null provider only fails later, with a
  // NullPointerException when injectMembers calls get on it.
  public VisitDetailActivity_MembersInjector(Provider<NetworkDetector> networkDetectorProvider,
      Provider<ClubMemberVisitsItemMapper> visitsItemMapperProvider,
      Provider<ClubMemberVisitsApiRequester> visitsApiRequesterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.networkDetectorProvider = networkDetectorProvider;
    this.visitsItemMapperProvider = visitsItemMapperProvider;
    this.visitsApiRequesterProvider = visitsApiRequesterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  // Has the same parameter order as the constructor, which it simply calls. Every parameter has
  // its own Provider type argument, so passing two providers in swapped positions fails to compile
  // instead of miswiring fields.
  public static MembersInjector<VisitDetailActivity> create(Provider<NetworkDetector> networkDetectorProvider,
      Provider<ClubMemberVisitsItemMapper> visitsItemMapperProvider,
      Provider<ClubMemberVisitsApiRequester> visitsApiRequesterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new VisitDetailActivity_MembersInjector(networkDetectorProvider, visitsItemMapperProvider, visitsApiRequesterProvider, dateFormatterProvider, primaryColorProvider, userDetailsProvider, analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(VisitDetailActivity instance) {
    // Fields are set one at a time in this order. If a provider's get throws, the fields before it
    // are already set and the ones after it stay unset.
    injectNetworkDetector(instance, networkDetectorProvider.get());
    injectVisitsItemMapper(instance, visitsItemMapperProvider.get());
    injectVisitsApiRequester(instance, visitsApiRequesterProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  // Public and static so the field can be set without a provider. It writes the value exactly as
  // given, including null.
  public static void injectNetworkDetector(VisitDetailActivity instance, NetworkDetector networkDetector) {
    instance.networkDetector = networkDetector;
  }

  public static void injectVisitsItemMapper(VisitDetailActivity instance, ClubMemberVisitsItemMapper visitsItemMapper) {
    instance.visitsItemMapper = visitsItemMapper;
  }

  public static void injectVisitsApiRequester(VisitDetailActivity instance, ClubMemberVisitsApiRequester visitsApiRequester) {
    instance.visitsApiRequester = visitsApiRequester;
  }

  public static void injectDateFormatter(VisitDetailActivity instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectPrimaryColor(VisitDetailActivity instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectUserDetails(VisitDetailActivity instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  // Last in the injectMembers sequence, so this is one of the fields left unset when any earlier
  // provider fails.
  public static void injectAnalyticsInteractor(VisitDetailActivity instance, AnalyticsInteractor analyticsInteractor) {
    instance.analyticsInteractor = analyticsInteractor;
  }
}
