/*
 * Holds references to the game table views of the left-handed layout: banner ad, block container,
 * drag container, preview container, score view and preview guideline. inflate loads
 * R.layout.table_view_lefthanded and passes the root to bind. bind looks up each id once and
 * stores null for any view not found instead of throwing. The root is kept as a plain View with no
 * cast, so any root class is accepted. The ids and field types match the right-handed and portrait
 * bindings, but code using this class must null-check every field.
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

public final class TableViewLefthandedBinding implements ViewBinding {
    /**
     * Typed as View, unlike the portrait binding's ConstraintLayout, because bind performs no cast
     * on the root.
     */
    @NonNull
    private final View rootView;

    /**
     * Null when the inflated layout has no view with id ad_banner; the same holds for each field
     * below.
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

    private TableViewLefthandedBinding(@NonNull View rootView,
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
    public static TableViewLefthandedBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams from its XML layout_* attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TableViewLefthandedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.table_view_lefthanded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TableViewLefthandedBinding bind(@NonNull View rootView) {
        // Every view is optional in this layout; missing ones are left null.
        PhShimmerBannerAdView adBanner = ViewBindings.findChildViewById(rootView, R.id.ad_banner);
        // Each lookup is independent, so a missing block container does not stop the later views
        // from being found.
        LinearLayoutCompat blockContainer = ViewBindings.findChildViewById(rootView, R.id.blockContainer);
        DragContainer dragContainer = ViewBindings.findChildViewById(rootView, R.id.dragContainer);
        LinearLayoutCompat previewContainer = ViewBindings.findChildViewById(rootView, R.id.previewContainer);
        ScoreView scoreView = ViewBindings.findChildViewById(rootView, R.id.scoreView);
        Guideline viewTableGuidelinePreview = ViewBindings.findChildViewById(rootView, R.id.viewTableGuidelinePreview);
        // Never throws for missing views. A layout with none of these ids still yields a binding
        // whose six fields are all null.
        return new TableViewLefthandedBinding(rootView, adBanner, blockContainer, dragContainer,
                previewContainer, scoreView, viewTableGuidelinePreview);
    }
}
