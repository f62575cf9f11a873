/*
 * Checks that running EndCardStateRunnable passes state 2 to its end card view, reading the value
 * the stub records.
 */
package com.anythink.expressad.video.module;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EndCardStateRunnableTest {
    @Test
    public void runHandsStateTwoToTheView() {
        AnythinkNativeEndCardView view = new AnythinkNativeEndCardView();
        new EndCardStateRunnable(view).run();
        assertEquals(2, view.state);
    }
}
