package com.devlomi.fireapp.activities.main.more;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import q.a0.c.i_2;

/**
 * Supplies the activity's default factory, paired with the activity store so the fragment and
 * activity receive the same instance.
 */
public final class ViewModelFactoryProvider extends i_2<ViewModelProvider.Factory> implements q.a0.b.a<ViewModelProvider.Factory> {
    final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory b() {
        // Must run while attached; requireActivity throws IllegalStateException otherwise.
        ComponentActivity requireActivity = this.fragment.requireActivity();
        ViewModelProvider.Factory factory = requireActivity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
