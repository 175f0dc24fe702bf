/*
 * A group's members, kept in one list that callers fill through getUsers.
 */
package com.devlomi.fireapp.model.realms;

import io.realm.RealmList;

public class Group {
    private final RealmList<User> users = new RealmList<>();

    public RealmList<User> getUsers() { return users; }
}
