/*
 * Plain JUnit test of UserImageFetcher built through a ViewModelStore. The io scheduler is swapped
 * for trampoline, so a download finishes inside prefetchUserImage before it returns. The photo
 * address is a file URI of a drawable in the source tree, so no network is used.
 */
package com.devlomi.fireapp.activities.main.chats;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.devlomi.fireapp.model.realms.User;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class UserImageFetcherTest {
    private final File image = new File("src/main/res/drawable/ic_photo.png");

    @After
    public void reset() {
        // Restores the default schedulers so the trampoline override does not leak into later
        // tests.
        RxJavaPlugins.reset();
    }

    private User user(String uid, long lastTimeFetchedImage, String photo) {
        User user = new User();
        user.setUid(uid);
        user.setLastTimeFetchedImage(lastTimeFetchedImage);
        user.setPhoto(photo);
        return user;
    }

    @Test
    public void prefetchDownloadsExpiredImagesOncePerUidAndOnClearedClears() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ViewModelStore store = new ViewModelStore();
        UserImageFetcher fetcher = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory()).get(UserImageFetcher.class);
        String photo = image.toURI().toString();

        User expired = user("a", 0, photo);
        // A last fetch time of 0 is far older than a day, so the image is downloaded, copied byte
        // for byte, and the fetch time set to about now.
        fetcher.prefetchUserImage(0, expired);
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(expired.getThumbImg()).toPath()));
        assertTrue(System.currentTimeMillis() - expired.getLastTimeFetchedImage() < 60_000);

        User sameUid = user("a", 0, photo);
        User fresh = user("b", System.currentTimeMillis(), photo);
        User broadcast = user("c", 0, photo);
        broadcast.setBroadcast(true);
        User noPhoto = user("d", 0, null);
        User badAddress = user("e", 0, new File("missing.png").toURI().toString());
        // Each of these ends with no thumbnail: a uid already fetched, an image fetched just now,
        // a broadcast user, a user with no photo, and a file that does not exist.
        for (User user : new User[]{sameUid, fresh, broadcast, noPhoto, badAddress}) {
            fetcher.prefetchUserImage(1, user);
            assertNull(user.getThumbImg());
        }

        // Three subscriptions remain in the container after these calls; clearing the store runs
        // the fetcher's onCleared, which leaves it empty.
        assertEquals(3, fetcher.getDisposables().size());
        store.clear();
        assertEquals(0, fetcher.getDisposables().size());
    }
}
