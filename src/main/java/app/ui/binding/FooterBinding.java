package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import res.ViewIds;

/**
 * The loading overlay included at the bottom of a screen: a container and the image it animates.
 * The screens read the pair under four names, all of them the same two views.
 */
public final class FooterBinding {
    @NonNull
    public final RelativeLayout loadingContainer;
    @NonNull
    public final RelativeLayout loaderLayout;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final RelativeLayout overlay;
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final ImageView loaderImage;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView loader;

    private FooterBinding(@NonNull RelativeLayout container, @NonNull ImageView image) {
        // All four container names and all four image names are the same two views. Hiding one
        // hides them all.
        loadingContainer = loaderLayout = bannerLayout = overlay = container;
        loadingImage = loaderImage = bannerImage = loader = image;
    }

    @NonNull
    public RelativeLayout getRoot() {
        // The same container as loadingContainer, loaderLayout and bannerLayout.
        return overlay;
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        ImageView image = Views.require(rootView, ViewIds.footerLoader);
        // The root itself is the container, so it must be a RelativeLayout. Only the image is
        // looked up inside it.
        return new FooterBinding((RelativeLayout) rootView, image);
    }
}
