/*
 * Holds four views of the splash layout, all found by the caller and passed to the public
 * constructor; the class does no inflation or lookup.
 */
package layouts;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;

/** The views of activity_loading, bound by LoadingActivity.onCreate. */
public final class LoadingBinding {
    public final RelativeLayout root;
    public final CardView cardNative;
    public final NativeAdLayout nativeAdContainer;
    public final TextView txtBellow;

    public LoadingBinding(RelativeLayout root, CardView cardNative, NativeAdLayout nativeAdContainer, TextView txtBellow) {
        this.root = root;
        this.cardNative = cardNative;
        this.nativeAdContainer = nativeAdContainer;
        this.txtBellow = txtBellow;
    }
}
