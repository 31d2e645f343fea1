/*
 * Ground strip sized to the full screen width and a fifth of its height. Its collision rectangle
 * is twice as wide and starts left of the screen.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.jalnetor.biggins.MainFlappy;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

public class Ground {
    public Sprite sprite;
    final MainFlappy game;
    public Rectangle rectangle;

    public Ground(final MainFlappy gam) {
        game = gam;
        sprite = new Sprite(game.ground);
        sprite.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()/5);
        // The x offset scales -200 per 480 px of width, e.g. -400 on a 960-wide screen.
        rectangle = new Rectangle(-200f * Gdx.graphics.getWidth() / 480f, 0, sprite.getWidth() * 2, sprite.getHeight());
    }
}
