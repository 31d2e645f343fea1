/*
 * Plays whole levels with the harness's perfect player and checks the outcomes. Meeting the kill
 * quota opens and saves the next level. A boss loses health to hits and opens the next level only
 * when killed. A loss goes to the save screen while a key is left and to game over otherwise.
 * Other tests freeze a paused level, capture pause labels through a swapped font, match boss beam
 * hitboxes to their sprites, check that sound off keeps bosses silent, and replay a splash-kill
 * case across six levels.
 */
package com.jalnetor.biggins.Levels;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Rectangle;
import com.jalnetor.biggins.GameOverScreen;
import com.jalnetor.biggins.GameTest;
import com.jalnetor.biggins.SaveScreen;
import com.jalnetor.biggins.Tubes;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.jupiter.api.Test;

class LevelsTest extends GameTest {
	@Test
	void meetingTheKillQuotaAndPassingTheTubeOpensSavesAndStartsTheNextLevel() {
		start();
		Level0 level = new Level0(game);
		game.setScreen(level);
		assertInstanceOf(Level0_1.class, flyThrough(5000));
		// Level0's quota is five kills. levelOpened is indexed from 0, while the saved LevelOpened
		// count is one higher, so index 1 open goes with a stored 2.
		assertEquals(5, level.countEnemy1);
		assertTrue(game.levelOpened[1]);
		assertEquals(2, game.gamePreferences.getLevelOpened());
	}

	@Test
	void aCoinPickupAddsTheChosenBirdsBonusAndSavesIt() {
		// Bird 2 is owned and chosen before start loads preferences. flyUntil stops at the first
		// frame with any coins, and by then the stored count must be exactly 3.
		Gdx.app.getPreferences("com.jalnetor.game.Opened").putInteger("birds_opened", 3).putInteger("birds_chosen", 2).flush();
		start();
		game.setScreen(new Level0(game));
		flyUntil(() -> game.gamePreferences.getCountCoins() > 0);
		assertEquals(3, Gdx.app.getPreferences("com.jalnetor.game.Opened").getInteger("count_of_coins"));
	}

	@Test
	void pauseFreezesTheLevelAndResumeCarriesOn() {
		start();
		Level0 level = new Level0(game);
		game.setScreen(level);
		for (int t = 0; t < 120; t++) fly();
		tap(game.stopSprite);
		assertTrue(level.onPause);
		// Both positions are taken after the pause tap; 60 paused frames must move neither the
		// first tube nor the bird.
		float tubeX = game.tubesArray.get(0).sprite.getX(), birdY = game.bird.sprite.getY();
		frames(60);
		assertEquals(tubeX, game.tubesArray.get(0).sprite.getX());
		assertEquals(birdY, game.bird.sprite.getY());
		assertSame(level, screen());
		tap(game.buttonSprite2);
		assertFalse(level.onPause);
		fly();
		assertTrue(game.tubesArray.get(0).sprite.getX() < tubeX);
	}

	@Test
	void hitsWearTheBossDownAndItsDeathOpensTheNextLevel() {
		start();
		// bossAtMoment is set before Level0_2 is built, as the level select does when it starts a
		// boss level.
		game.bossAtMoment = true;
		Level0_2 level = new Level0_2(game);
		game.setScreen(level);
		flyUntil(() -> level.isBoss && level.boss.wasUpdated);
		shoot(level.boss.rectangle);
		fly();
		// After one default shot the boss must read 19 health. shootThrough then fires every frame
		// while the boss lives, and the supplier returns null once it is dead, so no shot is aimed
		// at it.
		assertEquals(19f, level.boss.health);
		assertInstanceOf(GameOverScreen.class, shootThrough(() -> level.isBoss && !level.boss.isDead ? level.boss.rectangle : null));
		assertEquals(4, game.lostLevel);
		assertTrue(game.levelOpened[4]);
		assertEquals(5, game.gamePreferences.getLevelOpened());
		frames(70);
		// After the 70-frame delay, a tap at the bottom-right corner must start Level1, now that
		// index 4 is open.
		tap(WIDTH - 40, 40);
		assertInstanceOf(Level1.class, screen());
	}

	@Test
	void level3_2BossBeamsHitWhereTheyAreDrawn() {
		start();
		game.bossAtMoment = true;
		Level3_2 level = new Level3_2(game);
		game.setScreen(level);
		flyUntil(() -> level.isBoss && level.boss3.wasUpdated);
		// Checked once the boss has updated: each beam's hitbox must be exactly as wide as the
		// sprite that draws it.
		assertEquals(level.boss3.spriteLazer.getWidth(), level.boss3.rectangle4.width);
		assertEquals(level.boss3.spriteLazer2.getWidth(), level.boss3.rectangle2.width);
		assertEquals(level.boss3.spriteLazer3.getWidth(), level.boss3.rectangle3.width);
	}

