package com.brarofen.carrom.board.carromgame.geometry;

import android.graphics.PointF;
import android.graphics.Rect;

import com.brarofen.carrom.board.carromgame.game.model.geometry.Circle;
import com.brarofen.carrom.board.carromgame.game.model.geometry.Polygon;

import java.util.List;

public class Geometry {
	/**
	 * Squared distance between two points(x1,y1) and (x2,y2)
	 * 
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return
	 */
	public static float squaredDistance(float x1, float y1, float x2, float y2) {
		final float dx = x2 - x1;
		final float dy = y2 - y1;
		// Skips the square root, so compare the result with a squared radius. Points (0,0) and
		// (3,4) give 25.
		return dx * dx + dy * dy;
	}

	/**
	 * Distance between 2 points (x1,y1) and (x2,y2)
	 * 
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return
	 */
	public static float distance(float x1, float y1, float x2, float y2) {
		final float dx = x2 - x1;
		final float dy = y2 - y1;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Returns point(x,y) with y mirrored about dimension when y is above it,
	 * else with y shifted by twice the dimension
	 * 
	 * @param x
	 * @param y
	 * @param dimension
	 */
	public static PointF reflectY(float x, float y, float dimension) {
		// With dimension 10, y 14 becomes 6 and y 3 becomes 23. A y equal to dimension takes the
		// shift branch.
		if (y > dimension) {
			y -= 2 * dimension;
			return new PointF(x, -y);
		} else {
			y += 2 * dimension;
			return new PointF(x, y);
		}
	}

	/**
	 * Same rule as reflectY, applied to x. With dimension 10, x 14 becomes 6 and x 3 becomes 23.
	 */
	public static PointF reflectX(float x, float y, float dimension) {
		if (x > dimension) {
			x -= 2 * dimension;
			return new PointF(-x, y);
		} else {
			x += 2 * dimension;
			return new PointF(x, y);
		}
	}

	/**
	 * Clamp a value between min and max
	 * 
	 * @param value
	 *            Value to be clammed
	 * @param min
	 *            Minimum value
	 * @param max
	 *            Maximum value
	 * @return the value if value is greater than or equal to min and lesser
	 *         than or equal to max else it returns min or max
	 */
	public static float clamp(float value, float min, float max) {
		float ret = value;
		// A NaN value fails both comparisons and is returned unchanged.
		if (value > max) {
			ret = max;
		} else if (value < min) {
			ret = min;
		}
		return ret;
	}

	/**
	 * Returns the point where a point will be projected on a line. Where do we
	 * drop a perpendicular on a line from a point.
	 * 
	 * @param x1
	 *            Line start X
	 * @param y1
	 *            Line start Y
	 * @param x2
	 *            Line end X
	 * @param y2
	 *            Line end Y
	 * @param x
	 *            Point X
	 * @param y
	 *            Pont Y
	 * @return the point where line 'hits' the perpendicular dropped from
	 *         Point(X,Y)
	 */
	public static PointF projectPoint(float x1, float y1, float x2, float y2, float x, float y) {
		// the line, ax + by = c
		final float a = y2 - y1;
		final float b = ( - (x2 - x1));
		// Projects onto the infinite line, not the segment. Line (0,0)-(10,0) and point (15,5)
		// give (15,0).
		final float c = a * x1 + b * y1;
		// the perpendicular from point (x,y), px + ay = r
		final float p = -b;
		final float r = p * x + a * y;

		// denominator
		final float denom = a * a - p * b;
		// denom equals a*a + b*b, the squared segment length. It is zero only when both ends
		// coincide, and then the point is returned unmoved.
		if (denom != 0) {
			x = (a * c - b * r) / denom;
			y = (a * r - p * c) / denom;
		}
		return new PointF(x, y);
	}

	/**
	 * Returns true if the segment (x1,y1)-(x2,y2) intersects the
	 * circle(radius defined by radius and center defined by
	 * centerx,centery)
	 * 
	 * @param centerx
	 *            Center x of the circle
	 * @param centery
	 *            Center Y of the circle
	 * @param radius
	 *            Circle radius
	 * @param x1
	 *            Start X
	 * @param y1
	 *            Start Y
	 * @param x2
	 *            End X 
	 * @param y2
	 *            End Y
	 * @return
	 */
	public static boolean segmentHitsCircle(float centerx, float centery, float radius, float x1, float y1, float x2,
			float y2) {
		boolean result = false;
		/** The direction vector */
		final float dx = x2 - x1;
		final float dy = y2 - y1;

		final float idx = x1 - centerx;
		final float idy = y1 - centery;

		final float a = dx * dx + dy * dy;
		final float b = 2 * (dx * idx + dy * idy);
		final float c = idx * idx + idy * idy - radius * radius;

		// The roots of a*t*t + b*t + c = 0 are where the line through the segment crosses the
		// circle. A negative det means there is no crossing. A zero-length segment makes t NaN, so
		// it never counts as a hit.
		final float det = b * b - 4.0f * a * c;

		if (det >= 0) {
			final float sd = (float) Math.sqrt(det);

			// i = -1 yields the root (-b - sd) / 2a, because multiplying by i restores its sign. i
			// = 1 yields (-b + sd) / 2a.
			for (int i = -1; i <= 1; i += 2) {
				/** t = [-b * i + sqrt(b^2 - 4ac)] / 2a */
				final float t = (-b * i + sd) / (2 * a);
				final float xt = x1 + i * dx * t;
				final float yt = y1 + i * dy * t;

				// A crossing counts only inside the segment's bounding box. A segment lying wholly
				// inside the circle is therefore not a hit.
				if (xt >= Math.min(x1, x2)) {
					if (xt <= Math.max(x1, x2)) {
						if (yt >= Math.min(y1, y2)) {
							if (yt <= Math.max(y1, y2)) {
								result = true;
							}
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * Returns true if the circle overlaps a rect
	 * 
	 * @param rect
	 * @param c
	 * @return
	 */
    public static boolean circleOverlapsRect(Rect rect, Circle c) {
		// Find the closest point to the circle within the rectangle
		float closestX = clamp(c.centerX, rect.left,
				rect.right);
		float closestY = clamp(c.centerY, rect.top,
				rect.bottom);

		// Calculate the distance between the circle's center and this closest
		// point
		float distanceX = c.centerX - closestX;
		float distanceY = c.centerY - closestY;

		// If the distance is less than the circle's radius, an intersection
		// occurs
		float distanceSquared = (distanceX * distanceX) + (distanceY * distanceY);
		// Strict comparison: a circle that only touches the rect edge does not overlap.
		return distanceSquared < (c.radius * c.radius);
    }

	/**
	 * Returns true if a circle overlaps a shape
	 */
	public static boolean circleOverlapsShape(Polygon shape, Circle circle) {
		List<PointF> points = shape.getPoints();
		// Checks consecutive edges; the closing edge is checked below. An empty point list throws
		// at get(0).
		for (int i = 0; i < points.size() - 1; i++) {
			if (segmentHitsCircle(circle.centerX, circle.centerY,
					circle.radius, points.get(i).x, points.get(i).y,
					points.get(i + 1).x, points.get(i + 1).y)) {
				return true;
			}
		}
		if (segmentHitsCircle(circle.centerX, circle.centerY, circle.radius,
				points.get(0).x, points.get(0).y,
				points.get(points.size() - 1).x, points.get(points.size() - 1).y)) {
			return true;
		}

		PointF left = shape.leftPoint();
		PointF right = shape.rightPoint();
		PointF top = shape.topPoint();
		PointF bottom = shape.bottomPoint();

		// if the center of the circle resides within the polygon's boundaries,
		// then return true
		if (circle.centerX > left.x && circle.centerX < right.x
				&& circle.centerY < bottom.y
				&& circle.centerY > top.y) {
			return true;
		}

		return false;
	}

}
