/*
 * Binds the form layout: a header bar include, a card, two edit texts, six text views and a footer
 * include. inflate builds the layout and passes its root to bind. bind fetches each id in order,
 * wraps the two includes in their own bindings, and either returns a complete binding or throws
 * naming the first absent id. Lookups start with the header bar, so its nested binding is created
 * before any of the form's direct views are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class FormBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Header bar binding, resolved first in bind and listed first among the fields to match.
   */
  @NonNull
  public final HeaderBarBinding innerBinding;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final FooterBinding footerBinding;

  /**
   * Two EditText and six TextView parameters are interleaved and matched by position with the call
   * in bind. Reordering either side still compiles but puts references in the wrong fields.
   */
  private FormBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBarBinding innerBinding,
      @NonNull CardView cardView, @NonNull EditText editText1, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull EditText editText2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull FooterBinding footerBinding) {
    this.rootView = rootView;
    this.innerBinding = innerBinding;
    this.cardView = cardView;
    this.editText1 = editText1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.editText2 = editText2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.footerBinding = footerBinding;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the form's root, while a given parent still
    // shapes its layout params.
    View root = inflater.inflate(LayoutIds.form, parent, false);
    // Passing true needs a non-null parent. The root is added before bind checks it, so a missing
    // id throws after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that fails leaves the block with the id of the missing view.
    missingId: {
      // Because the header bar is checked first, a layout missing both it and formCard reports
      // headerBar.
      id = ViewIds.headerBar;
      View midx1;
      if ((midx1 = ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }
      HeaderBarBinding innerBinding = HeaderBarBinding.bind(midx1);

      id = ViewIds.formCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // EditText lookups use the same null check as the text views. A plain TextView under this id
      // would fail at the assignment with ClassCastException, because the local is typed EditText.
      id = ViewIds.formEditText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = ViewIds.formTextView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.formTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The second edit text sits between text views in the lookup order, and the constructor
      // parameters follow that same order.
      id = ViewIds.formEditText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = ViewIds.formTextView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.formTextView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.formTextView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.formTextView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The footer is checked last, so it is named only when every other id is present.
      id = ViewIds.footer;
      View midx2;
      if ((midx2 = ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }
      FooterBinding footerBinding = FooterBinding.bind(midx2);

      // The root is cast to RelativeLayout only after all lookups succeed; another root type
      // throws ClassCastException here.
      return new FormBinding((RelativeLayout) rootView, innerBinding, cardView, editText1, textView1, textView2, editText2, textView3, textView4, textView5, textView6, footerBinding);
    }
    // id holds the last id assigned before the break. For example, with formTextView4 absent, the
    // block ends there and the message names formTextView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
