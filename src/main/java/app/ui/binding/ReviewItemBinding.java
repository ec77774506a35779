/*
 * Gives typed access to the views of the review item layout under a ConstraintLayout root. These
 * are fourteen text views, eight linear layouts, two cards and an image, plus nested header and
 * footer bindings. inflate builds the tree and passes the root to bind. bind resolves twenty-seven
 * required children in a fixed order, header first and footer last, and throws a
 * NullPointerException naming the first one missing. Only when all are found does bind call the
 * private constructor, whose parameters follow that order, and the result just holds final
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ReviewItemBinding {
    /**
     * The root is a ConstraintLayout, not a RelativeLayout, so getRootLayout returns that type.
     * bind's final cast fails with ClassCastException if the inflated root is anything else.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Built first, from the included header view, by HeaderBarBinding.bind; it is ready before any
     * other child is looked up.
     */
    public final HeaderBarBinding headerBinding;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final TextView thirdLabel;
    public final LinearLayout fourthColumn;
    /**
     * topCard and bottomCard come from two separate CardView lookups. Because they share a type,
     * exchanging them in the constructor call would compile and swap the cards.
     */
    public final CardView topCard;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final LinearLayout seventhColumn;
    public final TextView eighthLabel;
    /**
     * The only ImageView here; the cast in bind requires the view under reviewIconImage to be an
     * ImageView or subclass.
     */
    public final ImageView iconImage;
    public final LinearLayout ninthColumn;
    public final TextView tenthLabel;
    public final TextView eleventhLabel;
    public final TextView twelfthLabel;
    public final TextView thirteenthLabel;
    public final LinearLayout fourteenthColumn;
    public final CardView bottomCard;
    public final TextView fifteenthLabel;
    public final TextView sixteenthLabel;
    public final LinearLayout seventeenthColumn;
    public final TextView eighteenthLabel;
    public final TextView nineteenthLabel;
    /**
     * A LinearLayout found under reviewFooterColumn. It is a different view from the one behind
     * footerBinding, which is built from the view under footerBar.
     */
    public final LinearLayout footerColumn;
    public final FooterBinding footerBinding;

    /**
     * Twenty-eight positional parameters, fourteen of them TextViews and eight LinearLayouts. Most
     * swaps within one type still compile and misbind, so this list and the call at the end of
     * bind must change together.
     */
    private ReviewItemBinding(ConstraintLayout rootLayout, HeaderBarBinding headerBinding, TextView firstLabel, TextView secondLabel, LinearLayout leftColumn, LinearLayout rightColumn, TextView thirdLabel, LinearLayout fourthColumn, CardView topCard, TextView fifthLabel, TextView sixthLabel, LinearLayout seventhColumn, TextView eighthLabel, ImageView iconImage, LinearLayout ninthColumn, TextView tenthLabel, TextView eleventhLabel, TextView twelfthLabel, TextView thirteenthLabel, LinearLayout fourteenthColumn, CardView bottomCard, TextView fifteenthLabel, TextView sixteenthLabel, LinearLayout seventeenthColumn, TextView eighteenthLabel, TextView nineteenthLabel, LinearLayout footerColumn, FooterBinding footerBinding) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.thirdLabel = thirdLabel;
        this.fourthColumn = fourthColumn;
        this.topCard = topCard;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhColumn = seventhColumn;
        this.eighthLabel = eighthLabel;
        this.iconImage = iconImage;
        this.ninthColumn = ninthColumn;
        this.tenthLabel = tenthLabel;
        this.eleventhLabel = eleventhLabel;
        this.twelfthLabel = twelfthLabel;
        this.thirteenthLabel = thirteenthLabel;
        this.fourteenthColumn = fourteenthColumn;
        this.bottomCard = bottomCard;
        this.fifteenthLabel = fifteenthLabel;
        this.sixteenthLabel = sixteenthLabel;
        this.seventeenthColumn = seventeenthColumn;
        this.eighteenthLabel = eighteenthLabel;
        this.nineteenthLabel = nineteenthLabel;
        this.footerColumn = footerColumn;
        this.footerBinding = footerBinding;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * No parent is given, so the inflater has nothing to derive layout parameters from and the
     * root is returned unattached.
     */
    public static ReviewItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ReviewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; addView below does it, and throws if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(LayoutIds.reviewItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is fetched with ViewBindings.findChildViewById over the root's descendants and
     * tested for null before the next lookup, giving one level of nesting per required view. A
     * view with the right id but the wrong type fails at its cast with ClassCastException rather
     * than with a missing-view message.
     */
    public static ReviewItemBinding bind(View rootView) {
        int viewId = ViewIds.headerBar;
        View findChildViewById = ViewBindings.findChildViewById(rootView, viewId);
        if (findChildViewById != null) {
            // The header binding is built before any plain view is checked, so every later failure
            // discards it.
            HeaderBarBinding headerBinding = HeaderBarBinding.bind(findChildViewById);
            int viewId2 = ViewIds.reviewFirstLabel;
            TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId2);
            if (firstLabel != null) {
                int viewId3 = ViewIds.reviewSecondLabel;
                TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId3);
                if (secondLabel != null) {
                    int viewId4 = ViewIds.reviewLeftColumn;
                    LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId4);
                    if (leftColumn != null) {
                        int viewId5 = ViewIds.reviewRightColumn;
                        LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId5);
                        if (rightColumn != null) {
                            int viewId6 = ViewIds.reviewThirdLabel;
                            TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId6);
                            if (thirdLabel != null) {
                                int viewId7 = ViewIds.reviewFourthColumn;
                                LinearLayout fourthColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId7);
                                if (fourthColumn != null) {
                                    int viewId8 = ViewIds.reviewTopCard;
                                    CardView topCard = (CardView) ViewBindings.findChildViewById(rootView, viewId8);
                                    if (topCard != null) {
                                        int viewId9 = ViewIds.reviewFifthLabel;
                                        TextView fifthLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId9);
                                        if (fifthLabel != null) {
                                            int viewId10 = ViewIds.reviewSixthLabel;
                                            TextView sixthLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId10);
                                            if (sixthLabel != null) {
                                                int viewId11 = ViewIds.reviewSeventhColumn;
                                                LinearLayout seventhColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId11);
                                                if (seventhColumn != null) {
                                                    int viewId12 = ViewIds.reviewEighthLabel;
                                                    TextView eighthLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId12);
                                                    if (eighthLabel != null) {
                                                        int viewId13 = ViewIds.reviewIconImage;
                                                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId13);
                                                        // Icon found; the remaining fourteen lookups cover
                                                        // the lower part of the bindings, ending with the
                                                        // footer.
                                                        if (iconImage != null) {
                                                            int viewId14 = ViewIds.reviewNinthColumn;
                                                            LinearLayout ninthColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId14);
                                                            if (ninthColumn != null) {
                                                                int viewId15 = ViewIds.reviewTenthLabel;
                                                                TextView tenthLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId15);
                                                                if (tenthLabel != null) {
                                                                    int viewId16 = ViewIds.reviewEleventhLabel;
                                                                    TextView eleventhLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId16);
                                                                    if (eleventhLabel != null) {
                                                                        int viewId17 = ViewIds.reviewTwelfthLabel;
                                                                        TextView twelfthLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId17);
                                                                        if (twelfthLabel != null) {
                                                                            int viewId18 = ViewIds.reviewThirteenthLabel;
                                                                            TextView thirteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId18);
                                                                            if (thirteenthLabel != null) {
                                                                                int viewId19 = ViewIds.reviewFourteenthColumn;
                                                                                LinearLayout fourteenthColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId19);
                                                                                if (fourteenthColumn != null) {
                                                                                    int viewId20 = ViewIds.reviewBottomCard;
                                                                                    CardView bottomCard = (CardView) ViewBindings.findChildViewById(rootView, viewId20);
                                                                                    if (bottomCard != null) {
                                                                                        int viewId21 = ViewIds.reviewFifteenthLabel;
                                                                                        TextView fifteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId21);
                                                                                        if (fifteenthLabel != null) {
                                                                                            int viewId22 = ViewIds.reviewSixteenthLabel;
                                                                                            TextView sixteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId22);
                                                                                            if (sixteenthLabel != null) {
                                                                                                int viewId23 = ViewIds.reviewSeventeenthColumn;
                                                                                                LinearLayout seventeenthColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId23);
                                                                                                if (seventeenthColumn != null) {
                                                                                                    int viewId24 = ViewIds.reviewEighteenthLabel;
                                                                                                    TextView eighteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId24);
                                                                                                    if (eighteenthLabel != null) {
                                                                                                        int viewId25 = ViewIds.reviewNineteenthLabel;
                                                                                                        TextView nineteenthLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId25);
                                                                                                        if (nineteenthLabel != null) {
                                                                                                            int viewId26 = ViewIds.reviewFooterColumn;
                                                                                                            LinearLayout footerColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId26);
                                                                                                            if (footerColumn != null) {
                                                                                                                int viewId27 = ViewIds.footerBar;
                                                                                                                // The footer is the last lookup. When it is missing,
                                                                                                                // the other twenty-six views have been found and the
                                                                                                                // header bound, and all of that is dropped.
                                                                                                                View findChildViewById2 = ViewBindings.findChildViewById(rootView, viewId27);
                                                                                                                if (findChildViewById2 != null) {
                                                                                                                    FooterBinding footerBinding = FooterBinding.bind(findChildViewById2);
                                                                                                                    // Reached only with all twenty-seven lookups
                                                                                                                    // non-null. The root is cast here, last, and both
                                                                                                                    // nested bindings are passed as built objects.
                                                                                                                    return new ReviewItemBinding((ConstraintLayout) rootView, headerBinding, firstLabel, secondLabel, leftColumn, rightColumn, thirdLabel, fourthColumn, topCard, fifthLabel, sixthLabel, seventhColumn, eighthLabel, iconImage, ninthColumn, tenthLabel, eleventhLabel, twelfthLabel, thirteenthLabel, fourteenthColumn, bottomCard, fifteenthLabel, sixteenthLabel, seventeenthColumn, eighteenthLabel, nineteenthLabel, footerColumn, footerBinding);
                                                                                                                }
                                                                                                                // Fires only when the footer view alone is missing
                                                                                                                // among the twenty-seven.
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId27)));
                                                                                                            }
                                                                                                            // Missing footer column: the footerBar view has not
                                                                                                            // been checked yet, so a layout missing both reports
                                                                                                            // only this column.
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId26)));
                                                                                                        }
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId25)));
                                                                                                    }
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId24)));
                                                                                                }
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId23)));
                                                                                            }
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId22)));
                                                                                        }
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId21)));
                                                                                    }
                                                                                    // Worked case: header through fourteenthColumn exist
                                                                                    // but bottomCard is missing. The twentieth check
                                                                                    // fails and the message ends with the resource name
                                                                                    // from viewId20, while topCard had already passed at
                                                                                    // the eighth check.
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
                                                        // Missing icon image: the thirteenth check fails
                                                        // after twelve successful lookups.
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
                                    // Missing top card: the header binding and six views before it
                                    // were found, and nothing after the card is checked.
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
            // First label missing: the header binding already exists and is discarded with this
            // exception.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId2)));
        }
        // Outermost failure: with no header view nothing else is looked up, so other missing views
        // stay unreported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
