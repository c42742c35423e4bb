/*
 * Stand-in for the RongCloud IM SDK's conversation model (io.rong.imlib.model): see RongIM.
 */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP
    }

    /** DO_NOT_DISTURB is 0, NOTIFY is 1. */
    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY;

        public static ConversationNotificationStatus setValue(int value) {
            return value == 0 ? DO_NOT_DISTURB : NOTIFY;
        }
    }
}
