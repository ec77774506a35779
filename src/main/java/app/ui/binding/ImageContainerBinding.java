package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.ui.ids.ViewIds;
import b1.a_2;

/**
 * Here the root itself is the container, so the same view fills both rootView and containerLayout.
 */
public final class ImageContainerBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout containerLayout;

    private ImageContainerBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView imageView,
            @NonNull final RelativeLayout containerLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static ImageContainerBinding bind(@NonNull final View rootView) {
        // The cast happens before any lookup, so a non-RelativeLayout root fails before the image
        // is checked.
        final RelativeLayout containerLayout = (RelativeLayout) rootView;
        final int id = ViewIds.imageView;
        final ImageView imageView = (ImageView) a_2.a(rootView, id);
        if (imageView != null) {
            return new ImageContainerBinding(containerLayout, imageView, containerLayout);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
