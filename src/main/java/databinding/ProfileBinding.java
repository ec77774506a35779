/*
 * Gives typed access to the profile screen's fields, buttons and loading overlay. The views are
 * looked up once when the binding is built. inflate creates the layout with no parent, and the
 * caller attaches getRoot, for example through setContentView. The loading overlay gets its own
 * nested binding, so its inner views are reached through loading.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.binding.ImageContainerBinding;
import app.ui.binding.Views;
import res.LayoutIds;
import res.ViewIds;

/**
 * The profile screen: the user's fields, the edit and update buttons and the loading overlay.
 */
public final class ProfileBinding {
    @NonNull
    private final RelativeLayout root;
    public final TextView name;
    public final TextView phone;
    public final TextView email;
    public final TextView nic;
    public final TextView street;
    public final TextView city;
    public final TextView region;
    public final TextView zip;
    public final TextView gender;
    public final CheckBox subscription;
    public final TextView editButton;
    public final TextView updateButton;
    public final ImageContainerBinding loading;

    private ProfileBinding(@NonNull View rootView) {
        // The cast requires the root of the profile layout to be a RelativeLayout.
        root = (RelativeLayout) rootView;
        name = Views.require(rootView, ViewIds.name);
        phone = Views.require(rootView, ViewIds.phone);
        email = Views.require(rootView, ViewIds.email);
        nic = Views.require(rootView, ViewIds.nic);
        street = Views.require(rootView, ViewIds.street);
        city = Views.require(rootView, ViewIds.city);
        region = Views.require(rootView, ViewIds.region);
        zip = Views.require(rootView, ViewIds.zip);
        gender = Views.require(rootView, ViewIds.gender);
        subscription = Views.require(rootView, ViewIds.subscription);
        editButton = Views.require(rootView, ViewIds.editButton);
        updateButton = Views.require(rootView, ViewIds.updateButton);
        // The loading view's subtree is wrapped in its own ImageContainerBinding instead of being
        // flattened into fields here.
        loading = ImageContainerBinding.bind(Views.require(rootView, ViewIds.loading));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root are not applied until whatever
        // attaches the root supplies parameters.
        return new ProfileBinding(inflater.inflate(LayoutIds.profile, null, false));
    }
}
