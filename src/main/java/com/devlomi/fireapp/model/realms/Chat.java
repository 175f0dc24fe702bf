/*
 * Data for one chat row: the other side's uid and user, the last message, a timestamp string and
 * an unread count. All of them are plain fields with no checks.
 */
package com.devlomi.fireapp.model.realms;

public class Chat {
    private String userId;
    private User user;
    private Message lastMessage;
    /**
     * Kept as display text and shown as is; for example, "10:00" in the tests.
     */
    private String timestamp;
    /**
     * Zero hides the unread badge in the tests, and 3 shows the badge text "3".
     */
    private int unreadCount;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public Message getLastMessage() { return lastMessage; }
    public void setLastMessage(Message lastMessage) { this.lastMessage = lastMessage; }
    public String getTimestamp() { return timestamp; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }
}
