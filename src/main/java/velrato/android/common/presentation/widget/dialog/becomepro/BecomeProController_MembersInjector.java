/*
 * Fills the resourceRetriever, dialogFactory and userDetails fields of an already constructed
 * BecomeProController. injectMembers takes one value from each stored provider and hands it to a
 * matching static setter. BecomeProController_Factory calls the same static setters right after
 * constructing a controller, so both ways of obtaining a controller go through one set of
 * assignments.
 */
package velrato.android.common.presentation.widget.dialog.becomepro;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.common.presentation.widget.dialog.DialogFactory;

import javax.inject.Provider;

/**
 * Dagger members injector for BecomeProController; sets its resourceRetriever, dialogFactory and
 * userDetails.
 */
@DaggerGenerated
@QualifierMetadata
public final class BecomeProController_MembersInjector implements MembersInjector<BecomeProController> {
  private final Provider<ResourceRetriever> resourceRetrieverProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<UserDetails> userDetailsProvider;

  public BecomeProController_MembersInjector(Provider<ResourceRetriever> resourceRetrieverProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<UserDetails> userDetailsProvider) {
    this.resourceRetrieverProvider = resourceRetrieverProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.userDetailsProvider = userDetailsProvider;
  }

  /**
   * Equivalent to the constructor; the returned injector only keeps the providers and does not
   * read them until injectMembers runs.
   */
  public static MembersInjector<BecomeProController> create(
      Provider<ResourceRetriever> resourceRetrieverProvider,
      Provider<DialogFactory> dialogFactoryProvider, Provider<UserDetails> userDetailsProvider) {
    return new BecomeProController_MembersInjector(resourceRetrieverProvider, dialogFactoryProvider, userDetailsProvider);
  }

  @Override
  public void injectMembers(BecomeProController instance) {
    // Fields are set in declaration order, with a fresh provider lookup on each call; injecting
    // the same instance twice overwrites all three fields with new values.
    injectResourceRetriever(instance, resourceRetrieverProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
  }

  /**
   * Each static setter assigns the field directly with no null check, so a null is stored as is;
   * the annotation names the field the setter targets.
   */
  @InjectedFieldSignature("velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController.resourceRetriever")
  public static void injectResourceRetriever(BecomeProController instance,
      ResourceRetriever resourceRetriever) {
    instance.resourceRetriever = resourceRetriever;
  }

  @InjectedFieldSignature("velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController.dialogFactory")
  public static void injectDialogFactory(BecomeProController instance, DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  @InjectedFieldSignature("velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController.userDetails")
  public static void injectUserDetails(BecomeProController instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }
}