	@Test
	void losingToABossOpensNothing() {
		start();
		game.bossAtMoment = true;
		game.setScreen(new Level0_2(game));
		assertInstanceOf(GameOverScreen.class, fallToTheGround());
		assertEquals(4, game.lostLevel);
		assertFalse(game.levelOpened[4]);
		// With no key spent and none opened, the saved count stays at its cleared default of 1.
		assertEquals(1, game.gamePreferences.getLevelOpened());
	}

	@Test
	void beatingTheLastBossNamesLevel32() {
		start();
		game.bossAtMoment = true;
		Level7_2 level = new Level7_2(game);
		game.setScreen(level);
		flyUntil(() -> level.isBoss && level.boss6.wasUpdated);
		assertInstanceOf(GameOverScreen.class, shootThrough(() -> level.boss6.rectangle));
		// 32 matches the 32 circles of the two-page level select.
		assertEquals(32, game.lostLevel);
	}

	@Test
	void losingGoesToTheSaveScreenWhileAKeyIsLeftAndNamesTheLevel() {
		start();
		game.setScreen(new Level0(game));
		assertInstanceOf(SaveScreen.class, fallToTheGround());
		assertEquals(1, game.lostLevel);

		// The harness starts with one key; with zero keys the same kind of loss goes straight to
		// game over.
		game.gamePreferences.setCountKeys(0);
		game.setScreen(new Level0_1(game));
		assertInstanceOf(GameOverScreen.class, fallToTheGround());
		assertEquals(2, game.lostLevel);
	}

	@Test
	void level6_2PauseLabelsEachIconWithItsOwnCount() {
		start();
		Level6_2 level = new Level6_2(game);
		level.countEnemy1 = 1;
		level.countEnemy2 = 2;
		level.countEnemy3 = 3;
		game.setScreen(level);
		tap(game.stopSprite);
		List<String> labels = new ArrayList<>();
		// The font is swapped after the pause tap, so only the paused frame's text is captured, in
		// draw order.
		game.font = new BitmapFont() {
			@Override
			public GlyphLayout draw(Batch batch, CharSequence text, float x, float y) {
				labels.add(text.toString());
				return null;
			}
		};
		frames(1);
		assertEquals(List.of("x3", "x2", "x4"), labels);
	}

	@Test
	void bossGroundHitsAreSilentWithSoundOff() {
		start();
		// The recorders log every play call, so a ground hit in either boss level would add "hit"
		// even with canPlay false.
		game.canPlay = false;
		game.bossAtMoment = true;
		game.setScreen(new Level1_2(game));
		assertInstanceOf(GameOverScreen.class, fallToTheGround());
		game.bossAtMoment = true;
		game.setScreen(new Level6_2(game));
		assertInstanceOf(GameOverScreen.class, fallToTheGround());
		assertFalse(played.contains("hit"));
	}

	@Test
	void aShotOnTheSplashAfterItKilledTheLastEnemyDoesNotCrash() {
		start();
		Level6 level6 = new Level6(game);
		// Each level names its splash flag differently, so each lambda sets the one that marks its
		// splash as having hit.
		splashAfterTheKill(level6, () -> level6.ccc = true);
		Level6_1 level6_1 = new Level6_1(game);
		splashAfterTheKill(level6_1, () -> level6_1.splashDone = true);
		Level6_2 level6_2 = new Level6_2(game);
		splashAfterTheKill(level6_2, () -> level6_2.splashDone = true);
		Level7 level7 = new Level7(game);
		splashAfterTheKill(level7, () -> level7.splashHit = true);
		Level7_1 level7_1 = new Level7_1(game);
		splashAfterTheKill(level7_1, () -> level7_1.splashed = true);
		Level7_2 level7_2 = new Level7_2(game);
		splashAfterTheKill(level7_2, () -> level7_2.ccc = true);
	}

	/** The splash has killed the only enemy and a bird's shot lies on it before it is parked. */
	private void splashAfterTheKill(Screen level, Runnable splashed) {
		game.setScreen(level);
		for (int t = 0; t < 200; t++) fly();
		splashed.run();
		// With enemyArray emptied, the level has no enemy left when the shot meets the forced
		// splash rectangle.
		game.enemyArray.clear();
		Tubes tube = game.tubesArray.get(game.tubesArray.size - 2);
		tube.canSplash = true;
		tube.behaviourSpriteSlash();
		shoot(tube.rectangleSplash);
		// The level's class name labels any failure, so the message names the level that threw.
		assertDoesNotThrow(() -> game.render(), level.getClass().getSimpleName());
	}

	/** Flies, shooting the target each frame it is given, until the screen changes. */
	private Screen shootThrough(Supplier<Rectangle> target) {
		Screen level = screen();
		for (int t = 0; t < 5000 && screen() == level; t++) {
			// target.get() runs twice a frame, so the supplier must be free of side effects. A
			// null skips the shot but still flies the frame.
			if (target.get() != null) shoot(target.get());
			fly();
		}
		return screen();
	}
}
