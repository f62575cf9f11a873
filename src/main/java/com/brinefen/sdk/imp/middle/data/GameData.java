/*
 * Declares an empty data holder class with no fields or methods.
 */
package com.brinefen.sdk.imp.middle.data;

public class GameData {
}
