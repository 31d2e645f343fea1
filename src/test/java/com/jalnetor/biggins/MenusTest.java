/*
 * Walks the menus with taps and short real-time waits, since their transitions wait on TimeUtils
 * rather than frames. The main menu's options and shop buttons must act only after enough upButton
 * taps reveal them. The level select must allow only saved levels, across two pages of sixteen
 * circles. The settings, help and about screens must toggle sound, move the help bird, pick
 * enemies and return to the menu.
 */
package com.jalnetor.biggins;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.jalnetor.biggins.Levels.Level0;
import com.jalnetor.biggins.Levels.Level0_2;
import java.util.List;
import org.junit.jupiter.api.Test;

class MenusTest extends GameTest {
	@Test
	void mainMenuOpensLevelsAndOptionsAndShopOnlyOnceShown() throws InterruptedException {
		start();
		tap(game.buttonSprite1);
		wait(120);
		assertInstanceOf(ChoiceLevel.class, screen());

		game.setScreen(new MainMenuScreen(game));
		MainMenuScreen menu = (MainMenuScreen) screen();
		tap(menu.optionsButton);
		wait(120);
		// On a fresh menu, options ignores taps until one upButton tap has shown it.
		assertSame(menu, screen());
		tap(game.upButton);
		tap(menu.optionsButton);
		wait(120);
		assertInstanceOf(SettingsScreen.class, screen());

		game.setScreen(menu = new MainMenuScreen(game));
		tap(game.upButton);
		tap(game.upButton);
		tap(menu.shopButton);
		wait(120);
		// Two upButton taps are not enough for the shop; the third makes the same tap open it.
		assertSame(menu, screen());
		tap(game.upButton);
		tap(menu.shopButton);
		wait(120);
		assertInstanceOf(ShopScreen.class, screen());
	}

	@Test
	void levelSelectOpensOnlySavedLevelsOnTwoPages() throws InterruptedException {
		Gdx.app.getPreferences("com.jalnetor.game.Opened").putInteger("LevelOpened", 4).flush();
		start();
		ChoiceLevel choice = new ChoiceLevel(game);
		game.setScreen(choice);
		wait(260);
		// With LevelOpened 4, only circles 0 to 3 are open, so circle 4 must be ignored.
		tap(game.circleArray.get(4));
		wait(200);
		assertSame(choice, screen());

		tap(choice.nextPageSprite);
		assertEquals(1, choice.page);
		// The second page reuses the first page's layout: circle 16 sits where circle 0 does, and
		// circle 31 at the height of circle 15.
		assertEquals(game.circleArray.get(0).getX(), game.circleArray.get(16).getX());
		assertEquals(game.circleArray.get(15).getY(), game.circleArray.get(31).getY());
		tap(choice.previousPageSprite);
		assertEquals(0, choice.page);

		tap(game.circleArray.get(3));
		wait(200);
		assertInstanceOf(Level0_2.class, screen());
		assertTrue(game.bossAtMoment);

		game.setScreen(choice = new ChoiceLevel(game));
		tap(choice.menuSprite);
		wait(200);
		assertInstanceOf(MainMenuScreen.class, screen());
	}

	@Test
	void settingsToggleSoundAndMusicAndOpenHelpAboutAndMenu() throws InterruptedException {
		start();
		SettingsScreen settings = new SettingsScreen(game);
		game.setScreen(settings);
		tap(settings.soundSprite);
		tap(settings.musicSprite);
		assertFalse(game.canPlay);
		assertFalse(game.canMusic);
		tap(settings.helpSprite);
		assertInstanceOf(HelpScreen.class, screen());
		game.setScreen(new Level0(game));
		// Nothing may have played: not the toggle taps, not the help tap, and not the new level's
		// music.
		assertEquals(List.of(), played);

		game.setScreen(settings = new SettingsScreen(game));
		tap(settings.soundSprite);
		tap(settings.musicSprite);
		tap(settings.aboutSprite);
		assertInstanceOf(AboutScreen.class, screen());
		// With sound back on, only the about tap clicks; music is on again, so the next level adds
		// "music".
		assertEquals(List.of("click"), played);
		game.setScreen(new Level0(game));
		assertEquals(List.of("click", "music"), played);

		game.setScreen(settings = new SettingsScreen(game));
		tap(settings.menuSprite);
		wait(200);
		assertInstanceOf(MainMenuScreen.class, screen());
	}

	@Test
	void helpTurnsPagesLetsTheBirdJumpAndFireAndDescribesEnemies() throws InterruptedException {
		start();
		HelpScreen help = new HelpScreen(game);
		game.setScreen(help);
		frames(10);
		float y = help.bird.sprite.getY();
		tap(WIDTH / 2f, HEIGHT / 3f);
		frames(5);
		assertTrue(help.bird.sprite.getY() > y);
		tap(game.fireSprite);
		// One fire tap must add exactly one bullet; returning to the menu must leave bulletArray
		// empty.
		assertEquals(1, game.bulletArray.size);

		tap(help.nextPageSprite);
		tap(help.nextPageSprite);
		assertEquals(2, help.page);
		tap(help.enArray.get(5));
		// choice holds the index of the tapped enemy icon on the current page.
		assertEquals(5, help.choice);
		tap(help.previousPageSprite);
		assertEquals(1, help.page);

		tap(help.menuSprite);
		wait(200);
		assertInstanceOf(MainMenuScreen.class, screen());
		assertEquals(0, game.bulletArray.size);
	}

	@Test
	void aboutFadesInAndReturnsToTheMenu() throws InterruptedException {
		start();
		AboutScreen about = new AboutScreen(game);
		game.setScreen(about);
		frames(62);
		assertEquals(1f, about.aboutSprite.getColor().a);
		tap(about.menuSprite);
		wait(200);
		assertInstanceOf(MainMenuScreen.class, screen());
	}
}
