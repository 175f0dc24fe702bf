/*
 * Wraps the sign-in service to get the current uid, and downloads user photos. The download is
 * reached through the Companion instance, as FireManager.Companion.checkAndDownloadUserImage. It
 * returns a cold Single, so nothing is fetched until someone subscribes, and the work then runs on
 * RxJava's io scheduler.
 */
package com.devlomi.fireapp.utils.remote;

import com.devlomi.fireapp.model.realms.User;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;

public class FireManager {
    public static final Companion Companion = new Companion();

    /**
     * The signed-in user's uid, or null when nobody is signed in.
     */
    public static String getUid() {
        return FirebaseAuth.getInstance().getUid();
    }

    public static final class Companion {

        /**
         * Downloads the user's photo into a local file on the io scheduler, keeps that file as the
         * user's thumbnail and emits its path; fails when the user has no photo or it can't be read.
         */
        public Single<String> checkAndDownloadUserImage(User user) {
            return Single.fromCallable(() -> {
                // Each call makes a fresh temp file, so repeated downloads never overwrite each
                // other; the file is not deleted here.
                File file = File.createTempFile("user", ".img");
                // A null photo makes the URL constructor throw, and the Single then emits that
                // error.
                try (InputStream in = new URL(user.getPhoto()).openStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                // The user object is changed on the io thread, and the fetch time is stored in
                // milliseconds for TimeHelper.isExpired.
                user.setThumbImg(file.getPath());
                user.setLastTimeFetchedImage(new Date().getTime());
                return file.getPath();
            }).subscribeOn(Schedulers.io());
        }
    }
}
