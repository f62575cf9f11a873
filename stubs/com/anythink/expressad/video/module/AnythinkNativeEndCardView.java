// Stand-in for the AnyThink ad SDK's end card view (not served by Maven Central): its accessor
// records the state it is given on the view.
package com.anythink.expressad.video.module;

public class AnythinkNativeEndCardView {
    int state;

    static void access$10900(AnythinkNativeEndCardView view, int state) {
        view.state = state;
    }
}
