/*
 * An enemy in a side-scrolling game, configured by a behaviour number that picks its sprite frame,
 * flags and speeds. The tube-based constructor places it off-screen right, centred in the gap
 * between two tubes. Each frame, update slides it left until it passes a tube's x, then freezes it
 * and sets wasUpdated. fireLazer reads wasUpdated to start the beam that down/up move, which only
 * behaviour 3 builds. Jumo, JumpOnFlappy and deadBehaviour move it in other ways, and each mover
 * copies x and y into both sprite and rectangle.
 */
package com.jalnetor.biggins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.TimeUtils;

public class Enemy {

	final MainFlappy game;
	public Sprite sprite;
	public int behaviour;
	public Rectangle rectangle;
	public float x;
	public float y;
	public float dx;
	public float dy;
	public float Current = 0;
	public boolean canDelete = false;
	public boolean deadBehaviour = false;
	public boolean canFire = false;
	public boolean wasOnFlappy = false;
	public float timeOverlapsed = 0;
	public boolean was = false;
	public float k = 0;
	public float counter = 0;
	public boolean candown = true;
	public boolean canBoomerang = false;

	public float SpY = 0;
	public float SpX = 0;
	public float SpW = 0;

	public final float div = ((float) Gdx.graphics.getHeight()
			/ Gdx.graphics.getWidth()) / 1.19f;
	public final float div1 = ((float) Gdx.graphics.getHeight()
			/ Gdx.graphics.getWidth()) / 0.83f;
	public boolean wasUpdated = false;
	public float timeBeh = 0;
	public float fireTime = 0;
	public float fireTime1 = 0;
	public long firr = 10000000L;
	public long fireTimeLong = 0;
	public float biggerSize = 1;

	public int positionSprite;

	public Sprite spriteLazer;
	public Rectangle rectangle2;

	public long Time;

	public Enemy(MainFlappy game, float enemyX, float enemyY) {

		this.game = game;

		behaviour = 1;

		if (behaviour == 1) {
			positionSprite = 1;
			// Frames are 262 px wide with a 13 px gap, so frame p starts at 275*p; the negative
			// width mirrors it. For p=1 the region runs from 537 back to 275.
			sprite = new Sprite(game.enemyTexture, 262 * positionSprite
					+ 13 * positionSprite + 262, 0, -262, 280);
			canFire = true;
			fireTimeLong = 1000000000L;
		}

		// The size is matched to the bird, then scaled by biggerSize, which is 1 here and so
		// changes nothing.
		sprite.setSize(game.bird.sprite.getWidth(),
				game.bird.sprite.getHeight());
		sprite.setSize(sprite.getWidth() * biggerSize, sprite.getHeight()
				* biggerSize);

		x = enemyX;
		y = enemyY;
		// Integer arithmetic scales speeds from a 480x800 reference: width 1080 gives dx 720 px/s,
		// and height 800 gives dy 100 px/s.
		dx = Gdx.graphics.getWidth() * 320 / 480;
		dy = Gdx.graphics.getHeight() * 100 / 800;
		sprite.setPosition(x, y);

		rectangle = new Rectangle(sprite.getX(), sprite.getY(),
				sprite.getWidth(), sprite.getHeight());

	}

