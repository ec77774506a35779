/*
 * Inflates the bus list layout and binds its RecyclerView, the empty-state layout and the included
 * footer overlay in one step; any missing id throws from inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;

/**
 * The bus list screen: the list, the view shown when it is empty, and the loading overlay.
 */
public final class ListingBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView busRecyclerView;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final FooterBinding footerBinding;

    private ListingBinding(@NonNull View rootView) {
        this.rootView = (RelativeLayout) rootView;
        this.busRecyclerView = Views.require(rootView, ViewIds.busRecyclerView);
        this.emptyLayout = Views.require(rootView, ViewIds.emptyLayout);
        // The footer include is found by its own id, then FooterBinding looks for its loader image
        // inside it.
        this.footerBinding = FooterBinding.bind(Views.require(rootView, ViewIds.footer));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent at inflation; the caller either sets the root as content or adds it to a view.
        return new ListingBinding(inflater.inflate(LayoutIds.listing, null, false));
    }
}
