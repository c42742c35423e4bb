package com.dorlarix.weihai.utils;

public class AppUtils {

    /**
     * Whether a prediction's state is final, so it can no longer be changed: "2" finished, "3"
     * cancelled.
     */
    public static boolean isFinishJob(String state) {
        return "2".equals(state) || "3".equals(state);
    }
}
