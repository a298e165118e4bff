/*
 * Declares the three binder calls that zzg implements, each of which may throw RemoteException.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zze extends IInterface {
  boolean F0(boolean flag) throws RemoteException;

  String getId() throws RemoteException;

  boolean j() throws RemoteException;
}
