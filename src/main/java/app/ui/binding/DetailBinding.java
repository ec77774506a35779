/*
 * Gives callers typed, non-null references to the identified views of the detail layout (text,
 * card, linear-layout and image views), plus bindings for its included header bar and footer.
 * inflate builds the layout and passes its root to bind. bind looks each id up in a fixed order,
 * stops at the first one that is absent and throws with that id's resource name. Only when all are
 * found does it call the private constructor, which stores each reference once in a final field.
 * The object keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class DetailBinding {
  /**
   * The root is private and reached only through getRoot, unlike the child views, which are public
   * final fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextView textView2;

  /**
   * A RelativeLayout found by its own id inside the root. It is a separate view from rootView even
   * though both have this type.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView35;

  /**
   * Binding for the included header bar, created from the include's root view during bind.
   */
  @NonNull
  public final HeaderBarBinding innerBinding;

  /**
   * Binding for the included footer. Like the header it is resolved after every direct view, so a
   * missing footer is reported only when all other ids exist.
   */
  @NonNull
  public final FooterBinding footerBinding;

  /**
   * Parameters are positional and many share a type. Two TextViews swapped here or in the call at
   * the end of bind would still compile but land in the wrong fields, so keep this order in step
   * with that call.
   */
  private DetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView1,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull LinearLayout linearLayout1, @NonNull CardView cardView4, @NonNull TextView textView2,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull ImageView imageView1, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull ImageView imageView2, @NonNull TextView textView25,
      @NonNull TextView textView26, @NonNull ImageView imageView3, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView textView29, @NonNull TextView textView30,
      @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull ImageView imageView4, @NonNull TextView textView35,
      @NonNull HeaderBarBinding innerBinding, @NonNull FooterBinding footerBinding) {
    // The assignments only store references; no view is read or changed, so building the binding
    // has no effect on the view tree.
    this.rootView = rootView;
    this.textView1 = textView1;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.linearLayout1 = linearLayout1;
    this.cardView4 = cardView4;
    this.textView2 = textView2;
    this.relativeLayout = relativeLayout;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.imageView1 = imageView1;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.imageView2 = imageView2;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.imageView3 = imageView3;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.imageView4 = imageView4;
    this.textView35 = textView35;
    this.innerBinding = innerBinding;
    this.footerBinding = footerBinding;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout because bind casts it.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent; a given
    // parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.detail, parent, false);
    // Passing true with a null parent would call addView on null, so callers that pass true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value survives the break and can be
    // named in the exception.
    int id;
    // Any lookup that fails leaves the block with the id of the missing view.
    missingId: {
      // Lookups follow the field order. The first absent id wins: a missing detailTextView1 is
      // reported even if later ids are also missing.
      id = ViewIds.detailTextView1;
      // findChildViewById is generic and returns whatever type the local declares. A view of
      // another class under this id fails here with ClassCastException rather than with the
      // missing-view error.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Each card view is required; any one that is null ends the block with its id.
      id = ViewIds.detailCardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = ViewIds.detailCardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = ViewIds.detailCardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      // Only the container is fetched here. Its children, where bound, are looked up by their own
      // ids further down, not through this reference.
      id = ViewIds.detailLinearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.detailCardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      // Each step reassigns id before its lookup. Leaving out that reassignment when adding a view
      // would make a failure report the previous id instead.
      id = ViewIds.detailTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Resolved by id like any other child; this is separate from the cast of the root at the end
      // of bind.
      id = ViewIds.detailRelativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.detailTextView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.detailLinearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.detailLinearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = ViewIds.detailLinearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = ViewIds.detailLinearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // A long run of TextView lookups starts here. Each check is independent, so removing one
      // view from the layout changes only which id the exception can name.
      id = ViewIds.detailTextView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Image views sit between text views in the sequence. The order mirrors the constructor's
      // parameter list, which the final call relies on.
      id = ViewIds.detailImageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // A view under detailImageView2 that is not an ImageView fails at this assignment, not at
      // the null check.
      id = ViewIds.detailImageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      // Same pattern as the other image views: required, typed by the local, and checked for null
      // before moving on.
      id = ViewIds.detailImageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      // The last image view is checked just before the final text view. If both detailImageView4
      // and detailTextView35 are missing, detailImageView4 is reported.
      id = ViewIds.detailImageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ViewIds.detailTextView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      // The header bar is looked up only after every direct view, so its nested binding is created
      // only once all of those exist.
      id = ViewIds.headerBar;
      View midx1;
      if ((midx1 = ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }
      // HeaderBarBinding.bind receives the include's root and resolves that layout's own ids
      // within it.
      HeaderBarBinding innerBinding = HeaderBarBinding.bind(midx1);

      // The footer is the last required id. If it is absent, the exception names footer even
      // though every direct view was found.
      id = ViewIds.footer;
      View midx2;
      if ((midx2 = ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }
      FooterBinding footerBinding = FooterBinding.bind(midx2);

      // The root is cast last, after all lookups. A root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new DetailBinding((RelativeLayout) rootView, textView1, cardView1, cardView2, cardView3, linearLayout1, cardView4, textView2, relativeLayout, textView3, textView4, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, imageView1, textView19, textView20, textView21, textView22, textView23, textView24, imageView2, textView25, textView26, imageView3, textView27, textView28, textView29, textView30, textView31, textView32, textView33, textView34, imageView4, textView35, innerBinding, footerBinding);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Only the
    // first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers get either a complete
    // binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
