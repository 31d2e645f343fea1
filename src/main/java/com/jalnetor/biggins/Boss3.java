/*
 * Runs a laser boss that update slides left from off-screen until it passes the given tube, then
 * stretches three horizontal lasers from the left screen edge to the tube's x. After that,
 * fireLazer is called each frame: every four seconds it shows two violet markers, and every five
 * seconds it moves the two main lasers onto the marked heights, the second mirrored against the
 * first. A third laser appears briefly at the boss's own height when the main pair is far apart.
 * rectangle4, rectangle2 and rectangle3 serve as hitboxes for spriteLazer, spriteLazer2 and
 * spriteLazer3, and rectangle follows the boss.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;

public class Boss3 {
    public Sprite sprite;
    public float x;
    public float y;
    public float dx;
    public float dy;
    public Rectangle rectangle,rectangle2,rectangle3,rectangle4;
    final MainFlappy game;
    int positionSprite;
    public final float maxHealth = 30;
    public boolean canFire = false;
    public float Current = 0f;

    public Sprite healthSprite;
    public Sprite healthSpriteRed;

    public int behaviour;

    public boolean wasUpdated =false;

    public boolean deadBehaviour = false;

    public long firetime = 0;
    public float health =maxHealth;
    public boolean isDead = false;

    public Sprite spriteSplash;
    public Sprite spriteSplash2;

    public Sprite spriteLazer;
    public Sprite spriteLazer2;
    public Sprite spriteLazer3;
    /**
     * The last height picked for the markers; the main lasers take it when they fire, so they land
     * where the markers showed.
     */
    public int random =0;

    /**
     * Every fireLazer call adds frame time here, before arrival too, and fireLazer acts only after
     * it passes 2 seconds.
     */
    public float timeBeh = 0;
    /**
     * time is the nanoTime of the last main laser shot and time1 that of the last marker
     * placement; both start at 0.
     */
    public long time,time1;


    public Boss3(MainFlappy game, Tubes enemy, Tubes enemy2) {
        this.game = game;

        // Starts at 660/480 of the screen width, past the right edge, in integer math.
        x = Gdx.graphics.getWidth()*660/480;

        healthSprite = new Sprite(game.bossHealth, 20,0, 20, 20);
        healthSpriteRed = new Sprite(game.bossHealth, 0,0, 20, 20);

        positionSprite =3;
        sprite = new Sprite(game.enemyTexture, positionSprite*262 + positionSprite * 13 + 262 , 0, -262, 280);
        sprite.setSize((game.bird.sprite.getWidth()*1.2f)*game.biggerSize,
                (game.bird.sprite.getHeight()*1.2f)*game.biggerSize);

        // Places the boss a third of the way up the gap between enemy's top and enemy2's bottom,
        // e.g. a top at 300 and a bottom at 600 give y = 400.
        y = enemy.sprite.getY()+ enemy.sprite.getHeight()+
                (enemy2.sprite.getY()-(enemy.sprite.getY()+enemy.sprite.getHeight()))/3;
        sprite.setPosition(x, y);


        spriteSplash = new Sprite(game.bullet,0,0,33,31);
        spriteSplash.setSize(game.bird.sprite.getWidth()/2.2f, game.bird.sprite.getWidth()/2.2f);
        // The markers start 5000 pixels right of and 2000 below the boss, out of view until
        // fireLazer moves them.
        spriteSplash.setPosition(x+5000, y-2000);
        spriteSplash.setAlpha(1);

        spriteSplash2 = new Sprite(game.bullet,0,0,33,31);
        spriteSplash2.setSize(game.bird.sprite.getWidth()/2.2f, game.bird.sprite.getWidth()/2.2f);
        spriteSplash2.setPosition(x+5000, y-2000);
        spriteSplash2.setAlpha(1);

        spriteSplash.setColor(Color.VIOLET);
        spriteSplash2.setColor(Color.VIOLET);

        spriteLazer = new Sprite(game.lazer);
        // Each laser starts at the left edge at the middle height of enemy, reaches to enemy's x
        // and is a tenth of a bird height thick.
        spriteLazer.setPosition(0, enemy.sprite.getY()+enemy.sprite.getHeight()/2);
        spriteLazer.setSize(enemy.sprite.getX(), game.bird.sprite.getHeight()/10);
        rectangle4 = new Rectangle(spriteLazer.getX(), spriteLazer.getY(), spriteLazer.getWidth(), spriteLazer.getHeight());

        spriteLazer2 = new Sprite(game.lazer);
        spriteLazer2.setPosition(0, enemy.sprite.getY()+enemy.sprite.getHeight()/2);
        spriteLazer2.setSize(enemy.sprite.getX(), game.bird.sprite.getHeight()/10);
        rectangle2 = new Rectangle(spriteLazer2.getX(), spriteLazer2.getY(), spriteLazer2.getWidth(), spriteLazer2.getHeight());

        spriteLazer3 = new Sprite(game.lazer);
        spriteLazer3.setPosition(0, enemy.sprite.getY()+enemy.sprite.getHeight()/2);
        spriteLazer3.setSize(enemy.sprite.getX(), game.bird.sprite.getHeight()/10);
        rectangle3 = new Rectangle(spriteLazer3.getX(), spriteLazer3.getY(), spriteLazer3.getWidth(), spriteLazer3.getHeight());


        healthSprite.setSize(sprite.getWidth(), sprite.getHeight()/5f);
        healthSprite.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);

        healthSpriteRed.setSize(sprite.getWidth(), sprite.getHeight()/5f);
        healthSpriteRed.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);

        rectangle = new Rectangle(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());

        dx = Gdx.graphics.getWidth()*320/480;
        dy = 100;
    }

    public boolean update(Tubes tubes){
        boolean arrived =true;
        x -= dx * Gdx.graphics.getDeltaTime();
        if(sprite.getX()<tubes.sprite.getX()){
            dx = 0;
            // On arrival, the lasers are stretched to the tube's x and the widths copied by hand,
            // since each Rectangle is a separate object from its sprite.
            spriteLazer.setSize(tubes.sprite.getX(), game.bird.sprite.getHeight()/10);
            spriteLazer2.setSize(tubes.sprite.getX(), game.bird.sprite.getHeight()/10);
            spriteLazer3.setSize(tubes.sprite.getX(), game.bird.sprite.getHeight()/10);
            rectangle4.setWidth(spriteLazer.getWidth());
            rectangle2.setWidth(spriteLazer2.getWidth());
            rectangle3.setWidth(spriteLazer3.getWidth());
            wasUpdated=true;
        }else {
            sprite.setPosition(x, y);
            rectangle.setPosition(x,y);

            arrived = false;
        }
        return arrived;
    }
    public void animation(){
    }

    public void fireLazer(Tubes tubes){
        if(wasUpdated && timeBeh>2){
            // third laser at the boss height, only when the two main lasers are far apart
            if(TimeUtils.nanoTime()-time>500000000 && TimeUtils.nanoTime()-time<3000000000l ){
                if(Math.abs(spriteLazer2.getY()-spriteLazer.getY())>game.bird.sprite.getHeight()*9){
                    spriteLazer3.setPosition(0,sprite.getY());
                    rectangle3.setPosition(spriteLazer3.getX(),spriteLazer3.getY());
                }
            }else{
                // Outside the 0.5 to 3 second window, the third laser and its hitbox are parked
                // far off-screen; inside the window with the main lasers close together, it stays
                // where it last was.
                spriteLazer3.setPosition(-10000,-10000);
                rectangle3.setPosition(spriteLazer3.getX(),spriteLazer3.getY());
            }

            // show where the next lasers will hit before they fire
            if(TimeUtils.nanoTime()-time1>4000000000l){
                // MathUtils.random with ints includes both ends, picking a height from the tube's
                // bottom up to 1/1.2 of its height above it.
                random = MathUtils.random((int) (tubes.sprite.getY()),(int) (tubes.sprite.getY())+(int)(tubes.sprite.getHeight()/1.2f));
                spriteSplash.setPosition(tubes.sprite.getX(), random);
                // The second marker mirrors the first: screen height minus the pick plus the
                // ground height, e.g. 800 - 300 + 100 = 600.
                spriteSplash2.setPosition(tubes.sprite.getX(),  Gdx.graphics.getHeight() - random + game.groundClass.sprite.getHeight());
                time1 = TimeUtils.nanoTime();
            }
            // Resetting time1 along with time makes the next markers appear 4 seconds after each
            // shot, one second before the next shot at 5.
            if(TimeUtils.nanoTime()-time>5000000000l){
                spriteLazer.setPosition(0, random);
                spriteLazer2.setPosition(0, Gdx.graphics.getHeight() - random + game.groundClass.sprite.getHeight());
                rectangle4.setPosition(spriteLazer.getX(), spriteLazer.getY());
                rectangle2.setPosition(spriteLazer2.getX(), spriteLazer2.getY());
                time = TimeUtils.nanoTime();
                time1 = TimeUtils.nanoTime();
            }
        }

        timeBeh+=Gdx.graphics.getDeltaTime();
        // The health bars are refreshed here on every call because update stops moving the boss
        // once it arrives.
        healthSpriteRed.setSize(sprite.getWidth() *health/maxHealth, healthSpriteRed.getHeight());

        healthSprite.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);

        healthSpriteRed.setPosition(sprite.getX(), sprite.getY()+sprite.getHeight()+sprite.getHeight()/5f);
    }

}
