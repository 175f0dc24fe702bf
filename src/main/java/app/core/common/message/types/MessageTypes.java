/*
 * Integer codes for message kinds, compared with Message.getType. Sent and received voice and
 * deleted messages have separate codes, and isDeletedMessage accepts either deleted one.
 */
package app.core.common.message.types;

public class MessageTypes {
    public static final int SENT_TEXT = 1;
    public static final int SENT_IMAGE = 2;
    public static final int INFO = 3;
    public static final int STICKER = 4;
    public static final int SENT_VOICE_MESSAGE = 11;
    public static final int RECEIVED_VOICE_MESSAGE = 12;
    public static final int SENT_DELETED_MESSAGE = 30;
    public static final int RECEIVED_DELETED_MESSAGE = 31;
    public static final int GROUP_EVENT = 9999;

    public static boolean isDeletedMessage(int type) {
        return type == SENT_DELETED_MESSAGE || type == RECEIVED_DELETED_MESSAGE;
    }
}
