package com.brarofen.carrom.board.carromgame.geometry;

/**
 * Instance of this class just stores float value.
 * 
 */
public class FloatValue {
	/**
	 * Mutable: every holder of the same instance sees values set through setValue.
	 */
	private float value;

	/**
	 * Constructor
	 * 
	 * @param value
	 *            Floating point value to be stored
	 */
	public FloatValue(float value) {
		setValue(value);
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		this.value = value;
	}
}
