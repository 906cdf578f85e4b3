/*
 * Binds a ServiceBackedHealthDataClient and an UpsertDataRequest to a RemoteFutureOperation.
 * execute casts the service to IHealthDataService and passes the client, the request, the service
 * and the future to static method f or i, picked by the int fixed at construction.
 */
package androidx.health.platform.client.impl;

import android.os.RemoteException;

import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.request.UpsertDataRequest;
import androidx.health.platform.client.service.IHealthDataService;

import com.google.common.util.concurrent.SettableFuture;

public final class b_2 implements RemoteFutureOperation {
   // Selects which client call the operation forwards to.
   public final int a;
   public final ServiceBackedHealthDataClient b;
   public final UpsertDataRequest s;

   public b_2(ServiceBackedHealthDataClient client, UpsertDataRequest request, int i) {
      this.a = i;
      this.b = client;
      this.s = request;
   }

   @Override
   public final void execute(Object service, SettableFuture future) throws RemoteException {
      // Value 0 goes to f; any other value goes to i. If the service object is not an
      // IHealthDataService, the cast throws ClassCastException before either call is made.
      switch(this.a) {
      case 0:
         ServiceBackedHealthDataClient.f(this.b, this.s, (IHealthDataService) service, future);
         return;
      default:
         ServiceBackedHealthDataClient.i(this.b, this.s, (IHealthDataService) service, future);
      }
   }
}
