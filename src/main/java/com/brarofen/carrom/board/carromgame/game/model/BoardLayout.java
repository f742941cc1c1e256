/*
 * Computes the pixel geometry of a square carrom board placed at a given origin: four corner
 * pockets, the centre circle, the play area inside the border, and three sets of four rectangles
 * per side. The constructor scales border, margin and centre radius from the board size and then
 * calls computeLayout, which fills every public field from those values. The results are public
 * and are read directly by other code, not through accessors.
 */
package com.brarofen.carrom.board.carromgame.game.model;

import android.graphics.Rect;

import com.brarofen.carrom.board.carromgame.game.model.geometry.Circle;

public class BoardLayout {
    private float margin;
    private float centerRadius;
    public Circle[] pockets;
    public Circle center;
    public Rect playArea;
    private float size;
    private float border;
    public Rect[] insideRects;
    public Rect[] outsideRects;
    public Rect[] lipRects;
    public int originX;
    public int originY;

    /**
     * For size 300 the scaled values are border 18 and margin ceil(11.4) = 12, and the centre
     * radius is 42. These overwrite the field defaults before computeLayout runs.
     */
    public BoardLayout(int originX, int originY, int size) {
        this.margin = 10.0f;
        this.centerRadius = 41.0f;
        this.size = 300.0f;
        this.border = 18.0f;
        this.originX = 0;
        this.originY = 0;

        this.size = size;
        this.border = 0.06f * size;
        this.margin = (float) Math.ceil(0.038f * size);
        this.centerRadius = 0.14f * size;
        this.originX = originX;
        this.originY = originY;
        this.computeLayout();
    }

    /**
     * Must run after size, border, margin, centerRadius and the origin are set, because every
     * shape below is built from them.
     */
    private void computeLayout() {
        this.pockets = new Circle[4];
        // Each pocket has radius equal to margin and sits border+margin in from its corner. The
        // order is top-left, top-right, bottom-right, bottom-left. For size 300 at origin (0,0)
        // the pocket centres are 30 and 270 on each axis.
        this.pockets[0] = new Circle(this.margin, this.originX + this.border + this.margin, this.originY + this.border + this.margin);
        this.pockets[1] = new Circle(this.margin, this.size - this.margin - this.border + this.originX, this.border + this.margin + this.originY);
        this.pockets[2] = new Circle(this.margin, this.size - this.margin - this.border + this.originX, this.size - this.margin - this.border + this.originY);
        this.pockets[3] = new Circle(this.margin, this.originX + this.border + this.margin, this.size - this.margin - this.border + this.originY);
        // The centre circle is placed at the middle of the board, offset by the origin.
        this.center = new Circle(this.centerRadius, this.originX + this.size / 2.0f, this.originY + this.size / 2.0f);
        this.insideRects = new Rect[4];
        this.outsideRects = new Rect[4];
        this.lipRects = new Rect[4];
        int mx = this.originX;
        int my = this.originY;
        double mSize = size;
        // Each rectangle is a fraction of size, truncated to int before the origin is added. Index
        // 2 is the top side, 1 the right, 0 the bottom and 3 the left, each with an inside, an
        // outside and a lip strip.
        insideRects[2] = new Rect(mx + (int) (mSize * 0.2), my + (int) (mSize * 0.15), mx + (int) (mSize * 0.8), my + (int) (mSize * 0.2));
        // The negative fractions put these strips above the top edge. The index 0 strips with
        // fractions above 1 lie below the bottom edge.
        outsideRects[2] = new Rect(mx + (int) (mSize * 0.2), my + (int) (mSize * -0.21), mx + (int) (mSize * 0.8), my + (int) (mSize * -0.15));
        lipRects[2] = new Rect(mx + (int) (mSize * 0.1), my + (int) (mSize * -0.21), mx + (int) (mSize * 0.16), my + (int) (mSize * -0.15));
        insideRects[1] = new Rect(mx + (int) (mSize * 0.81), my + (int) (mSize * 0.24), mx + (int) (mSize * 0.86), my + (int) (mSize * 0.76));
        outsideRects[1] = new Rect(mx + (int) (mSize * 0.76), my + (int) (mSize * 0.24), mx + (int) (mSize * 0.81), my + (int) (mSize * 0.76));
        lipRects[1] = new Rect(mx + (int) (mSize * 0.76), my + (int) (mSize * 0.1), mx + (int) (mSize * 0.81), my + (int) (mSize * 0.15));
        insideRects[0] = new Rect(mx + (int) (mSize * 0.2), my + (int) (mSize * 0.8), mx + (int) (mSize * 0.8), my + (int) (mSize * 0.85));
        outsideRects[0] = new Rect(mx + (int) (mSize * 0.2), my + (int) (mSize * 1.15), mx + (int) (mSize * 0.8), my + (int) (mSize * 1.21));
        lipRects[0] = new Rect(mx + (int) (mSize * 0.1), my + (int) (mSize * 1.15), mx + (int) (mSize * 0.16), my + (int) (mSize * 1.21));
        insideRects[3] = new Rect(mx + (int) (mSize * 0.14), my + (int) (mSize * 0.24), mx + (int) (mSize * 0.19), my + (int) (mSize * 0.76));
        outsideRects[3] = new Rect(mx + (int) (mSize * 0.19), my + (int) (mSize * 0.24), mx + (int) (mSize * 0.24), my + (int) (mSize * 0.76));
        lipRects[3] = new Rect(mx + (int) (mSize * 0.19), my + (int) (mSize * 0.1), mx + (int) (mSize * 0.24), my + (int) (mSize * 0.15));
        // The border is cut off all four sides, so for size 300 at origin (0,0) this is (18, 18,
        // 282, 282).
        this.playArea = new Rect((int) (mx + this.border), (int) (my + this.border), (int) (this.size - this.border + mx), (int) (this.size - this.border + my));
    }
}
