/*
 * Buys and picks items in the shop, starting from coin and key counts preset in the saved
 * preferences, then checks what gamePreferences reports. A key costs 20 coins and is refused below
 * that. Birds are bought in order for keys, and a bought or owned bird becomes chosen with its
 * feature fields set. The choice must survive a restart.
 */
package com.jalnetor.biggins;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import org.junit.jupiter.api.Test;

class ShopTest extends GameTest {
	/**
	 * These are the preferences the harness clears before each test; values put here are loaded by
	 * start.
	 */
	private final Preferences prefs = Gdx.app.getPreferences("com.jalnetor.game.Opened");

	private ShopScreen openShop() {
		start();
		ShopScreen shop = new ShopScreen(game);
		game.setScreen(shop);
		return shop;
	}

	@Test
	void aKeyCostsTwentyCoinsAndIsRefusedWithoutThem() {
		prefs.putInteger("count_of_coins", 19).flush();
		ShopScreen shop = openShop();
		tap(shop.keySprite);
		// A refused purchase leaves the starting single key and all 19 coins untouched.
		assertEquals(1, game.gamePreferences.getCountKeys());
		assertEquals(19, game.gamePreferences.getCountCoins());
		game.gamePreferences.setCountCoins(45);
		tap(shop.keySprite);
		assertEquals(2, game.gamePreferences.getCountKeys());
		assertEquals(25, game.gamePreferences.getCountCoins());
	}

	@Test
	void theNextBirdIsBoughtInOrderForKeysAndStaysChosenAfterARestart() {
		prefs.putInteger("count_of_keys", 19).flush();
		ShopScreen shop = openShop();
		BirdsNew second = game.birdsNewArray.get(1);
		tap(second.sprite);
		assertEquals(1, game.gamePreferences.getBirdsOpened());
		game.gamePreferences.setCountKeys(50);
		tap(game.birdsNewArray.get(2).sprite);
		// Bird 2 cannot be bought before bird 1, even with 50 keys.
		assertEquals(1, game.gamePreferences.getBirdsOpened());
		assertEquals(50, game.gamePreferences.getCountKeys());

		tap(second.sprite);
		assertEquals(2, game.gamePreferences.getBirdsOpened());
		// Bird 1 costs 20 keys (50 becomes 30), and buying it also chooses it.
		assertEquals(30, game.gamePreferences.getCountKeys());
		assertEquals(1, game.choiceYourBird);
		assertEquals(2, game.featureCoins);
		assertEquals(second.sprite.getX() + second.sprite.getWidth() / 1.4f, shop.birdChosen.getX());

		// start rebuilds the game from saved preferences, so the bought and chosen bird must come
		// back.
		start();
		assertEquals(1, game.choiceYourBird);
		assertEquals(2, game.featureCoins);
		assertTrue(game.birdsNewArray.get(1).wasOpened);
	}

	@Test
	void anOwnedBirdIsChosenWithItsFeatureAndMenuReturns() throws InterruptedException {
		prefs.putInteger("birds_opened", 7).flush();
		ShopScreen shop = openShop();
		tap(game.birdsNewArray.get(3).sprite);
		assertEquals(3, game.gamePreferences.getBirdsChosen());
		assertEquals(10f, game.featureBiggerBullet);
		assertEquals(1, game.featureCoins);
		tap(game.birdsNewArray.get(6).sprite);
		assertEquals(0.1f, game.featurePower);
		tap(game.birdsNewArray.get(7).sprite);
		// birds_opened 7 owns birds 0 to 6, so tapping bird 7 leaves birds_chosen at 6.
		assertEquals(6, game.gamePreferences.getBirdsChosen());

		tap(shop.menuSprite);
		wait(200);
		assertInstanceOf(MainMenuScreen.class, screen());
		assertEquals(0, game.coinArray.size);
	}
}
