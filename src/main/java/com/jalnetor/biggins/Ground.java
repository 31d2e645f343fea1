/*
 * Builds the ground: a sprite of game.ground as wide as the screen and a fifth of its height, plus
 * a Rectangle at the bottom edge.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

public class Ground {
	
	final MainFlappy game;
	
	public Sprite sprite;
	public Rectangle rectangle;

	public Ground(final MainFlappy game_) {
		this.game = game_;
		this.sprite = new Sprite(game.ground);
		// getHeight() returns an int, so /5 truncates: a 1001 px screen gives 200.
		this.sprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()/5);
		// The rectangle starts left of the screen at -200/480 of the width (-200 px at width 480)
		// and is twice the sprite's width.
		this.rectangle = new Rectangle (Gdx.graphics.getWidth()*(-200f)/480, 0, this.sprite.getWidth()*2, this.sprite.getHeight());
	}
}
