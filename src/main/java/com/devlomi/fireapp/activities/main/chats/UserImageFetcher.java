/*
 * Starts background downloads of user thumbnails for chat rows. Each subscription is added to the
 * base class's disposables, so clearing the ViewModel disposes of any that are still pending.
 * Broadcast users are skipped. A uid is added to fetchingUids and never removed here, so each user
 * is requested at most once for the life of this instance.
 */
package com.devlomi.fireapp.activities.main.chats;

import app.core.common.viewmodel.BaseViewModel;
import com.devlomi.fireapp.model.realms.User;
import com.devlomi.fireapp.utils.TimeHelper;
import com.devlomi.fireapp.utils.remote.FireManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class UserImageFetcher extends BaseViewModel {
    private final List<String> fetchingUids = new ArrayList<>();

    @Override
    protected void onCleared() {
        super.onCleared();
        // dispose pending subscriptions
        getDisposables().clear();
    }

    public final void prefetchUserImage(int position, User user) {
        if (user.isBroadcastBool()) {
            return;
        }
        // A download starts only when TimeHelper reports that the user's last image fetch time has
        // expired relative to now and no request for this uid was made earlier.
        if (TimeHelper.isExpired(new Date().getTime(), user.getLastTimeFetchedImage()) && !this.fetchingUids.contains(user.getUid())) {
            this.fetchingUids.add(user.getUid());
            Disposable disposable = FireManager.Companion.checkAndDownloadUserImage(user).subscribe(SuccessConsumer.INSTANCE, ErrorConsumer.INSTANCE);
            DisposableKt.addTo(disposable, getDisposables());
        }
    }
}
