// Stand-in for the Vitamio player library (a native decoder, not served): initialising only
// notes that it was done.
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

	public static boolean initialized;

	public static boolean initialize(Context context) {
		initialized = true;
		return true;
	}
}
