/*
 * Binds a list layout whose root is a ConstraintLayout: a header bar include, a card, a
 * RecyclerView and a footer include. bind looks these up in that order, wraps both includes in
 * their own bindings, and throws with the first absent id's resource name. inflate only builds the
 * layout and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class RecyclerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBarBinding innerBinding;

  @NonNull
  public final CardView cardView;

  /**
   * The list view is only located; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FooterBinding footerBinding;

  private RecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBarBinding innerBinding, @NonNull CardView cardView,
      @NonNull RecyclerView recyclerView, @NonNull FooterBinding footerBinding) {
    this.rootView = rootView;
    this.innerBinding = innerBinding;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.footerBinding = footerBinding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's root, not the parent, is returned and bound.
    View root = inflater.inflate(LayoutIds.recycler, parent, false);
    // attachToParent true requires a non-null parent, and the root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that fails leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.headerBar;
      View midx1;
      if ((midx1 = ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }
      HeaderBarBinding innerBinding = HeaderBarBinding.bind(midx1);

      id = ViewIds.recyclerCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.recyclerList;
      // A view under recyclerList that is not a RecyclerView fails at this assignment with
      // ClassCastException, not with the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.footer;
      View midx2;
      if ((midx2 = ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }
      FooterBinding footerBinding = FooterBinding.bind(midx2);

      // The root must be a ConstraintLayout. Unlike the other layouts bound here, a RelativeLayout
      // root would fail this cast.
      return new RecyclerBinding((ConstraintLayout) rootView, innerBinding, cardView, recyclerView, footerBinding);
    }
    // id names the id whose lookup failed last; with the card and list both missing, recyclerCard
    // is reported because it comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
