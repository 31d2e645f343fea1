/*
 * Runs a boss that slides in from off-screen until it passes the given tube, then follows that
 * tube's vertical movement through GoUpAndDown. GoUpAndDown also resyncs the sprite, hitbox and
 * health bars and shortens bossTime as health drops. Jumo moves it by dy per second in behaviour
 * 1, and fire returns the x:y ratio of its offset from a target.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

public class Boss4 {
    public Sprite sprite;
    public float x;
    public float y;
    public float dx;
    public float dy;
    public Rectangle rectangle;
    final MainFlappy game;
    public int positionSprite;
    public final float maxHealth = 30;
    public boolean canFire = false;
    public float Current = 0f;
    public boolean canFBoomerang;

    public Sprite healthSprite;
    public Sprite healthSpriteRed;

    public int behaviour;

    public boolean wasUpdated =false;

    public boolean deadBehaviour = false;

    public long firetime = 0;
    public float health =maxHealth;

    /**
     * The attack interval in nanoseconds, 2.3 seconds at full health.
     */
    public long bossTime = 2300000000l;

    public boolean isDead = false;
    public Boss4(MainFlappy game, float posX, float posY) {
        this.game = game;

        x = Gdx.graphics.getWidth()*660/480;

        healthSprite = new Sprite(game.bossHealth, 20,0, 20, 20);
        healthSpriteRed = new Sprite(game.bossHealth, 0,0, 20, 20);

        positionSprite =4;
        sprite = new Sprite(game.enemyTexture, positionSprite*262 + positionSprite * 13 + 262 , 0, -262, 280);
        canFBoomerang = true;
        sprite.setSize((game.bird.sprite.getWidth()*1.2f)*game.biggerSize,
                (game.bird.sprite.getHeight()*1.2f)*game.biggerSize);

        y = posY+(Gdx.graphics.getHeight()*300/800)+sprite.getHeight()*1.4f;
        sprite.setPosition(x, y);

        healthSprite.setSize(sprite.getWidth(), sprite.getHeight()/5f);
        healthSprite.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);

        healthSpriteRed.setSize(sprite.getWidth(), sprite.getHeight()/5f);
        healthSpriteRed.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);

        rectangle = new Rectangle(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());

        dx = Gdx.graphics.getWidth()*320/480;
        dy = 100;
    }

    /**
     * While the boss moves, only the hitbox follows x; GoUpAndDown places the sprite, and the
     * arrival test uses the sprite's last position.
     */
    public boolean update(Tubes tubes){
        boolean arrived =true;
        x -= dx * Gdx.graphics.getDeltaTime();
        if(sprite.getX()<tubes.sprite.getX()){
            dx = 0;
            wasUpdated=true;
        }else {
            rectangle.setPosition(x, y);

            arrived = false;
        }
        return arrived;
    }


    /**
     * Steps y by a thousandth of the screen height per call, whatever the frame time, and the
     * steps cancel when both flags are set. Each lost health point, truncated by the cast, takes
     * 30 ms off bossTime, e.g. health 20 gives 2.0 s and health 0 gives 1.4 s.
     */
    public void GoUpAndDown(Tubes tubes){
        if (tubes.upGo) {
            y += Gdx.graphics.getHeight() / 1000f;
        }
        if (tubes.downGo) {
            y -= Gdx.graphics.getHeight() / 1000f;
        }
        sprite.setPosition(x,y);

        healthSpriteRed.setSize(sprite.getWidth() *health/maxHealth, healthSpriteRed.getHeight());

        healthSprite.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);

        healthSpriteRed.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);

        rectangle.setPosition(x,y);

        // the attack interval shortens as the boss loses health
        bossTime = 2300000000l - 30000000l * (int)(maxHealth-health);
    }

    public void animation(){
    }

    /**
     * Only in behaviour 1 and outside deadBehaviour, y grows by dy (100) pixels per second and the
     * sprite and hitbox follow.
     */
    public void Jumo(){
        if(!deadBehaviour) {
            if (behaviour == 1) {
                    y += dy * Gdx.graphics.getDeltaTime();
                sprite.setY(y);
                rectangle.setY(y);
            }
        }
    }

    /**
     * Returns distanceX/distanceY from the target to the boss; when both share a y, the float
     * division gives an infinite or NaN value instead of throwing.
     */
    public float fire(float targetX, float targetY){
        float distanceX = sprite.getX()-targetX;
        float distanceY = sprite.getY()-targetY;
        return distanceX/distanceY;
    }


}
