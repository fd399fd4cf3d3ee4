// Stand-in for Firebase Instance ID's FirebaseInstanceId (firebase-iid 11.x-17.x). There is no
// Instance ID server here: the token is an id made once per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    static FirebaseInstanceId instance;

    String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
