package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * Binding for the form layout. Every field is final and set only through bind, which fails fast on
 * the first missing child.
 */
public final class FormBinding2 {
    /**
     * Kept private and exposed through getRootLayout, unlike the child views, which are public
     * fields.
     */
    private final RelativeLayout rootLayout;
    public final CardView topCard;
    public final EditText addressInput;
    public final TextView addressLabel;
    public final TextView cityLabel;
    public final EditText cityInput;
    public final TextView stateLabel;
    public final EditText countryInput;
    public final TextView countryLabel;
    public final TextView noteLabel;
    public final FooterBinding footerBinding;
    public final HeaderBarBinding headerBinding;
    public final EditText emailInput;
    public final TextView emailLabel;
    public final EditText phoneInput;
    public final TextView phoneLabel;
    public final TextView statusLabel;
    public final EditText nameInput;
    public final TextView nameLabel;
    public final RadioButton genderRadio1;
    public final RadioButton genderRadio2;
    public final TextView submitLabel;
    public final EditText zipInput;
    public final TextView zipLabel;

    /**
     * The parameter order differs from the field declaration order; it follows the lookup order in
     * bind. Keep the call in bind in step with it.
     */
    private FormBinding2(RelativeLayout rootLayout, HeaderBarBinding headerBinding, FooterBinding footerBinding, CardView topCard, EditText nameInput, TextView nameLabel, EditText emailInput, TextView emailLabel, EditText phoneInput, TextView phoneLabel, RadioButton genderRadio1, EditText addressInput, TextView addressLabel, TextView cityLabel, EditText cityInput, TextView stateLabel, RadioButton genderRadio2, EditText zipInput, TextView zipLabel, EditText countryInput, TextView countryLabel, TextView noteLabel, TextView statusLabel, TextView submitLabel) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.topCard = topCard;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.genderRadio1 = genderRadio1;
        this.addressInput = addressInput;
        this.addressLabel = addressLabel;
        this.cityLabel = cityLabel;
        this.cityInput = cityInput;
        this.stateLabel = stateLabel;
        this.genderRadio2 = genderRadio2;
        this.zipInput = zipInput;
        this.zipLabel = zipLabel;
        this.countryInput = countryInput;
        this.countryLabel = countryLabel;
        this.noteLabel = noteLabel;
        this.statusLabel = statusLabel;
        this.submitLabel = submitLabel;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    public static FormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflates detached and adds the root by hand, so bind always sees the root before any attach.
     * parent must be non-null when attachToParent is true.
     */
    public static FormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.registrationForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both included bars are resolved and bound first, then the form's own children in a fixed
     * order. The first missing id is the only one reported. The order also decides which error
     * wins when the header and a form field are both absent.
     */
    public static FormBinding2 bind(View rootView) {
        int viewId = ViewIds.headerBar;
        View findChildViewById = ViewBindings.findChildViewById(rootView, viewId);
        if (findChildViewById != null) {
            // A failure inside the header's own bind surfaces here, before the footer is looked
            // up.
            HeaderBarBinding headerBinding = HeaderBarBinding.bind(findChildViewById);
            int viewId2 = ViewIds.footerBar;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, viewId2);
            if (findChildViewById2 != null) {
                // The footer is bound second, so its internal errors come ahead of any form field
                // check.
                FooterBinding footerBinding = FooterBinding.bind(findChildViewById2);
                int viewId3 = ViewIds.formTopCard;
                CardView topCard = (CardView) ViewBindings.findChildViewById(rootView, viewId3);
                if (topCard != null) {
                    int viewId4 = ViewIds.formNameInput;
                    EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, viewId4);
                    if (nameInput != null) {
                        int viewId5 = ViewIds.formNameLabel;
                        TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId5);
                        if (nameLabel != null) {
                            int viewId6 = ViewIds.formEmailInput;
                            EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, viewId6);
                            if (emailInput != null) {
                                int viewId7 = ViewIds.formEmailLabel;
                                TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId7);
                                if (emailLabel != null) {
                                    int viewId8 = ViewIds.formPhoneInput;
                                    EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, viewId8);
                                    if (phoneInput != null) {
                                        int viewId9 = ViewIds.formPhoneLabel;
                                        TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId9);
                                        if (phoneLabel != null) {
                                            int viewId10 = ViewIds.formGenderRadio1;
                                            RadioButton genderRadio1 = (RadioButton) ViewBindings.findChildViewById(rootView, viewId10);
                                            if (genderRadio1 != null) {
                                                int viewId11 = ViewIds.formAddressInput;
                                                EditText addressInput = (EditText) ViewBindings.findChildViewById(rootView, viewId11);
                                                if (addressInput != null) {
                                                    int viewId12 = ViewIds.formAddressLabel;
                                                    TextView addressLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId12);
                                                    if (addressLabel != null) {
                                                        int viewId13 = ViewIds.formCityLabel;
                                                        TextView cityLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId13);
                                                        if (cityLabel != null) {
                                                            int viewId14 = ViewIds.formCityInput;
                                                            EditText cityInput = (EditText) ViewBindings.findChildViewById(rootView, viewId14);
                                                            if (cityInput != null) {
                                                                int viewId15 = ViewIds.formStateLabel;
                                                                TextView stateLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId15);
                                                                if (stateLabel != null) {
                                                                    int viewId16 = ViewIds.formGenderRadio2;
                                                                    RadioButton genderRadio2 = (RadioButton) ViewBindings.findChildViewById(rootView, viewId16);
                                                                    if (genderRadio2 != null) {
                                                                        int viewId17 = ViewIds.formZipInput;
                                                                        EditText zipInput = (EditText) ViewBindings.findChildViewById(rootView, viewId17);
                                                                        if (zipInput != null) {
                                                                            int viewId18 = ViewIds.formZipLabel;
                                                                            TextView zipLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId18);
                                                                            if (zipLabel != null) {
                                                                                int viewId19 = ViewIds.formCountryInput;
                                                                                EditText countryInput = (EditText) ViewBindings.findChildViewById(rootView, viewId19);
                                                                                if (countryInput != null) {
                                                                                    int viewId20 = ViewIds.formCountryLabel;
                                                                                    TextView countryLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId20);
                                                                                    if (countryLabel != null) {
                                                                                        int viewId21 = ViewIds.formNoteLabel;
                                                                                        TextView noteLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId21);
                                                                                        if (noteLabel != null) {
                                                                                            int viewId22 = ViewIds.formStatusLabel;
                                                                                            TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId22);
                                                                                            if (statusLabel != null) {
                                                                                                int viewId23 = ViewIds.formSubmitLabel;
                                                                                                TextView submitLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId23);
                                                                                                if (submitLabel != null) {
                                                                                                    // The root is cast to RelativeLayout; a root of
                                                                                                    // another type throws ClassCastException even though
                                                                                                    // all the children were found.
                                                                                                    return new FormBinding2((RelativeLayout) rootView, headerBinding, footerBinding, topCard, nameInput, nameLabel, emailInput, emailLabel, phoneInput, phoneLabel, genderRadio1, addressInput, addressLabel, cityLabel, cityInput, stateLabel, genderRadio2, zipInput, zipLabel, countryInput, countryLabel, noteLabel, statusLabel, submitLabel);
                                                                                                }
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId23)));
                                                                                            }
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId22)));
                                                                                        }
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId21)));
                                                                                    }
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId20)));
                                                                                }
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId19)));
                                                                            }
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId18)));
                                                                        }
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId17)));
                                                                    }
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId16)));
                                                                }
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId15)));
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId14)));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId13)));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId12)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId11)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId10)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId9)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId8)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId7)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId6)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId5)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId4)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId2)));
        }
        // Only the header lookup has run when this throws.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
