package app.core.common.callback;

/**
 * Implemented by activities that host the main pages.
 */
public interface FragmentCallback {
}
