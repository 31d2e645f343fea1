/*
 * Runs one boss that enters from past the right edge, stops once its sprite passes the given
 * tube's sprite, then follows that tube up and down with a health bar above it. The constructor
 * sizes the sprite from the bird and places the bar and hit rectangle. After that, update handles
 * the approach, GoUpAndDown the per-frame follow, Jumo a steady climb, and fire an aim ratio. Only
 * GoUpAndDown copies x into the sprite, so update's stop test sees the sprite where the last
 * GoUpAndDown left it.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;

public class Boss5 {


    /**
     * Хранится весь контекст игры
     */
    final MainFlappy game;

    /**
     * Спрайт обьекта - tank boss
     */
    public Sprite sprite;

    /**
     * Координаты босса
     */
    public float x, y;

    /**
     * Скорости по осям
     */
    public float dx, dy;

    /**
     * Текущий тип босса
     */
    public int behaviour;

    /**
     * Здоровье босса
     */
    public float health;
    /**
     * Индекс текущего положения спрайта из спрайт-листа
     */
    public int positionSprite;
    /**
     * Может ли босс стрелять
     */
    public boolean canFire;

    /**
     * Прямоугольник обьекта - tank boss
     */
    public Rectangle rectangle;

    /**
     * Тотальное здоровье босса
     */
    public final float maxHealth = 50;

    /**
     * Спрайт зеленой полосы жизни босса
     */
    public Sprite healthSprite;

    /**
     * Спрайт красной полосы жизни босса
     */
    public Sprite healthSpriteRed;


    /**
     * Текущее состояние полосы жизни
     */
    public float Current = 0;


    /**
     * Был ли обновлен моб
     */
    public boolean wasUpdated = false;
    /**
     * Для смерти
     */
    public boolean deadBehaviour = false;

    /**
     * Время пула
     */
    public long firetime = 0;


    /**
     * Умер ли он...
     */
    public boolean isDead = false;


    /**
     * Конструктор босса
     * @param game
     * @param x
     * @param y
     * @param behaviour
     */

    public Boss5(MainFlappy game, float x, float y, int behaviour) {
        this.game = game;
        // The x argument is not used. getWidth() is an int, so this is integer math: a
        // 480-pixel-wide screen gives 660, off the right edge.
        this.x = Gdx.graphics.getWidth()*660/480;
        this.behaviour = behaviour;
        this.health = maxHealth;

        healthSprite = new Sprite(game.bossHealth, 20, 0, 20, 20); // жизнь
        healthSpriteRed = new Sprite(game.bossHealth, 0, 0, 20, 20); //потеря жизни




        // Callers pass behaviour 1, the only value that assigns sprite and canFire here.
        if(this.behaviour == 1){
            // Frames are 262 px wide with 13 px gaps. Left edge 262+275*5=1637 and width -262
            // select pixels 1375 to 1637, the sixth frame.
            positionSprite = 5;
            // отрицательная ширина отражает кадр по горизонтали
            sprite = new Sprite(game.enemyTexture, 262 + (13)*positionSprite + (262)*positionSprite, 0, -262, 280);
                canFire = true;
        }

        // The boss is 1.2 times the bird's size, times biggerSize.
        sprite.setSize(1.2f * game.bird.sprite.getWidth() * game.biggerSize, 1.2f * game.bird.sprite.getHeight() * game.biggerSize);
        // Integer math again: with an 800-pixel-high screen this is 300 + y + 1.4 sprite heights.
        this.y = Gdx.graphics.getHeight()*300/800 + y + 1.4f*sprite.getHeight();
        sprite.setPosition(this.x, this.y);

        healthSprite.setSize(sprite.getWidth(), sprite.getHeight()/5);
        // The bar is one fifth of the sprite height tall and floats that same distance above the
        // sprite's top.
        healthSprite.setPosition(sprite.getX(), (sprite.getY() + sprite.getHeight()) + sprite.getHeight()/5 );

        healthSpriteRed.setSize(sprite.getWidth(), sprite.getHeight()/5);
        healthSpriteRed.setPosition(sprite.getX(), (sprite.getY() + sprite.getHeight()) + sprite.getHeight()/5 );


        rectangle = new Rectangle(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());

        // Approach speed in pixels per second, two thirds of the screen width: 320 on a 480-wide
        // screen, about 5.3 px per frame at 60 fps.
        dx = Gdx.graphics.getWidth()*320/480;


        dy = 100f;

    }

    public boolean update(Tubes tube){
        x -= dx * Gdx.graphics.getDeltaTime();
        // Reads the sprite's x, not the field just moved. Once past the tube, dx stays zero, so
        // the boss never moves left again, and the rectangle keeps its old position this frame.
        if (sprite.getX() < tube.sprite.getX()) {
            dx = 0;
            wasUpdated = true;
            return true;
        }
        rectangle.setPosition(x, y);
        return false;
    }

    public void GoUpAndDown(Tubes tube){

        // Not scaled by frame time: 0.8 px per call on an 800-pixel-high screen. If both tube
        // flags are set, the two moves cancel.
        float step = Gdx.graphics.getHeight()/1000f;
        if (tube.upGo) {
            y += step;
        }
        if (tube.downGo) {
            y -= step;
        }

        sprite.setPosition(x, y);

        // The bar cut from region x 0 shrinks with health: 25 of 50 on a 100-wide sprite gives 50.
        healthSpriteRed.setSize(health*sprite.getWidth()/maxHealth, healthSpriteRed.getHeight());

        healthSprite.setPosition(sprite.getX(), (sprite.getY() + sprite.getHeight()) + sprite.getHeight()/5 );
        healthSpriteRed.setPosition(sprite.getX(), (sprite.getY() + sprite.getHeight()) + sprite.getHeight()/5 );
        rectangle.setPosition(x, y);
    }

    public void animation(){


    }

    public void Jumo(){
        // Rises at dy, 100 px per second, unless dying. The health bars only catch up at the next
        // GoUpAndDown.
        if (!deadBehaviour && behaviour == 1) {
            y += dy * Gdx.graphics.getDeltaTime();
            sprite.setY(y);
            rectangle.setY(y);
        }
    }

    public float fire(float x, float y){
        // Returns horizontal over vertical offset from the given point to the sprite's lower-left
        // corner. Equal y values give an infinite or NaN float, not an exception.
        float x1 = sprite.getX() - x;
        float y2 = sprite.getY() - y;
        return x1/y2;

    }
}
