/*
 * Draws one cell as a pointy-top regular hexagon outline with rounded corners, fitted inside the
 * given block rectangle. drawBlock sizes the hexagon from padding and stroke per-mille resources
 * scaled by the block width. It then rebuilds the shared mPath from six straight edges and six
 * 60-degree corner arcs, sets the caller's paint to an anti-aliased stroke, and draws.
 */
package ch.zenreren.hexpuzzle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import ch.zenreren.hexpuzzle.R;

/**
 * The BlockBackground provides the appearance of all possible blocks that can be placed in a table.
 */
public class BlockBackground extends ch.zenreren.blockbase.view.BlockBackground {
    /**
     * Reused by every drawBlock call and reset at its start; drawBlock is synchronized so two
     * threads cannot build into it at once.
     */
    private final Path mPath = new Path();

    public BlockBackground(Context context) {
        super(context);
    }

    public BlockBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws an hexagon on the given canvas into the given rectangle with the given paint.
     * @param canvas The canvas on which to draw
     * @param left the left of the rectangle
     * @param top the top of the rectangle
     * @param right the right of the rectangle
     * @param bottom the bottom of the rectangle
     * @param paint the paint to use
     */
    @Override
    public synchronized void drawBlock(Canvas canvas, int left, int top, int right, int bottom, Paint paint) {
        float blockWidth = right - left;
        float blockHeight = bottom - top;
        float padding = blockWidth * getContext().getResources().getInteger(R.integer.block_padding_width_permill) / 1000.0f;
        float strokeWidth = blockWidth * getContext().getResources().getInteger(R.integer.block_stroke_permill) / 1000.0f;
        float vSpaceDepletion = (bottom - top) - 2 * padding;
        float hSpaceDepletion = blockWidth - 2 * padding;


        float hexRadiusX;
        float hexRadiusY;
        // A regular pointy-top hexagon is 2/√3 times as tall as it is wide, so if the padded
        // height is below that multiple of the padded width, height is the limit. Example: a 100
        // px square block with 5 px padding and a 2 px stroke gives 90 and 90. Since 90 < 103.9,
        // hexRadiusY = 86 and hexRadiusX = 74.5.
        if (vSpaceDepletion < hSpaceDepletion * 2 / Math.sqrt(3)) { // y restringue
            // Both values are the full height and full width of the hexagon whose corners are the
            // arc centers. The path runs half a stroke outside it and the stroke adds another
            // half, so subtracting 2 * strokeWidth makes the stroke's outer edge fill the padded
            // span exactly.
            hexRadiusY = vSpaceDepletion - 2 * strokeWidth;
            hexRadiusX = (float) (hexRadiusY * Math.sqrt(3) /  2);
        } else { // x restringue
            hexRadiusX = hSpaceDepletion - 2 * strokeWidth;
            hexRadiusY = (float) (hexRadiusX * 2 / Math.sqrt(3));
        }

        // Corner arcs have a radius of half the stroke width. strokeSafetyGapY (r·sin 30°) and
        // innerVerticeDelta (r·cos 30°) are the horizontal and vertical offsets from an arc's
        // center to where it meets a slanted edge.
        float strokeSafetyGapX = strokeWidth / 2.0f;
        float strokeSafetyGapY = strokeSafetyGapX / 2.0f;


        float innerVerticeDelta = (float) (strokeSafetyGapX * Math.cos(Math.toRadians(30)));

        mPath.reset();

        // x/y follow the current point, centerX/centerY the center of each rounded corner
        float x = left + blockWidth / 2 + strokeSafetyGapY;
        // Starts just right of the top corner, at the point where the last arc ends, so close
        // joins the loop without a step. The path then runs clockwise on screen through the
        // upper-right, lower-right, bottom, lower-left and upper-left corners.
        float y = top + blockHeight / 2 - hexRadiusY / 2 - innerVerticeDelta;
        mPath.moveTo(x, y);
        x += hexRadiusX / 2;
        y += hexRadiusY / 4;
        mPath.lineTo(x, y);
        float centerX = x - strokeSafetyGapY;
        float centerY = y + innerVerticeDelta;
        // Each arcTo adds a straight line from the current point to the arc's start and then
        // sweeps 60 degrees around the corner; the next corner's center is recomputed from the
        // arc's end point.
        mPath.arcTo(new RectF(centerX - strokeSafetyGapX, centerY - strokeSafetyGapX, centerX + strokeSafetyGapX, centerY + strokeSafetyGapX), -60, 60);
        x = centerX + strokeSafetyGapX;
        y = centerY + hexRadiusY / 2;
        mPath.lineTo(x, y);
        centerX = x - strokeSafetyGapX;
        centerY = y;
        mPath.arcTo(new RectF(centerX - strokeSafetyGapX, centerY - strokeSafetyGapX, centerX + strokeSafetyGapX, centerY + strokeSafetyGapX), 0, 60);
        x = centerX - (hexRadiusX / 2 - strokeSafetyGapY);
        y = centerY + (hexRadiusY / 4 + innerVerticeDelta);
        mPath.lineTo(x, y);
        centerX = x - strokeSafetyGapY;
        centerY = y - innerVerticeDelta;
        mPath.arcTo(new RectF(centerX - strokeSafetyGapX, centerY - strokeSafetyGapX, centerX + strokeSafetyGapX, centerY + strokeSafetyGapX), 60, 60);
        x = centerX - (hexRadiusX / 2 + strokeSafetyGapY);
        y = centerY - (hexRadiusY / 4 - innerVerticeDelta);
        mPath.lineTo(x, y);
        centerX = x + strokeSafetyGapY;
        centerY = y - innerVerticeDelta;
        mPath.arcTo(new RectF(centerX - strokeSafetyGapX, centerY - strokeSafetyGapX, centerX + strokeSafetyGapX, centerY + strokeSafetyGapX), 120, 60);
        x = centerX - strokeSafetyGapX;
        y = centerY - hexRadiusY / 2;
        mPath.lineTo(x, y);
        centerX = x + strokeSafetyGapX;
        centerY = y;
        mPath.arcTo(new RectF(centerX - strokeSafetyGapX, centerY - strokeSafetyGapX, centerX + strokeSafetyGapX, centerY + strokeSafetyGapX), 180, 60);
        x = centerX + (hexRadiusX / 2 - strokeSafetyGapY);
        y = centerY - (hexRadiusY / 4 + innerVerticeDelta);
        mPath.lineTo(x, y);
        centerX = x + strokeSafetyGapY;
        centerY = y + innerVerticeDelta;
        mPath.arcTo(new RectF(centerX - strokeSafetyGapX, centerY - strokeSafetyGapX, centerX + strokeSafetyGapX, centerY + strokeSafetyGapX), 240, 60);
        mPath.close();


        // These settings change the caller's paint object and stay on it after the call returns.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);


        canvas.drawPath(mPath, paint);
    }
}
