/*
 * Menu screen with three rows, new group, new broadcast and settings, each of which starts an
 * activity through requireContext. The broadcast row opens the same activity as the group row,
 * adding a boolean extra. A lazy MainViewModel is also set up in the constructor, with its store
 * and factory both taken from the host activity. The ad view and the view-cache hooks are
 * overrides of BaseFragment.
 */
package com.devlomi.fireapp.activities.main.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.core.common.callback.FragmentCallback;
import app.core.common.fragment.BaseFragment;
import com.devlomi.fireapp.activities.NewGroupActivity;
import com.devlomi.fireapp.activities.main.MainViewModel;
import com.devlomi.fireapp.activities.settings.SettingsActivity;
import com.google.android.gms.ads.AdView;
import com.tiktochat.tiktochat.R;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;

public final class MoreFragment extends BaseFragment {
    private HashMap findViewCache;
    private LinearLayout newGroupView;
    private LinearLayout newBroadcast;
    private LinearLayout settingView;
    private AdView adView;

    public MoreFragment() {
        // view model shared with the hosting activity
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.more_fragment, viewGroup, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // probe whether the host implements FragmentCallback
        try {
            // If the host does not implement FragmentCallback, the ClassCastException is caught
            // and attachment continues normally.
            FragmentCallback callback = (FragmentCallback) context;
        } catch (ClassCastException unused) {
        }
    }

    @Override
    public boolean isAdEnabled() {
        // Whether ads show is read from a boolean resource, so it can be set per build
        // configuration without code changes.
        return getResources().getBoolean(R.bool.is_calls_ad_enabled);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // These lookups need the inflated more_fragment layout and would throw a
        // NullPointerException below if any id were missing.
        this.newGroupView = view.findViewById(R.id.more_new_group);
        this.newBroadcast = view.findViewById(R.id.more_new_broadcast);
        this.settingView = view.findViewById(R.id.more_setting);
        this.settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MoreFragment.this.openSettings();
            }
        });
        this.newBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MoreFragment.openNewBroadcast(MoreFragment.this);
            }
        });
        this.newGroupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MoreFragment.openNewGroup(MoreFragment.this);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private final void startNewBroadcast() {
        Intent intent = new Intent(requireContext(), NewGroupActivity.class);
        // This flag is the only difference from startNewGroup, which opens the same activity
        // without it.
        intent.putExtra("isBroadcast", true);
        startActivity(intent);
    }

    private final void startNewGroup() {
        startActivity(new Intent(requireContext(), NewGroupActivity.class));
    }

    public final void openSettings() {
        startActivity(new Intent(requireContext(), SettingsActivity.class));
    }

    @Override
    public AdView getAdView() {
        return this.adView;
    }

    @Override
    public void setAdView(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void clearFindViewByIdCache() {
        // The cache may still be null here, and it is checked before clearing; onDestroyView calls
        // this.
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Static bridges used by the click listeners to reach the private start methods.
     */
    public static final void openNewBroadcast(MoreFragment $this) {
        $this.startNewBroadcast();
    }

    public static final void openNewGroup(MoreFragment $this) {
        $this.startNewGroup();
    }
}
