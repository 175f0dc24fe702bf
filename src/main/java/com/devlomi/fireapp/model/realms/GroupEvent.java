/*
 * Turns a stored group event into display text by swapping each member uid for that member's name.
 */
package com.devlomi.fireapp.model.realms;

import java.util.List;

public class GroupEvent {
    /**
     * A group event is stored as words with its members' uids, e.g. "uid1 added uid2"; each word
     * that is a member's uid is shown as that member's name.
     */
    public static String extractString(String content, List<User> users) {
        String[] words = content.split(" ");
        for (int i = 0; i < words.length; i++) {
            for (User user : users) {
                // There is no break after a match, so if two members share a uid, the last one's
                // name wins.
                if (words[i].equals(user.getUid())) {
                    words[i] = user.getProperUserName();
                }
            }
        }
        return String.join(" ", words);
    }
}
