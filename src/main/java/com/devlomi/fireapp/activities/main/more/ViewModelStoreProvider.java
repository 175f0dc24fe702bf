/*
 * Zero-argument function that supplies the host activity's ViewModelStore, so a view model created
 * through it is shared with that activity and its other fragments.
 */
package com.devlomi.fireapp.activities.main.more;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // requireActivity throws IllegalStateException if this is invoked while the fragment is
        // detached.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        ViewModelStore store = requireActivity.getViewModelStore();
        return store;
    }
}
