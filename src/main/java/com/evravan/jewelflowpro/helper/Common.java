/*
 * Eager singleton with display helpers: a landscape check on the current configuration and a
 * dp-to-pixel conversion.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.content.res.Configuration;

public class Common {
    private static final Common instance = new Common();

    public static Common init() {
        return instance;
    }

    public boolean isLandScapeMode(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public int getPixelsInDP(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, returned as 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
