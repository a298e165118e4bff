package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for the descriptor-named service. Every method recycles its reply parcel after reading it.
 */
public final class zzg extends zza implements zze {
  zzg(IBinder binder) {
    super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final boolean F0(boolean flag) throws RemoteException {
    Parcel parcel = g0();
    zzc.a(parcel, flag);
    Parcel parcel2 = j1(2, parcel);
    boolean bool = zzc.b(parcel2);
    parcel2.recycle();
    return bool;
  }

  @Override
  public final String getId() throws RemoteException {
    // The request parcel built by g0 is recycled inside j1.
    Parcel parcel = j1(1, g0());
    String string = parcel.readString();
    parcel.recycle();
    return string;
  }

  @Override
  public final boolean j() throws RemoteException {
    Parcel parcel = j1(6, g0());
    boolean bool = zzc.b(parcel);
    parcel.recycle();
    return bool;
  }
}
