/*
 * Binds the drawer layout. The root itself is used as the DrawerLayout, and two included layouts,
 * navigation and content, are wrapped in their own binding classes. inflate creates the layout and
 * calls bind, which throws with the resource name of the first missing include.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class DrawerBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final NavigationBinding navigationBinding;

  /**
   * This field and the private root are the same object, because bind passes the cast root for
   * both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ContentBinding contentBinding;

  private DrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull NavigationBinding navigationBinding, @NonNull DrawerLayout drawerLayout,
      @NonNull ContentBinding contentBinding) {
    this.rootView = rootView;
    this.navigationBinding = navigationBinding;
    this.drawerLayout = drawerLayout;
    this.contentBinding = contentBinding;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. Attaching afterwards needs a
    // non-null parent and keeps that return value unchanged.
    View root = inflater.inflate(LayoutIds.drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that fails leaves the block with the id of the missing view.
    missingId: {
      id = ViewIds.navigation;
      View midx1;
      if ((midx1 = ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }
      NavigationBinding navigationBinding = NavigationBinding.bind(midx1);

      // No lookup happens here because the root is the drawer. A root that is not a DrawerLayout
      // throws ClassCastException at this cast, after navigation has already been bound.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = ViewIds.content;
      View midx2;
      if ((midx2 = ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }
      ContentBinding contentBinding = ContentBinding.bind(midx2);

      // The root is cast again for the rootView parameter; both arguments refer to one view.
      return new DrawerBinding((DrawerLayout) rootView, navigationBinding, drawerLayout, contentBinding);
    }
    // Reached only through a break, with id naming whichever of navigation or content was checked
    // and absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
