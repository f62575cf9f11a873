package com.anythink.expressad.video.module;

/**
 * Runnable that calls back into the end card view's synthetic accessor with the value 2.
 */
final class EndCardStateRunnable implements Runnable {
    /**
     * Strong reference, so the view stays reachable as long as this runnable is.
     */
    final AnythinkNativeEndCardView cardView;

    EndCardStateRunnable(AnythinkNativeEndCardView view) {
        this.cardView = view;
    }

    @Override
    public final void run() {
        // The argument is always 2, so every run makes the same call.
        AnythinkNativeEndCardView.access$10900(this.cardView, 2);
    }
}
