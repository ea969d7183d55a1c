/*
 * Holds references to the game table views of the right-handed layout. inflate loads
 * R.layout.table_view_righthanded and passes the root to bind. bind fills the banner ad, block
 * container, drag container, preview container, score view and preview guideline from the same ids
 * the other table bindings use, and leaves null any view the layout lacks. Because bind neither
 * throws nor casts, every field may be null and the root may be any View. Callers must check each
 * field before use.
 */
package ch.zenreren.blockbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.view.DragContainer;
import ch.zenreren.puzzle.view.ScoreView;

import com.zipoapps.ads.PhShimmerBannerAdView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableViewRighthandedBinding implements ViewBinding {
    /**
     * Plain View because bind stores the root exactly as given, without a cast.
     */
    @NonNull
    private final View rootView;

    /**
     * Each of the six public fields is null when the layout has no view with its id.
     */
    @Nullable
    public final PhShimmerBannerAdView adBanner;

    @Nullable
    public final LinearLayoutCompat blockContainer;

    @Nullable
    public final DragContainer dragContainer;

    @Nullable
    public final LinearLayoutCompat previewContainer;

    @Nullable
    public final ScoreView scoreView;

    @Nullable
    public final Guideline viewTableGuidelinePreview;

    private TableViewRighthandedBinding(@NonNull View rootView,
            @Nullable PhShimmerBannerAdView adBanner,
            @Nullable LinearLayoutCompat blockContainer, @Nullable DragContainer dragContainer,
            @Nullable LinearLayoutCompat previewContainer, @Nullable ScoreView scoreView,
            @Nullable Guideline viewTableGuidelinePreview) {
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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TableViewRighthandedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams from its XML layout_* attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableViewRighthandedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.table_view_righthanded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableViewRighthandedBinding bind(@NonNull View rootView) {
        // Every view is optional in this layout; missing ones are left null.
        PhShimmerBannerAdView adBanner = ViewBindings.findChildViewById(rootView, R.id.ad_banner);
        // No lookup depends on an earlier one succeeding, so each view is found or left null on
        // its own.
        LinearLayoutCompat blockContainer = ViewBindings.findChildViewById(rootView, R.id.blockContainer);
        DragContainer dragContainer = ViewBindings.findChildViewById(rootView, R.id.dragContainer);
        LinearLayoutCompat previewContainer = ViewBindings.findChildViewById(rootView, R.id.previewContainer);
        ScoreView scoreView = ViewBindings.findChildViewById(rootView, R.id.scoreView);
        Guideline viewTableGuidelinePreview = ViewBindings.findChildViewById(rootView, R.id.viewTableGuidelinePreview);
        // Returns a binding even if every lookup failed; a missing view shows up later only as a
        // null field.
        return new TableViewRighthandedBinding(rootView, adBanner, blockContainer, dragContainer,
                previewContainer, scoreView, viewTableGuidelinePreview);
    }
}
