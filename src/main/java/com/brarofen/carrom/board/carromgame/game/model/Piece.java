/*
 * Holds the mutable state of one board piece: its kind, circle shape, velocity, weight, colour,
 * index and pocketed flag, plus a reference to the shared BoardLayout. The copy constructor gives
 * the copy its own Vector2 and Circle but shares the board reference.
 */
package com.brarofen.carrom.board.carromgame.game.model;

import com.brarofen.carrom.board.carromgame.game.model.geometry.Circle;
import com.brarofen.carrom.board.carromgame.game.model.geometry.Vector2;

public class Piece
{
	public enum Kind
	{
		BLACK,
		WHITE,
		STRIKER,
		QUEEN,
        HOLE
	}

	public int index = 0;
	public Vector2 velocity = new Vector2(0.0f, 0.0f);
	public Circle shape = new Circle(0, 0, 0);
	public int color = 0xff000000;
	public BoardLayout board;
	public float weight = 0.0f;
	public boolean pocketed = false;
	public Kind kind;

	/**
	 * Uses an exact comparison with zero, so any tiny leftover velocity still counts as moving.
	 */
	public boolean isMoving()
	{
        return velocity.x != 0 || velocity.y != 0;
	}

	public boolean isInPlay()
	{
        return !pocketed;
	}

	/**
	 * Velocity and shape are rebuilt, so moving the copy leaves the source untouched.
	 */
	public Piece(Piece other)
	{
		this.index = other.index;
		this.velocity = new Vector2(other.velocity);
		this.shape = new Circle(other.shape);
		this.color = other.color;
		this.board = other.board;
		this.weight = other.weight;
		this.pocketed = other.pocketed;
		this.kind = other.kind;
	}

	public Piece()
	{
	}

	@Override
	public String toString()
	{
		// kind has no default, so this throws NullPointerException on a piece from the no-argument
		// constructor until kind is set.
		return "< " + kind.name() + " " + index + " " + shape.toString() + "w= " + weight + " v=" + velocity.toString() + " >";
	}
}
