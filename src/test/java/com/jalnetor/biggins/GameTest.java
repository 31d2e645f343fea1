package com.jalnetor.biggins;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Harness: the real game on the headless backend, with a GL20 that reports shaders compiled, a
 * 480x800 Graphics with a fixed frame time, scripted touches and preferences in a temporary home.
 */
public abstract class GameTest {
	protected static final int WIDTH = 480, HEIGHT = 800;
	static final Touches input = new Touches();
	protected MainFlappy game;
	protected final List<Boolean> ads = new ArrayList<>();
	/** Names of the sounds and music played, in order. */
	protected final List<String> played = new ArrayList<>();

	static class Touches extends MockInput {
		boolean just, down;
		int x, y;
		@Override public boolean justTouched() { return just; }
		@Override public boolean isTouched() { return down; }
		@Override public int getX() { return x; }
		@Override public int getY() { return y; }
	}

	@BeforeAll
	static void startBackend() throws Exception {
		if (Gdx.app != null) return;
		System.setProperty("user.home", Files.createTempDirectory("biggins-home").toString());
		new HeadlessApplication(new ApplicationAdapter() {});
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class}, (proxy, method, args) -> {
			String name = method.getName();
			if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS))
				((IntBuffer) args[2]).put(0, 1);
			Class<?> type = method.getReturnType();
			if (type == int.class) return name.equals("glGetError") ? 0 : 1;
			if (type == boolean.class) return false;
			if (type == String.class) return "";
			return null;
		});
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return WIDTH; }
			@Override public int getHeight() { return HEIGHT; }
			@Override public int getBackBufferWidth() { return WIDTH; }
			@Override public int getBackBufferHeight() { return HEIGHT; }
			@Override public float getDeltaTime() { return 1 / 60f; }
		};
		Gdx.input = input;
	}

	@BeforeEach
	void clearPreferences() {
		Gdx.app.getPreferences("com.jalnetor.game.Opened").clear();
		Gdx.app.getPreferences("com.jalnetor.game.Opened").flush();
	}

	/** Builds the game as the launcher does, with the random rolls seeded so that runs repeat. */
	protected MainFlappy start() {
		MathUtils.random.setSeed(1);
		game = new MainFlappy(ads::add);
		game.create();
		game.buttonClick = recorder(Sound.class, "click");
		game.hit = recorder(Sound.class, "hit");
		game.point = recorder(Sound.class, "point");
		game.wing = recorder(Sound.class, "wing");
		game.coin = recorder(Sound.class, "coin");
		game.pay = recorder(Sound.class, "pay");
		game.musicLevel = recorder(Music.class, "music");
		return game;
	}

	private <T> T recorder(Class<T> type, String name) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (method.getName().equals("play")) played.add(name);
			Class<?> result = method.getReturnType();
			return result == long.class ? 0L : result == float.class ? 0f : result == boolean.class ? false : null;
		}));
	}

	protected Screen screen() {
		return game.getScreen();
	}

	protected void frames(int count) {
		for (int t = 0; t < count; t++) game.render();
	}

	/** Renders frames while the given real time passes, for screens that wait on TimeUtils. */
	protected void wait(int millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			game.render();
			Thread.sleep(5);
		}
	}

	/** One frame with a finger put down at x and y (y from the bottom, as sprites count it). */
	protected void tap(float x, float y) {
		input.x = (int) x;
		input.y = HEIGHT - (int) y;
		input.just = input.down = true;
		game.render();
		input.just = input.down = false;
	}

	/**
	 * One frame played as a perfect player would: the bird holds the middle of the gap it is
	 * flying through or heading for, and every enemy that has stopped takes a hit.
	 */
	protected void fly() {
		Bird bird = game.bird;
		Tubes down = null;
		for (int t = 0; t < game.tubesArray.size; t++) {
			Tubes tube = game.tubesArray.get(t);
			if (tube.down && !tube.up && tube.sprite.getX() + tube.sprite.getWidth() > bird.sprite.getX()
					&& (down == null || tube.sprite.getX() < down.sprite.getX())) down = tube;
		}
		for (int t = 0; down != null && t < game.tubesArray.size; t++) {
			Tubes up = game.tubesArray.get(t);
			if (up.up && !up.down && Math.abs(up.sprite.getX() - down.sprite.getX()) < 1 && !bird.isdead && !bird.isdead1) {
				float low = down.sprite.getY() + down.sprite.getHeight(), high = up.sprite.getY() - bird.sprite.getHeight();
				bird.y = (low + high) / 2;
				bird.dy = 0;
				for (int b = 0; b < game.bulletArray.size; b++) {
					Rectangle shot = game.bulletArray.get(b).rectangle;
					if (game.bulletArray.get(b).dx < 0 && shot.y < bird.y + bird.sprite.getHeight() + 2 && shot.y + shot.height > bird.y - 2)
						bird.y = shot.y + shot.height + 3 < high ? shot.y + shot.height + 3 : shot.y - bird.sprite.getHeight() - 3;
				}
			}
		}
		for (int t = 0; t < game.enemyArray.size; t++) {
			Enemy enemy = game.enemyArray.get(t);
			if (enemy.wasUpdated && !enemy.deadBehaviour) shoot(enemy.rectangle);
		}
		game.render();
	}

	/** A shot of the bird's that lands on the target in the next frame. */
	protected void shoot(Rectangle target) {
		game.bulletArray.add(new Bullet(game, target.x, target.y, 0, 0, 1));
	}

	/** Flies until the screen changes, for at most the given number of frames. */
	protected Screen flyThrough(int maxFrames) {
		Screen level = screen();
		for (int t = 0; t < maxFrames && screen() == level; t++) fly();
		return screen();
	}

	protected void flyUntil(BooleanSupplier done) {
		for (int t = 0; t < 5000 && !done.getAsBoolean(); t++) fly();
		assertTrue(done.getAsBoolean());
	}

	/** Renders, with no one at the controls, until the screen changes. */
	protected Screen fallToTheGround() {
		Screen level = screen();
		for (int t = 0; t < 600 && screen() == level; t++) game.render();
		return screen();
	}

	protected void tap(Sprite sprite) {
		tap(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}
}
