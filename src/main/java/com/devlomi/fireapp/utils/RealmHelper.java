/*
 * A process-wide singleton holding the one in-memory chat list, which the chat page shows and the
 * tests fill, plus a case-insensitive name search over it.
 */
package com.devlomi.fireapp.utils;

import com.devlomi.fireapp.model.realms.Chat;

import io.realm.RealmList;

public class RealmHelper {
    private static final RealmHelper instance = new RealmHelper();
    private final RealmList<Chat> chats = new RealmList<>();

    public static RealmHelper getInstance() {
        return instance;
    }

    public RealmList<Chat> getChats() {
        return chats;
    }

    /**
     * Chats whose user's name contains the query, ignoring case.
     */
    public RealmList<Chat> searchForChat(String query) {
        // Builds a new list in stored order, and chats without a user never match. For example,
        // the query "BO" lowercases to "bo" and matches "Bob".
        RealmList<Chat> result = new RealmList<>();
        for (Chat chat : chats) {
            if (chat.getUser() != null && chat.getUser().getProperUserName().toLowerCase().contains(query.toLowerCase())) {
                result.add(chat);
            }
        }
        return result;
    }
}
