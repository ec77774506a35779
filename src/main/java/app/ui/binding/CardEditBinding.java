/*
 * Binds the views of the card-edit layout to typed fields so callers reach them without doing
 * their own lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * fetches a card, a text field and the roots of two included layouts, and wraps each included root
 * in its own binding class. It returns a binding only when every lookup succeeds; otherwise it
 * throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class CardEditBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final HeaderBarBinding innerBinding;

  @NonNull
  public final FooterBinding footerBinding;

  private CardEditBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull EditText editText, @NonNull HeaderBarBinding innerBinding,
      @NonNull FooterBinding footerBinding) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editText = editText;
    this.innerBinding = innerBinding;
    this.footerBinding = footerBinding;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent.
    // The parent, if given, still supplies layout params, and attaching is then done by hand.
    View root = inflater.inflate(LayoutIds.cardEdit, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs, so a missing view throws after the root is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardEditBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that fails leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.cardEditCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.cardEditText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.headerBar;
      View midx1;
      if ((midx1 = ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }
      // The nested binding is built from the included layout's root, so its own lookups run inside
      // that subtree.
      HeaderBarBinding innerBinding = HeaderBarBinding.bind(midx1);

      id = ViewIds.footer;
      View midx2;
      if ((midx2 = ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }
      FooterBinding footerBinding = FooterBinding.bind(midx2);

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new CardEditBinding((RelativeLayout) rootView, cardView, editText, innerBinding,
          footerBinding);
    }
    // id still holds the last id assigned before the break. For example, with both the text field
    // and the header bar absent, the message names cardEditText, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
