/*
 * Runs the render loop on its own thread: while running holds, it locks the surface's canvas, lets
 * ApplicationView draw one frame under the holder's lock, and posts it. The two-argument
 * constructor also publishes the holder through ApplicationView's static field.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class AppThread extends Thread {

    private SurfaceHolder surfaceHolder;
    private ApplicationView view;
    /**
     * Volatile so that a setRunning call from another thread stops the loop at its next check.
     */
    private volatile boolean running = false;

    public AppThread() {
    }

    public AppThread(SurfaceHolder surfaceHolder, ApplicationView view) {
        this.surfaceHolder = surfaceHolder;
        this.view = view;
        ApplicationView.mSurfaceHolder = surfaceHolder;
    }

    public void setRunning(boolean run) {
        running = run;
    }

    @Override
    public void run() {
        Canvas c;
        while (running) {
            c = null;
            try {
                c = surfaceHolder.lockCanvas(null);
                if (c != null) {
                    synchronized (surfaceHolder) {
                        view.onDraw(c);
                    }
                }
            } finally {
                // post the frame, so the surface is never left locked
                if (c != null) {
                    surfaceHolder.unlockCanvasAndPost(c);
                }
            }
        }
    }
}
