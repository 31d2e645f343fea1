/*
 * Empty class with no fields or behaviour.
 */
package com.jalnetor.game;

public class Lazer {
}
