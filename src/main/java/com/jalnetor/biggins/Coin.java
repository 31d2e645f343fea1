package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

/**
 * A coin that scrolls left and stays vertically centred in the gap between the first two tubes.
 */
public class Coin {
    final MainFlappy game;
    public Sprite sprite;
    public Rectangle rectangle;
    public float x, y;
    
    public Coin(final MainFlappy game, float x1, float y1) {
        this.game = game;
        
        // A negative source width mirrors the coin image.
        sprite = new Sprite(game.itemsTexture, 44, 0, -44, 55);
        x = x1;
        y = y1;
        
        sprite.setPosition(x, y);
        sprite.setSize(game.bird.sprite.getWidth() / 2f, game.bird.sprite.getHeight() / 1.8f);
        
        rectangle = new Rectangle(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
    }
    
    public void update(float v) {
        // Scaling by frame time makes v a speed in pixels per second.
        x -= Gdx.graphics.getDeltaTime() * v;
        sprite.setX(x);
        rectangle.setX(x);
        
        goTube();
    }
    
    public void goTube() {
        float tube1 = game.tubesArray.get(0).sprite.getY() + game.tubesArray.get(0).sprite.getHeight();
        float tube2 = game.tubesArray.get(1).sprite.getY();
        float tube3 = game.tubesArray.get(0).sprite.getY();
        // tube1 minus (height0 + tube3) cancels out, so the coin's centre is the gap midpoint. For
        // example, a lower tube top at 300 and an upper tube bottom at 500 give 400.
        y = tube1 + (tube2 - (game.tubesArray.get(0).sprite.getHeight() + tube3)) / 2f - sprite.getHeight() / 2f;
        sprite.setY(y);
        rectangle.setY(y);
    }
}
