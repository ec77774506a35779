/*
 * Binds a page under a RelativeLayout root that holds a nested scroll container, a recycler list
 * and an image header. Both inflate overloads build it from LayoutIds.recyclerPage and call bind.
 * bind looks up the scroll container, then the list, then binds the header through
 * ImageContainerBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPageBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final ImageContainerBinding headerSection;

    private RecyclerPageBinding(@NonNull final RelativeLayout rootView,
            @NonNull final NestedScrollView scrollContainer,
            @NonNull final RecyclerView recyclerList,
            @NonNull final ImageContainerBinding headerSection) {
        this.rootView = rootView;
        this.scrollContainer = scrollContainer;
        this.recyclerList = recyclerList;
        this.headerSection = headerSection;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RecyclerPageBinding bind(@NonNull final View rootView) {
        int id;
        missingId0: {
            // Uses ViewIds.scrollContainer and recyclerList, not the detail IDs that
            // DetailPageBinding uses, so the two pages resolve different resources for fields with
            // the same names.
            id = ViewIds.scrollContainer;
            final NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId0;
            }
            id = ViewIds.recyclerList;
            final RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId0;
            }
            id = ViewIds.imageContainer;
            final View headerView = ViewBindings.findChildViewById(rootView, id);
            // The header is bound last. If it fails inside ImageContainerBinding.bind, the error
            // names the inner image ID, not ViewIds.imageContainer.
            if (headerView != null) {
                final ImageContainerBinding headerSection = ImageContainerBinding.bind(headerView);
                return new RecyclerPageBinding((RelativeLayout) rootView, scrollContainer, recyclerList, headerSection);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPageBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the returned view is the page root, not the parent. Attaching
        // follows only when attachToParent is true.
        final View root = inflater.inflate(LayoutIds.recyclerPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
