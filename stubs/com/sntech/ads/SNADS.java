// Stand-in for the SN ad SDK: logs what it is handed.
package com.sntech.ads;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class SNADS {

    public static void onRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i("SNADS", requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
