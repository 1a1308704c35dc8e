/*
 * Two static helpers: the one-argument m writes a debug log entry under the tag "LoadingImage",
 * and the two-argument m shows a long toast in the given context.
 */
package com.raldetro.bustanalearifin;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class L {
    public static void m(String messsage) {
        Log.d("LoadingImage",messsage);
    }

    public static void m(Context context, String messsage) {
        Toast.makeText(context, messsage, Toast.LENGTH_LONG).show();
    }
}
