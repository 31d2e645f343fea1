/*
 * Starts the game on the desktop LWJGL3 backend in a 480 by 800 window at 60 frames a second, with
 * an ad handler that only prints each call.
 */
package com.jalnetor.biggins.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.jalnetor.biggins.MainFlappy;
import com.jalnetor.biggins.stubs.ConsoleAdHandler;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Biggins");
		config.setWindowedMode(480, 800);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MainFlappy(new ConsoleAdHandler()), config);
	}
}
