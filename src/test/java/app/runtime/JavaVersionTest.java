/*
 * Checks JavaVersion's major version against Runtime.version().feature() of the running JVM, and
 * its 9-or-later flag against that number.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JavaVersionTest
{
	@Test
	public void reportsTheRunningJava()
	{
		int running = Runtime.version().feature();

		assertEquals(running, JavaVersion.getMajorVersion());
		assertEquals(running >= 9, JavaVersion.isJava9OrLater());
	}
}
