/*
 * Binder proxy that stamps requests with the descriptor passed to zza and implements each call as
 * one transaction, with code 2, 1 or 6. It reads a boolean or string from the reply and recycles
 * the reply before returning.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzg extends zza implements zze {
  /**
   * Package-private, so only code in this package can wrap a binder.
   */
  zzg(IBinder binder) {
    super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final boolean F0(boolean flag) throws RemoteException {
    // The reply is recycled here once its boolean is read, because transactAndReadException gives
    // the reply to the caller.
    Parcel data = obtainAndWriteInterfaceToken();
    zzc.writeBoolean(data, flag);
    Parcel reply = transactAndReadException(2, data);
    boolean result = zzc.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final String getId() throws RemoteException {
    // The request parcel is recycled inside transactAndReadException.
    Parcel reply = transactAndReadException(1, obtainAndWriteInterfaceToken());
    String id = reply.readString();
    reply.recycle();
    return id;
  }

  @Override
  public final boolean j() throws RemoteException {
    Parcel reply = transactAndReadException(6, obtainAndWriteInterfaceToken());
    boolean result = zzc.readBoolean(reply);
    reply.recycle();
    return result;
  }
}