	public Enemy(MainFlappy game, Tubes tube1, Tubes tube2, int behaviour) {

		this.game = game;

		canFire = false;

		this.behaviour = behaviour;

		if (this.behaviour == 0) {
			positionSprite = 0;
			fireTimeLong = 1000000000L;
			sprite = new Sprite(game.enemyTexture, 262 * positionSprite
					+ 13 * positionSprite + 262, 0, -262, 280);
			canFire = true;
			dx = Gdx.graphics.getWidth() * 320 / 480;
			dy = Gdx.graphics.getHeight() * 100 / 800;
			sprite.setSize(game.bird.sprite.getWidth(),
					game.bird.sprite.getHeight());
		}

		if (this.behaviour == 2) {
			positionSprite = 2;
			sprite = new Sprite(game.enemyTexture, 262 * positionSprite
					+ 13 * positionSprite + 262, 0, -262, 280);
			sprite.setSize(game.bird.sprite.getWidth(),
					game.bird.sprite.getHeight());
		}

		if (this.behaviour == 3) {
			positionSprite = 3;
			sprite = new Sprite(game.enemyTexture, 262 * positionSprite
					+ 13 * positionSprite + 262, 0, -262, 280);

			spriteLazer = new Sprite(game.lazer);
			// The beam width is set from sprite.getX() before the sprite is positioned; down and
			// up overwrite it each frame so the beam spans from x=0 to the enemy.
			spriteLazer.setSize(sprite.getX(), game.bird.sprite.getHeight()
					/ 10f);

			rectangle2 = new Rectangle(spriteLazer.getX(), spriteLazer.getY(),
					spriteLazer.getWidth(), spriteLazer.getHeight());

			sprite.setSize(game.bird.sprite.getWidth(),
					game.bird.sprite.getHeight());
		}

		if (this.behaviour == 4) {
			Time = TimeUtils.nanoTime();
			positionSprite = 4;
			sprite = new Sprite(game.enemyTexture, 262 * positionSprite
					+ 13 * positionSprite + 262, 0, -262, 280);
			canBoomerang = true;
			dx = Gdx.graphics.getWidth() * 320 / 480;
			dy = Gdx.graphics.getHeight() * 100 / 800;
			sprite.setSize(game.bird.sprite.getWidth(),
					game.bird.sprite.getHeight());
		}

		if (this.behaviour == 5) {
			Time = TimeUtils.nanoTime();
			positionSprite = 5;
			sprite = new Sprite(game.enemyTexture, 262 * positionSprite
					+ 13 * positionSprite + 262, 0, -262, 280);
			canFire = true;
			dx = Gdx.graphics.getWidth() * 320 / 480;
			dy = Gdx.graphics.getHeight() * 100 / 800;
			sprite.setSize(game.bird.sprite.getWidth(),
					game.bird.sprite.getHeight());
		}

		if (this.behaviour == 6) {
			positionSprite = 6;
			sprite = new Sprite(game.enemyTexture, 262 * positionSprite
					+ 13 * positionSprite + 262, 0, -262, 280);
			dx = Gdx.graphics.getWidth() * 320 / 480;
			dy = Gdx.graphics.getHeight() * 100 / 800;
			sprite.setSize(game.bird.sprite.getWidth(),
					game.bird.sprite.getHeight());

			// Two 20x20 regions of bossHealth form a bar placed one fifth of the sprite height
			// above its top. update and fire shrink the red one's width to health/maxHealth of the
			// sprite width.
			healthSprite = new Sprite(game.bossHealth, 20, 0, 20, 20);
			healthSpriteRed = new Sprite(game.bossHealth, 0, 0, 20, 20);
			healthSprite.setSize(sprite.getWidth(), sprite.getHeight() / 5);
			healthSprite.setPosition(sprite.getX(), sprite.getY()
					+ sprite.getHeight() + sprite.getHeight() / 5);
			healthSpriteRed
					.setSize(sprite.getWidth(), sprite.getHeight() / 5);
			healthSpriteRed.setPosition(sprite.getX(), sprite.getY()
					+ sprite.getHeight() + sprite.getHeight() / 5);

			maxHealth = 3;
			health = 3;
			timeT = TimeUtils.nanoTime();
		}

		if (this.behaviour == 7) {
			positionSprite = 7;
			sprite = new Sprite(game.enemyTexture, 262 * positionSprite
					+ 13 * positionSprite + 262, 0, -262, 280);
			dx = Gdx.graphics.getWidth() * 320 / 480;
			dy = Gdx.graphics.getHeight() * 100 / 800;
			sprite.setSize(game.bird.sprite.getWidth(),
					game.bird.sprite.getHeight());
			// timeT is set for behaviours 6 and 7 only.
			timeT = TimeUtils.nanoTime();
		}

		if (this.behaviour == 1) {
			positionSprite = 1;
			fireTimeLong = 1000000000L;
			sprite = new Sprite(game.enemyTexture, 262 * positionSprite
					+ 13 * positionSprite + 262, 0, -262, 280);
			canFire = true;
			dx = Gdx.graphics.getWidth() * 320 / 480;
			dy = Gdx.graphics.getHeight() * 100 / 800;
			sprite.setSize(game.bird.sprite.getWidth(),
					game.bird.sprite.getHeight());
		}

		// With a 650/480 width ratio x starts past the right edge; width 480 gives 650. The y
		// value is the middle of the gap from tube1's top to tube2's bottom: a top at 300 and a
		// bottom at 500 give 400, and with a sprite height of 80 the step below lowers it to 360.
		sprite.setOriginCenter();
		x = Gdx.graphics.getWidth() * 650 / 480;
		y = ((tube1.sprite.getY() + tube1.sprite.getHeight()) + ((tube2.sprite
				.getY() - (tube1.sprite.getY() + tube1.sprite.getHeight())) / 2));
		y -= sprite.getHeight() / 2;

		// This is reassigned for every behaviour, including 2 and 3, which never set it above.
		dx = Gdx.graphics.getWidth() * 320 / 480;
		// only the vertically moving behaviours keep their vertical speed
		if (this.behaviour == 1 || this.behaviour == 4 || this.behaviour == 5
				|| this.behaviour == 7 || this.behaviour == 0) {

		} else {
			dy = 0;
		}

		sprite.setSize(game.bird.sprite.getWidth(),
				game.bird.sprite.getHeight());

		sprite.setPosition(x, y);
		// Width gets an extra 1.01 factor that the first constructor does not apply.
		sprite.setSize(sprite.getWidth() * biggerSize * 1.01f,
				sprite.getHeight() * biggerSize);

		rectangle = new Rectangle(sprite.getX(), sprite.getY(),
				sprite.getWidth(), sprite.getHeight());

	}

