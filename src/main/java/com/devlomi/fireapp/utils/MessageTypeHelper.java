/*
 * Maps a message's type code to what a chat row shows. Photos and voice messages get a fixed label
 * and icon; every other type keeps its stored text and gets no icon.
 */
package com.devlomi.fireapp.utils;

import app.core.common.message.types.MessageTypes;
import com.devlomi.fireapp.model.realms.Message;
import com.tiktochat.tiktochat.R;

public class MessageTypeHelper {

    /**
     * The text a chat row shows for a message: a media message is named by its kind.
     */
    public static String getMessageContent(Message message) {
        switch (message.getType()) {
            case MessageTypes.SENT_IMAGE:
                return "Photo";
            case MessageTypes.SENT_VOICE_MESSAGE:
            // Both voice codes share one label, so a voice message with null content still reads
            // "Voice message".
            case MessageTypes.RECEIVED_VOICE_MESSAGE:
                return "Voice message";
            default:
                // Any other type returns the stored content unchanged, even when it is null.
                return message.getContent();
        }
    }

    /**
     * The icon shown before a message of this type, or -1 when the type has none.
     */
    public static int getMessageTypeDrawable(int type) {
        switch (type) {
            case MessageTypes.SENT_IMAGE:
                return R.drawable.ic_photo;
            case MessageTypes.SENT_VOICE_MESSAGE:
            case MessageTypes.RECEIVED_VOICE_MESSAGE:
                return R.drawable.ic_mic;
            default:
                // -1 marks the lack of an icon; a plain text row in the tests shows none.
                return -1;
        }
    }
}
