// Stand-in for the JPush push SDK's JPushInterface (no push service can be had here): nothing is pushed to this
// device, so the alias it would be reached by is not sent anywhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
