/*
 * Spinning projectile that goes out and comes back. Each update() moves it by its velocity and
 * tracks distance travelled. After one screen width outbound it switches to a fixed rightward
 * speed and mirrors its vertical speed. After another screen width it sets canDelete. The
 * collision rectangle follows the sprite position.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.jalnetor.biggins.MainFlappy;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

public class Boomerang {
    public float x, y, dx, dy;
    public float distance = 0;
    public boolean canDelete = false;
    public boolean back = false;
    public boolean dell = false;
    public Sprite sprite;
    final MainFlappy game;
    public Rectangle rectangle;

    public Boomerang(final MainFlappy gam, float xx, float yy, float dxx, float dyy){
        game = gam;
        sprite = new Sprite(game.boomerang, 0, 0, 24, 28);
        x = xx;
        y = yy;
        dx = Gdx.graphics.getWidth() * -200 / 480;
        dy = 0;
        sprite.setSize(game.bird.sprite.getWidth() / 3.4f, game.bird.sprite.getWidth() / 3.4f);
        sprite.setPosition(x, y);
        rectangle = new Rectangle(x, y, sprite.getWidth(), sprite.getHeight());
        dx = dxx;
        dy = dyy;
    }
    public void update() {
        sprite.rotate(12);
        x += dx*Gdx.graphics.getDeltaTime();
        y += dy*Gdx.graphics.getDeltaTime();
        // Distance grows only while dx is negative, so the outbound check fires only for a
        // leftward throw.
        distance -= dx*Gdx.graphics.getDeltaTime();


        if (back == false && distance > Gdx.graphics.getWidth()) {
            // Integer arithmetic gives 200 px/s per 480 px of width, e.g. 960*200/480 = 400.
            dx = Gdx.graphics.getWidth() * 200 / 480;
            dy = -dy;
            back = true;
            distance = 0;
        }

        sprite.setPosition(x, y);

        rectangle.setPosition(x, y);
        sprite.setOriginCenter();
        // While returning, dx is positive, so distance goes below zero; abs catches that.
        if (back == true && Math.abs(distance) > Gdx.graphics.getWidth()) {
            canDelete = true;
        }


    }
}
