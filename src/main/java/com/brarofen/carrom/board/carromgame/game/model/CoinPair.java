/*
 * Holds two pieces together as a single value, with no logic of its own.
 */
package com.brarofen.carrom.board.carromgame.game.model;

public class CoinPair
{
	public Piece first;
    public Piece second;

	public CoinPair(Piece coin1, Piece coin2)
	{
		this.first = coin1;
		this.second = coin2;
	}
}
