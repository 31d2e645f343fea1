/*
 * Starts from a saved LevelOpened of 3. Create must show the main menu with ads hidden and levels
 * 0 to 2 open; the title must be fully faded in after 62 frames, and the bird must move within 300
 * ms.
 */
package com.jalnetor.biggins;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import java.util.List;
import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
	@Test
	void createLoadsProgressAndShowsTheMainMenu() throws InterruptedException {
		Gdx.app.getPreferences("com.jalnetor.game.Opened").putInteger("LevelOpened", 3).flush();
		start();
		MainMenuScreen menu = assertInstanceOf(MainMenuScreen.class, screen());
		assertTrue(game.levelOpened[2]);
		assertFalse(game.levelOpened[3]);
		assertEquals(List.of(false), ads);
		float birdStart = menu.bird.sprite.getX();
		frames(62);
		assertEquals(1f, menu.alpha1);
		wait(300);
		assertTrue(menu.bird.sprite.getX() > birdStart);
	}
}
