/*
 * Binds a scrollable form under a ScrollView root: three radio buttons in a radio group, a text
 * input, a help icon, an image section, two labels and a submit control. Both inflate overloads
 * build the tree from LayoutIds.radioForm and pass its root to bind. bind resolves each child in a
 * fixed order and binds the image section through ImageContainerBinding as soon as its root is
 * found. It creates the instance only after the last label is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.LayoutIds;
import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RadioFormBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed as TextView, so bind accepts any TextView subclass under ViewIds.submitButton, and the
     * field offers only TextView methods.
     */
    @NonNull
    public final TextView submitButton;

    /**
     * Each option is bound from its own radio ID: complainOption from ViewIds.radioComplain,
     * feedbackOption from radioFeedback and suggestionOption from radioSuggestion.
     */
    @NonNull
    public final RadioButton complainOption;

    @NonNull
    public final RadioButton feedbackOption;

    @NonNull
    public final RadioButton suggestionOption;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView helpIcon;

    @NonNull
    public final ImageContainerBinding imageSection;

    @NonNull
    public final RadioGroup optionGroup;

    /**
     * Bound from ViewIds.formLabelOne, while labelTwo comes from formLabelTwo, so field names and
     * resource names do not match one to one.
     */
    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView labelTwo;

    private RadioFormBinding(@NonNull final ScrollView rootView,
            @NonNull final TextView submitButton, @NonNull final RadioButton complainOption,
            @NonNull final RadioButton feedbackOption, @NonNull final RadioButton suggestionOption,
            @NonNull final EditText inputField, @NonNull final ImageView helpIcon,
            @NonNull final ImageContainerBinding imageSection,
            @NonNull final RadioGroup optionGroup, @NonNull final TextView descriptionText,
            @NonNull final TextView labelTwo) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.complainOption = complainOption;
        this.feedbackOption = feedbackOption;
        this.suggestionOption = suggestionOption;
        this.inputField = inputField;
        this.helpIcon = helpIcon;
        this.imageSection = imageSection;
        this.optionGroup = optionGroup;
        this.descriptionText = descriptionText;
        this.labelTwo = labelTwo;
    }

    @NonNull
    public ScrollView getRootView() {
        return rootView;
    }

    @NonNull
    public static RadioFormBinding bind(@NonNull final View rootView) {
        // Holds the ID being resolved, so at the throw it names the first missing view. For
        // example, if the three radio buttons are found but the input is not, it names
        // ViewIds.inputField.
        int id;
        missingId0: {
            id = ViewIds.submitButton;
            final TextView submitButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId0;
            }
            id = ViewIds.radioComplain;
            final RadioButton complainOption = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (complainOption == null) {
                break missingId0;
            }
            id = ViewIds.radioFeedback;
            final RadioButton feedbackOption = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (feedbackOption == null) {
                break missingId0;
            }
            id = ViewIds.radioSuggestion;
            final RadioButton suggestionOption = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (suggestionOption == null) {
                break missingId0;
            }
            id = ViewIds.inputField;
            final EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId0;
            }
            id = ViewIds.helpIcon;
            final ImageView helpIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId0;
            }
            id = ViewIds.imageContainer;
            final View imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId0;
            }
            // A missing image inside this section throws from ImageContainerBinding.bind with that
            // inner ID, before the option group and labels are checked.
            final ImageContainerBinding imageSection = ImageContainerBinding.bind(imageView);
            id = ViewIds.optionGroup;
            final RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (optionGroup == null) {
                break missingId0;
            }
            id = ViewIds.formLabelOne;
            final TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId0;
            }
            id = ViewIds.formLabelTwo;
            final TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo != null) {
                // The ScrollView cast comes last, so a different root type fails with
                // ClassCastException after all children are found.
                return new RadioFormBinding((ScrollView) rootView, submitButton, complainOption, feedbackOption, suggestionOption, inputField, helpIcon, imageSection, optionGroup, descriptionText, labelTwo);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RadioFormBinding inflate(@NonNull final LayoutInflater inflater) {
        // A null parent means no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioFormBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false keeps the return value as the inflated view that bind needs.
        // Attaching is done by hand below when attachToParent is set.
        final View root = inflater.inflate(LayoutIds.radioForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
