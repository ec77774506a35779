/*
 * Wraps a RelativeLayout that holds one image view and exposes the container and the image under
 * several field names each. bind treats the view it receives as the container itself and looks up
 * only the image. DetailPageBinding, RadioFormBinding and RecyclerPageBinding call it on the view
 * they find under ViewIds.imageContainer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageContainerBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout containerLayout;

    /** Other names the screens read the container and the image under. */
    public final RelativeLayout loader, loadingContainer, container;
    public final ImageView image, loaderImage, loadingImage;

    private ImageContainerBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView imageView,
            @NonNull final RelativeLayout containerLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        // The three alias fields point at the same root object as containerLayout and rootView, so
        // a change made through one is seen through all.
        this.loader = this.loadingContainer = this.container = containerLayout;
        this.image = this.loaderImage = this.loadingImage = imageView;
    }

    @NonNull
    public static ImageContainerBinding bind(@NonNull final View rootView) {
        // The cast comes before the lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even if the image exists.
        final RelativeLayout containerLayout = (RelativeLayout) rootView;
        final int id = ViewIds.imageView;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            return new ImageContainerBinding(containerLayout, imageView, containerLayout);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
