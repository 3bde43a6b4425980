/*
 * Animates a horizontal sprite strip: update() steps a frame index while ApplicationView.isUpdate
 * is set, and drawSprite() copies that frame, unscaled, to a fixed canvas position.
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class SpriteController {

    int x_cor,y_cor,frameCounter=0,delayCounter=0,totalFrame;
    int delay,mod;
    Bitmap image;



    public SpriteController(int x_cor, int y_cor, Bitmap image, int totalFrame, int delay ,int mod) {
        this.x_cor = x_cor;
        this.y_cor = y_cor;
        this.image = image;
        this.totalFrame = totalFrame;
        this.delay = delay;
        this.mod = mod;
    }

    public void drawSprite(Canvas c)
    {
        // Frame width is image width divided by totalFrame, using integer division; for a
        // 400-pixel strip of 4 frames, frame 2 uses source pixels 200 to 300 and is drawn from
        // x_cor to x_cor+100.
        c.drawBitmap(image,new Rect(frameCounter *(image.getWidth()/totalFrame),    // left
                        0,                                                      // top
                        frameCounter*(image.getWidth()/totalFrame)+             // right
                                (image.getWidth()/totalFrame),
                                image.getHeight()                               // bottom
                        ),

                new Rect(x_cor,y_cor,
                        x_cor+image.getWidth()/totalFrame,
                        y_cor+image.getHeight()
                        ),null);
    }

    public void update()
    {
        if (ApplicationView.isUpdate)
        {
            // mod must be nonzero or the modulo throws; with mod 3 the frame advances on updates
            // 3, 6 and 9.
            delayCounter++;
            // advance one frame every "mod" updates
            if(delayCounter%mod ==0 )
            frameCounter++;


        // Wrapping at totalFrame keeps the source rectangle inside the bitmap.
        if(frameCounter==totalFrame)
        {
            frameCounter = 0;
        }
    }
    }
}
