/*
 * Fills the injected fields of a CreditDetailActivity from eight providers. The constructor or
 * create stores one provider per dependency. injectMembers then calls get() on each provider in a
 * fixed order, analytics first and the permissions repository last, and hands each value to a
 * matching static setter that assigns the activity field directly. Because get() runs at injection
 * time, the provider decides whether the activity receives a shared instance or a new one.
 */
package velrato.android.credit_history.screen.credits;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester;
import velrato.android.coaching.domain.db.permission.MemberPermissionsRepository;
import velrato.android.common.data.analytics.AnalyticsInteractor;
import velrato.android.common.data.network.NetworkDetector;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.branding.AccentColor;
import velrato.android.common.domain.branding.PrimaryColor;
import velrato.android.common.domain.conversion.DateFormatter;

/**
 * Dagger member injector for CreditDetailActivity: sets each @Inject field from its provider.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CreditDetailActivity_MembersInjector implements MembersInjector<CreditDetailActivity> {
  // Providers are held rather than their values, so nothing is resolved until injectMembers runs.
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<NetworkDetector> networkDetectorProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<ClubMemberCreditApiRequester> clubCreditRequesterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<AccentColor> accentColorProvider;

  private final Provider<MemberPermissionsRepository> memberPermissionsRepositoryProvider;

  // Each parameter has a distinct Provider type, so passing the arguments in the wrong order fails
  // to compile instead of wiring the wrong dependency into a field.
  public CreditDetailActivity_MembersInjector(Provider<AnalyticsInteractor> analyticsInteractorProvider,
      Provider<NetworkDetector> networkDetectorProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<ClubMemberCreditApiRequester> clubCreditRequesterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<AccentColor> accentColorProvider,
      Provider<MemberPermissionsRepository> memberPermissionsRepositoryProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.networkDetectorProvider = networkDetectorProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.clubCreditRequesterProvider = clubCreditRequesterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.accentColorProvider = accentColorProvider;
    this.memberPermissionsRepositoryProvider = memberPermissionsRepositoryProvider;
  }

  // Static factory with the same effect as the constructor; it returns the interface type, so
  // callers depend only on MembersInjector.
  public static MembersInjector<CreditDetailActivity> create(Provider<AnalyticsInteractor> analyticsInteractorProvider,
      Provider<NetworkDetector> networkDetectorProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<ClubMemberCreditApiRequester> clubCreditRequesterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<PrimaryColor> primaryColorProvider,
      Provider<AccentColor> accentColorProvider,
      Provider<MemberPermissionsRepository> memberPermissionsRepositoryProvider) {
    return new CreditDetailActivity_MembersInjector(analyticsInteractorProvider, networkDetectorProvider, userDetailsProvider, clubCreditRequesterProvider, dateFormatterProvider, primaryColorProvider, accentColorProvider, memberPermissionsRepositoryProvider);
  }

  // Each call resolves every provider again, so injecting the same activity twice replaces all
  // eight fields with freshly obtained values.
  @Override
  public void injectMembers(CreditDetailActivity instance) {
    // Fields are set one after another; if a provider's get() throws, the fields before it are
    // already assigned and those after it keep their previous values.
    injectAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    injectNetworkDetector(instance, networkDetectorProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
    injectClubCreditRequester(instance, clubCreditRequesterProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
    injectAccentColor(instance, accentColorProvider.get());
    injectMemberPermissionsRepository(instance, memberPermissionsRepositoryProvider.get());
  }

  // The setters write the activity's fields directly, so those fields must be visible from this
  // package; a null value is stored without any check.
  public static void injectAnalyticsInteractor(CreditDetailActivity instance, AnalyticsInteractor analyticsInteractor) {
    instance.analyticsInteractor = analyticsInteractor;
  }

  public static void injectNetworkDetector(CreditDetailActivity instance, NetworkDetector networkDetector) {
    instance.networkDetector = networkDetector;
  }

  public static void injectUserDetails(CreditDetailActivity instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  public static void injectClubCreditRequester(CreditDetailActivity instance, ClubMemberCreditApiRequester clubCreditRequester) {
    instance.clubCreditRequester = clubCreditRequester;
  }

  public static void injectDateFormatter(CreditDetailActivity instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectPrimaryColor(CreditDetailActivity instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectAccentColor(CreditDetailActivity instance, AccentColor accentColor) {
    instance.accentColor = accentColor;
  }

  public static void injectMemberPermissionsRepository(CreditDetailActivity instance, MemberPermissionsRepository memberPermissionsRepository) {
    instance.memberPermissionsRepository = memberPermissionsRepository;
  }
}
