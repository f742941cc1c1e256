/*
 * Stores a circle as a radius and centre, with distance and point tests measured from the centre.
 * The copy constructor copies all three fields.
 */
package com.brarofen.carrom.board.carromgame.game.model.geometry;

public class Circle
{
	public float radius;
	public float centerX;
	public float centerY;

	public Circle(Circle other)
	{
		this.radius = other.radius;
		this.centerX = other.centerX;
		this.centerY = other.centerY;
	}

	public Circle(float rad, float x, float y)
	{
		this.radius = rad;
		this.centerX = x;
		this.centerY = y;
	}

	/**
	 * Returns the Euclidean distance truncated to int, so a distance of 4.9 returns 4.
	 */
	public int distanceTo(float x2, float y2)
	{
		return (int)Math.sqrt((this.centerX - x2) * (this.centerX - x2) + (this.centerY - y2) * (this.centerY - y2));
	}

	/**
	 * Tests against dimension rather than radius, using cheap checks first. A point with dx+dy at
	 * most dimension is inside, and one beyond dimension on either axis is outside. Otherwise the
	 * squared distance decides. With dimension 5, the offset (3,3) passes only at the last step,
	 * since 18 <= 25.
	 */
	public boolean containsPoint(float x2, float y2, float dimension)
	{
		float dx = Math.abs(x2 - this.centerX);
		float dy = Math.abs(y2 - this.centerY);

		if (dx + dy <= dimension) return true;
		if (dx > dimension) return false;
		if (dy > dimension) return false;
		if (dx * dx + dy * dy <= dimension * dimension) return true;

		return false;
	}

	/**
	 * Returns per-axis distances with the sign dropped.
	 */
	public float[] offsetFrom(float x2, float y2)
	{
		return new float[] {Math.abs(x2 - this.centerX), Math.abs(y2 - this.centerY)};
	}

	@Override
	public String toString()
	{
		return "< r=" + radius + " x=" + centerX + " y=" + centerY + " >";
	}
}
