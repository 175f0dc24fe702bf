// Stand-in for the sign-in service: nobody is signed in (getUid() is null) until a test's own call
// to signIn names a uid.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private String uid;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Real FirebaseAuth has no such method.
     */
    public void signIn(String uid) {
        this.uid = uid;
    }
}
