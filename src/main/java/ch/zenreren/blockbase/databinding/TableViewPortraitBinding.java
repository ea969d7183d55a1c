/*
 * Holds references to the game table views of the portrait layout: banner ad, block container,
 * drag container, preview container, score view and preview guideline. inflate loads
 * R.layout.table_view_portrait and passes the root to bind. bind requires all six views, stops at
 * the first missing id and throws with its resource name, then casts the root to ConstraintLayout.
 * The ids match the left- and right-handed bindings, but here every field is non-null once bind
 * returns, so callers need no null checks.
 */
package ch.zenreren.blockbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.view.DragContainer;
import ch.zenreren.puzzle.view.ScoreView;

import com.zipoapps.ads.PhShimmerBannerAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableViewPortraitBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root; a layout with another root class
     * throws ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null here, while the same field in the left- and right-handed bindings may be null.
     */
    @NonNull
    public final PhShimmerBannerAdView adBanner;

    @NonNull
    public final LinearLayoutCompat blockContainer;

    @NonNull
    public final DragContainer dragContainer;

    @NonNull
    public final LinearLayoutCompat previewContainer;

    @NonNull
    public final ScoreView scoreView;

    /**
     * A ConstraintLayout helper that is required like the visible views, so removing it from the
     * layout makes bind throw.
     */
    @NonNull
    public final Guideline viewTableGuidelinePreview;

    private TableViewPortraitBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhShimmerBannerAdView adBanner,
            @NonNull LinearLayoutCompat blockContainer, @NonNull DragContainer dragContainer,
            @NonNull LinearLayoutCompat previewContainer, @NonNull ScoreView scoreView,
            @NonNull Guideline viewTableGuidelinePreview) {
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.blockContainer = blockContainer;
        this.dragContainer = dragContainer;
        this.previewContainer = previewContainer;
        this.scoreView = scoreView;
        this.viewTableGuidelinePreview = viewTableGuidelinePreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TableViewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams from its XML layout_* attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. Attaching is done by hand below, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.table_view_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableViewPortraitBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves the id of the first missing view for the
        // message below.
        int id;
        missingId: {
            // The ad banner is checked first, so if it and any later view are both missing, the
            // error names ad_banner.
            id = R.id.ad_banner;
            PhShimmerBannerAdView adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.blockContainer;
            LinearLayoutCompat blockContainer = ViewBindings.findChildViewById(rootView, id);
            if (blockContainer == null) {
                break missingId;
            }

            id = R.id.dragContainer;
            DragContainer dragContainer = ViewBindings.findChildViewById(rootView, id);
            if (dragContainer == null) {
                break missingId;
            }

            id = R.id.previewContainer;
            LinearLayoutCompat previewContainer = ViewBindings.findChildViewById(rootView, id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.scoreView;
            ScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.viewTableGuidelinePreview;
            Guideline viewTableGuidelinePreview = ViewBindings.findChildViewById(rootView, id);
            if (viewTableGuidelinePreview == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded, so the constructor receives no nulls.
            return new TableViewPortraitBinding((ConstraintLayout) rootView, adBanner,
                    blockContainer, dragContainer, previewContainer, scoreView,
                    viewTableGuidelinePreview);
        }
        // For example, a layout lacking the score view gives "Missing required view with ID: "
        // followed by a name of the form package:id/scoreView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
