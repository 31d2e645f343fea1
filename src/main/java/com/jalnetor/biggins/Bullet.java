package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

/**
 * Снаряд!
 */
public class Bullet {


    /**
     * Текущие координаты снаряда по каждой из осей
     */
    public float x, y;
    /**
     * Текущие скорости по каждой из осей
     */
    public float dx, dy;
    /**
     * Текущее расстояние
     */
    public float distance = 0;
    /**
     * Можно ли удалять снаряд
     */
    public boolean canDelete = false;
    /**
     * Прямоугольник снаряшки
     */
    public Rectangle rectangle;
    /**
     * Спрайт тела пули
     */
    public Sprite sprite;
    /**
     * Контекст игры
     */
    final MainFlappy game;

    public boolean fromBoss = false;
    public boolean fromBoss7 = false;
    public boolean fromEnemy7 = false;
    public boolean addedFrom7 = false;

    /**
     * Тип выстрела
     */
    public int choice;


    /**
     * Конструктор в который передаются буквально все параметры!
     *
     * @param game    текущий контекст игры
     * @param x       координата x
     * @param y       координата y
     * @param dx      скорость по оси x
     * @param dy      скорость по оси y
     * @param size    размер снаряда
     * @param choice  тип выстрела
     */
    public Bullet(final MainFlappy game, float x, float y, float dx, float dy, float size, int choice) {
        //передаем контекст
        this.game = game;
        //ставим коорды
        this.x = x;
        this.y = y;

        // This vector runs from the bird to the bullet. atan2 turns it into degrees, so a bullet
        // straight right of the bird gets 0 and one straight above gets 90.
        float toBirdX = this.x - game.bird.sprite.getX();
        float toBirdY = this.y - game.bird.sprite.getY();

        this.choice = choice;
        //Если пули, которые не картинка
        if (this.choice != 3) {
            //Спрайт пули
            this.sprite = new Sprite(game.bullet, 0, 0, 33, 31);
        }
        //Если игрок кидает картинку
        if (this.choice == 3) {
            // Choice 3 uses the whole fire texture and is never tinted. Every other choice cuts a
            // 33 by 31 region from the bullet texture.
            sprite = new Sprite(game.fire);
        }
        //если пуля - наш огонь
        if (this.choice != 3) {
            sprite.setSize(size, size);
        } else {
            sprite.setSize(1.8f * size, 1.2f * size);
        }
        float angle = 180 * MathUtils.atan2(toBirdY, toBirdX) / MathUtils.PI;
        sprite.setRotation(angle);
        sprite.setOriginCenter();

        if (this.choice == 0) {
            sprite.setColor(Color.PURPLE);
        }
        if (this.choice == 1) {
            sprite.setColor(Color.ORANGE);
            // Both sides scale by 1 + featureBiggerBullet/100. With 50 and size 10, each becomes 15.
            sprite.setSize(sprite.getWidth() * (1 + game.featureBiggerBullet / 100f), sprite.getHeight() * (1 + game.featureBiggerBullet / 100f));
        }
        if (this.choice == 2) {
            sprite.setColor(Color.BLUE);
        }
        if (this.choice == 4) {
            sprite.setColor(Color.RED);
        }
        rectangle = new Rectangle(this.x, this.y, sprite.getWidth(), sprite.getHeight());
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * Конструктор
     *
     * @param game   текущий контекст игры
     * @param x      координата x
     * @param y      координата y
     * @param dx     скорость по оси x
     * @param dy     скорость по оси y
     * @param choice тип снаряда
     */
    public Bullet(final MainFlappy game, float x, float y, float dx, float dy, int choice) {
        this.game = game;
        this.x = x;
        this.y = y;
        this.choice = choice;
        if (this.choice != 3) {
            sprite = new Sprite(game.bullet, 0, 0, 33, 31);
        } else {
            sprite = new Sprite(game.fire);
        }
        if (this.choice != 3) {
            // Size follows the bird's width, so a bird 68 wide gives bullets 20 pixels square.
            sprite.setSize(game.bird.sprite.getWidth() / 3.4f, game.bird.sprite.getWidth() / 3.4f);
        } else {
            sprite.setSize(game.bird.sprite.getWidth() / 1.6f, game.bird.sprite.getWidth() / 2.1f);
        }
        sprite.setPosition(this.x, this.y);

        if (this.choice == 0) {
            sprite.setColor(Color.PURPLE);
        }
        if (this.choice == 1) {
            sprite.setColor(Color.BLACK);
            sprite.setSize(sprite.getWidth() * (1 + game.featureBiggerBullet / 100f), sprite.getHeight() * (1 + game.featureBiggerBullet / 100f));
        }
        if (this.choice == 2) {
            sprite.setColor(Color.BLUE);
        }
        if (this.choice == 4) {
            sprite.setColor(Color.RED);
        }

        float toBirdX = this.x - game.bird.sprite.getX();
        float toBirdY = this.y - game.bird.sprite.getY();
        float angle = 180 * MathUtils.atan2(toBirdY, toBirdX) / MathUtils.PI;
        sprite.setRotation(angle);
        sprite.setOriginCenter();


        rectangle = new Rectangle(this.x, this.y, sprite.getWidth(), sprite.getHeight());
        this.dx = dx;
        this.dy = dy;
    }

    /**
     * Апдейтовая функция. Обновляет координаты
     */
    public void update() {
        x += dx * Gdx.graphics.getDeltaTime();
        y += dy * Gdx.graphics.getDeltaTime();
        distance += dx * Gdx.graphics.getDeltaTime();
        // distance adds the signed x step, so a bullet moving left counts down and is only removed
        // by the x < 0 test. At width 1100 the limit is 1000 pixels, and canDelete is never reset.
        if (distance > Gdx.graphics.getWidth() / 1.1f) {
            canDelete = true;
        }
        if (x < 0) {
            canDelete = true;
        }
        sprite.setPosition(x, y);
        rectangle.setPosition(x, y);
    }

    /**
     * Returns false on no overlap or on an enemy not yet updated. Any other overlap returns true,
     * whether or not damage was done.
     */
    public boolean InteractionEnemy(Enemy enemy) {
        if (!rectangle.overlaps(enemy.rectangle) || !enemy.wasUpdated) {
            return false;
        }
        // This test runs first, so a behaviour 6 enemy that can fire or boomerang is marked dead
        // on its first hit.
        if (enemy.canFire || enemy.canBoomerang || enemy.behaviour == 7 || enemy.behaviour == 0) {
            enemy.deadBehaviour = true;
        }
        if (enemy.behaviour == 6) {
            // Health stops at 0, so later hits cannot push it negative.
            if (enemy.health > 0) {
                enemy.health -= 1f;
            }
            // These exact comparisons rely on health starting whole and dropping by 1. The hit
            // that leaves 1 multiplies firr by 100, and the hit that leaves 0 marks death.
            if (enemy.health == 1) {
                enemy.firr = enemy.firr*100;
            }
            if (enemy.health == 0) {
                enemy.deadBehaviour = true;
            }
            return true;
        }

        return true;
    }
}
