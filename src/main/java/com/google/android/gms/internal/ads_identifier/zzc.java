/*
 * Reading takes any nonzero int as true, while writing only ever puts 1 or 0, so a value written
 * here always reads back unchanged.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

/**
 * Parcel helpers. A boolean travels as AIDL writes it: the int 1 or 0.
 */
public class zzc {
  public static void writeBoolean(Parcel parcel, boolean flag) {
    parcel.writeInt(flag ? 1 : 0);
  }

  public static boolean readBoolean(Parcel parcel) {
    return parcel.readInt() != 0;
  }
}
