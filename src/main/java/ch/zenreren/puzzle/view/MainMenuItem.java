/*
 * Builds a menu tile as a ConstraintLayout that inflates a binding with a title, a description and
 * a background image view, and fills them from XML attributes at construction. Binding setters and
 * getters pass straight through to those child views, while the table id is only stored. The tile
 * fades all three children when not clickable, and setClickable() re-applies that fade. onMeasure
 * sizes the tile either from the longer screen side or from its own height, unless both dimensions
 * are exact.
 */
package ch.zenreren.puzzle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.databinding.MainMenuItemBinding;

import java.util.Arrays;

public class MainMenuItem extends ConstraintLayout {
    public MainMenuItem(Context context) {
        this(context, null);
    }

    @SuppressWarnings("WeakerAccess")
    public MainMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.mainMenuItemStyle);
    }

    @SuppressWarnings("WeakerAccess")
    public MainMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with attachToRoot true and before the attribute readers, because every setter
        // they call writes into these child views.
        mBinding = MainMenuItemBinding.inflate(LayoutInflater.from(context), this, true);

        readAndroidAttributes(context, attrs);
        readCustomAttributes(context, attrs);

        // Applies the starting alpha for whatever clickable state the attributes and style left.
        updateClickable();
    }

    ///////////////////////////////////////////////////////// Getters
    public CharSequence getDescription() {
        return mBinding.mainMenuItemDescription.getText();
    }

    public int getImageId() {
        return mBinding.mainMenuItemBackground.getImageId();
    }

    /**
     * Only held here; no child view shows it.
     */
    public int getTableId() {
        return mTableId;
    }

    public CharSequence getText() {
        return mBinding.mainMenuItemTitle.getText();
    }

    ///////////////////////////////////////////////////////// Layout
    @SuppressWarnings("NullableProblems")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width   = MeasureSpec.getSize(widthMeasureSpec);
        int height  = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode  = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Either the height is derived from the screen size or the width from the height
        boolean useScreenHeight = false;
        // Both exact: the parent's sizes are kept. Exact width with any other height, an AT_MOST
        // width, or both unspecified take the screen branch; an exact height, or an unspecified
        // width with an AT_MOST height, derive width from height.
        if (widthMode == MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.EXACTLY) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            useScreenHeight = true;
        }
        else if (heightMode != MeasureSpec.EXACTLY
                && (widthMode == MeasureSpec.AT_MOST || heightMode != MeasureSpec.AT_MOST)) {
            useScreenHeight = true;
        }

        if (useScreenHeight) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            // Fills the reused point with the display size; taking the longer side below gives the
            // same height in portrait and landscape.
            windowManager.getDefaultDisplay().getSize(mPoint);

            // For example, a 1080 by 1920 display gives 1920 * 0.14 = 268.8, truncated to 268
            // pixels of height, while the width keeps the spec's size.
            height = (int) (Math.max(mPoint.x, mPoint.y) * ITEM_SIZE_PROPORTION);
        }
        else {
            // For example, a height of 300 gives 300 / 0.3 = 1000 pixels of width, so the tile is
            // about 3.3 times wider than tall.
            width = (int) (height / IMAGE_PROPORTION);
        }

        // OR-ing the mode into the size builds an exact spec, matching MeasureSpec.makeMeasureSpec
        // for sizes that fit the size bits.
        super.onMeasure(width | MeasureSpec.EXACTLY, height | MeasureSpec.EXACTLY);
    }

    ///////////////////////////////////////////////////////// Setup
    @SuppressWarnings("ConstantConditions")
    protected void readAndroidAttributes(Context context, AttributeSet attrs) {
        int[] attributes = new int[] {
                android.R.attr.textColor
        };
        // obtainStyledAttributes needs the attribute array in ascending order; index 0 below is
        // textColor only because the array has that single entry.
        Arrays.sort(attributes);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, attributes, 0, 0);
        try {
            // Falls back to the primary text color resource when neither the XML nor the theme
            // sets textColor.
            setTextColor(ta.getColor(0
                    , ContextCompat.getColor(context, R.color.colorPrimaryText)));
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            ta.recycle();
        }
    }

    @SuppressWarnings({"ConstantConditions", "deprecation"})
    protected void readCustomAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MainMenuItem, 0, 0);
        try {
            // Defaults are 0 for both the table id and the image resource when the attribute is
            // absent.
            mTableId = ta.getInt(R.styleable.MainMenuItem_tableId, 0);
            setImageId(ta.getResourceId(R.styleable.MainMenuItem_image, 0));
            setText(ta.getString(R.styleable.MainMenuItem_text));
            setDescription(ta.getString(R.styleable.MainMenuItem_description));
        } finally {
            ta.recycle();
        }
    }

    ///////////////////////////////////////////////////////// Clickable
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Re-applies the fade so the tile's look follows its clickable state.
        updateClickable();
    }

    ///////////////////////////////////////////////////////// Setters
    public void setDescription(CharSequence description) {
        mBinding.mainMenuItemDescription.setText(description);
    }

    public void setImageId(int imageId) {
        mBinding.mainMenuItemBackground.setImageId(imageId);
    }

    public void setTableId(int tableId) {
        mTableId = tableId;
    }

    public void setText(CharSequence text) {
        mBinding.mainMenuItemTitle.setText(text);
    }

    public void setTextColor(int textColor) {
        mBinding.mainMenuItemTitle.setTextColor(textColor);
        mBinding.mainMenuItemDescription.setTextColor(textColor);
    }

    public void updateClickable() {
        // Fully opaque when clickable, otherwise 0.4.
        float alpha = isClickable() ? 1f : NOT_CLICKABLE_OPACITY;
        mBinding.mainMenuItemTitle.setAlpha(alpha);
        mBinding.mainMenuItemDescription.setAlpha(alpha);
        mBinding.mainMenuItemBackground.setAlpha(alpha);
    }

    private int mTableId;
    
    private final MainMenuItemBinding mBinding;
    /**
     * Reused by every screen-height measure pass instead of allocating a new point.
     */
    private final Point mPoint = new Point();

    @SuppressWarnings("WeakerAccess")
    protected static final double IMAGE_PROPORTION = 0.3;
    @SuppressWarnings("WeakerAccess")
    protected static final double ITEM_SIZE_PROPORTION = 0.14;
    @SuppressWarnings("WeakerAccess")
    protected static final float NOT_CLICKABLE_OPACITY = 0.4f;
}
