/*
 * Draws one drawable scaled to the view's content height and pushed toward the right edge, then
 * erases parts of it with DST_OUT gradients: a diagonal fade from the image's left edge, bands at
 * the top and bottom, and a fade at the right edge when there is right padding. Every constructor
 * puts the view on a software layer, so the erasing modes clear this view's own pixels rather than
 * what lies behind it. setImageId() stores the resource id and triggers a redraw; onDraw loads the
 * drawable again each time.
 */
package ch.zenreren.puzzle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class ShadedBackground extends View {
    public ShadedBackground(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @SuppressWarnings("unused")
    public ShadedBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public ShadedBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    protected void drawBackground(Canvas canvas, int imageId) {
        Drawable background = ContextCompat.getDrawable(getContext(), imageId);
        if (background == null) return;

        // Drawables with no intrinsic size give no aspect ratio, so nothing is drawn.
        if (background.getIntrinsicWidth() <= 0
                || background.getIntrinsicHeight() <= 0) {}
        else {
            float aspectRatio = ((float) background.getIntrinsicWidth())
                    / ((float) background.getIntrinsicHeight());
            Rect bounds = new Rect();
            bounds.left = getPaddingLeft();
            // Width is content height times aspect ratio; a content height of 200 and a ratio of 2
            // give 400.
            bounds.right = bounds.left + (int) ((getHeight() - getPaddingBottom()
                    - getPaddingTop()) * aspectRatio);
            bounds.top = getPaddingTop();
            bounds.bottom = getHeight() - getPaddingBottom();
            background.setBounds(bounds);

            canvas.save();
            // Keeps the image's left edge at or right of the middle; width 1000 and image 400 give
            // max(500, 600) = 600 (right-aligned), image 700 gives 500 and the image runs past the
            // right edge.
            float offset = Math.max(IMAGE_IDENT * getWidth(), getWidth() - bounds.width());
            // Shifts left by the right padding so that padding strip can be faded below.
            canvas.translate(offset - getPaddingRight(), 0);
            background.draw(canvas);

            // Runs while still translated, so the gradients are placed relative to the image's
            // left edge; the width passed is the part from the offset to the view's right edge.
            removeTransparentArea(canvas, aspectRatio, getWidth() - offset);

            canvas.restore();

            // Fades the last two right-padding widths: no erasing at width - 2p, full erasing from
            // width - p onward thanks to CLAMP.
            if (getPaddingRight() > 0) {
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                paint.setShader(new LinearGradient(getWidth() - 2 * getPaddingRight(),
                        0f, getWidth() - getPaddingRight(), 0f,
                        0x00000000, 0xffffffff, Shader.TileMode.CLAMP));
                canvas.drawRect(new Rect(getWidth() - 2 * getPaddingRight(),
                        0, getWidth(), canvas.getHeight()), paint);
            }
        }
    }

    public int getImageId() {
        return mImageId;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas, mImageId);
        super.onDraw(canvas);
    }

    @SuppressWarnings("WeakerAccess")
    protected void removeTransparentArea(Canvas canvas, float aspectRatio, float maxWidth) {
        // Opaque at the image's left edge and transparent toward a point up and to the right, so
        // DST_OUT removes the left side of the image and fades it in across about 85 percent of
        // the visible width.
        LinearGradient linearGradient = new LinearGradient(0f, 0f,
                (int) (0.85 * maxWidth), -(int) (0.2 * maxWidth / aspectRatio),
                0xffffffff, 0x00000000, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(linearGradient);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // DST_OUT uses only the paint's alpha, so white removes the pixels completely and
        // transparent leaves them.
        canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);

        Shader bottomShader = new LinearGradient(0f, canvas.getHeight(), 0f,
                (int) (canvas.getHeight() * 0.9), 0xffffffff, 0x00000000, Shader.TileMode.CLAMP);
        paint.setShader(bottomShader);
        canvas.drawRect(new Rect(0, canvas.getHeight(), getWidth(),
                (int) (canvas.getHeight() * 0.9)), paint);

        // Fully erases at the top edge and fades to no erasing at 10 percent of the canvas height.
        Shader topShader = new LinearGradient(0f, 0f, 0f,
                (int) (canvas.getHeight() * 0.1), 0xffffffff, 0x00000000, Shader.TileMode.CLAMP);
        paint.setShader(topShader);
        canvas.drawRect(new Rect(0, 0, getWidth(),
                (int) (canvas.getHeight() * 0.1)), paint);
    }

    public void setImageId(int imageId) {
        mImageId = imageId;
        invalidate();
        requestLayout();
    }

    private int mImageId;

    @SuppressWarnings("WeakerAccess")
    protected static final float IMAGE_IDENT = 1/2f;
}
