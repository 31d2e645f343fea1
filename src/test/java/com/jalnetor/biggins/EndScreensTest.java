/*
 * Drives the save and game-over screens through the harness. Each test either loses a level or
 * sets game.lostLevel and shows a screen directly; taps on sprites or a run of frames then decide
 * where play goes next. The tests check that a key resumes the lost level with its kills kept and
 * spends the key, and that the save screen ends in game over after about three seconds. They also
 * check that next level waits on levelOpened, and the order in which screens turn ads on and off.
 */
package com.jalnetor.biggins;

import static org.junit.jupiter.api.Assertions.*;

import com.jalnetor.biggins.Levels.Level0;
import com.jalnetor.biggins.Levels.Level0_1;
import com.jalnetor.biggins.Levels.Level0_2;
import com.jalnetor.biggins.Levels.Level6_2;
import java.util.List;
import org.junit.jupiter.api.Test;

class EndScreensTest extends GameTest {
	@Test
	void aKeyTappedInTimeIsSpentAndResumesTheLevelWithItsKills() {
		start();
		game.setScreen(new Level0(game));
		// countEnemy11 starts at five, so stopping below four leaves a partly cleared level whose
		// count the resumed level must keep.
		flyUntil(() -> game.countEnemy11 < 4);
		assertInstanceOf(SaveScreen.class, fallToTheGround());
		int left = game.countEnemy11;
		tap(game.keyLostSprite);
		assertInstanceOf(Level0.class, screen());
		assertEquals(left, game.countEnemy11);
		assertEquals(0, game.gamePreferences.getCountKeys());
	}

	@Test
	void level6_2ResumesWithItsFirstPairAtTheGivenHeight() {
		start();
		// Setting lostLevel to 27 is expected to make the key tap rebuild Level6_2 straight from
		// the save screen.
		game.lostLevel = 27;
		game.setScreen(new SaveScreen(game));
		tap(game.keyLostSprite);
		assertInstanceOf(Level6_2.class, screen());
		float bottom = game.tubesArray.get(0).sprite.getHeight(), top = game.tubesArray.get(1).sprite.getY();
		assertTrue(bottom >= 230 && bottom <= 270, "bottom tube " + bottom);
		assertTrue(top >= 610 && top <= 620, "top tube at " + top);
	}

	@Test
	void saveScreenPlayRestartsMenuLeavesAndThreeSecondsEndTheGame() throws InterruptedException {
		start();
		game.lostLevel = 1;
		game.setScreen(new SaveScreen(game, 3, 0, 0));
		tap(game.buttonSprite1);
		wait(200);
		assertInstanceOf(Level0.class, screen());
		assertEquals(5, game.countEnemy11);

		SaveScreen save = new SaveScreen(game);
		game.setScreen(save);
		tap(save.menuSprite);
		wait(200);
		assertInstanceOf(MainMenuScreen.class, screen());

		game.setScreen(new SaveScreen(game));
		// Each harness frame lasts 1/60 s, so 181 frames is just past three seconds. The key count
		// stays at its starting 1 because none was spent.
		frames(181);
		assertInstanceOf(GameOverScreen.class, screen());
		assertEquals(1, game.gamePreferences.getCountKeys());
	}

	@Test
	void gameOverReplaysTheLostLevelAndOffersNextOnlyOnceItIsOpen() throws InterruptedException {
		start();
		game.lostLevel = 2;
		GameOverScreen over = new GameOverScreen(game);
		game.setScreen(over);
		frames(70);
		// levelOpened[2] is still false, so this tap must leave the same game-over screen showing.
		tap(over.nextLevelSprite);
		assertSame(over, screen());
		tap(game.buttonSprite1);
		assertInstanceOf(Level0_1.class, screen());

		game.levelOpened[2] = true;
		game.setScreen(over = new GameOverScreen(game));
		frames(70);
		tap(over.nextLevelSprite);
		assertInstanceOf(Level0_2.class, screen());
		assertFalse(game.bossAtMoment);

		game.setScreen(over = new GameOverScreen(game));
		frames(70);
		tap(over.menuSprite);
		wait(200);
		assertInstanceOf(MainMenuScreen.class, screen());
	}

	@Test
	void levelsShowAdsAndTheSaveAndGameOverScreensHideThem() {
		start();
		game.setScreen(new Level0(game));
		game.setScreen(new SaveScreen(game));
		game.setScreen(new Level0(game));
		game.setScreen(new GameOverScreen(game));
		// Expected order: create's main menu hides ads, each level shows them, and the save and
		// game-over screens hide them again.
		assertEquals(List.of(false, true, false, true, false), ads);
	}
}
