/*
 * Gives typed access to the inputs, labels, radio buttons and register card of the registration
 * form layout, plus nested bindings for its header and footer. inflate builds the view tree and
 * passes the root to bind. bind resolves twenty-three required children in a fixed order, header
 * and footer first, and throws a NullPointerException naming the first one it cannot find. Only
 * when every lookup succeeds does bind call the private constructor, whose parameters follow that
 * same order. The object only holds final references; nothing here reads or checks what is typed
 * into the inputs.
 */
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

public final class RegistrationFormBinding {
    /**
     * Private and read through getRootLayout. bind casts the root to RelativeLayout only when
     * building the object, so a root of another type fails with ClassCastException after all
     * lookups have passed.
     */
    private final RelativeLayout rootLayout;
    /**
     * Typed as CardView, so the cast in bind requires the view under formRegisterButton to be a
     * CardView or a subclass of it.
     */
    public final CardView registerButton;
    public final EditText firstNameInput;
    public final TextView firstNameLabel;
    public final TextView lastNameLabel;
    public final EditText lastNameInput;
    public final TextView genderLabel;
    public final EditText phoneInput;
    public final TextView phoneLabel;
    public final TextView loginLabel;
    /**
     * Nested bindings built from the included footer and header views. bind creates the header one
     * first and the footer one second, before any form view is looked up.
     */
    public final FooterBinding footerBinding;
    public final HeaderBarBinding headerBinding;
    public final EditText confirmPasswordInput;
    public final TextView confirmPasswordLabel;
    public final EditText emailInput;
    public final TextView emailLabel;
    public final TextView haveAccountLabel;
    public final EditText cnicInput;
    public final TextView cnicLabel;
    /**
     * The two radio buttons are separate fields and nothing in this class groups them. Whether
     * checking one unchecks the other depends on how the layout nests them, for example inside a
     * RadioGroup.
     */
    public final RadioButton femaleRadio;
    public final RadioButton maleRadio;
    public final TextView submitLabel;
    public final EditText passwordInput;
    public final TextView passwordLabel;

