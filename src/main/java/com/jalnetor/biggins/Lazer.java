/*
 * Declares Lazer as an empty class with no fields or methods.
 */
package com.jalnetor.biggins;

public class Lazer {
    }
