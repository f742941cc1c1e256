/*
 * Models a segment from a base point at an angle in radians, with its tip position cached. The
 * constructor, rotateBy and setAngle each recompute the tip from base, length and angle.
 */
package com.brarofen.carrom.board.carromgame.game.model.geometry;

public class MovingBody
{
	/**
	 * Writing baseX, baseY or length directly leaves the cached tip stale until the angle is next
	 * set or rotated.
	 */
	public float baseX;
	public float baseY;
	public float angle;
	public float length;
	private float tipX;
	private float tipY;

	public MovingBody(float baseX, float baseY, float length, float angle)
	{
		this.baseX = baseX;
		this.baseY = baseY;
		this.length = length;
		this.angle = angle;

		tipX = (float)(baseX + length * Math.cos(angle));
		tipY = (float)(baseY + length * Math.sin(angle));
	}

	public float getTipX()
	{
		return tipX;
	}

	public void rotateBy(float delta)
	{
		this.angle += delta;
		tipX = (float)(baseX + length * Math.cos(this.angle));
		tipY = (float)(baseY + length * Math.sin(this.angle));
	}

	public float getTipY()
	{
		return tipY;
	}
	
	public void setAngle(float angle)
	{
		this.angle = angle;
		tipX = (float)(baseX + length * Math.cos(angle));
		tipY = (float)(baseY + length * Math.sin(angle));
	}
}