    /**
     * Parameter order differs from field order and is the order bind passes arguments in. With
     * seven EditText and eleven TextView parameters, a swap between two of one type, such as
     * firstNameLabel and lastNameLabel, still compiles and binds the wrong view. lastNameLabel
     * comes before lastNameInput here, unlike every other input and label pair.
     */
    private RegistrationFormBinding(RelativeLayout rootLayout, HeaderBarBinding headerBinding, FooterBinding footerBinding, CardView registerButton, EditText cnicInput, TextView cnicLabel, EditText confirmPasswordInput, TextView confirmPasswordLabel, EditText emailInput, TextView emailLabel, RadioButton femaleRadio, EditText firstNameInput, TextView firstNameLabel, TextView lastNameLabel, EditText lastNameInput, TextView genderLabel, RadioButton maleRadio, EditText passwordInput, TextView passwordLabel, EditText phoneInput, TextView phoneLabel, TextView loginLabel, TextView haveAccountLabel, TextView submitLabel) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.registerButton = registerButton;
        this.cnicInput = cnicInput;
        this.cnicLabel = cnicLabel;
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordLabel = confirmPasswordLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.femaleRadio = femaleRadio;
        this.firstNameInput = firstNameInput;
        this.firstNameLabel = firstNameLabel;
        this.lastNameLabel = lastNameLabel;
        this.lastNameInput = lastNameInput;
        this.genderLabel = genderLabel;
        this.maleRadio = maleRadio;
        this.passwordInput = passwordInput;
        this.passwordLabel = passwordLabel;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.loginLabel = loginLabel;
        this.haveAccountLabel = haveAccountLabel;
        this.submitLabel = submitLabel;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * Passes no parent, so the inflater has nothing to derive layout parameters from and the
     * returned root is left unattached for the caller to place.
     */
    public static RegistrationFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static RegistrationFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows parent for layout parameters; attaching happens through
        // addView below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(LayoutIds.registrationForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById over the root's descendants and is tested
     * before the next one. The method therefore descends one level per required view, and the
     * throws below unwind in reverse order. A view with the right id but another type fails at its
     * cast with ClassCastException instead of a missing-view message.
     */
    public static RegistrationFormBinding bind(View rootView) {
        int viewId = ViewIds.headerBar;
        View findChildViewById = ViewBindings.findChildViewById(rootView, viewId);
        if (findChildViewById != null) {
            // HeaderBarBinding.bind receives the included header view and binds its children. It
            // runs before the footer is looked up, so a form missing its footer still builds a
            // header binding and then drops it.
            HeaderBarBinding headerBinding = HeaderBarBinding.bind(findChildViewById);
            int viewId2 = ViewIds.footerBar;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, viewId2);
            if (findChildViewById2 != null) {
                FooterBinding footerBinding = FooterBinding.bind(findChildViewById2);
                int viewId3 = ViewIds.formRegisterButton;
                // First plain form view; from here on each step is a direct lookup with a cast,
                // with no further nested binding.
                CardView registerButton = (CardView) ViewBindings.findChildViewById(rootView, viewId3);
                if (registerButton != null) {
                    int viewId4 = ViewIds.formCnicInput;
                    EditText cnicInput = (EditText) ViewBindings.findChildViewById(rootView, viewId4);
                    if (cnicInput != null) {
                        int viewId5 = ViewIds.formCnicLabel;
                        TextView cnicLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId5);
                        if (cnicLabel != null) {
                            int viewId6 = ViewIds.formConfirmPasswordInput;
                            EditText confirmPasswordInput = (EditText) ViewBindings.findChildViewById(rootView, viewId6);
                            if (confirmPasswordInput != null) {
                                int viewId7 = ViewIds.formConfirmPasswordLabel;
                                TextView confirmPasswordLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId7);
                                if (confirmPasswordLabel != null) {
                                    int viewId8 = ViewIds.formEmailInput;
                                    EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, viewId8);
                                    if (emailInput != null) {
                                        int viewId9 = ViewIds.formEmailLabel;
                                        TextView emailLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId9);
                                        if (emailLabel != null) {
                                            int viewId10 = ViewIds.formFemaleRadio;
                                            RadioButton femaleRadio = (RadioButton) ViewBindings.findChildViewById(rootView, viewId10);
                                            if (femaleRadio != null) {
                                                int viewId11 = ViewIds.formFirstNameInput;
                                                EditText firstNameInput = (EditText) ViewBindings.findChildViewById(rootView, viewId11);
                                                if (firstNameInput != null) {
                                                    int viewId12 = ViewIds.formFirstNameLabel;
                                                    TextView firstNameLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId12);
                                                    if (firstNameLabel != null) {
                                                        int viewId13 = ViewIds.formLastNameLabel;
                                                        TextView lastNameLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId13);
                                                        if (lastNameLabel != null) {
                                                            int viewId14 = ViewIds.formLastNameInput;
                                                            EditText lastNameInput = (EditText) ViewBindings.findChildViewById(rootView, viewId14);
                                                            if (lastNameInput != null) {
                                                                int viewId15 = ViewIds.formGenderLabel;
                                                                TextView genderLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId15);
                                                                if (genderLabel != null) {
                                                                    int viewId16 = ViewIds.formMaleRadio;
                                                                    RadioButton maleRadio = (RadioButton) ViewBindings.findChildViewById(rootView, viewId16);
                                                                    if (maleRadio != null) {
                                                                        int viewId17 = ViewIds.formPasswordInput;
                                                                        // passwordInput and confirmPasswordInput are two
                                                                        // independent EditText lookups; nothing in this
                                                                        // class compares their contents.
                                                                        EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, viewId17);
                                                                        if (passwordInput != null) {
                                                                            int viewId18 = ViewIds.formPasswordLabel;
                                                                            TextView passwordLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId18);
                                                                            if (passwordLabel != null) {
                                                                                int viewId19 = ViewIds.formPhoneInput;
                                                                                EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, viewId19);
                                                                                if (phoneInput != null) {
                                                                                    int viewId20 = ViewIds.formPhoneLabel;
                                                                                    TextView phoneLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId20);
                                                                                    if (phoneLabel != null) {
                                                                                        int viewId21 = ViewIds.formLoginLabel;
                                                                                        TextView loginLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId21);
                                                                                        if (loginLabel != null) {
                                                                                            int viewId22 = ViewIds.formHaveAccountLabel;
                                                                                            TextView haveAccountLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId22);
                                                                                            if (haveAccountLabel != null) {
                                                                                                int viewId23 = ViewIds.formSubmitLabel;
                                                                                                TextView submitLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId23);
                                                                                                if (submitLabel != null) {
                                                                                                    // Reached only with all twenty-three views non-null.
                                                                                                    // The root is cast here, last, and the header and
                                                                                                    // footer arrive as already-built bindings.
                                                                                                    return new RegistrationFormBinding((RelativeLayout) rootView, headerBinding, footerBinding, registerButton, cnicInput, cnicLabel, confirmPasswordInput, confirmPasswordLabel, emailInput, emailLabel, femaleRadio, firstNameInput, firstNameLabel, lastNameLabel, lastNameInput, genderLabel, maleRadio, passwordInput, passwordLabel, phoneInput, phoneLabel, loginLabel, haveAccountLabel, submitLabel);
                                                                                                }
                                                                                                // Innermost failure: fires only when all twenty-two
                                                                                                // earlier views are present and the submit label is
                                                                                                // not.
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId23)));
                                                                                            }
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId22)));
                                                                                        }
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId21)));
                                                                                    }
                                                                                    // Worked case: everything through the phone input
                                                                                    // exists but the phone label is missing. The
                                                                                    // twentieth check fails and control lands here, so
                                                                                    // the message ends with the resource name from
                                                                                    // viewId20.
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
                                            // Missing female radio: the nine lookups before it
                                            // succeeded, including both nested bindings. The male
                                            // radio is never checked because it comes later in the
                                            // order.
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
                // Missing register card: the header and footer bindings already exist and are
                // discarded with this exception.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId3)));
            }
            // Header found but footer missing; the header binding built above goes unused.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId2)));
        }
        // Outermost failure: when the header view is absent nothing else is looked up, so this
        // message can hide other missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
