/*
 * Base for binder proxies that holds the remote IBinder and its interface descriptor, stamps each
 * request parcel with that descriptor, and sends it, handing the reply parcel to the caller.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
  private final IBinder binder;
  private final String descriptor;

  protected zza(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  protected final Parcel obtainAndWriteInterfaceToken() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(this.descriptor);
    return data;
  }

  /**
   * The request parcel is recycled in every case. On a RuntimeException the reply is recycled too
   * before rethrowing; otherwise the caller owns the reply and must recycle it.
   */
  protected final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
        this.binder.transact(code, data, reply, 0);
        reply.readException();
    } catch (RuntimeException e) {
        reply.recycle();
        throw e;
    } finally {
        data.recycle();
    }

    return reply;
  }
}
