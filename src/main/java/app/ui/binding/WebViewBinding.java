/*
 * Binds the web page layout: a card, a header bar include, a SpinKit loading view and a WebView
 * under a RelativeLayout root. bind resolves them in that order and throws with the first missing
 * id. This layout has no footer lookup, so no FooterBinding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import res.LayoutIds;
import res.ViewIds;

public final class WebViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final HeaderBarBinding innerBinding;

  /**
   * Loading indicator view from the SpinKit library; this binding only holds it and never changes
   * it.
   */
  @NonNull
  public final SpinKitView spinKitView;

  /**
   * The WebView is only located; no settings, client or URL are applied by this binding.
   */
  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull HeaderBarBinding innerBinding, @NonNull SpinKitView spinKitView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.innerBinding = innerBinding;
    this.spinKitView = spinKitView;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.webView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that fails leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.webViewCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The header bar comes after the card, so a layout missing both reports webViewCard.
      id = ViewIds.headerBar;
      View midx1;
      if ((midx1 = ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }
      HeaderBarBinding innerBinding = HeaderBarBinding.bind(midx1);

      id = ViewIds.webViewSpinKit;
      SpinKitView spinKitView = ViewBindings.findChildViewById(rootView, id);
      if (spinKitView == null) {
        break missingId;
      }

      id = ViewIds.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and runs only after every lookup succeeds.
      return new WebViewBinding((RelativeLayout) rootView, cardView, innerBinding, spinKitView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
