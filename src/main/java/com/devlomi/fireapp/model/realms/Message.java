/*
 * One chat message: its text, a MessageTypes code, the sender's uid, a delivery state and a seen
 * flag, plus helpers that classify the type code.
 */
package com.devlomi.fireapp.model.realms;

import app.core.common.message.types.MessageTypes;

public class Message {
    private String content;
    private int type;
    private String senderId;
    /**
     * Used directly as an index into StatusIconHelper's icons, so it must be 0 to 3: pending,
     * sent, received, read.
     */
    private int messageState;
    private boolean seen;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getSenderId() { return senderId; }
    public void setSenderId(String senderId) { this.senderId = senderId; }
    public int getMessageState() { return messageState; }
    public void setMessageState(int messageState) { this.messageState = messageState; }
    public boolean isSeen() { return seen; }
    public void setSeen(boolean seen) { this.seen = seen; }

    public boolean isInfoMessage() { return type == MessageTypes.INFO; }
    public boolean isSticker() { return type == MessageTypes.STICKER; }

    /**
     * Either direction counts, so sent and received voice messages are treated alike.
     */
    public boolean isVoiceMessage() {
        return type == MessageTypes.SENT_VOICE_MESSAGE || type == MessageTypes.RECEIVED_VOICE_MESSAGE;
    }
}
