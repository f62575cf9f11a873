/*
 * Declares an empty callback interface with no methods to implement.
 */
package com.brinefen.sdk;

public interface IFlashCallback {
}
