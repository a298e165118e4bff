/*
 * Drives the zzg proxy against a Binder in the same process. Each proxy call writes the interface
 * descriptor and its arguments, IdService.onTransact answers by transaction code, and the proxy
 * reads its result from the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class zzgTest
{
	/**
	 * enforceInterface throws SecurityException when the incoming data does not start with this
	 * token, so a proxy writing another descriptor fails the test.
	 */
	private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

	/** A local identifier service: 1 answers the id, 2 echoes the flag, 6 answers true. */
	private static class IdService extends Binder
	{
		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
		{
			data.enforceInterface(DESCRIPTOR);
			// The reply starts with the no-exception header, which an AIDL-style reader consumes
			// before the result.
			reply.writeNoException();
			// Code 1 answers a fixed id string, and code 2 echoes the int sent, so F0(true) and
			// F0(false) answer with their own argument. Every other code answers 1 for code 6 and
			// 0 otherwise.
			if (code == 1)
				reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d");
			else if (code == 2)
				reply.writeInt(data.readInt());
			else
				reply.writeInt(code == 6 ? 1 : 0);
			// Returning true tells Binder the code was handled.
			return true;
		}
	}

	@Test
	public void callsGoOverTheBinderAndReadTheReply() throws Exception
	{
		zzg proxy = new zzg(new IdService());

		assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", proxy.getId());
		assertTrue(proxy.F0(true));
		assertFalse(proxy.F0(false));
		assertTrue(proxy.j());
	}
}
