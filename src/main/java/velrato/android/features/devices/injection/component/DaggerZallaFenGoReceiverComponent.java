/*
 * Injects the ZallaFenGo incoming-call receiver and notification-listener service from a single
 * required ApplicationComponent. builder().applicationComponent(...).build() yields
 * ZallaFenGoReceiverComponentImpl. Both inject methods set the same four fields: a reminder
 * settings interactor, a ZallaFenGo, the application context and a forward reminder interactor.
 * getZallaFenGo() and getZallaFenGoReminderSettingsInteractor() do the building, and both read
 * everything from the ApplicationComponent field.
 */
package velrato.android.features.devices.injection.component;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.model.club.ClubFeatures;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.permission.PermissionChecker;
import velrato.android.features.devices.domain.model.jstyle.device.go.ZallaFenGo;
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.ZallaFenGoForwardReminderInteractor;
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderSettingsInteractor;
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.receiver.call.ZallaFenGoIncomingCallReceiver;
import velrato.android.features.devices.domain.model.jstyle.device.go.reminder.receiver.notification.ZallaFenGoIncomingNotificationListenerService;

/**
 * Dagger component for the ZallaFenGo call receiver and notification listener. It is unscoped, so
 * every getter builds new objects.
 */
@DaggerGenerated
public final class DaggerZallaFenGoReceiverComponent {
    /**
     * Only applicationComponent(...) must be set before build(); there is no module to supply.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public ApplicationComponent applicationComponent;

        /**
         * Throws a NullPointerException at once on a null argument and returns this for chaining.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Throws an IllegalStateException if applicationComponent(...) was never called. Repeated
         * calls return separate components over the same ApplicationComponent.
         */
        public final ZallaFenGoReceiverComponent build() {
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new ZallaFenGoReceiverComponentImpl(this.applicationComponent);
        }
    }

    public static final class ZallaFenGoReceiverComponentImpl implements ZallaFenGoReceiverComponent {
        /**
         * Final and set once in the constructor; every getter reads from it.
         */
        public final ApplicationComponent applicationComponent;

        public ZallaFenGoReceiverComponentImpl(ApplicationComponent applicationComponentParam) {
            this.applicationComponent = applicationComponentParam;
        }

        /**
         * The receiver, its forward interactor and its settings interactor each get a separate
         * ZallaFenGo from getZallaFenGo().
         */
        @Override
        public final void injectZallaFenGoIncomingCallReceiver(ZallaFenGoIncomingCallReceiver receiver) {
            // The settings interactor is built first and holds its own ZallaFenGo, so
            // getZallaFenGo() runs three times in this method.
            receiver.reminderInteractor = getZallaFenGoReminderSettingsInteractor();
            receiver.zallaFenGo = getZallaFenGo();
            ApplicationComponent component = this.applicationComponent;
            Context context = component.getApplicationContext();
            Preconditions.checkNotNull(context);
            // The receiver and its forward interactor each fetch and null-check the application
            // context separately.
            receiver.context = context;
            ZallaFenGoForwardReminderInteractor interactor = new ZallaFenGoForwardReminderInteractor();
            interactor.zallaFenGo = getZallaFenGo();
            Context interactorContext = component.getApplicationContext();
            Preconditions.checkNotNull(interactorContext);
            interactor.context = interactorContext;
            receiver.zallaFenGoForwardReminderInteractor = interactor;
        }

        /**
         * Mirrors injectZallaFenGoIncomingCallReceiver field for field, including three separate
         * ZallaFenGo objects. Keep the two in step when a dependency is added.
         */
        @Override
        public final void injectZallaFenGoIncomingNotificationListenerService(ZallaFenGoIncomingNotificationListenerService service) {
            service.reminderInteractor = getZallaFenGoReminderSettingsInteractor();
            service.zallaFenGo = getZallaFenGo();
            ApplicationComponent component = this.applicationComponent;
            Context context = component.getApplicationContext();
            Preconditions.checkNotNull(context);
            service.context = context;
            ZallaFenGoForwardReminderInteractor interactor = new ZallaFenGoForwardReminderInteractor();
            interactor.zallaFenGo = getZallaFenGo();
            Context interactorContext = component.getApplicationContext();
            Preconditions.checkNotNull(interactorContext);
            interactor.context = interactorContext;
            service.zallaFenGoForwardReminderInteractor = interactor;
        }

        /**
         * Builds ZallaFenGo inline. ClubFeatures uses the application context, while both
         * UserDetails use getContext().
         */
        public final ZallaFenGo getZallaFenGo() {
            // getResourceRetriever() is called three times per build, and none of its results is
            // null-checked, unlike the contexts and the package manager.
            ZallaFenGo zallaFenGo = new ZallaFenGo();
            ClubFeatures features = new ClubFeatures();
            ApplicationComponent component = this.applicationComponent;
            Context featuresContext = component.getApplicationContext();
            Preconditions.checkNotNull(featuresContext);
            features.context = featuresContext;
            UserDetails featuresDetails = new UserDetails();
            Context featuresDetailsContext = component.getContext();
            Preconditions.checkNotNull(featuresDetailsContext);
            featuresDetails.context = featuresDetailsContext;
            featuresDetails.resourceRetriever = component.getResourceRetriever();
            features.userDetails = featuresDetails;
            zallaFenGo.clubFeatures = features;
            PackageManager packageManager = component.getPackageManager();
            Preconditions.checkNotNull(packageManager);
            // A null package manager throws here after the ClubFeatures has already been built,
            // and the partly filled ZallaFenGo is discarded with the exception.
            zallaFenGo.packageManager = packageManager;
            UserDetails details = new UserDetails();
            Context detailsContext = component.getContext();
            Preconditions.checkNotNull(detailsContext);
            details.context = detailsContext;
            details.resourceRetriever = component.getResourceRetriever();
            zallaFenGo.userDetails = details;
            zallaFenGo.resourceRetriever = component.getResourceRetriever();
            return zallaFenGo;
        }

        /**
         * Its context comes from getContext(), while its PermissionChecker uses
         * getApplicationContext(); both are null-checked. Each call also builds a new ZallaFenGo
         * through getZallaFenGo().
         */
        public final ZallaFenGoReminderSettingsInteractor getZallaFenGoReminderSettingsInteractor() {
            ZallaFenGoReminderSettingsInteractor interactor = new ZallaFenGoReminderSettingsInteractor();
            ApplicationComponent component = this.applicationComponent;
            Context context = component.getContext();
            Preconditions.checkNotNull(context);
            interactor.context = context;
            // The app package is taken as returned, without a null check.
            interactor.appPackage = component.getAppPackage();
            interactor.zallaFenGo = getZallaFenGo();
            PermissionChecker checker = new PermissionChecker();
            Context checkerContext = component.getApplicationContext();
            Preconditions.checkNotNull(checkerContext);
            checker.context = checkerContext;
            interactor.permissionChecker = checker;
            PackageManager packageManager = component.getPackageManager();
            Preconditions.checkNotNull(packageManager);
            interactor.packageManager = packageManager;
            return interactor;
        }
    }
}
