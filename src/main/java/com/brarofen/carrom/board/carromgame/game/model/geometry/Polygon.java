/*
 * Collects points in insertion order and finds the extreme ones among them. The sides field is not
 * read or written here.
 */
package com.brarofen.carrom.board.carromgame.game.model.geometry;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class Polygon
{
	public int sides;
	private List<PointF> points = new ArrayList<PointF>();

	/**
	 * Returns the point with the largest y, keeping the first one found on ties. Like the other
	 * extreme-point methods, it throws IndexOutOfBoundsException when no point has been added.
	 */
	public PointF bottomPoint()
	{
		PointF p1 = points.get(0);

		for (PointF p2 : points)
		{
			if (p1.y < p2.y) p1 = p2;
		}

		return p1;
	}

	public void addPoint(PointF pt)
	{
		points.add(pt);
	}

	public PointF leftPoint()
	{
		PointF p1 = points.get(0);

		for (PointF p2 : points)
		{
			if (p1.x > p2.x) p1 = p2;
		}

		return p1;
	}

	/**
	 * Returns the live list, so changes made through it alter this polygon.
	 */
	public List<PointF> getPoints()
	{
		return points;
	}

	public PointF rightPoint()
	{
		PointF p1 = points.get(0);

		for (PointF p2 : points)
		{
			if (p1.x < p2.x) p1 = p2;
		}

		return p1;
	}

	public PointF topPoint()
	{
		PointF p1 = this.points.get(0);

		for (PointF p2 : points)
		{
			if (p1.y > p2.y) p1 = p2;
		}

		return p1;
	}
}
