/*
 * Moves and draws a boss through three phases, each driven by a per-frame call from outside.
 * update slides it left from its spawn until it passes the given tube. JumpOnFlappy then steers it
 * straight at the bird, and once it lands it stays on the bird, spinning and adding to the bird's
 * dy. After two seconds on the bird, back is set and backBehaviour flies it back toward a point
 * above the tube. After each move the sprite, the hitbox rectangle and both health bars are
 * resynced from x and y, and the flags wasOnFlappy, timeOverlapsed and back carry the phase
 * between calls.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;

public class Boss2 {
    public Sprite sprite;
    public float x;
    public float y;
    public float dx;
    public float dy;
    public Rectangle rectangle;
    final MainFlappy game;
    /**
     * Column index into the sprite sheet, whose full-size frames sit at a pitch of 262 plus a
     * 13-pixel gap; the small frames used by update sit at 91 plus 4.
     */
    public int positionSprite;
    public final float maxHealth = 60;
    public boolean canFire = false;
    /**
     * update adds 2 per second to this counter and subtracts 2.8 once it passes 2.8, so it stays
     * below 2.8 as long as one frame adds less than that.
     */
    public float Current = 0f;

    public Sprite healthSprite;
    public Sprite healthSpriteRed;

    public int behaviour;

    public boolean wasUpdated =false;

    public boolean deadBehaviour = false;

    /**
     * backBehaviour stamps this with TimeUtils.nanoTime() on every call while returning, so
     * afterwards it holds the time of the final return step.
     */
    public long timeAttack = 0;
    public float health =maxHealth;
    public boolean isDead = false;

    public boolean wasOnFlappy = false;
    /**
     * Seconds spent on the bird; past 2, JumpOnFlappy sets back, and backBehaviour zeroes it.
     */
    public float timeOverlapsed = 0F;
    public boolean back = false;
    public Boss2(MainFlappy game, float posX, float posY) {
        this.game = game;
        positionSprite =2;
        // The region starts at the right edge of column 2 (2*262 + 2*13 + 262 = 812) with width
        // -262, so the frame spanning 550 to 812 is drawn mirrored.
        sprite = new Sprite(game.enemyTexture, positionSprite*262 + positionSprite * 13 + 262 , 0, -262, 280);

        healthSprite = new Sprite(game.bossHealth, 20,0, 20, 20);
        healthSpriteRed = new Sprite(game.bossHealth, 0,0, 20, 20);

        x = Gdx.graphics.getWidth()*660/480;
        x = posX;
        sprite.setSize((game.bird.sprite.getWidth()*1.2f)*game.biggerSize,
                (game.bird.sprite.getHeight()*1.2f)*game.biggerSize);

        // Spawn height is posY plus 300/800 of the screen height, in integer math, plus two and a
        // half boss heights.
        y = posY+(Gdx.graphics.getHeight()*300/800)+sprite.getHeight()*2.5f;
        sprite.setPosition(x, y);

        healthSprite.setSize(sprite.getWidth(), sprite.getHeight()/5f);
        healthSprite.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);

        healthSpriteRed.setSize(sprite.getWidth(), sprite.getHeight()/5f);
        healthSpriteRed.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);

        rectangle = new Rectangle(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());

        // Leftward speed in pixels per second, two thirds of the screen width in integer math,
        // e.g. 1080 * 320 / 480 = 720.
        dx = Gdx.graphics.getWidth()*320/480;
        dy = 100;
    }

    /**
     * Shows this column's full-size frame mirrored; animation1 shows the same frame unmirrored,
     * starting at 550.
     */
    public void animation(){
        sprite.setRegion(positionSprite*262 + positionSprite * 13 + 262 , 0, -262, 280);
    }
    public void animation1(){
        sprite.setRegion(positionSprite*262 + positionSprite * 13 , 0, 262, 280);
    }

    /**
     * Returns true once arrived. The test reads sprite.getX(), which only the moving branch
     * refreshes, so it sees the previous call's position while x has already advanced.
     */
    public boolean update(Tubes tubes){
        boolean arrived =true;
        x -= dx * Gdx.graphics.getDeltaTime();
        if(sprite.getX()<tubes.sprite.getX()){
            dx = 0;
            wasUpdated=true;
        }else {
                Current = Current +  2* Gdx.graphics.getDeltaTime();

            if(Current>2.8){
                Current = (float) (Current - 2.8);
            }
            if(!back){
                // The small 91x93 frame is mirrored (start 281, width -91 for column 2) unless
                // back is set.
                sprite.setRegion(positionSprite*91 + positionSprite * 4 + 91,0,-91,93);
            }else {
                sprite.setRegion(positionSprite*91 + positionSprite * 4,0,91,93);
            }
            rectangle.setPosition(x, y);
            sprite.setPosition(x, y);

            healthSprite.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);
            healthSpriteRed.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);
            // The red bar's width scales with remaining health, e.g. 30 of 60 gives half the boss
            // width.
            healthSpriteRed.setSize(sprite.getWidth() *health/maxHealth, healthSpriteRed.getHeight());

            arrived = false;
        }
        return arrived;
    }

    public boolean JumpOnFlappy(Bird bird){
        boolean landed=true;
        if (!wasOnFlappy) {

            float distanceX = sprite.getX() - bird.sprite.getX();
            float distanceY = sprite.getY() - bird.sprite.getY();
            if (distanceY == 0) {
                distanceY = 0.001f;
            }
            // sequence is the x:y ratio of the boss-to-bird offset, so stepping x by -v and y by
            // -v/sequence moves along that line; 200 right and 100 above gives sequence 2 and a y
            // step half the x step. The zero guards keep the division finite, but a ratio of 0.001
            // gives a very large vertical step.
            float sequence = distanceX / distanceY;
            // The horizontal step is 100 pixels per second per 480 of screen width, about 1.67
            // pixels a frame at 480 wide and 60 fps.
            x += (-100f * Gdx.graphics.getWidth()) / 480 * Gdx.graphics.getDeltaTime();
            System.out.println(sequence);
            if (sequence == 0) {
                sequence = 0.001f;
            }
            y += (-100 / sequence) * Gdx.graphics.getWidth() / 480 * Gdx.graphics.getDeltaTime();

            // Dropping below 0 resets the boss to mid-screen, and passing the left edge snaps it
            // to the bird's x.
            if (y < 0) {
                y = Gdx.graphics.getHeight() / 2;
            }
            if (x < 0) {
                x = bird.sprite.getX();
            }
            sprite.setPosition(x, y);

            healthSprite.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);
            healthSpriteRed.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);
            healthSpriteRed.setSize(sprite.getWidth() *health/maxHealth, healthSpriteRed.getHeight());

            rectangle.setPosition(x,y);
        }
        if(wasOnFlappy){
            // Once landed, x no longer changes, the sprite turns 50 degrees per call and bird.dy
            // grows every frame until back takes over.
            timeOverlapsed +=Gdx.graphics.getDeltaTime();

            float distanceX = sprite.getX() - bird.sprite.getX();
            float distanceY = sprite.getY() - bird.sprite.getY();
            if (distanceY == 0) {
                distanceY = 0.001f;
            }
            float sequence = distanceX / distanceY;
            x += (-0f * Gdx.graphics.getWidth()) / 480 * Gdx.graphics.getDeltaTime();
            if (sequence == 0) {
                sequence = 0.001f;
            }
            y += (-100 / sequence) * Gdx.graphics.getWidth() / 480 * Gdx.graphics.getDeltaTime();

            sprite.rotate(50);
            // push the bird down while the boss sits on it
            bird.dy +=Gdx.graphics.getHeight()*1.1f/800;


            sprite.setPosition(x,y);

            if (y < 0) {
                y = Gdx.graphics.getHeight() / 2;
            }
            if (x < 0) {
                x = bird.sprite.getX();
            }


            healthSprite.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);
            healthSpriteRed.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);
            healthSpriteRed.setSize(sprite.getWidth() *health/maxHealth, healthSpriteRed.getHeight());

            // Pinning the hitbox to the bird keeps the overlap test below true for the whole ride.
            rectangle.setX(game.bird.sprite.getX());
            rectangle.setY(game.bird.sprite.getY());

            // With the origin centred, the accumulated rotation is drawn around the sprite centre.
            sprite.setOriginCenter();

        }
        if(timeOverlapsed>2){
            back = true;
        }

       // Landing needs an overlap and the boss's left edge less than a third of a bird width right
       // of the bird's.
       if(rectangle.overlaps(game.bird.rectangle)
        && sprite.getX() -game.bird.sprite.getX() <game.bird.sprite.getWidth()/3f){
            wasOnFlappy = true;
        }else landed = false;
        return landed;
    }

    /**
     * While back is set, each call flies the boss right and toward a point one fifth of the tube
     * height above the tube top, using the same ratio stepping as JumpOnFlappy.
     */
    public void backBehaviour(Tubes tube){
        if(back){
            sprite.setRotation(0);

            float distanceY = tube.sprite.getY()+ tube.sprite.getHeight()*1.2f - sprite.getY();
            float distanceX = tube.sprite.getX() - sprite.getX();
            if (distanceY == 0) {
                distanceY = 0.01f;
            }
            float sequence = distanceX / distanceY;
            if(sequence ==0){
                sequence = 0.01f;
            }

            x += (100f * Gdx.graphics.getWidth()) / 480 * Gdx.graphics.getDeltaTime();
            y += (100 / sequence) * Gdx.graphics.getWidth() / 480 * Gdx.graphics.getDeltaTime();

            if (y < 0) {
                y = Gdx.graphics.getHeight() / 2;
            }
            if (x < 0) {
                x = tube.sprite.getX();
            }

            sprite.setPosition(x, y);

            healthSprite.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);
            healthSpriteRed.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);
            healthSpriteRed.setSize(sprite.getWidth() *health/maxHealth, healthSpriteRed.getHeight());

            rectangle.setPosition(x, y);

            // Clearing back ends the return, but the resets below still run on this last call,
            // leaving wasOnFlappy false, timeOverlapsed zero and timeAttack stamped.
            if(x>=tube.sprite.getX()){
                back =false;
            }

            sprite.setOriginCenter();
            timeAttack = TimeUtils.nanoTime();
            wasOnFlappy = false;
            timeOverlapsed = 0;
        }
    }
}