	/**
	 * These are set only for behaviour 6, except timeT, which behaviour 7 also sets; other
	 * behaviours leave the sprites null.
	 */
	public Sprite healthSprite;
	public Sprite healthSpriteRed;
	public float maxHealth;
	public float health;
	public long timeT;

	/**
	 * Returns false while the enemy is still sliding left and true once it has passed the tube.
	 */
	public boolean update(Tubes tube) {
		boolean ret = true;

		x -= dx * Gdx.graphics.getDeltaTime();

		// The test uses the sprite position from the previous frame, since x has already moved but
		// the sprite has not. Setting dx to 0 stops all later horizontal travel.
		if (sprite.getX() < tube.sprite.getX()) {
			dx = 0;
			wasUpdated = true;
		} else {

			sprite.setPosition(x, y);
			rectangle.setPosition(x, y);

			if (this.behaviour == 6) {
				healthSpriteRed.setSize(
						(sprite.getWidth() * health) / maxHealth,
						healthSpriteRed.getHeight());
				healthSprite.setPosition(sprite.getX(), sprite.getY()
						+ sprite.getHeight() + sprite.getHeight() / 5);
				healthSpriteRed
						.setPosition(sprite.getX(), sprite.getY()
								+ sprite.getHeight() + sprite.getHeight() / 5);
			}

			ret = false;

		}

		return ret;
	}

	/**
	 * Reapplies the same mirrored frame for positionSprite, so the image does not change between
	 * calls.
	 */
	public void animation() {
		sprite.setRegion(262 * positionSprite + 13 * positionSprite + 262, 0,
				-262, 280);
	}

	/**
	 * Moves upward at dy px/s only for the vertical behaviours, and only while deadBehaviour is
	 * false.
	 */
	public void Jumo() {
		if (!deadBehaviour
				&& (behaviour == 1 || behaviour == 4 || behaviour == 5
						|| behaviour == 7 || behaviour == 0)) {
			y += dy * Gdx.graphics.getDeltaTime();
			sprite.setY(y);
			rectangle.setY(y);
		}
	}

	/**
	 * Returns the horizontal offset from the bird divided by the vertical offset, which is not a
	 * true sine. A zero vertical offset gives an infinite or NaN result. For behaviour 6 it also
	 * refreshes the health bar.
	 */
	public float fire(float birdX, float birdY) {
		float xx = (sprite.getX() - birdX);
		float yy = (sprite.getY() - birdY);

		float sin = xx / yy;

		if (this.behaviour == 6) {
			healthSpriteRed.setSize((sprite.getWidth() * health) / maxHealth,
					healthSpriteRed.getHeight());
			healthSprite.setPosition(sprite.getX(), sprite.getY()
					+ sprite.getHeight() + sprite.getHeight() / 5);
			healthSpriteRed.setPosition(sprite.getX(), sprite.getY()
					+ sprite.getHeight() + sprite.getHeight() / 5);

		}

		return sin;

	}

	public void fireLazer() {

		// timeBeh accumulates on every call, even before wasUpdated, so the 2 s delay counts from
		// the first call rather than from when the enemy stopped.
		if (wasUpdated) {

			if (timeBeh > 2) {
				if (candown) {
					down();
				}

				if (!candown) {

					up();

				}
			}

		}

		timeBeh += Gdx.graphics.getDeltaTime();

	}

