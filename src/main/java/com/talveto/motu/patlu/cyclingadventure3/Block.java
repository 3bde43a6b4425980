/*
 * Holds one grid cell's data: the first constructor fills row, column, coordinates, index, rect
 * and active flag; the second only ii, jj and index_1, leaving the rest at defaults.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Rect;

public class Block {

	int row;
	int col;
	float x_cor;
	float y_cor;
	int index;
	int ii, jj, index_1;
	Rect rect;
	boolean isActive;
	boolean isMove = false;

	public Block(int row, int col, float x_cor, float y_cor, int index,
			Rect rect, boolean isActive) {
		this.row = row;
		this.col = col;
		this.x_cor = x_cor;
		this.y_cor = y_cor;
		this.index = index;
		this.rect = rect;
		this.isActive = isActive;

	}

	public Block(int ii, int jj, int index) {
		this.ii = ii;
		this.jj = jj;
		this.index_1 =index;
	}

}
