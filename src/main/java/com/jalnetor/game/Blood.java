/*
 * Short blood-splash effect. It cuts 500x460 frames from the game's blood texture, sizes them at
 * 2.4 times the bird, and centres them near the given point. Each anim() call advances the frame
 * and drifts the sprite left until candelete is raised.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.jalnetor.biggins.MainFlappy;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Blood {
    public float Current = 0;
    public boolean candelete = false;
    final MainFlappy game;
    public Sprite sprite;
    public float x, y;
    public Blood(final MainFlappy gam, float xx, float yy)
    {
        game = gam;
        sprite = new Sprite(game.bloodTexture, 0, 0, 500, 460);
        sprite.setSize(game.bird.sprite.getWidth() * 2.4f, game.bird.sprite.getHeight() * 2.4f);
        x = xx;
        y = yy;
        sprite.setPosition(x - game.bird.sprite.getWidth() / 2, y - game.bird.sprite.getHeight());
    }
    public void anim()
    {
        // Current advances by 10 per second, so the frame index (int) Current runs 0 to 5 and
        // passes 5 after about half a second.
        Current += 10*Gdx.graphics.getDeltaTime();
        sprite.setRegion(((int) Current * 500), 0, 500, 460);
        if (Current > 5)
        {
            Current = 0;
            candelete = true;
        }
        // The leftward drift scales with screen height: 200 px/s on an 800-px-tall screen, 270
        // px/s at 1080.
        sprite.setX(sprite.getX() - 200*Gdx.graphics.getDeltaTime()*Gdx.graphics.getHeight()/800);
    }
}
