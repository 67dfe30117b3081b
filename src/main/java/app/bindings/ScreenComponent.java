/*
 * Bundles a root LinearLayout, four LinearLayout tiles and a NativeAdLayout into final fields
 * fixed at construction.
 */
package app.bindings;

import android.widget.LinearLayout;

import com.facebook.ads.NativeAdLayout;

/**
 * The views of content_main: the four tiles and the native ad slot.
 */
public final class ScreenComponent {
  public final LinearLayout llWhatsApp;

  public final LinearLayout llWhatsBusiness;

  public final LinearLayout llMoreApps;

  public final NativeAdLayout nativeAdContainer;

  public final LinearLayout llDirectChat;

  public final LinearLayout rootView;

  /**
   * Views are matched by position, and the parameter order differs from the field order, so
   * callers must follow this signature exactly.
   */
  public ScreenComponent(LinearLayout rootView, LinearLayout llDirectChat,
      LinearLayout llMoreApps, LinearLayout llWhatsApp, LinearLayout llWhatsBusiness,
      NativeAdLayout nativeAdContainer) {
    this.rootView = rootView;
    this.llDirectChat = llDirectChat;
    this.llMoreApps = llMoreApps;
    this.llWhatsApp = llWhatsApp;
    this.llWhatsBusiness = llWhatsBusiness;
    this.nativeAdContainer = nativeAdContainer;
  }
}
