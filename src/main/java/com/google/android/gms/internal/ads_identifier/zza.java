package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for binder proxies. Each request parcel starts with the interface descriptor.
 */
public class zza implements IInterface {
  private final IBinder a;
  private final String b;

  protected zza(IBinder binder, String descriptor) {
    this.a = binder;
    this.b = descriptor;
  }

  @Override // android.os.IInterface
  public IBinder asBinder() {
    return a;
  }

  protected final android.os.Parcel g0() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.b);
    return parcel;
  }

  /**
   * Makes a synchronous call and rethrows remote exceptions. The request parcel is always
   * recycled, and the caller must recycle the returned reply.
   */
  protected final Parcel j1(int i, Parcel parcel) throws RemoteException {
    Parcel parcel2 = Parcel.obtain();
    try {
        this.a.transact(i, parcel, parcel2, 0);
        parcel2.readException();
    } catch (RuntimeException e) {
        parcel2.recycle();
        throw e;
    } finally {
        parcel.recycle();
    }

    return parcel2;
  }
}
