/*
 * Adapts a stored client and set into a RemoteFutureOperation. execute casts the supplied service
 * to IHealthDataService and hands the client, the set, the service and the future to one of two
 * static methods on ServiceBackedHealthDataClient, chosen by the int given at construction.
 */
package androidx.health.platform.client.impl;

import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.service.IHealthDataService;

import com.google.common.util.concurrent.SettableFuture;

import java.util.Set;

public final class a implements RemoteFutureOperation {
   // Selects which client call the operation forwards to.
   public final int a;
   public final ServiceBackedHealthDataClient b;
   public final Set s;

   public a(ServiceBackedHealthDataClient client, Set set, int i) {
      this.a = i;
      this.b = client;
      this.s = set;
   }

   @Override
   public final void execute(Object service, SettableFuture future) throws RemoteException {
      // Only 0 goes to o; every other value, negatives included, goes to e. A service that is not
      // an IHealthDataService makes the cast throw ClassCastException before either call.
      switch(this.a) {
      case 0:
         ServiceBackedHealthDataClient.o(this.b, this.s, (IHealthDataService) service, future);
         return;
      default:
         ServiceBackedHealthDataClient.e(this.b, this.s, (IHealthDataService) service, future);
      }
   }
}
