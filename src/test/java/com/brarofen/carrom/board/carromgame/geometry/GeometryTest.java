/*
 * Checks three geometry helpers on small hand-built shapes: a circle against an axis-aligned Rect,
 * against a closed Polygon, and a line segment against a circle's rim. Each Circle is built as
 * radius first, then centre x and y.
 */
package com.brarofen.carrom.board.carromgame.geometry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;

import com.brarofen.carrom.board.carromgame.game.model.geometry.Circle;
import com.brarofen.carrom.board.carromgame.game.model.geometry.Polygon;

import org.junit.Test;

public class GeometryTest {

    @Test
    public void circleOverlapsRectByItsCentre() {
        Rect rect = new Rect(0, 0, 10, 10);
        // The centre (12, 5) is 2 beyond the right edge at x = 10, which is less than radius 3.
        assertTrue(Geometry.circleOverlapsRect(rect, new Circle(3, 12, 5)));
        // touching the edge is no overlap
        assertFalse(Geometry.circleOverlapsRect(rect, new Circle(2, 12, 5)));
        // The centre (5, 20) is 10 below the bottom edge, well past radius 3.
        assertFalse(Geometry.circleOverlapsRect(rect, new Circle(3, 5, 20)));
    }

    @Test
    public void circleOverlapsShapeOnAnEdgeOrInside() {
        Polygon square = new Polygon();
        square.addPoint(new PointF(0, 0));
        square.addPoint(new PointF(10, 0));
        square.addPoint(new PointF(10, 10));
        square.addPoint(new PointF(0, 10));
        // The centre (11, 5) is 1 outside the right edge, within radius 3.
        assertTrue(Geometry.circleOverlapsShape(square, new Circle(3, 11, 5)));
        // the closing edge (0,10)-(0,0)
        assertTrue(Geometry.circleOverlapsShape(square, new Circle(3, -1, 5)));
        // A radius-1 circle at (5, 5) reaches no edge, so only the inside check can report it.
        assertTrue(Geometry.circleOverlapsShape(square, new Circle(1, 5, 5)));
        // The centre (20, 5) is 10 from the nearest edge, more than radius 1.
        assertFalse(Geometry.circleOverlapsShape(square, new Circle(1, 20, 5)));
    }

    @Test
    public void segmentHitsCircleOnlyWhereItCrossesTheRim() {
        // With centre (0, 0) and radius 5 given first, a segment from (-10, 0) to the centre
        // crosses the rim at x = -5.
        assertTrue(Geometry.segmentHitsCircle(0, 0, 5, -10, 0, 0, 0));
        // A segment from -2 to 2 lies wholly inside the circle, so it never meets the rim, and the
        // line at y = 6 passes outside it.
        assertFalse(Geometry.segmentHitsCircle(0, 0, 5, -2, 0, 2, 0));
        assertFalse(Geometry.segmentHitsCircle(0, 0, 5, -10, 6, 10, 6));
    }
}
