/*
 * Draws a score string with a tinted icon in place of the text view's own text, or, when a high
 * score is enabled and non-empty, splits the width in half and draws the score on the left and the
 * high score with a trophy icon on the right. The font size comes from the view height, then every
 * width is scaled by one factor if the content is too wide. The score setters replace null with an
 * empty string and invalidate; the color, image and enable setters only store the value. Colors
 * are passed as resource ids and resolved at once.
 */
package ch.zenreren.puzzle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ch.zenreren.puzzle.R;

public class ScoreView extends AppCompatTextView {
    public ScoreView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("WeakerAccess")
    public ScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.scoreViewStyle);
    }

    @SuppressWarnings("WeakerAccess")
    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both colors start from the same color resource until a setter changes one of them.
        mScoreColor = ContextCompat.getColor(getContext(), R.color.colorValid);
        mHighScoreColor = ContextCompat.getColor(getContext(), R.color.colorValid);

        readCustomAttributes(context, attrs);
    }

    @SuppressWarnings("WeakerAccess")
    protected void drawScore(Canvas canvas) {
        // Set before any drawing because the paint is shared with the two-part layout, which
        // changes its color.
        mTextPaint.setColor(mScoreColor);

        /*
         * Calculate dimensions
         */
        float padding = PADDING_HEIGHT_FACTOR * getHeight();
        // Ascent is negative, so this is (descent + |ascent|) / |ascent| and does not depend on
        // the paint's current size; with ascent -0.9s and descent 0.2s it is 1.1 / 0.9, about
        // 1.22.
        float actualTextToOrthogonalMaxFontRatio = -(mTextPaint.descent() - mTextPaint.ascent()) / (mTextPaint.ascent());
        // Three paddings: left edge, right edge, and the gap placed between icon and text.
        float remainingWidth = getWidth() - 3f * padding;
        // Top and bottom padding; with a height of 100 and a factor of 0.1 this leaves 80.
        float remainingHeight = getHeight() - 2f * padding;

        float orthogonalMaxFontSize = remainingHeight;
        float totalWidth;                       // Total width

        float drawableWidth = 0f;

        // Set text size
        float actualFontSize = orthogonalMaxFontSize * actualTextToOrthogonalMaxFontRatio;
        mTextPaint.setTextSize(actualFontSize);
        float textWidth = mTextPaint.measureText(mScore);
        totalWidth = textWidth;

        // Get drawable width
        Drawable drawable = ContextCompat.getDrawable(getContext(), mImageId);
        if (drawable != null) {
            // Keeps the icon's aspect ratio at the full glyph height; a 24 by 24 icon at height 80
            // is 80 wide.
            drawableWidth = (((float) drawable.getIntrinsicWidth()) / ((float) drawable.getIntrinsicHeight())) * orthogonalMaxFontSize;
            totalWidth += drawableWidth;
        }

        // Check if text fits the screen and adjust if necessary
        if (totalWidth > remainingWidth) {
            float adjustmentFactor = remainingWidth / totalWidth;

            totalWidth *= adjustmentFactor;
            drawableWidth *= adjustmentFactor;

            actualFontSize *= adjustmentFactor;
            orthogonalMaxFontSize *= adjustmentFactor;
            mTextPaint.setTextSize(actualFontSize);
        }

        /*
         * Draw score
         */
        float textHeight = getHeight() - ((getHeight() - actualFontSize) + mTextPaint.descent()) / 2f;
        // Half the unused width goes to each side, so icon plus text are centred between the
        // paddings.
        float offset = (remainingWidth - totalWidth)/2f;
        float startX = offset + padding;

        // Draw drawable
        if (drawable != null) {
            // Bounds start at the origin; the translate below places the icon and centres it
            // vertically.
            mImageBounds.top = 0;
            mImageBounds.left = 0;
            mImageBounds.right = (int) drawableWidth;
            mImageBounds.bottom = (int) orthogonalMaxFontSize;
            drawable.setBounds(mImageBounds);

            canvas.save();
            canvas.translate(startX
                    , (getHeight() - mImageBounds.height()) / 2f);

            // SRC_IN keeps the icon's shape and fills it with the score color.
            drawable.setColorFilter(mScoreColor, PorterDuff.Mode.SRC_IN);
            drawable.draw(canvas);
            canvas.restore();

            // Moves the text past the icon plus the gap padding counted in remainingWidth.
            startX += mImageBounds.width() + padding;
        }

        // Draw text
        canvas.drawText(mScore, startX, textHeight, mTextPaint);
    }

    @SuppressWarnings("WeakerAccess")
    protected void drawScoreAndHighScore(Canvas canvas) {
        /*
         * Calculate dimensions
         */
        float padding = PADDING_HEIGHT_FACTOR * getHeight();
        float actualTextToOrthogonalMaxFontRatio = -(mTextPaint.descent() - mTextPaint.ascent()) / (mTextPaint.ascent());
        // Each half gets half the width minus its own three paddings.
        float remainingWidth = getWidth() / 2f - 3f * padding;
        float remainingHeight = getHeight() - 2f * padding;

        float orthogonalMaxFontSize = remainingHeight; // Max. font size that can be displayed on the vertical axis
        float totalScoreWidth;     // Calculated total score text width; without params
        float totalHighScoreWidth; // Calculated total highscore text width; without params

        float scoreDrawableWidth = 0f;
        float highScoreDrawableWidth = 0f;

        // Set text size for both score & highscore
        float actualFontSize = orthogonalMaxFontSize * actualTextToOrthogonalMaxFontRatio;
        mTextPaint.setTextSize(actualFontSize);
        float scoreTextWidth = mTextPaint.measureText(mScore);
        totalScoreWidth = scoreTextWidth;
        float highScoreTextWidth = mTextPaint.measureText(mHighScore);
        totalHighScoreWidth = highScoreTextWidth;

        // Get drawable widths
        Drawable scoreDrawable = ContextCompat.getDrawable(getContext(), mImageId);
        if (scoreDrawable != null) {
            scoreDrawableWidth = (((float) scoreDrawable.getIntrinsicWidth()) / ((float) scoreDrawable.getIntrinsicHeight())) * orthogonalMaxFontSize;
            totalScoreWidth += scoreDrawableWidth;
        }
        // The high-score icon is fixed to the trophy resource; only the score icon follows
        // mImageId.
        Drawable highScoreDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_trophy_mask_24dp);
        if (highScoreDrawable != null) {
            highScoreDrawableWidth = (((float) highScoreDrawable.getIntrinsicWidth()) / ((float) highScoreDrawable.getIntrinsicHeight())) * orthogonalMaxFontSize;
            totalHighScoreWidth += highScoreDrawableWidth;
        }

        // Check if text fits the screen and adjust if necessary
        float adjustmentFactor = remainingWidth / Math.max(totalScoreWidth, totalHighScoreWidth);
        // Only shrinks; a factor of 1 or more leaves the sizes from the height.
        if (adjustmentFactor < 1f) {
            totalScoreWidth *= adjustmentFactor;
            totalHighScoreWidth *= adjustmentFactor;
            scoreDrawableWidth *= adjustmentFactor;
            highScoreDrawableWidth *= adjustmentFactor;

            actualFontSize *= adjustmentFactor;
            orthogonalMaxFontSize *= adjustmentFactor;
            mTextPaint.setTextSize(actualFontSize);
        }

        /*
         * Draw score
         */
        float textHeight = getHeight() - ((getHeight() - actualFontSize) + mTextPaint.descent()) / 2f;
        float offset = (remainingWidth - totalScoreWidth)/2f;
        float startX = offset + padding;

        // Draw drawable
        if (scoreDrawable != null) {
            mImageBounds.top = 0;
            mImageBounds.left = 0;
            mImageBounds.right = (int) scoreDrawableWidth;
            mImageBounds.bottom = (int) orthogonalMaxFontSize;
            scoreDrawable.setBounds(mImageBounds);

            canvas.save();
            canvas.translate(startX
                    , (getHeight() - mImageBounds.height()) / 2f);

            scoreDrawable.setColorFilter(mScoreColor, PorterDuff.Mode.SRC_IN);
            scoreDrawable.draw(canvas);
            canvas.restore();

            startX += mImageBounds.width() + padding;
        }

        // Draw text
        mTextPaint.setColor(mScoreColor);
        canvas.drawText(mScore, startX, textHeight, mTextPaint);

        /*
         * Draw highscore
         */
        offset = (remainingWidth - totalHighScoreWidth)/2f;
        // The second half starts at the view's midpoint and is centred within its own remaining
        // width.
        startX = getWidth() / 2f + offset + padding;

        // Draw drawable
        if (highScoreDrawable != null) {
            mImageBounds.top = 0;
            mImageBounds.left = 0;
            mImageBounds.right = (int) highScoreDrawableWidth;
            mImageBounds.bottom = (int) orthogonalMaxFontSize;
            highScoreDrawable.setBounds(mImageBounds);

            canvas.save();
            canvas.translate(startX
                    , (getHeight() - mImageBounds.height()) / 2f);

            // Tinted with the high-score color, independent of the score icon's tint.
            highScoreDrawable.setColorFilter(mHighScoreColor, PorterDuff.Mode.SRC_IN);
            highScoreDrawable.draw(canvas);
            canvas.restore();

            startX += mImageBounds.width() + padding;
        }

        // Draw text
        mTextPaint.setColor(mHighScoreColor);
        canvas.drawText(mHighScore, startX, textHeight, mTextPaint);
    }

    ///////////////////////////////////////////////////////// Getters
    public String getHighScore() {
        return mHighScore;
    }

    public int getHighScoreColor() {
        return mHighScoreColor;
    }

    public String getScore() {
        return mScore;
    }

    public int getScoreColor() {
        return mScoreColor;
    }

    public boolean isHighScoreDisplayed() {
        // Empty counts as hidden, so setHighScore(null) or "" switches back to the single-score
        // layout even when enabled.
        return mHighScoreEnabled && !(TextUtils.isEmpty(mHighScore));
    }

    ///////////////////////////////////////////////////////// Draw
    @SuppressWarnings("NullableProblems")
    @Override
    public void onDraw(Canvas canvas) {
        // Copies the text view's typeface on every draw so a font set by style or XML applies; the
        // text view's own text is not drawn because super.onDraw is not called.
        mTextPaint.setTypeface(getTypeface());
        mTextPaint.setAntiAlias(true);

        if (isHighScoreDisplayed())
            drawScoreAndHighScore(canvas);
        else
            drawScore(canvas);
    }

    ///////////////////////////////////////////////////////// Setup
    @SuppressWarnings({"ConstantConditions", "deprecation"})
    protected void readCustomAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ScoreView, 0, 0);
        try {
            // Uses the points icon when the attribute is absent.
            mImageId = ta.getResourceId(R.styleable.ScoreView_scoreDrawable, R.drawable.ic_points_mask_24dp);
        } finally {
            ta.recycle();
        }
    }

    ///////////////////////////////////////////////////////// Setters
    public void setHighScore(String highScore) {
        // Null becomes an empty string so measureText and isHighScoreDisplayed always get a
        // string.
        mHighScore = highScore != null ? highScore : "";
        invalidate();
    }

    public void setHighScoreColor(int color) {
        // Takes a color resource id, not a color value, and does not invalidate, so the change
        // shows on the next redraw.
        mHighScoreColor = ContextCompat.getColor(getContext(), color);
    }

    public void setHighScoreEnabled(boolean enabled) {
        // Does not invalidate; the layout switches on the next draw.
        mHighScoreEnabled = enabled;
    }

    public void setScore(String score) {
        mScore = score != null ? score : "";
        invalidate();
    }

    public void setScoreColor(int color) {
        mScoreColor = ContextCompat.getColor(getContext(), color);
    }

    public void setScoreImageRessource(int imageId) {
        // No invalidate; the new icon is loaded on the next draw.
        mImageId = imageId;
    }

    protected String mScore = "0";
    protected String mHighScore = "0";
    protected int mScoreColor;
    protected int mHighScoreColor;

    /**
     * Shared by both draw paths, which reset its size and color every time they run.
     */
    private final Paint mTextPaint = new Paint();
    private final Rect mImageBounds = new Rect();
    private int mImageId;
    private boolean mHighScoreEnabled = true;

    @SuppressWarnings("WeakerAccess")
    protected static final float PADDING_HEIGHT_FACTOR = 0.1f; // Padding-top = padding-left = padding-bottom = padding-right
}
