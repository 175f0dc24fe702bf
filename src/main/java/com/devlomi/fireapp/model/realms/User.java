/*
 * A chat partner, group or broadcast list: its uid, display name, remote photo address, local
 * thumbnail path, broadcast flag, optional group, and the time its image was last downloaded.
 */
package com.devlomi.fireapp.model.realms;

public class User {
    private String uid;
    private String userName;
    /**
     * A URL string that FireManager opens to download the image.
     */
    private String photo;
    /**
     * The local file path that FireManager writes after a download.
     */
    private String thumbImg;
    private boolean isBroadcast;
    private Group group;
    /**
     * Milliseconds since the epoch, set when a download finishes and meant for
     * TimeHelper.isExpired; 0 therefore reads as long expired.
     */
    private long lastTimeFetchedImage;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getProperUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public String getThumbImg() { return thumbImg; }
    public void setThumbImg(String thumbImg) { this.thumbImg = thumbImg; }
    public boolean isBroadcastBool() { return isBroadcast; }
    public void setBroadcast(boolean broadcast) { isBroadcast = broadcast; }
    public Group getGroup() { return group; }
    public void setGroup(Group group) { this.group = group; }
    public long getLastTimeFetchedImage() { return lastTimeFetchedImage; }
    public void setLastTimeFetchedImage(long lastTimeFetchedImage) { this.lastTimeFetchedImage = lastTimeFetchedImage; }
}