	/**
	 * Needs spriteLazer and rectangle2, which only behaviour 3 builds. k grows by height/40 px/s
	 * (integer division, e.g. 20 at height 800), and the beam sits k below the enemy, with
	 * rectangle2 copied from it for collisions.
	 */
	public void down() {

		k += Gdx.graphics.getHeight() / 40
				* Gdx.graphics.getDeltaTime();
		SpW = sprite.getX();
		spriteLazer.setSize(SpW, game.bird.sprite.getHeight()
				/ 10f);
		spriteLazer.setX(0);
		spriteLazer.setY(sprite.getY() - k);

		rectangle2.setX(spriteLazer.getX());
		rectangle2.setY(spriteLazer.getY());
		rectangle2.setWidth(spriteLazer.getWidth());
		rectangle2.setHeight(spriteLazer.getHeight());
	}

	/**
	 * This shares k with down, so switching direction continues from the accumulated offset but on
	 * the opposite side.
	 */
	public void up() {

		k += Gdx.graphics.getHeight() / 40
				* Gdx.graphics.getDeltaTime();
		SpW = sprite.getX();
		spriteLazer.setSize(SpW, game.bird.sprite.getHeight()
				/ 10f);
		spriteLazer.setPosition(0, sprite.getY() + k);

		rectangle2.setX(spriteLazer.getX());
		rectangle2.setY(spriteLazer.getY());
		rectangle2.setWidth(spriteLazer.getWidth());
		rectangle2.setHeight(spriteLazer.getHeight());
	}

	/**
	 * Only behaviour 2 acts. It returns true on a frame where it overlaps the bird and sits less
	 * than a third of the bird's width to the bird's right; otherwise it returns false.
	 */
	public boolean JumpOnFlappy(Bird flappy) {
		boolean xx = true;

		if (this.behaviour == 2) {

			if (!wasOnFlappy) {

				float xx2 = (sprite.getX() - flappy.sprite.getX());
				float yy = (sprite.getY() - flappy.sprite.getY());

				// Nudging zero divisors avoids an infinite step.
				if (yy == 0) {
					yy = 0.000001f;
				}

				float sin = xx2 / yy;
				// The steps are per frame, not scaled by delta time. Since -2/sin equals -2*yy/xx,
				// it moves along the line to the bird: 100 px right and 50 px above gives x -= 2
				// and y -= 1 at width 480.
				x += -2 * Gdx.graphics.getWidth() / 480;
				if (sin == 0) {
					sin = 0.00000001f;
				}
				y += -2f / sin * Gdx.graphics.getWidth() / 480f;

				sprite.setPosition(x, y);
				rectangle.setPosition(x, y);
			}

			if (wasOnFlappy) {

				// Once latched, x stays fixed while y keeps stepping and the sprite spins 50
				// degrees per frame.
				timeOverlapsed += Gdx.graphics.getDeltaTime();

				float xx2 = (sprite.getX() - flappy.sprite.getX());
				float yy = (sprite.getY() - flappy.sprite.getY());
				if (yy == 0) {
					yy = 0.000001f;
				}
				float sin = xx2 / yy;

				x += 0 * Gdx.graphics.getWidth() / 480;
				if (sin == 0) {
					sin = 0.00000001f;
				}
				y += (-2f / sin) * Gdx.graphics.getWidth() / 480f;

				sprite.rotate(50);

				// Integer division adds 0 to the bird's dy below height 800, and 2 at height 1600.
				flappy.dy += Gdx.graphics.getHeight() / 800;

				sprite.setPosition(x, y);
				// The hitbox follows the bird rather than the sprite.
				rectangle.setX(game.bird.sprite.getX());
				rectangle.setY(game.bird.sprite.getY());
				sprite.setOriginCenter();
			}

			if (rectangle.overlaps(game.bird.rectangle)
					&& sprite.getX() - game.bird.sprite.getX() < game.bird.sprite
							.getWidth() / 3) {

				wasOnFlappy = true;
				return xx;

			}

		}
		return false;
	}

	/**
	 * Spins 7 degrees per frame and drifts right at 350 and down at 150 px/s, scaled from the
	 * 480x800 reference.
	 */
	public void deadBehaviour() {
		sprite.rotate(-7);
		sprite.setRegion(262 * positionSprite + 13 * positionSprite + 262, 0,
				-262, 280);

		x += 350 * Gdx.graphics.getDeltaTime() * Gdx.graphics.getWidth() / 480;
		y -= 150 * Gdx.graphics.getDeltaTime() * Gdx.graphics.getHeight() / 800;
		sprite.setOriginCenter();
		sprite.setY(y);
		sprite.setX(x);
		rectangle.setY(y);
		rectangle.setX(x);

	}

}
