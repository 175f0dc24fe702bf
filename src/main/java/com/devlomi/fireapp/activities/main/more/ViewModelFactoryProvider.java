/*
 * Zero-argument function that supplies the host activity's default ViewModel factory, so a lazily
 * created view model is built the same way the activity would build it. It is meant to be passed
 * as the factory producer to createViewModelLazy.
 */
package com.devlomi.fireapp.activities.main.more;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // function is invoked.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        ViewModelProvider.Factory factory = requireActivity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
