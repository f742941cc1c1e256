/*
 * A 2D float vector offering both copying operations (scaled, normalized, plus, minus) and
 * in-place ones (normalize, scaleBy).
 */
package com.brarofen.carrom.board.carromgame.game.model.geometry;

public class Vector2
{
	public float x;
	public float y;

	public float length()
	{
		return (float)Math.sqrt(x * x + y * y);
	}

	public float angleTo(Vector2 vec)
	{
		// Gives the angle in radians in [0, π] from the cosine, and NaN if either vector has zero
		// length.
		return (float) Math.acos(dot(vec) / (length() * vec.length()));
	}

	public Vector2 scaled(float s)
	{
		return new Vector2(x * s, y * s);
	}

	public float dot(Vector2 v)
	{
		return v.x * x + v.y * y;
	}

	/**
	 * Changes this vector in place. A zero vector becomes NaN in both components.
	 */
	public void normalize()
	{
		final float l = this.length();
		this.x /= l;
		this.y /= l;
	}

	public void scaleBy(float scale)
	{
		this.x *= scale;
		this.y *= scale;
	}

	public Vector2 normalized()
	{
		final float l = this.length();
		return new Vector2(x / l, y / l);
	}

	public Vector2 minus(Vector2 v)
	{
		return new Vector2(x - v.x, y - v.y);
	}

	public Vector2(float xx, float yy)
	{
		this.x = xx;
		this.y = yy;
	}

	public Vector2(Vector2 other)
	{
		this.x = other.x;
		this.y = other.y;
	}

	public Vector2 plus(Vector2 v)
	{
		return new Vector2(x + v.x, y + v.y);
	}

	/**
	 * Compares the normalized direction and the length with exact float equality. A non-Vector2
	 * argument throws ClassCastException.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (other == null) return false;

		final Vector2 otherPt = (Vector2)other;
		final Vector2 otherNRM = otherPt.normalized();
		final Vector2 thisNRM = this.normalized();

		return otherNRM.x == thisNRM.x && otherNRM.y == thisNRM.y && this.length() == otherPt.length();
	}

	@Override
	public String toString()
	{
		return "<< " + x + "i + " + y + "j >" + "mag=" + this.length() + ">";
	}
}
