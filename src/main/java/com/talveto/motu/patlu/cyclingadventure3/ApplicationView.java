/*
 * Runs a side-scrolling runner game on a SurfaceView. Each onDraw call picks what to draw from
 * static flags: the home page, playing mode, and exit, option or setting overlays drawn on top.
 * During play, update() moves the ground tiles, hazards and coins left by speed, recycles objects
 * that leave the screen and resolves collisions. gamePlay() then draws the scene and advances the
 * sprite frame counters, distance and speed. Touches go first to the active page, and a touch-down
 * in the lower screen area sets isUpDown, which the next gamePlay frame passes to player.update.
 * Most state is static, shared with the page classes and cleared by resetGameLevel().
 */
package com.talveto.motu.patlu.cyclingadventure3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

/**
 * Registers itself as its own SurfaceHolder callback, so surface creation and destruction start
 * and stop the AppThread below.
 */
public class ApplicationView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Placeholder instance only; surfaceCreated replaces it with a thread bound to this view's
     * holder before starting it.
     */
    AppThread thread = new AppThread();

    LoadImage loadImage = new LoadImage();
    MainPage mainPage = new MainPage();
    QuitePage quitePage = new QuitePage();
    SettingPage settingPage = new SettingPage();
    /**
     * These page objects are created in the constructor after loadImage.loadBitmap has run, unlike
     * the pages initialised at declaration.
     */
    LevelFailed levelFailed;
    DrawString drawString = new DrawString();
    BackButtonPress backButtonPress;
    Options options;
    Random random = new Random();
    /**
     * Second frame cycle: framecount1 advances on every gamePlay update and wraps at totalframe1,
     * so it runs 0..7.
     */
    int delayCounter1 = 0;
    int totalframe1 = 8;
    int framecount1;
    Paint paint = new Paint();
    boolean isCollisionDetected = false;
    boolean isCollisionWithSurface = false;
    int currentIndex = 0;
    boolean isPathMovement = true;
    ScrollImage scrollImage;
    int x;
    int x1 = 0;
    int movingPathCounter = 0;
    int index = 3;
    float down_x;
    float down_y;
    float up_x;
    float up_y;
    Rect ninja_chakra_rect;
    Rect sleepButton;
    /**
     * Current level number, kept in 1..14 because gameLevel() wraps 15 back to 1.
     */
    static int levelno = 1;
    static int downX = 0, downY = 0;
    static int distance = 0;
    static int upX = 0, upY = 0;
    /**
     * Jumps made since the player last stood on a surface; touch-down only jumps while this is
     * below 2, so at most two jumps happen before landing.
     */
    static int jumpCounter = 0;
    /**
     * Set when the level fails; while true, touch-down no longer requests jumps and touch-up no
     * longer clears the jump and ground flags.
     */
    static boolean backmove = false;
    static boolean isexitpage = false;
    static boolean isSettingPage = false;
    static boolean isBackButtonPress = false;
    static boolean ishomepage = false;
    static boolean resetGameLevel = false;
    static boolean isPlayingMode = false;
    static boolean islevelCleared = false;
    static boolean isLevelFailed = false;
    static boolean isSoundOn = true;
    static boolean isMenuBtnPressed = false;
    static boolean isRetryBtnPressed = false;
    static boolean isOptionPage = false;
    /**
     * While false, update(), the frame counters, distance growth and player.update are all
     * skipped, which freezes the scene; the level-failed path sets it false.
     */
    static boolean isUpdate = true;
    static boolean isMyBannerShow = true;


    public static Player player;
    public static ArrayList<Destructor> destructorList;
    public static ArrayList<Wall> wallsTop;
    public static ArrayList<Wall> surfaceList;

    public static ArrayList<Wall> coinList;
    public static Vector<Points> scorelist = new Vector<Points>();
    public static ArrayList<LockCrackAnimation> lockcracklist = new ArrayList<LockCrackAnimation>();
    static Context ctx;
    /**
     * framecount indexes the current frame of the 8-frame coin and player sprite strips; gamePlay
     * advances it once every 4 calls via delayCounter.
     */
    static int framecount, delayCounter = 0, totalframe = 8;
    static int totalCointCollected;
    /**
     * Horizontal scroll step in pixels per update, shared with scrollImage; e.g. 1920 px wide
     * gives 1920 * 0.00625 = 12 at the start of a run.
     */
    static float speed;
    private int speedAdjust;
    private int scrollspeed;
    private int maxFallSpeed;
    private double gravity;
    private boolean isUpDown = false;
    public static float displayW;
    public static float displayH;
    public static float blockW = 0;
    public static float blockH = 0;
    public static SurfaceHolder mSurfaceHolder;
    /**
     * Hazard sprites are 4-frame horizontal strips; dest_frame_counter advances once every 4
     * gamePlay updates and wraps at dest_total_frame.
     */
    static int des_delay = 0, dest_frame_counter = 0, dest_total_frame =4;
    static int bannerId = 0;

    /**
     * Cleared while the back-button overlay is showing, so onTouchEvent skips all game touch
     * handling until a reset sets it again.
     */
    public static boolean isTouchEnable = true;


    /**
     * Sizes everything from the display in pixels, so bitmaps must be loaded (loadBitmap) before
     * the player, the ScrollImage and the pages that use LoadImage are built.
     */
    public ApplicationView(Context context, AttributeSet attrSet) {
        super(context, attrSet);


        ctx = context;

        getHolder().addCallback(ApplicationView.this);
        setFocusable(true);

        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        displayW = dm.widthPixels;
        displayH = dm.heightPixels;
        ishomepage = true;
        // The block size is one eleventh of the screen height, e.g. 1080 / 11 ≈ 98.2 px, and
        // blocks are square.
        blockW = (displayH) / (11);
        blockH = blockW;
        speed = (displayW * 0.00625f);
        loadImage.loadBitmap(context);
        levelFailed = new LevelFailed();
        backButtonPress = new BackButtonPress();
        options = new Options();
        scrollImage = new ScrollImage(LoadImage.levelpage, speed, 0, 0);
        // Worked example for 1080 px height: speedAdjust = (int) 2.268 = 2, scrollspeed = (int)
        // 8.964 = 8, gravity = 8 * 0.05 + 2 * 0.05 = 0.5.
        speedAdjust = (int) (displayH * 0.0021f);
        scrollspeed = (int) (displayH * 0.0083f);

        maxFallSpeed = scrollspeed;
        gravity = (scrollspeed * 0.05);
        maxFallSpeed += speedAdjust;
        gravity += (speedAdjust * 0.05);
        player = new Player(LoadImage.player, scrollspeed, speedAdjust);
        // The player starts a quarter of the way across and stands with its feet at mid-height;
        // resetGameLevel repeats this placement.
        player.x = (int) (displayW * 25f / 100f);
        player.y = (int) (displayH * 0.5f) - player.image.getHeight();
        // The Audio singleton is created, initialised with the context and loaded before the
        // ringer mode decides whether playback is enabled.
        Audio.getInstance();
        Audio.initSounds(context);
        Audio.loadAudio();
        sound_initialization();

    }

    /**
     * Derives isSoundOn from AppActivity.audio's ringer mode: silent and vibrate mute the game and
     * normal enables it. Any other mode leaves the current value, which defaults to true.
     */
    private void sound_initialization() {

        if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT)
            isSoundOn = false;
        if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            isSoundOn = false;
        }
        if (AppActivity.audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            isSoundOn = true;
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A Java Thread can be started only once, so each surface creation builds a new AppThread;
        // surfaceDestroyed stops and joins the previous one.
        thread = new AppThread(getHolder(), this);
        thread.setRunning(true);
        thread.start();
    }

    /**
     * The base screen is drawn first and the overlays after it, so exit, option and setting pages
     * appear on top of the home page or the game.
     */
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        try {

            if (ishomepage) {
                // A pending reset is handled even from the home page, so the lists are already
                // null and get rebuilt when play next calls update().
                if (resetGameLevel) {
                    resetGameLevel = false;
                    resetGameLevel();
                }
                mainPage.homepagedraw(c);
            } else if (isPlayingMode) {
                // The reset runs before update() so that update() finds null lists and lays out a
                // fresh level in the same frame.
                if (resetGameLevel) {
                    resetGameLevel = false;
                    resetGameLevel();
                }
                if (isUpdate) {
                    update();
                }
                gamePlay(c);
            }

            if (isexitpage) {
                quitePage.drawexitbutton(c);
            }

            if (isOptionPage) {
                options.drawOptionPage(c);
            }

            if (isSettingPage) {
                settingPage.settingpageDraw(c);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws in layers: background, hazards, coins, score popups, player, crack animations, then
     * text and failure or back-button overlays. While isUpdate is set, it then advances the
     * animation counters, distance and speed, and calls player.update.
     */
    public void gamePlay(Canvas c) {

        drawBackGround(c);
        paint.setColor(Color.WHITE);
        for (Destructor dest : destructorList) {

            // The source rectangle picks frame dest_frame_counter from a strip of dest_total_frame
            // frames; e.g. a 400 px strip with counter 2 copies x 200..300 into a 100 px wide slot
            // at the hazard's position.
            c.drawBitmap(dest.image, new Rect((dest_frame_counter) * (dest.image.getWidth() / dest_total_frame), 0, ((dest_frame_counter) * (dest.image.getWidth() / dest_total_frame)) + dest.image.getWidth() / dest_total_frame, dest.image.getHeight()),
                    new Rect(dest.x, dest.y, dest.x + dest.image.getWidth() / dest_total_frame, dest.y + dest.image.getHeight()), null);
        }

        for (Wall coin : coinList) {
            // Wall.index selects the look: 0 is an animated coin frame, 1 is a static diamond
            // bitmap, and index 2 items are not drawn here.
            if (coin.index == 0) {

                c.drawBitmap(LoadImage.coinspt, new Rect(framecount * (LoadImage.coinspt.getWidth() / totalframe), 0, (framecount * (LoadImage.coinspt.getWidth() / totalframe)) + LoadImage.coinspt.getWidth() / totalframe, LoadImage.coinspt.getHeight()),
                        new Rect(coin.x, coin.y, coin.x + LoadImage.coinspt.getWidth() / totalframe, coin.y + LoadImage.coinspt.getHeight()), null);
            } else if (coin.index == 1) {

                c.drawBitmap(LoadImage.diamond, coin.x, coin.y, null);
            }
        }

        // Each popup is removed once its tempX passes the left edge, and only then is a coin
        // counted in totalCointCollected; i-- keeps the loop from skipping the element that shifts
        // into slot i.
        for (int i = 0; i < scorelist.size(); i++) {
            Points points = scorelist.elementAt(i);
            points.display(c);
            if (points.tempX < displayW * 0.0) {
                scorelist.removeElementAt(i);
                i--;
                totalCointCollected++;

            }
        }

        // On a surface the player cycles through the running frames; in the air it always shows
        // frame 1 of the strip.
        if (isCollisionWithSurface) {

            c.drawBitmap(MainPage.player, new Rect(framecount * (LoadImage.player.getWidth() / totalframe), 0, (framecount * (LoadImage.player.getWidth() / totalframe)) + LoadImage.player.getWidth() / totalframe, LoadImage.player.getHeight()),
                    new Rect(player.x, player.y, player.x + LoadImage.player.getWidth() / totalframe, player.y + LoadImage.player.getHeight()), null);


        } else {

            c.drawBitmap(MainPage.player, new Rect(LoadImage.player.getWidth() / totalframe, 0, (LoadImage.player.getWidth() / totalframe) + LoadImage.player.getWidth() / totalframe, LoadImage.player.getHeight()),
                    new Rect(player.x, player.y, player.x + LoadImage.player.getWidth() / totalframe, player.y + LoadImage.player.getHeight()), null);

        }

        for (int i = 0; i < lockcracklist.size(); i++) {
            LockCrackAnimation lockCrackAnimation = lockcracklist.get(i);
            lockCrackAnimation.paintBox(c);
        }
        // Counters run only during play. distance rises once every 4 calls, so it reaches 400
        // after 1600 calls.
        if (isUpdate) {
            delayCounter++;
            if (delayCounter % 4 == 0) {
                framecount++;
                distance++;
                // Every 400 distance units, one diamond (count 1, side 1) is placed a fifth of a
                // screen beyond the last coin at 20% height, but only if a coin exists to anchor
                // it.
                if (distance % 400 == 0) {
                    if (coinList.size() > 0)
                        addCoin(coinList.get(coinList.size() - 1).x + LoadImage.coin.getWidth() + (displayW / 5f), displayH * 0.2f, 1, 1);
                }
                // Speed grows at distance 500, 1000, 1500, 2000 and 2500, five steps of displayW *
                // 0.000625; e.g. 1920 px wide goes from 12 to 18. The background scroller gets the
                // same value.
                if (distance < 3000) {
                    if (distance % 500 == 0) {
                        speed += (displayW * 0.00125f / 2.0f);
                        scrollImage.speed = speed;
                    }
                }

            }
            if (framecount == totalframe) {
                framecount = 0;
            }
            delayCounter1++;
            if (delayCounter1 % 1 == 0) {
                framecount1++;
            }
            if (framecount1 == totalframe1) {
                framecount1 = 0;
            }
            des_delay++;
            if (des_delay % 4 == 0) {
                dest_frame_counter++;
            }

            if (dest_frame_counter == dest_total_frame) {
                dest_frame_counter = 0;
            }
        }
        // The pending jump flag, gravity and twice scrollspeed are handed to the player each
        // active frame.
        if (isUpdate) {
            player.update(isUpDown, gravity, scrollspeed * 2);

        }

        // The jump request is cleared after this frame, so one touch-down gives player.update
        // exactly one true value.
        if (isUpDown) {
            isUpDown = false;
        }
        drawString.drawlevelandmovetext(c);

        // A failed level freezes the scene and blocks jump input through backmove, while the
        // failure page keeps drawing each frame.
        if (isLevelFailed) {
            backmove = true;
            isUpdate = false;
            levelFailed.onlevelFailed(c);
        }
        // While the back-button overlay shows, game touches are switched off; only the overlay's
        // own handler reacts.
        if (isBackButtonPress) {
            isTouchEnable = false;
            backButtonPress.drawbutton(c);
        }

    }

    private void drawBackGround(Canvas c) {

        // for backgound scrolling
        if (scrollImage != null) {
            scrollImage.rightToLeft(c);
        }

    }

    /**
     * Moves the world one step and resolves collisions. The tile, hazard and coin lists are built
     * lazily when null, which is how a reset or first run gets a fresh layout.
     */
    private void update() {


        if (wallsTop == null) {
            wallsTop = new ArrayList<Wall>();
            surfaceList = new ArrayList<Wall>();
            // Ten tiles are laid end to end at 71% of the screen height; the first starts at x 0,
            // and e.g. a 200 px tile gives x = 0, 200, …, 1800.
            for (int i = 0; i < 10; i++) {
                if (wallsTop.size() == 0) {
                    addWalls(i + LoadImage.path.getWidth() * i, (int) (displayH * 0.71));
                } else {
                    int x = wallsTop.get(wallsTop.size() - 1).x;
                    addWalls(x + wallsTop.get(wallsTop.size() - 1).width, (int) (displayH * 0.71f));
                }
            }
        }

        if (destructorList == null) {
            destructorList = new ArrayList<Destructor>();
            // Three hazards with one of four random images: the first at 1.5 screen widths, each
            // next one starting between one and two screen widths after the previous one ends.
            for (int i = 0; i < 3; i++) {
                int randomWall = random.nextInt(4);
                if (destructorList.size() == 0) {
                    addDestructor((int) (displayW * 1.5f), (int) (displayH * 0.71f), randomWall);
                } else {
                    int x = destructorList.get(destructorList.size() - 1).x;

                    addDestructor(
                            (int) (x + destructorList.get(destructorList.size() - 1).width + displayW + random.nextInt((int) displayW)),
                            (int) (displayH * 0.71f), randomWall);

                }

            }


        }
        if (coinList == null) {
            coinList = new ArrayList<Wall>();
        }

        // wallsTop and surfaceList are parallel lists, so index i is the same tile in both. Both
        // shift by speed, then their rects are rebuilt from the new x.
        for (int i = 0; i < wallsTop.size(); i++) {


            if (isPathMovement) {


                wallsTop.get(i).x = (int) (wallsTop.get(i).x - speed);
                surfaceList.get(i).x = (int) (surfaceList.get(i).x - speed);

            }
            Wall wallTop = wallsTop.get(i);
            wallTop.wallRect = new Rect(wallsTop.get(i).x, wallsTop.get(i).y + (LoadImage.player.getHeight()),
                    wallsTop.get(i).x + wallsTop.get(i).width, wallsTop.get(i).y + LoadImage.player.getHeight() + wallsTop.get(i).height);
            Wall surfaceWall = surfaceList.get(i);
            // The landing rect is a thin strip at the tile top, displayH * 0.003208 high, e.g.
            // about 3 px on a 1080 px screen.
            surfaceWall.wallRect = new Rect(surfaceList.get(i).x, surfaceList.get(i).y, surfaceList.get(i).x + surfaceList.get(i).width,
                    surfaceList.get(i).y + (int) (displayH * 0.003208f));

        }

        // Hazards move at 1.5 times the ground speed, so they close in faster than the tiles;
        // their rect is refreshed only while the path moves.
        for (int i = 0; i < destructorList.size(); i++) {
            if (isPathMovement) {
                destructorList.get(i).x = (int) (destructorList.get(i).x - (speed * 1.5));
                destructorList.get(i).desRect = new Rect(
                        destructorList.get(i).x,
                        destructorList.get(i).y,
                        destructorList.get(i).x + destructorList.get(i).width,
                        destructorList.get(i).y + destructorList.get(i).height);

            }

            // The level fails only if lives were already 0 when an untouched hazard is hit. If
            // life is 1, this test is skipped, and the next block spends that last life and marks
            // the hazard, so the hit is absorbed.
            if (!destructorList.get(i).isCollide && AppActivity.life == 0) {
                if (!isLevelFailed && !islevelCleared && !isBackButtonPress) {
                    if (getCollisionWithDestructor(player, destructorList.get(i))) {
                        isLevelFailed = true;
                        if (isSoundOn) {
                            Audio.stopAudio(4);
                            Audio.playAudio(4);
                        }
                        if (isSoundOn) {
                            Audio.stopAudio(2);
                            Audio.playAudio(2);
                        }
                    }
                }
            }
            // isCollide marks a hazard as already hit, so each one can cost at most one life. A
            // crack animation is added at the player, and the new life count is saved.
            if (!destructorList.get(i).isCollide) {
                if (getCollisionWithDestructor(player, destructorList.get(i))) {
                    destructorList.get(i).isCollide = true;
                    if (AppActivity.life > 0) {
                        AppActivity.life--;
                        LockCrackAnimation lockCrackAnimation = new LockCrackAnimation(LoadImage.cloth, player.x, player.y);
                        lockcracklist.add(lockCrackAnimation);
                        System.out.println("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
                        // ctx is cast to AppActivity, so the view must be created with an
                        // AppActivity as its context; saveState and then getState follow each
                        // change to life.
                        AppActivity appActivity = (AppActivity) ctx;
                        appActivity.saveState();
                        appActivity.getState();
                        if (isSoundOn) {
                            Audio.stopAudio(4);
                            Audio.playAudio(4);
                        }
                    }
                }
            }
        }


        // Coins move only while updating, and their rect is one sprite frame wide. On contact,
        // index 0 adds a score popup and plays sound 1, index 1 adds a life and saves, and index 2
        // plays sound 6.
        for (int i = 0; i < coinList.size(); i++) {

            if (isUpdate) {
                coinList.get(i).x = (int) (coinList.get(i).x - speed);
                coinList.get(i).wallRect = new Rect(
                        coinList.get(i).x,
                        coinList.get(i).y,
                        coinList.get(i).x + (LoadImage.coinspt.getWidth() / totalframe),
                        coinList.get(i).y + LoadImage.coinspt.getHeight());
            }

            if (Rect.intersects(player.playerRect, coinList.get(i).wallRect)) {
                if (coinList.get(i).index == 0) {
                    scorelist.add(new Points(coinList.get(i).x, coinList.get(i).y, 0));
                    coinList.remove(i);
                    if (isSoundOn) {
                        Audio.stopAudio(1);
                        Audio.playAudio(1);
                    }
                } else if (coinList.get(i).index == 1) {
                    coinList.remove(i);
                    AppActivity.life++;
                    AppActivity appActivity = (AppActivity) ctx;
                    appActivity.saveState();
                    appActivity.getState();
                    if (isSoundOn) {
                        Audio.stopAudio(5);
                        Audio.playAudio(5);
                    }
                } else if (coinList.get(i).index == 2) {
                    coinList.remove(i);
                    if (isSoundOn) {
                        Audio.stopAudio(6);
                        Audio.playAudio(6);
                    }
                }
            }

        }


        // When the leftmost hazard is 1.5 of its widths past the left edge, it is replaced by a
        // new one placed a random one to two screen widths after the last hazard. A row of 2–6
        // coins follows it at 55% height.
        if (destructorList.size() > 0) {
            if (destructorList.get(0).x + destructorList.get(0).width * 1.5 < 0) {
                destructorList.remove(0);
                int randomWall = random.nextInt(4);
                x = (int) (destructorList.get(destructorList.size() - 1).x + destructorList.get(destructorList.size() - 1).width + displayW + random.nextInt((int) displayW));
                addDestructor(x, (int) (displayH * 0.71), randomWall);
                x = (destructorList.get(destructorList.size() - 1).x + destructorList.get(destructorList.size() - 1).width);
                addCoin(x + LoadImage.coin.getWidth(), displayH * 0.55f, random.nextInt(5) + 2, 0);
            }
        }


        // The leftmost tile is recycled once fully off-screen: it is removed from both lists and a
        // new tile is appended after the last one, so the count stays at ten.
        if (wallsTop.get(0).x + wallsTop.get(0).width < 0) {
            wallsTop.remove(0);
            surfaceList.remove(0);
            x = (wallsTop.get(wallsTop.size() - 1).x + wallsTop.get(wallsTop.size() - 1).width);
            addWalls(x, (int) (displayH * 0.71f));
        }

        // The first tile whose thin top strip meets the player's feet box counts as ground, and
        // break keeps isCollisionWithSurface true. If no tile matches, the flag ends false.
        for (int i = 0; i < surfaceList.size(); i++) {


            if (getCollisionWithSurface(player, surfaceList.get(i))) {

                isCollisionWithSurface = true;

                if (!isUpDown) jumpCounter = 0; // not in the frame that leaves the ground

                // Snaps the player onto the tile top, e.g. on a 1080 px screen the tiles sit at y
                // 766, so player.y becomes 766 minus the image height.
                player.y = wallsTop.get(i).y - (player.image.getHeight());

                // Records which tile the player stands on through its index field.
                currentIndex = wallsTop.get(i).index;
                break;
            } else {
                isCollisionWithSurface = false;
            }


        }

        // While the path is stopped, the player walks right by speed until its right edge reaches
        // the screen edge, then the level is marked cleared once.
        if (!isPathMovement) {
            if (player.x < displayW - ((player.image.getWidth()) / totalframe)) {
                player.x += speed;
            } else {
                if (!islevelCleared && !isBackButtonPress) {
                    islevelCleared = true;
                }
            }
        }

        // Drops at most one off-screen coin per update, checking only the first one.
        if (coinList.size() > 0 && coinList.get(0).x + (LoadImage.coinspt.getWidth() / totalframe) < 0) {


            coinList.remove(0);

        }


    }

    /**
     * Places no items in a horizontal row starting at x, each spaced by the coin bitmap width.
     * side becomes the Wall index (0 coin, 1 diamond, 2 other), and the hitbox is one coinspt
     * frame wide.
     */
    private void addCoin(float x, float y, int no, int side) {
        for (int i = 0; i < no; i++) {
            float space = x + LoadImage.coin.getWidth() * i;
            coinList.add(new Wall((int) space, (int) y,
                    (LoadImage.coinspt.getWidth() / totalframe), LoadImage.coinspt.getHeight(),
                    side, new Rect((int) (space),
                    (int) y,
                    (int) (space + (LoadImage.coinspt.getWidth() / totalframe)),
                    (int) y + LoadImage.coinspt.getHeight())));
        }
    }

    /**
     * y is the ground line: the hazard's top is set one image height above it so it stands on the
     * tiles. Its width and rect cover a single frame of the 4-frame strip.
     */
    private void addDestructor(int x, int y, int randomWall) {
        destructorList.add(new Destructor(LoadImage.destructor[randomWall], x,
                y - LoadImage.destructor[randomWall].getHeight(),
                LoadImage.destructor[randomWall].getWidth() / dest_total_frame, LoadImage.destructor[randomWall].getHeight(), randomWall,
                new Rect(x, y - LoadImage.destructor[randomWall].getHeight(), x + LoadImage.destructor[randomWall].getWidth() / dest_total_frame,
                        y)));
    }

    /**
     * Each tile is stored twice with the current index field. The wallsTop copy has its rect
     * shifted down by the player height, and the surface copy has a thin landing strip at y.
     */
    private void addWalls(float x, int y) {


        wallsTop.add(new Wall(LoadImage.path, (int) x, y, LoadImage.path.getWidth(), LoadImage.path.getHeight(),
                index, new Rect((int) x, y + LoadImage.player.getHeight(), (int) (x + LoadImage.path.getWidth()),
                y + LoadImage.player.getHeight() + LoadImage.path.getHeight())));
        surfaceList.add(new Wall(LoadImage.path, (int) x, y, LoadImage.path.getWidth(), LoadImage.path.getHeight(),
                index, new Rect((int) x, y, (int) (x + LoadImage.path.getWidth()), (int) (y + displayH * 0.003208))));

    }

    /**
     * Tests only the bottom quarter of the object's frame, e.g. a 200 px tall image checks y + 150
     * to y + 200, against the tile's landing strip. intersect alters only the temporary rect.
     */
    private boolean getCollisionWithSurface(GameObject gameObject, Wall wall) {
        return new Rect(gameObject.x, gameObject.y + (int) (gameObject.image.getHeight() * 0.75f), gameObject.x + LoadImage.player.getWidth() / totalframe,
                gameObject.y + gameObject.image.getHeight()).intersect(wall.wallRect);
    }

    /**
     * Compares the rects kept by Player and Destructor, so it relies on desRect having been
     * refreshed this update.
     */
    private boolean getCollisionWithDestructor(Player player1, Destructor destructor) {
        return Rect.intersects(player1.playerRect, destructor.desRect);
    }

    /**
     * First forwards the event to one page in priority order: exit, setting, option, home, then
     * back button. Game touches are handled afterwards if enabled. It always returns true, so the
     * view keeps receiving the rest of the gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (isexitpage) {
            quitePage.exitTouch(event);
        } else if (isSettingPage) {
            settingPage.settingtouch(event);
        } else if (isOptionPage) {
            System.out.println(" Option Touch **************************");
            options.optionTouch(event);
        } else if (ishomepage) {
            mainPage.homeTouch(event);
        } else if (isBackButtonPress) {
            backButtonPress.backtouch(event);
        }

        if (isTouchEnable) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN: {
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    if (!backmove) {
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        // The jump zone is everything below the top 15% of the screen, e.g. y ≥
                        // 162 on a 1080 px screen. Every overlay flag must be clear for the jump
                        // to count.
                        Rect jumpRect = new Rect(0, (int) (displayH * 0.15), (int) (displayW), (int) (displayH));
                        if (jumpRect.contains(downX, downY) && (jumpCounter < 2) && !isexitpage && !ishomepage && !islevelCleared && !isLevelFailed && !isOptionPage&&!isSettingPage && !isBackButtonPress) {
                            synchronized (getHolder()) { // not between the frame's jump and its reset
                                jumpCounter++;
                                isUpDown = true;
                            }
                            if (isSoundOn) {
                                Audio.stopAudio(0);
                                Audio.playAudio(0);
                            }
                        }

                    }
                    // The failure page receives raw down and up coordinates for its own buttons,
                    // even though jumping is blocked.
                    if (isLevelFailed) {
                        levelFailed.onTouchDown(downX, downY);
                    }
                    break;
                }

                // Lifting the finger clears any unconsumed jump request and the ground flag;
                // update() sets the ground flag again on the next frame if the player still
                // touches a tile.
                case MotionEvent.ACTION_UP: {
                    upX = (int) event.getX();
                    upY = (int) event.getY();
                    if (!backmove) {
                        isUpDown = false;
                        isCollisionWithSurface = false;

                    }
                    if (isLevelFailed) {
                        levelFailed.onTouchUp(upX, upY);
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (!backmove) {

                    }
                    break;
                }

                default: {

                }
            }
        }
        return true;

    }

    /**
     * Stops the loop flag, then waits for the thread to end, retrying join after every interrupt,
     * so drawing has stopped before the surface is released.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        thread.setRunning(false);
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
                // we will try it again and again...
            }
        }
    }

    /**
     * Wraps level 15 back to level 1, so levels cycle through 1..14.
     */
    public void gameLevel() {
        if (levelno == 15) {
            levelno = 1;
        }
    }

    /**
     * Raising levelno past AppActivity.gameLevel raises that value too. From level 14, levelno
     * becomes 15, gameLevel may become 15, and then the wrap sets levelno back to 1.
     */
    public void nextLevel() {
        levelno++;
        System.out.println("level:" + levelno);
        if (levelno > AppActivity.gameLevel) {
            AppActivity.gameLevel++;
        }
        gameLevel();
    }

    /**
     * Restores the start of a run: flags, a new player and speed. Nulling the four lists makes the
     * next update() rebuild them. The best distance is compared and saved before distance is
     * zeroed.
     */
    private void resetGameLevel() {
        gameLevel();
        isBackButtonPress = false;
        isMyBannerShow = true;
        isLevelFailed = false;
        islevelCleared = false;
        isUpdate = true;
        isTouchEnable = true;
        backmove = false;
        player = null;
        player = new Player(LoadImage.player, scrollspeed, speedAdjust);
        player.x = (int) (displayW * 25f / 100f);
        player.y = (int) (displayH * 0.5f) - player.image.getHeight();
        surfaceList = null;
        wallsTop = null;
        destructorList = null;
        coinList = null;
        isUpDown = false;
        totalCointCollected = 0;
        isPathMovement = true;
        if (distance > AppActivity.bestdistance) {
            AppActivity.bestdistance = distance;
            AppActivity appActivity = (AppActivity) ctx;
            appActivity.saveState();
            appActivity.getState();
        }
        distance = 0;
        speed = (displayW * 0.00625f);
        scrollImage.speed = speed;
        jumpCounter = 0;
    }

    /**
     * Switches from play back to the home page while holding the lock on mSurfaceHolder.
     */
    public void cleanUp() {
        synchronized (mSurfaceHolder) {
            isPlayingMode = false;
            ishomepage = true;

        }
    }

}
