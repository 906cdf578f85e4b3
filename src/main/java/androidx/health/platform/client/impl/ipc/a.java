/*
 * Wraps a RemoteOperation as a RemoteFutureOperation. execute casts the service to IInterface and
 * passes the operation, the service and the future to one of three static Client methods.
 */
package androidx.health.platform.client.impl.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.common.util.concurrent.SettableFuture;

public final class a implements RemoteFutureOperation {
   // Selects which client call the operation forwards to.
   public final int a;
   public final RemoteOperation b;

   public a(RemoteOperation operation, int i) {
      this.a = i;
      this.b = operation;
   }

   @Override
   public final void execute(Object service, SettableFuture future) throws RemoteException {
      // 0 picks d and 1 picks a; any other value, such as 2 or -1, picks b.
      switch(this.a) {
      case 0:
         Client.d(this.b, (IInterface) service, future);
         return;
      case 1:
         Client.a(this.b, (IInterface) service, future);
         return;
      default:
         Client.b(this.b, (IInterface) service, future);
      }
   }
}
