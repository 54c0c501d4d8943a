/*
 * Listener kept for the logo activity; both of its overridden methods, a and d, have empty bodies.
 */
package com.norradex.guessthesong90s;

class LogoAdListener extends com.google.android.gms.ads.a_2 {
    final LogoActivity activity;
    
    LogoAdListener(LogoActivity activity){
		this.activity = activity;
	}

	@Override
	public void a(int errorCode) {
    }

    @Override
    public void d() {
    }
}
