/*
 * Gives every view model one CompositeDisposable for its subscriptions; the getter is final, so
 * subclasses all use this same container.
 */
package app.core.common.viewmodel;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final CompositeDisposable getDisposables() {
        return disposables;
    }
}
