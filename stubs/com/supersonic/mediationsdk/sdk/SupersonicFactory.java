// Stand-in for the Supersonic ad mediation SDK's entry point: one shared stand-in instance.
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {
	private static final Supersonic instance = new Supersonic();

	public static Supersonic getInstance() {
		return instance;
	}
}
