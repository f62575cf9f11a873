/*
 * Holds shared constants; each UPDATE_TYPE value carries the int sent as an intent extra.
 */
package com.brinefen.sdk.imp.middle.common;

public class Constants {
    public enum UPDATE_TYPE {
        POSSIBLE(1);

        private final int value;

        UPDATE_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
