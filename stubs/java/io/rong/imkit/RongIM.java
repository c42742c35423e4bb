/*
 * Stand-in for the RongCloud IM SDK (io.rong.imkit), which no registry serves and whose IM
 * servers can't be had: the app's calls run and change nothing.
 */
package io.rong.imkit;

public class RongIM {
    private static final RongIM instance = new RongIM();

    public static RongIM getInstance() {
        return instance;
    }

    public void logout() {
    }
}
