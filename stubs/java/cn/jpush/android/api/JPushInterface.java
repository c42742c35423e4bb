/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api), which no registry serves and whose
 * push servers can't be had. It keeps the alias the app sets and answers the callback with code 0.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    private static String alias;

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
