/*
 * Gives typed access to the views of the ph_features_table layout: a ScrollView root, a basic and
 * a premium text, and five rows that each pair a check image with a text. The inflate overloads
 * create the layout and pass it to bind. bind resolves all twelve children by id in a fixed order
 * and builds the binding only when every one is present. Otherwise it throws an exception naming
 * the first id it could not find.
 */
package ch.zenreren.hexpuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.hexpuzzle.R;

public final class PhFeaturesTableBinding implements ViewBinding {
    public final TextView basicText;
    public final ImageView feature1Check;
    public final AppCompatTextView feature1Text;
    public final ImageView feature2Check;
    public final AppCompatTextView feature2Text;
    public final ImageView feature3Check;
    public final AppCompatTextView feature3Text;
    public final ImageView feature4Check;
    public final AppCompatTextView feature4Text;
    public final ImageView feature5Check;
    public final AppCompatTextView feature5Text;
    public final TextView premiumText;
    /**
     * bind sets rootView and scroll from the same ScrollView, so getRoot and scroll return one
     * object.
     */
    private final ScrollView rootView;
    public final ScrollView scroll;

    /**
     * Only bind calls this private constructor, and only after every lookup succeeded, so no field
     * of an existing instance is null.
     */
    private PhFeaturesTableBinding(ScrollView rootView, TextView basicText, ImageView feature1Check, AppCompatTextView feature1Text, ImageView feature2Check, AppCompatTextView feature2Text, ImageView feature3Check, AppCompatTextView feature3Text, ImageView feature4Check, AppCompatTextView feature4Text, ImageView feature5Check, AppCompatTextView feature5Text, TextView premiumText, ScrollView scroll) {
        this.rootView = rootView;
        this.basicText = basicText;
        this.feature1Check = feature1Check;
        this.feature1Text = feature1Text;
        this.feature2Check = feature2Check;
        this.feature2Text = feature2Text;
        this.feature3Check = feature3Check;
        this.feature3Text = feature3Text;
        this.feature4Check = feature4Check;
        this.feature4Text = feature4Text;
        this.feature5Check = feature5Check;
        this.feature5Text = feature5Text;
        this.premiumText = premiumText;
        this.scroll = scroll;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static PhFeaturesTableBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated unattached and then added by hand, so bind is handed the layout root
     * itself rather than the parent. With attachToParent true and a null parent, this fails at
     * addView.
     */
    public static PhFeaturesTableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ph_features_table, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup runs only if the previous one succeeded, and id is advanced just before it, so
     * on failure id names the first missing view. For example, if feature_3_check is absent, the
     * lookups from basic_text through feature_2_text succeed and id is set to feature_3_check.
     * That lookup returns null, control falls out of every nested block to the throw, and the
     * message names feature_3_check. feature_3_text and the later ids are never looked up.
     */
    public static PhFeaturesTableBinding bind(View rootView) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.basic_text;
        // The result type comes from the assignment, so a view that has this id but another class
        // fails with ClassCastException instead of being reported as missing.
        TextView basicText = ViewBindings.findChildViewById(rootView, R.id.basic_text);
        if (basicText != null) {
            id = R.id.feature_1_check;
            ImageView feature1Check = ViewBindings.findChildViewById(rootView, R.id.feature_1_check);
            if (feature1Check != null) {
                id = R.id.feature_1_text;
                AppCompatTextView feature1Text = ViewBindings.findChildViewById(rootView, R.id.feature_1_text);
                if (feature1Text != null) {
                    id = R.id.feature_2_check;
                    ImageView feature2Check = ViewBindings.findChildViewById(rootView, R.id.feature_2_check);
                    if (feature2Check != null) {
                        id = R.id.feature_2_text;
                        AppCompatTextView feature2Text = ViewBindings.findChildViewById(rootView, R.id.feature_2_text);
                        if (feature2Text != null) {
                            id = R.id.feature_3_check;
                            ImageView feature3Check = ViewBindings.findChildViewById(rootView, R.id.feature_3_check);
                            if (feature3Check != null) {
                                id = R.id.feature_3_text;
                                AppCompatTextView feature3Text = ViewBindings.findChildViewById(rootView, R.id.feature_3_text);
                                if (feature3Text != null) {
                                    id = R.id.feature_4_check;
                                    ImageView feature4Check = ViewBindings.findChildViewById(rootView, R.id.feature_4_check);
                                    if (feature4Check != null) {
                                        id = R.id.feature_4_text;
                                        AppCompatTextView feature4Text = ViewBindings.findChildViewById(rootView, R.id.feature_4_text);
                                        if (feature4Text != null) {
                                            id = R.id.feature_5_check;
                                            ImageView feature5Check = ViewBindings.findChildViewById(rootView, R.id.feature_5_check);
                                            if (feature5Check != null) {
                                                id = R.id.feature_5_text;
                                                AppCompatTextView feature5Text = ViewBindings.findChildViewById(rootView, R.id.feature_5_text);
                                                if (feature5Text != null) {
                                                    id = R.id.premium_text;
                                                    TextView premiumText = ViewBindings.findChildViewById(rootView, R.id.premium_text);
                                                    if (premiumText != null) {
                                                        // The root is cast only after all twelve children
                                                        // were found, so a root that is not a ScrollView
                                                        // passes every lookup and only then fails with
                                                        // ClassCastException. The same cast object serves as
                                                        // both rootView and scroll.
                                                        ScrollView scroll = (ScrollView) rootView;
                                                        return new PhFeaturesTableBinding((ScrollView) rootView, basicText, feature1Check, feature1Text, feature2Check, feature2Text, feature3Check, feature3Text, feature4Check, feature4Text, feature5Check, feature5Text, premiumText, scroll);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
