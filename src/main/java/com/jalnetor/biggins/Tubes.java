/*
 * Models one obstacle column of a side-scrolling game: a stretched body sprite, a cap sprite on
 * its open end (two caps for a floating segment), a collision rectangle kept in step with the
 * body, and a splash sprite with its own rectangle. One of three constructors fixes the shape from
 * the screen size in Gdx.graphics and the textures and enemy counts held by MainFlappy. After
 * that, update scrolls the column left each frame and draw renders it into game.batch. The two
 * movement methods drive a pair of tubes together, with this one as the lower tube (cap on its top
 * edge) and the argument as the upper tube (cap on its bottom edge).
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

public class Tubes {
    /**
     * down marks a tube rising from the lower area, up a tube hanging from the top edge; the
     * two-height constructor sets all three.
     */
    public boolean down = false, up = false, upAndDown = false;
    /**
     * Scroll speed in pixels per second; update multiplies it by frame time, so at 60 fps a tube
     * moves about 3.3 pixels per frame.
     */
    public float dx = 200;
    /**
     * The positional constructor sets at most one of canEnemy, canEnemy1 and canEnemy2;
     * behaviourUpandDown moves nothing while canEnemy is true.
     */
    public boolean canEnemy = false;
    public Sprite sprite, sprite2, sprite3;
    public Rectangle rectangle;
    /**
     * x and y copy the body position at construction; spriteHeight keeps the starting height,
     * which behaviourUpandDown uses as the point to stop shrinking.
     */
    public float x, y, spriteHeight, spriteWidth;
    /**
     * Direction flags for the paired movement; behaviourUpandDown also writes the partner's flags
     * to the opposite state.
     */
    public boolean upGo = true, downGo = false;
    /**
     * Step of one hundredth of the screen height, e.g. 8 pixels at 800 high; the tubeUpUPDownDown
     * overload without speed uses a tenth of it.
     */
    public final float downgo = Gdx.graphics.getHeight() / 100f, upgo = Gdx.graphics.getHeight() / 100f;
    public Sprite spriteSplash;
    public boolean canSplash = true;
    public Rectangle rectangleSplash;
    /**
     * overlaaaps is set by behaviourUpandDown on overlap and never cleared in this class.
     */
    public boolean canSplashDraw = true, overlaaaps = false;
    public boolean canEnemy1 = false;
    public boolean canEnemy2 = false;
    public boolean canBoss = false;
    /**
     * Tube width is the screen width divided by 4.4, so 480 wide gives about 109 pixels.
     */
    public final float widthTube = Gdx.graphics.getWidth() / 4.4f;
    /**
     * Cap height scaled from 40 pixels at an 800-pixel-high reference screen, e.g. 80 at 1600.
     */
    public final float heightSp2 = 40f * Gdx.graphics.getHeight() / 800;
    final MainFlappy game;
    /**
     * Builds a lower tube standing at a fifth of the screen height with a random height, plus the
     * cap on its top edge.
     */
    public Tubes(final MainFlappy game) {
        this.game = game;
        sprite = new Sprite(game.bottomTube, 0, 24, 52, 296);
        // Start x is the screen width times 550/480 in integer arithmetic, placing the tube just
        // past the right edge; y is a fifth of the height, also integer-divided.
        sprite.setPosition(((Gdx.graphics.getWidth() * 550 / 480)), (Gdx.graphics.getHeight() / 5));
        // Height is the screen height minus an unscaled 30 to 70 minus 500/800 of the screen, e.g.
        // 800 - 50 - 500 = 250.
        sprite.setSize(widthTube, Gdx.graphics.getHeight() - MathUtils.random(30,70) - Gdx.graphics.getHeight() * 500 / 800);
        sprite2 = new Sprite(game.tubeDown, 0,0,52,24);
        sprite2.setSize(sprite.getWidth(), heightSp2);
        // The cap sits flush with the top of the body at y + height - cap height.
        sprite2.setPosition(sprite.getX(), sprite.getY() + sprite.getHeight() - sprite2.getHeight());

        rectangle = new Rectangle(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
        x = sprite.getX();
        y = sprite.getY();
        spriteHeight = sprite.getHeight();
        spriteWidth = sprite.getWidth();

        spriteSplash = new Sprite(game.bullet, 0,0, 33, 31);
        spriteSplash.setSize(game.bird.sprite.getWidth() / 1.4f, game.bird.sprite.getWidth() / 1.4f);
        // The splash starts far off screen, so drawing it shows nothing until behaviourSpriteSlash
        // places it on the tube.
        spriteSplash.setPosition(x + 5000, y - 2000);
        spriteSplash.setAlpha(1);
        rectangleSplash = new Rectangle(spriteSplash.getX(), spriteSplash.getY(), spriteSplash.getWidth(), spriteSplash.getHeight());
    }
    /**
     * Even positions give a lower tube at least the given height and choose an enemy type; odd
     * positions give an upper tube whose bottom lies above a lower tube built with the same
     * height.
     */
    public Tubes(final MainFlappy game, int position, float height) {
        this.game = game;
        boolean endR = true;

        if (position % 2 == 1) {
            up = true;
            canEnemy = false;

        }

        if (position % 2 == 0)
            down = true;
            // Only the assignment of down belongs to the preceding if; the body sprite is created
            // for every position.
            sprite = new Sprite(game.bottomTube, 0, 24, 52, 296);



        if (down) {
            sprite.setPosition(((Gdx.graphics.getWidth() * 550 / 480)), (Gdx.graphics.getHeight() / 5));
            // Height is height plus 30 to 70 scaled by H/800, so at 800 high and height 200 it is
            // 230 to 270, with the top edge at 160 plus that.
            sprite.setSize(widthTube, MathUtils.random(30,70) * Gdx.graphics.getHeight() / 800 + height);
            sprite2 = new Sprite(game.tubeDown, 0,0,52,24);
            sprite2.setSize(sprite.getWidth(), heightSp2);
            sprite2.setPosition(sprite.getX(), sprite.getY() + sprite.getHeight() - sprite2.getHeight());
        }

        if (up) {
            // y reduces to height + H/5 + 230..240 scaled by H/800; at H 800 and height 200 that
            // is 590 to 600, against a same-height lower tube topping out at 390 to 430, leaving a
            // 160 to 210 pixel gap.
            sprite.setPosition((Gdx.graphics.getWidth() * 550 / 480 ), (Gdx.graphics.getHeight() - (Gdx.graphics.getHeight() - height - Gdx.graphics.getHeight() / 5 )) + MathUtils.random(230,240) * Gdx.graphics.getHeight() / 800);
            // The height fills to the top of the screen, and the cap goes on the bottom edge
            // facing the gap.
            sprite.setSize(widthTube, Gdx.graphics.getHeight() - sprite.getY());
            sprite2 = new Sprite(game.tubeUp, 0, 0, 52, 24);
            sprite2.setSize(sprite.getWidth(), heightSp2);
            sprite2.setPosition(sprite.getX(), sprite.getY());

        }

        x = sprite.getX();
        y = sprite.getY();
        rectangle = new Rectangle(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
        spriteHeight = sprite.getHeight();
        spriteWidth = sprite.getWidth();

        spriteSplash = new Sprite(game.bullet, 0,0, 33, 31);
        spriteSplash.setSize(game.bird.sprite.getWidth() / 1.4f, game.bird.sprite.getWidth() / 1.4f);
        spriteSplash.setPosition(x + 5000, y - 2000);
        spriteSplash.setAlpha(1);
        rectangleSplash = new Rectangle(spriteSplash.getX(), spriteSplash.getY(), spriteSplash.getWidth(), spriteSplash.getHeight());

        if (position % 2 == 0) {
            down = true;
            // roll random enemy types until one with a remaining count is picked
            while (endR) {
                // When all three counts are used up the loop ends after this pass with the enemy
                // flags left false; the counts are only read here, not decremented.
                if (game.countEnemy11 <= 0 && game.countEnemy22 <= 0 && game.countEnemy33 <= 0)
                    endR = false;
                // Rolls 1 to 6, weighting canEnemy, canEnemy1 and canEnemy2 as 1:2:3; a roll whose
                // type has no count left repeats the loop.
                int k1 = MathUtils.random(1,6);
                if (k1 == 1 && game.countEnemy11 > 0) {
                    canEnemy = true;
                    canEnemy1 = false;
                    canEnemy2 = false;
                    endR = false;
                }
                if ((k1 == 2 || k1 == 3) && game.countEnemy22 > 0) {
                    canEnemy = false;
                    canEnemy1 = true;
                    canEnemy2 = false;
                    endR = false;
                }
                if ((k1 >= 4 && k1 <= 6) && game.countEnemy33 > 0) {
                    canEnemy = false;
                    canEnemy1 = false;
                    canEnemy2 = true;
                    endR = false;
                }
            }
        }

    }
    /**
     * Builds a floating segment of height1 placed like an upper tube, with the tubeUp cap on its
     * bottom edge and the tubeDown cap sprite3 on its top edge; canEnemy is set, so
     * behaviourUpandDown leaves it still.
     */
    public Tubes(final MainFlappy game, float height, float height1) {
        this.game = game;
        upAndDown = true;
        up = true;
        down = true;
        canEnemy = true;
        sprite = new Sprite(game.bottomTube, 0, 24, 52, 296);
        sprite.setPosition(((Gdx.graphics.getWidth() * 550 / 480)), Gdx.graphics.getHeight() - (Gdx.graphics.getHeight() - height - Gdx.graphics.getHeight() / 5) + MathUtils.random(230,240) * Gdx.graphics.getHeight() / 800);
        sprite.setSize(widthTube, height1);

        sprite2 = new Sprite(game.tubeUp, 0,0,52,24);
        sprite2.setSize(sprite.getWidth(),heightSp2);
        sprite2.setPosition(sprite.getX(), sprite.getY());

        sprite3 = new Sprite(game.tubeDown, 0,0,52,24);
        sprite3.setSize(sprite.getWidth(),heightSp2);
        // The offset uses sprite2's height, equal to sprite3's since both are heightSp2.
        sprite3.setPosition(sprite.getX(), sprite.getY() + sprite.getHeight() - sprite2.getHeight());

        x = sprite.getX();
        y = sprite.getY();

        rectangle = new Rectangle(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
        spriteHeight = sprite.getHeight();
        spriteWidth = sprite.getWidth();


        spriteSplash = new Sprite(game.bullet, 0,0, 33, 31);
        spriteSplash.setSize(game.bird.sprite.getWidth() / 1.4f, game.bird.sprite.getWidth() / 1.4f);
        spriteSplash.setPosition(x + 5000, y - 2000);
        spriteSplash.setAlpha(1);
        rectangleSplash = new Rectangle(spriteSplash.getX(), spriteSplash.getY(), spriteSplash.getWidth(), spriteSplash.getHeight());
    }

    /**
     * Only the body, caps and collision rectangle move; the splash sprite and rectangleSplash keep
     * their place.
     */
    public void update() {
        x -= dx * Gdx.graphics.getDeltaTime();
        sprite.setX(x);
        sprite2.setX(sprite.getX());
        if (upAndDown)
            sprite3.setX(sprite.getX());
        rectangle.setX(x);
    }

    /**
     * Each call moves each end by downgo, H/100. Growing this tube upward and the partner downward
     * closes the gap by 2*H/100, e.g. 16 pixels at 800 high, and shrinking opens it. Returns true
     * only on the call where a shrinking tube has dropped below its starting height and is
     * switched back to growing.
     */
    public boolean behaviourUpandDown(final Tubes tube) {
        boolean ismove = true;

        if (!canEnemy && upGo) {
            tube.downGo = true;
            tube.upGo = false;
            sprite.setSize(sprite.getWidth(), sprite.getHeight() + downgo);
            sprite2.setPosition(sprite.getX(), sprite.getY() + sprite.getHeight() - sprite2.getHeight());
            rectangle.setSize(sprite.getWidth(), sprite.getHeight());
            tube.sprite.setSize(tube.sprite.getWidth(), tube.sprite.getHeight() + downgo);
            // The partner grows downward, so its y drops by the same step its height rises,
            // keeping its top edge fixed.
            tube.sprite.setY(tube.sprite.getY() - downgo);
            tube.sprite2.setPosition(tube.sprite.getX(), tube.sprite.getY());
            tube.rectangle.setSize(tube.sprite.getWidth(), tube.sprite.getHeight());
            tube.rectangle.setY(tube.sprite.getY());

        }
        if (!canEnemy && downGo) {
            tube.downGo = false;
            tube.upGo = true;
            sprite.setSize(sprite.getWidth(), sprite.getHeight() - upgo);
            sprite2.setPosition(sprite.getX(), sprite.getY() + sprite.getHeight() - sprite2.getHeight());
            rectangle.setSize(sprite.getWidth(), sprite.getHeight());
            tube.sprite.setSize(tube.sprite.getWidth(), tube.sprite.getHeight() - upgo);
            tube.sprite2.setPosition(tube.sprite.getX(), tube.sprite.getY());
            tube.rectangle.setSize(tube.sprite.getWidth(), tube.sprite.getHeight());
            tube.sprite.setY(tube.sprite.getY() + upgo);
            tube.rectangle.setY(tube.sprite.getY());

        }
        // The two ifs run in sequence, so whichever flag was set on entry, an overlap leaves this
        // tube in downGo and the partner in upGo, and sets overlaaaps.
        if (rectangle.overlaps(tube.rectangle)) {
            if (downGo) {
                downGo = false;
                upGo = true;
                tube.downGo = true;
                tube.upGo = false;
                overlaaaps = true;
            }
            if (upGo) {
                downGo = true;
                upGo = false;
                tube.downGo = false;
                tube.upGo = true;
                overlaaaps = true;
            }
        }
        // spriteHeight is the height at construction, so shrinking stops one step below it.
        if (downGo && sprite.getHeight() < spriteHeight) {
            downGo = false;
            upGo = true;
            tube.downGo = true;
            tube.upGo = false;
        }
        else ismove = false;
        return ismove;
    }
    /**
     * Shifts the pair together instead of resizing the gap. This tube's top edge and the partner's
     * bottom edge move by H/1000 per call, e.g. 0.8 pixels at 800 high, up while upGo and down
     * while downGo. Only this tube's flags change.
     */
    public void tubeUpUPDownDown (final Tubes tube) {
        if (upGo) {
            sprite.setSize(sprite.getWidth(), sprite.getHeight() + downgo / 10);
            sprite2.setPosition(sprite.getX(), sprite.getY() + sprite.getHeight() - sprite2.getHeight());
            rectangle.setSize(sprite.getWidth(), sprite.getHeight());
            tube.sprite.setSize(tube.sprite.getWidth(), tube.sprite.getHeight() - upgo / 10);
            tube.sprite2.setPosition(tube.sprite.getX(), tube.sprite.getY());
            tube.rectangle.setSize(tube.sprite.getWidth(), tube.sprite.getHeight());
            tube.sprite.setY(tube.sprite.getY() + upgo / 10);
            tube.rectangle.setY(tube.sprite.getY());
        }
        if (downGo) {
            sprite.setSize(sprite.getWidth(), sprite.getHeight() - upgo / 10);
            sprite2.setPosition(sprite.getX(), sprite.getY() + sprite.getHeight() - sprite2.getHeight());
            rectangle.setSize(sprite.getWidth(), sprite.getHeight());
            tube.sprite.setSize(tube.sprite.getWidth(), tube.sprite.getHeight() + downgo / 10);
            tube.sprite.setY(tube.sprite.getY() - downgo / 10);
            tube.sprite2.setPosition(tube.sprite.getX(), tube.sprite.getY());
            tube.rectangle.setSize(tube.sprite.getWidth(), tube.sprite.getHeight());
            tube.rectangle.setY(tube.sprite.getY());
        }

        // The pair rises until the partner's bottom passes the top of the screen, then sinks until
        // this tube is shorter than 50/800 of the screen height, e.g. 50 pixels at 800 high.
        if (upGo && tube.sprite.getY() > Gdx.graphics.getHeight()) {
            upGo = false;
            downGo = true;
        }
        if (downGo && sprite.getHeight() < Gdx.graphics.getHeight() * 50 / 800) {
            upGo = true;
            downGo = false;
        }
    }
    /**
     * Same motion with a step of speed/10 per call instead of H/1000; neither overload scales
     * steps by frame time.
     */
    public void tubeUpUPDownDown (final Tubes tube, float speed) {
        if (upGo) {
            sprite.setSize(sprite.getWidth(), sprite.getHeight() + speed / 10);
            sprite2.setPosition(sprite.getX(), sprite.getY() + sprite.getHeight() - sprite2.getHeight());
            rectangle.setSize(sprite.getWidth(), sprite.getHeight());
            tube.sprite.setSize(tube.sprite.getWidth(), tube.sprite.getHeight() - speed / 10);
            tube.sprite2.setPosition(tube.sprite.getX(), tube.sprite.getY());
            tube.rectangle.setSize(tube.sprite.getWidth(), tube.sprite.getHeight());
            tube.sprite.setY(tube.sprite.getY() + speed / 10);
            tube.rectangle.setY(tube.sprite.getY());
        }
        if (downGo) {
            sprite.setSize(sprite.getWidth(), sprite.getHeight() - speed / 10);
            sprite2.setPosition(sprite.getX(), sprite.getY() + sprite.getHeight() - sprite2.getHeight());
            rectangle.setSize(sprite.getWidth(), sprite.getHeight());
            tube.sprite.setSize(tube.sprite.getWidth(), tube.sprite.getHeight() + speed / 10);
            tube.sprite.setY(tube.sprite.getY() - speed / 10);
            tube.sprite2.setPosition(tube.sprite.getX(), tube.sprite.getY());
            tube.rectangle.setSize(tube.sprite.getWidth(), tube.sprite.getHeight());
            tube.rectangle.setY(tube.sprite.getY());
        }

        if (upGo && tube.sprite.getY() > Gdx.graphics.getHeight()) {
            upGo = false;
            downGo = true;
        }
        if (downGo && sprite.getHeight() < Gdx.graphics.getHeight() * 50 / 800) {
            upGo = true;
            downGo = false;
        }
    }

    /**
     * Reshapes the splash to a narrow orange strip (bird width/2.4 by width/1.4) and puts it on
     * the tube's left edge at a random height along the body. Its rectangle moves to match.
     */
    public void behaviourSpriteSlash() {
        spriteSplash.setSize(game.bird.sprite.getWidth() / 2.4f, game.bird.sprite.getWidth() / 1.4f);
        rectangleSplash.setSize(spriteSplash.getWidth(), spriteSplash.getHeight());
        spriteSplash.setColor(Color.ORANGE);
        spriteSplash.setX(sprite.getX());
        spriteSplash.setY(MathUtils.random(sprite.getY(), sprite.getY() + sprite.getHeight()));
        rectangleSplash.setPosition(spriteSplash.getX(), spriteSplash.getY());
    }

    /**
     * Draw order puts the caps over the body and the splash over everything; sprite3 exists only
     * for the two-height constructor, hence the upAndDown check.
     */
    public void draw() {
        sprite.draw(game.batch);
        sprite2.draw(game.batch);
        if (upAndDown)
        sprite3.draw(game.batch);
        if (canSplashDraw)
            spriteSplash.draw(game.batch);
    }
}
