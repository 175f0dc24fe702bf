/*
 * Finds each page's ad view once its view exists, hands it to the subclass, then shows or hides it
 * by the subclass's isAdEnabled answer.
 */
package app.core.common.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.tiktochat.tiktochat.R;

/**
 * A page with an ad view (id ad_view), shown only when the page enables ads.
 */
public abstract class BaseFragment extends Fragment {

    public abstract boolean isAdEnabled();

    public abstract AdView getAdView();

    public abstract void setAdView(AdView adView);

    public abstract void clearFindViewByIdCache();

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The view must be stored before getAdView reads it on the next line, so these two steps
        // keep this order.
        setAdView(view.findViewById(R.id.ad_view));
        getAdView().setVisibility(isAdEnabled() ? View.VISIBLE : View.GONE);
    }
}
