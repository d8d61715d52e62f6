/*
 * Lets the user lay a drawable image over a photo, move, scale and rotate it by touch, merge it
 * into the photo, and save or share the result as a PNG, with banner and interstitial ads shown
 * around these actions. onCreate shows the photo from Select_image.bm1 and queues a scaled decode
 * of the intent's Uri on a single worker thread. It also wires eight category buttons, each
 * revealing one panel that holds a horizontal RecyclerView of drawables looked up by name prefix.
 * Tapping a thumbnail loads the same-named drawable into setimageghosts, whose touch listener
 * rebuilds the shared matrix field; Done later reuses that same matrix in overlay(). The
 * interstitial field is replaced with a freshly loading ad by initializeLoad after each show
 * attempt, so an AdListener attached earlier stays with the older instance.
 */
package com.soldavia.sixpack.suite.photo_editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.isseiaoki.simplecropview.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResultActivity extends AppCompatActivity {

    private static final String TAG = "ResultActivity";
    /**
     * Single worker thread for LoadScaledImageTask, so decoding never blocks the main thread;
     * onDestroy shuts it down.
     */
    private ExecutorService mExecutor;
    ImageView imageView;
    /**
     * Reassigned by initializeAds and by each initializeLoad call, so any later isLoaded or show
     * call refers to the most recently created ad.
     */
    InterstitialAd interstitial;
    /**
     * Current transform of the overlay view. The touch listener rebuilds it on each move, and
     * overlay() also reads it to place the second bitmap when Done is pressed, so both must treat
     * it as the same coordinate space.
     */
    Matrix matrix = new Matrix();
    /**
     * Copy of matrix taken when a gesture starts. Each move resets matrix to this copy before
     * applying the new offset, scale or rotation, so changes are measured from the gesture start
     * and do not pile up across events.
     */
    Matrix savedMatrix = new Matrix();
    /**
     * Position of the first finger at ACTION_DOWN; a drag moves the overlay by the current
     * position minus this point.
     */
    PointF startPoint = new PointF();
    /**
     * Pivot for pinch scaling, fixed at the midpoint of the two fingers when the second one
     * touches down.
     */
    PointF midPoint = new PointF();
    /**
     * Finger spacing measured when the second finger goes down; the pinch scale is the current
     * spacing divided by this value.
     */
    float oldDist = 1f;

    /**
     * Touch state: ACTION_DOWN sets DRAG, a second finger more than 10 px away sets ZOOM, and
     * lifting any finger returns to NONE, where moves change nothing.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;
    File imagePath;
    /**
     * Set when a second finger goes down and cleared on any finger lift or new gesture; in a zoom
     * move, a non-null value is what allows rotation to be applied.
     */
    float[] lastEvent = null;
    /**
     * Angle in degrees between the two fingers when the second touched down; rotation during a
     * move is the current angle minus this.
     */
    float startRotation = 0f;
    float newRot = 0f;
    ImageView save, share, newimg, done,pickImage;
    ImageView setimageghosts;
    ImageView tajimg;

    ImageView hairs, mutches, glasses, breads, caps, abss, suits;
    LinearLayout hairslayout, suitslay, breadlay, glasslay, caplay, mutchlay, abslay,tajlay;
    RelativeLayout ral1;
    Bitmap bitmap;
    Animation animButtonDropA;
    int counter = 0;
    AdView mAdView;

    LinearLayout sekbar;
    SeekBar opacityBar;

    /**
     * Builds an explicit intent that carries uri as its data; onCreate reads it back through
     * getIntent().getData() to start the scaled decode.
     */
    public static Intent createIntent(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.setData(uri);
        return intent;
    }
    int widthofbitmap,hightofbitmap;
    Uri uri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        FontUtils.setFont(findViewById(R.id.layout_root));
        initToolbar();

        imageView = findViewById(R.id.result_image);
        // One thread is enough, because only a single decode task is submitted per activity
        // instance.
        mExecutor = Executors.newSingleThreadExecutor();
        Uri data = getIntent().getData();
        // The task decodes on the worker thread and posts its result to the main looper. That
        // posted runnable cannot run before onCreate returns, so a successful decode replaces the
        // bm1 image set a few lines below; the bitmap field still holds bm1.
        mExecutor.submit(new LoadScaledImageTask(this, data, imageView, calcImageSize()));
        // Ads are initialized with the app id resource before initializeAds issues the banner and
        // interstitial requests.
        MobileAds.initialize(this, getString(R.string.app_id));
        initializeAds();

        setimageghosts = findViewById(R.id.setimageghost);
        hairs = findViewById(R.id.hair);
        caps = findViewById(R.id.caps);
        glasses = findViewById(R.id.glass);
        breads = findViewById(R.id.bread);
        suits = findViewById(R.id.suits);
        abss = findViewById(R.id.abs);
        mutches = findViewById(R.id.mutchs);
        tajimg = findViewById(R.id.tajs);


        caplay = findViewById(R.id.bedslay);
        hairslayout = findViewById(R.id.hairsly);
        suitslay = findViewById(R.id.tablelay);
        breadlay = findViewById(R.id.bredly);
        glasslay = findViewById(R.id.glassly);
        mutchlay = findViewById(R.id.mutchly);
        abslay = findViewById(R.id.absly);
        tajlay = findViewById(R.id.tajslay);
        pickImage = findViewById(R.id.pickImage);
        // Select_image.bm1 must already hold a bitmap when this activity starts; the getWidth call
        // further down dereferences it without a null check.
        bitmap = Select_image.bm1;
         imageView.setImageBitmap(bitmap);


        // Each of the eight category listeners sets its own panel VISIBLE and the other seven
        // INVISIBLE, so exactly one panel shows after any category tap. A new category needs its
        // panel hidden in every other listener as well. INVISIBLE keeps each hidden panel's layout
        // space.
        caps.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                caplay.setVisibility(View.VISIBLE);

                suitslay.setVisibility(View.INVISIBLE);
                breadlay.setVisibility(View.INVISIBLE);
                glasslay.setVisibility(View.INVISIBLE);
                mutchlay.setVisibility(View.INVISIBLE);
                abslay.setVisibility(View.INVISIBLE);
                hairslayout.setVisibility(View.INVISIBLE);
                tajlay.setVisibility(View.INVISIBLE);
            }
        });

        hairs.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                caplay.setVisibility(View.INVISIBLE);
                suitslay.setVisibility(View.INVISIBLE);
                breadlay.setVisibility(View.INVISIBLE);
                glasslay.setVisibility(View.INVISIBLE);
                mutchlay.setVisibility(View.INVISIBLE);
                abslay.setVisibility(View.INVISIBLE);
                hairslayout.setVisibility(View.VISIBLE);
                tajlay.setVisibility(View.INVISIBLE);
            }
        });


        abss.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                abslay.setVisibility(View.VISIBLE);
                caplay.setVisibility(View.INVISIBLE);
                suitslay.setVisibility(View.INVISIBLE);
                breadlay.setVisibility(View.INVISIBLE);
                glasslay.setVisibility(View.INVISIBLE);
                mutchlay.setVisibility(View.INVISIBLE);
                hairslayout.setVisibility(View.INVISIBLE);
                tajlay.setVisibility(View.INVISIBLE);
            }
        });

        mutches.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                mutchlay.setVisibility(View.VISIBLE);
                caplay.setVisibility(View.INVISIBLE);
                suitslay.setVisibility(View.INVISIBLE);
                breadlay.setVisibility(View.INVISIBLE);
                glasslay.setVisibility(View.INVISIBLE);
                abslay.setVisibility(View.INVISIBLE);
                hairslayout.setVisibility(View.INVISIBLE);
                tajlay.setVisibility(View.INVISIBLE);
            }
        });

        glasses.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                mutchlay.setVisibility(View.INVISIBLE);
                glasslay.setVisibility(View.VISIBLE);
                caplay.setVisibility(View.INVISIBLE);
                suitslay.setVisibility(View.INVISIBLE);
                breadlay.setVisibility(View.INVISIBLE);
                abslay.setVisibility(View.INVISIBLE);
                hairslayout.setVisibility(View.INVISIBLE);
                tajlay.setVisibility(View.INVISIBLE);
            }
        });

        breads.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                mutchlay.setVisibility(View.INVISIBLE);
                caplay.setVisibility(View.INVISIBLE);
                suitslay.setVisibility(View.INVISIBLE);
                breadlay.setVisibility(View.VISIBLE);
                glasslay.setVisibility(View.INVISIBLE);
                abslay.setVisibility(View.INVISIBLE);
                hairslayout.setVisibility(View.INVISIBLE);
                tajlay.setVisibility(View.INVISIBLE);
            }
        });

        suits.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                caplay.setVisibility(View.INVISIBLE);
                suitslay.setVisibility(View.VISIBLE);
                glasslay.setVisibility(View.INVISIBLE);
                breadlay.setVisibility(View.INVISIBLE);
                mutchlay.setVisibility(View.INVISIBLE);
                abslay.setVisibility(View.INVISIBLE);
                hairslayout.setVisibility(View.INVISIBLE);
                tajlay.setVisibility(View.INVISIBLE);
            }
        });



        tajimg.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                caplay.setVisibility(View.INVISIBLE);
                suitslay.setVisibility(View.INVISIBLE);
                glasslay.setVisibility(View.INVISIBLE);
                breadlay.setVisibility(View.INVISIBLE);
                mutchlay.setVisibility(View.INVISIBLE);
                abslay.setVisibility(View.INVISIBLE);
                hairslayout.setVisibility(View.INVISIBLE);
                tajlay.setVisibility(View.VISIBLE);
            }
        });

        // These dimensions come from bm1, not from the decoded image the worker task may later put
        // in imageView.
        widthofbitmap=bitmap.getWidth();
        hightofbitmap=bitmap.getHeight();


        opacityBar = findViewById(R.id.opacity);
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int color = progress*0x1000000+0xff0000;
                setimageghosts.setAlpha(color);
                int alpha=opacityBar.getProgress();
                setimageghosts.setAlpha(alpha);
            }
        });



        // initialization attaches the touch listener to setimageghosts, so it must run after that
        // view is found above. ral1 and sekbar, set in layoutInitial, are only read inside later
        // click callbacks, so assigning them afterwards still works.
        initialization();
        layoutInitial();

        // setFillAfter(true) keeps the Done button at the animation's end state until the Done
        // click calls clearAnimation.
        animButtonDropA = AnimationUtils.loadAnimation(this,
                R.anim.animation_drop_button_a);
        animButtonDropA.reset();
        animButtonDropA.setFillAfter(true);
        RecyclerView my_recycler_viewbed = findViewById(R.id.recycler_viewbed);
        RecyclerView my_recycler_viewtable = findViewById(R.id.recycler_viewtable);
        RecyclerView my_recycler_viewbread = findViewById(R.id.recycler_viewbread);
        RecyclerView my_recycler_viewglass = findViewById(R.id.recycler_viewglass);
        RecyclerView my_recycler_viewmutch = findViewById(R.id.recycler_viewmutch);
        RecyclerView my_recycler_viewabs = findViewById(R.id.recycler_viewabs);
        RecyclerView my_recycler_viewhairs = findViewById(R.id.recycler_viewhairs);
        RecyclerView my_recycler_viewtajs = findViewById(R.id.recycler_viewtajs);


        // All eight lists scroll horizontally; the final false keeps items in normal left-to-right
        // order.
        my_recycler_viewbed.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        my_recycler_viewtable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        my_recycler_viewbread.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        my_recycler_viewglass.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        my_recycler_viewmutch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        my_recycler_viewabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        my_recycler_viewhairs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        my_recycler_viewtajs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Each adapter builds its own list of drawable ids from a name prefix. The matching click
        // listener below uses the same prefix, so the tapped position names the drawable shown in
        // that thumbnail.
        ResultActivity.MyRecyclerViewAdapter adapter = new ResultActivity.MyRecyclerViewAdapter(this);
        ResultActivity.TableMyRecyclerViewAdapter adapter1 = new ResultActivity.TableMyRecyclerViewAdapter(this);
        ResultActivity.BreadRecyclerViewAdapter adapter2 = new ResultActivity.BreadRecyclerViewAdapter(this);
        ResultActivity.GlassRecyclerViewAdapter adapter3 = new ResultActivity.GlassRecyclerViewAdapter(this);
        ResultActivity.MutchRecyclerViewAdapter adapter4 = new ResultActivity.MutchRecyclerViewAdapter(this);
        ResultActivity.AbsRecyclerViewAdapter adapter5 = new ResultActivity.AbsRecyclerViewAdapter(this);
        ResultActivity.HairsRecyclerViewAdapter adapter6 = new ResultActivity.HairsRecyclerViewAdapter(this);
        ResultActivity.TajsRecyclerViewAdapter adapter7 = new ResultActivity.TajsRecyclerViewAdapter(this);

        my_recycler_viewtable.setAdapter(adapter1);
        my_recycler_viewbed.setAdapter(adapter);
        my_recycler_viewbread.setAdapter(adapter2);
        my_recycler_viewglass.setAdapter(adapter3);
        my_recycler_viewmutch.setAdapter(adapter4);
        my_recycler_viewabs.setAdapter(adapter5);
        my_recycler_viewhairs.setAdapter(adapter6);
        my_recycler_viewtajs.setAdapter(adapter7);


        // A tap on a list item follows the same steps in all eight lists. Every fourth position
        // triggers an interstitial and a new ad request, the overlay is shown with the
        // prefix-plus-position drawable, the opacity bar appears, and Done plays its drop
        // animation to invite the merge.
        ItemClickSupport.addTo(my_recycler_viewhairs).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                        // Positions 0, 4, 8 and so on give a remainder of zero, so tapping
                        // position 8 shows the ad while position 5 skips it. initializeLoad then
                        // starts loading a replacement.
                        if (position % 4 == 0) {
                            interstitial.show();

                            initializeLoad();
                        }
                        setimageghosts.setVisibility(View.VISIBLE);

                        // Position 7 here resolves the drawable named d7, which is the same id
                        // HairsRecyclerViewAdapter placed at index 7.
                        setimageghosts.setImageResource(getResources().getIdentifier("d" + position, "drawable", ResultActivity.this.getPackageName()));


                        // The opacity bar is revealed only after an overlay has been chosen, since
                        // it only changes setimageghosts.
                        sekbar.setVisibility(View.VISIBLE);

                        done.startAnimation(animButtonDropA);
                    }
                });

        // Same flow as the list above, but with the t prefix that TajsRecyclerViewAdapter used to
        // build its thumbnails.
        ItemClickSupport.addTo(my_recycler_viewtajs).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                        if (position % 4 == 0) {
                            interstitial.show();

                            initializeLoad();
                        }
                        setimageghosts.setVisibility(View.VISIBLE);

                        setimageghosts.setImageResource(getResources().getIdentifier("t" + position, "drawable", ResultActivity.this.getPackageName()));


                        sekbar.setVisibility(View.VISIBLE);

                        done.startAnimation(animButtonDropA);
                    }
                });
        // Uses the h prefix, matching AbsRecyclerViewAdapter's list.
        ItemClickSupport.addTo(my_recycler_viewabs).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        if (position % 4 == 0) {
                            interstitial.show();

                            initializeLoad();
                        }
                        setimageghosts.setVisibility(View.VISIBLE);


                        setimageghosts.setImageResource(getResources().getIdentifier("h" + position, "drawable", ResultActivity.this.getPackageName()));


                        sekbar.setVisibility(View.VISIBLE);
                        done.startAnimation(animButtonDropA);

                    }
                });
        // Uses the b prefix, matching GlassRecyclerViewAdapter's list.
        ItemClickSupport.addTo(my_recycler_viewglass).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                        if (position % 4 == 0) {
                            interstitial.show();

                            initializeLoad();
                        }
                        setimageghosts.setVisibility(View.VISIBLE);

                        setimageghosts.setImageResource(getResources().getIdentifier("b" + position, "drawable", ResultActivity.this.getPackageName()));


                        sekbar.setVisibility(View.VISIBLE);

                        done.startAnimation(animButtonDropA);
                    }
                });
        // tap on item of recyclerview
        ItemClickSupport.addTo(my_recycler_viewbread).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    // Uses the g prefix, matching BreadRecyclerViewAdapter's list.
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        if (position % 4 == 0) {
                            interstitial.show();

                            initializeLoad();
                        }
                        setimageghosts.setVisibility(View.VISIBLE);

                        setimageghosts.setImageResource(getResources().getIdentifier("g" + position, "drawable", ResultActivity.this.getPackageName()));


                        sekbar.setVisibility(View.VISIBLE);
                        done.startAnimation(animButtonDropA);

                    }
                });

        // Uses the b prefix, matching MyRecyclerViewAdapter's list of 48.
        ItemClickSupport.addTo(my_recycler_viewbed).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        if (position % 4 == 0) {
                            interstitial.show();

                            initializeLoad();
                        }
                        setimageghosts.setVisibility(View.VISIBLE);

                        setimageghosts.setImageResource(getResources().getIdentifier("b" + position, "drawable", ResultActivity.this.getPackageName()));


                        sekbar.setVisibility(View.VISIBLE);

                        done.startAnimation(animButtonDropA);
                    }
                });


        // Uses the two-letter hh prefix, so position 3 resolves hh3, not h3 from the abs list.
        ItemClickSupport.addTo(my_recycler_viewtable).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                        if (position % 4 == 0) {
                            interstitial.show();

                            initializeLoad();
                        }
                        setimageghosts.setVisibility(View.VISIBLE);


                        setimageghosts.setImageResource(getResources().getIdentifier("hh" + position, "drawable", ResultActivity.this.getPackageName()));


                        sekbar.setVisibility(View.VISIBLE);

                        done.startAnimation(animButtonDropA);
                    }
                });

        // Uses the e prefix, matching MutchRecyclerViewAdapter's list.
        ItemClickSupport.addTo(my_recycler_viewmutch).setOnItemClickListener(
                new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                        if (position % 4 == 0) {
                            interstitial.show();

                            initializeLoad();
                        }
                        setimageghosts.setVisibility(View.VISIBLE);


                        setimageghosts.setImageResource(getResources().getIdentifier("e" + position, "drawable", ResultActivity.this.getPackageName()));
                        sekbar.setVisibility(View.VISIBLE);
                        done.startAnimation(animButtonDropA);
                    }
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * setSupportActionBar must run before getSupportActionBar, or the action bar used for the up
     * arrow would not be this toolbar.
     */
    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    /**
     * Caps the decode target at the longer screen side or 2048, whichever is smaller. A 1080 by
     * 1920 screen gives 1920, while a 1440 by 2960 screen gives 2048.
     */
    private int calcImageSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenMaxLength = Math.max(metrics.widthPixels, metrics.heightPixels);
        return Math.min(screenMaxLength, 2048);
    }


    /**
     * Static, so it holds only the context, Uri, view and width passed in, not a hidden reference
     * to the enclosing activity.
     */
    public static class LoadScaledImageTask implements Runnable {
        /**
         * Bound to the main looper so the posted runnable touches the ImageView on the UI thread,
         * whichever thread run() executes on.
         */
        private Handler mHandler = new Handler(Looper.getMainLooper());
        Context context;
        Uri uri;
        ImageView imageView;
        int width;

        public LoadScaledImageTask(Context context, Uri uri, ImageView imageView, int width) {
            this.context = context;
            this.uri = uri;
            this.imageView = imageView;
            this.width = width;
        }

        @Override
        public void run() {
            // Read before decoding and kept final so the posted runnable can use it to build the
            // display matrix.
            final int orientation = Utils.getExifOrientation(context, uri);
            final int maxSize = Utils.getMaxSize();
            // The target size is the smaller of the screen-based width and the library limit; a
            // width of 1920 is lowered only when Utils.getMaxSize() returns something smaller.
            final int resizeScale = Math.min(width, maxSize);
            try {
                final Bitmap sampledBitmap =
                        Utils.decodeSampledBitmapFromUri(context, uri, resizeScale);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The orientation matrix is set before the bitmap, so the image first
                        // appears already turned the right way.
                        imageView.setImageMatrix(Utils.getMatrixFromExifOrientation(orientation));
                        imageView.setImageBitmap(sampledBitmap);
                    }
                });
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets up the Done, Save, Share and New buttons and the overlay touch handling; setimageghosts
     * must already be assigned.
     */
    private void initialization() {
        done = findViewById(R.id.done);
        // Done merges the overlay into the photo. It takes a snapshot of the ral1 container, shows
        // that snapshot in imageView, then stores in bitmap the snapshot with the previous image
        // drawn on top through the gesture matrix.
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When an ad is ready it is shown and reloaded once it closes; otherwise a new
                // load starts at once. The merge below runs right away in both cases.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    interstitial.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            super.onAdClosed();

                            initializeLoad();
                        }
                    });
                } else {

                    initializeLoad();

                }
                // The drawing cache is built and copied while still enabled; disabling it right
                // after the copy releases the cache.
                ral1.setDrawingCacheEnabled(true);
                ral1.buildDrawingCache(true);
                Bitmap b = Bitmap.createBitmap(ral1.getDrawingCache());
                ral1.setDrawingCacheEnabled(false);
                done.clearAnimation();
                // The cast needs imageView to hold a BitmapDrawable. Reading it before the next
                // line is what makes newbmp the image shown before the snapshot.
                Bitmap newbmp = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
                imageView.setImageBitmap(b);
                bitmap = overlay(b, newbmp);
                // clearAnimation above removes the fill-after state, so hiding the button here
                // takes effect visually.
                done.setVisibility(View.INVISIBLE);
            }
        });

        save = findViewById(R.id.save);
        // Save captures the screen either after the interstitial closes or, if no ad is loaded,
        // straight away. counter goes up once per capture on either path.
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (interstitial.isLoaded()) {
                    interstitial.show();
                    // initializeLoad inside this callback swaps in a new interstitial with no
                    // listener, so this listener fires for the ad shown here only.
                    interstitial.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            super.onAdClosed();
                            counter++;
                            captureImage();
                            initializeLoad();
                        }
                    });
                } else {
                    counter++;
                    captureImage();
                    initializeLoad();

                }
            }
        });
        share = findViewById(R.id.share);
        // Share saves a fresh PNG through captureImage and offers it to other apps; if saving
        // fails, captureImage has already shown its message, so this just returns.
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                File imgFile = captureImage();
                if (imgFile == null) {
                    return;
                }
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // A file-scheme Uri pointing straight at the saved PNG under external storage.
                Uri uri1 = Uri.fromFile(imgFile);
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri1);
                startActivity(Intent.createChooser(sendIntent, "Share image using"));
            }
        });
        newimg = findViewById(R.id.change_back);

        newimg.setOnClickListener(new View.OnClickListener() {
            // Finishes this activity, which returns to whatever screen started it.
            public void onClick(View v) {finish();
            }
        });
        setimageghosts.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Raising the overlay on each touch keeps it drawn above its siblings inside its
                // parent.
                setimageghosts.bringToFront();
                ImageView view = (ImageView) v;
                // Masking with ACTION_MASK strips the pointer index bits, so POINTER_DOWN and
                // POINTER_UP match no matter which finger caused them.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // A new gesture starts from the current transform and clears any leftover
                        // two-finger state.
                        savedMatrix.set(matrix);
                        startPoint.set(event.getX(), event.getY());
                        mode = DRAG;
                        lastEvent = null;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Zoom is entered only when the fingers are more than 10 px apart, so the
                        // later division by oldDist never uses a near-zero spacing; closer fingers
                        // leave the mode as DRAG.
                        oldDist = spacing(event);
                        if (oldDist > 10f) {
                            savedMatrix.set(matrix);
                            midPoint(midPoint, event);
                            mode = ZOOM;
                        }
                        // Recorded even when zoom was not entered; only its being non-null is
                        // checked later, as the gate for rotation.
                        lastEvent = new float[4];
                        lastEvent[0] = event.getX(0);
                        lastEvent[1] = event.getX(1);
                        lastEvent[2] = event.getY(0);
                        lastEvent[3] = event.getY(1);
                        startRotation = rotation(event);
                        break;
                    // Lifting any finger stops the gesture, so after a pinch the overlay stays put
                    // until a new ACTION_DOWN starts a drag.
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = NONE;
                        lastEvent = null;
                        break;
                    case MotionEvent.ACTION_UP:
                        mode = NONE;
                        lastEvent = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The offset uses the first pointer: touching down at (100,200) and moving
                        // to (130,180) shifts the overlay by (30,-20) from its saved place.
                        if (mode == DRAG) {
                            matrix.set(savedMatrix);
                            matrix.postTranslate(event.getX() - startPoint.x, event.getY()
                                    - startPoint.y);
                        } else if (mode == ZOOM && event.getPointerCount() == 2) {

                            float newDist = spacing(event);

                            matrix.set(savedMatrix);

                            // A spacing of 10 px or less skips scaling for that event, so the
                            // overlay cannot shrink toward zero; rotation is still applied.
                            if (newDist > 10f) {
                                // Fingers that start 100 px apart and spread to 150 px give a
                                // scale of 1.5 about the saved midpoint.
                                float scale = (newDist / oldDist);
                                matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            }

                            // Rotation turns about the view's center, not the finger midpoint.
                            // Starting at 30 degrees and moving to 45 degrees rotates by 15
                            // degrees on top of the scale.
                            if (lastEvent != null) {
                                newRot = rotation(event);
                                float r = newRot - startRotation;
                                // Measured sizes are divided as ints before widening, so a width
                                // of 301 gives a pivot x of 150.
                                matrix.postRotate(r, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
                            }
                        }
                        break;
                }
                // The matrix is applied after every event, including DOWN and UP where it has not
                // changed.
                view.setImageMatrix(matrix);
                return true;
            }

            // The angle of the line from pointer 1 to pointer 0, from -180 to 180 degrees. Pointer
            // 0 at (200,100) and pointer 1 at (100,0) give atan2(100,100), which is 45 degrees.
            private float rotation(MotionEvent event) {
                double delta_x = (event.getX(0) - event.getX(1));
                double delta_y = (event.getY(0) - event.getY(1));
                double radians = Math.atan2(delta_y, delta_x);
                return (float) Math.toDegrees(radians);
            }

            @SuppressLint("FloatMath")
            private float spacing(MotionEvent event) {
                float x = event.getX(0) - event.getX(1);
                float y = event.getY(0) - event.getY(1);
                return (float) Math.sqrt(x * x + y * y);
            }

            // Writes the average of the first two pointers into point, reusing the caller's
            // object; (100,0) and (300,200) give (200,100).
            private void midPoint(PointF point, MotionEvent event) {
                float x = event.getX(0) + event.getX(1);
                float y = event.getY(0) + event.getY(1);
                point.set(x / 2, y / 2);
            }
        });

    }

    /**
     * Assigns the container that captureImage and the Done snapshot draw, and the opacity panel
     * that item taps reveal.
     */
    private void layoutInitial() {
        ral1 = findViewById(R.id.ral1);
        sekbar = findViewById(R.id.alpha);
    }

    /**
     * Wraps imagePath as a send intent; imagePath must be set first, because Uri.fromFile needs a
     * non-null file.
     */
    private Intent createShareIntent() {
        Environment.getExternalStorageDirectory();
        Uri uri = Uri.fromFile(imagePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return shareIntent;
    }

    /**
     * Renders ral1 as currently drawn, base image and overlay together, into a new file under the
     * external storage root. Once written, it asks the media scanner to index the path and returns
     * the file; when writing fails it returns null.
     */
    private File captureImage() {

        Calendar now = Calendar.getInstance();
        // ral1 must have been laid out; a zero width or height makes createBitmap throw before
        // anything is written.
        Bitmap mBitmap = Bitmap.createBitmap(ral1.getWidth(), ral1.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(mBitmap);
        ral1.draw(canvas);
        File sdCardDirectory = Environment.getExternalStorageDirectory();
        // mkdirs' result is not checked; if the folder cannot be made, the FileOutputStream below
        // throws and the catch returns null.
        File image = new File(sdCardDirectory.getAbsolutePath() + "/Fake Injury Editor");
        image.mkdirs();
        long milisecond = now.getTimeInMillis();
        // The name comes from the current time in milliseconds, so a value of 1234 gives
        // image1234.png. Two saves within the same millisecond share a name, and the second one
        // overwrites the first file.
        String fname = "image" + milisecond + ".png";
        File file = new File(image, fname);
        // A write error is logged and shown, and null is returned in place of the File.
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ResultActivity.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return null;
        }
        // The scan only adds the new file to the media index; the completion callback does nothing
        // with its path or Uri.
        MediaScannerConnection.scanFile(ResultActivity.this, new String[]{file.getPath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
        Toast.makeText(ResultActivity.this, "Image Saved to Fake Injury Editor Folder", Toast.LENGTH_SHORT).show();

        return file;
    }

    /**
     * The result takes bmp1's size and config, draws bmp1 unchanged, then draws bmp2 through the
     * overlay's gesture matrix, so parts of bmp2 moved past bmp1's edges are cut off. pickImage is
     * also set to show bmp1.
     */
    private Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        pickImage.setImageBitmap(bmp1);
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, matrix, null);
        return bmOverlay;
    }


    /**
     * Loads the banner and the first interstitial once per onCreate; later interstitials come from
     * initializeLoad.
     */
    private void initializeAds() {
        mAdView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        mAdView.loadAd(bannerAdRequest);

        interstitial = new InterstitialAd(this);


        interstitial.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);

    }

    /**
     * Creates a new interstitial instead of reloading the old one, so listeners set on the
     * previous instance are not carried over.
     */
    private void initializeLoad() {
        interstitial = new InterstitialAd(this);


        interstitial.setAdUnitId(getString(R.string.interstitial_key));
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
    }



    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }

    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        mExecutor.shutdown();
        super.onDestroy();

    }


    /**
     * Supplies the 40 thumbnails named d0 through d39 for the hairs panel; the matching click
     * listener resolves the same d names.
     */
    public class HairsRecyclerViewAdapter extends RecyclerView.Adapter<ResultActivity.HairsRecyclerViewAdapter.CustomViewHolder> {

        ArrayList<Integer> imgList = new ArrayList<>();
        private Context mContext;

        public HairsRecyclerViewAdapter(Context context) {
            // getIdentifier returns 0 for any name with no drawable, so the list always has 40
            // entries even if some names are missing.
            for (int i = 0; i < 40; i++) {
                imgList.add(getResources().getIdentifier("d" + i, "drawable", ResultActivity.this.getPackageName()));

            }
            this.mContext = context;
        }

        @Override
        public ResultActivity.HairsRecyclerViewAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                           int viewType) {
            // Inflating with a null parent drops the item root's layout attributes, so the
            // LinearLayoutManager's default layout params are used instead.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_itemrecyclerview, null);
            ResultActivity.HairsRecyclerViewAdapter.CustomViewHolder viewHolder = new ResultActivity.HairsRecyclerViewAdapter.CustomViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ResultActivity.HairsRecyclerViewAdapter.CustomViewHolder holder, int position) {
            // The list index is the adapter position, so position 12 shows d12.
            holder.imageView.setImageResource(imgList.get(position));
        }

        @Override
        public int getItemCount() {
            // The count is fixed when the adapter is built, because imgList is never changed
            // afterwards.
            return imgList.size();
        }

        /**
         * Caches the thumbnail lookup so each rebind only sets a resource id.
         */
        class CustomViewHolder extends RecyclerView.ViewHolder {
            protected ImageView imageView;

            public CustomViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.thumbnail);
            }
        }
    }

    /**
     * Supplies the 48 thumbnails named b0 through b47 for the panel inside caplay.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<ResultActivity.MyRecyclerViewAdapter.CustomViewHolder> {

        ArrayList<Integer> imgList = new ArrayList<>();
        private Context mContext;

        public MyRecyclerViewAdapter(Context context) {
            for(int i=0;i<48;i++){
                imgList.add(getResources().getIdentifier("b"+i, "drawable", ResultActivity.this.getPackageName()));

            }
            this.mContext = context;
        }

        @Override
        public ResultActivity.MyRecyclerViewAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                        int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_itemrecyclerview, null);
            ResultActivity.MyRecyclerViewAdapter.CustomViewHolder viewHolder = new ResultActivity.MyRecyclerViewAdapter.CustomViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ResultActivity.MyRecyclerViewAdapter.CustomViewHolder holder, int position) {
            holder.imageView.setImageResource(imgList.get(position));
        }

        @Override
        public int getItemCount() {
            return imgList.size();
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            protected ImageView imageView;

            public CustomViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.thumbnail);
            }
        }
    }

    /**
     * Supplies the 26 thumbnails named h0 through h25 for the abs panel.
     */
    public class AbsRecyclerViewAdapter extends RecyclerView.Adapter<ResultActivity.AbsRecyclerViewAdapter.CustomViewHolder> {

        ArrayList<Integer> imgList = new ArrayList<>();
        private Context mContext;

        public AbsRecyclerViewAdapter(Context context) {
            for (int i = 0; i < 26; i++) {
                imgList.add(getResources().getIdentifier("h" + i, "drawable", ResultActivity.this.getPackageName()));

            }
            this.mContext = context;
        }

        @Override
        public ResultActivity.AbsRecyclerViewAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                         int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_itemrecyclerview, null);
            ResultActivity.AbsRecyclerViewAdapter.CustomViewHolder viewHolder = new ResultActivity.AbsRecyclerViewAdapter.CustomViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ResultActivity.AbsRecyclerViewAdapter.CustomViewHolder holder, int position) {
            holder.imageView.setImageResource(imgList.get(position));
        }

        @Override
        public int getItemCount() {
            return imgList.size();
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            protected ImageView imageView;

            public CustomViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.thumbnail);
            }
        }
    }


    /**
     * Supplies the 40 thumbnails named e0 through e39 for the mutch panel.
     */
    public class MutchRecyclerViewAdapter extends RecyclerView.Adapter<ResultActivity.MutchRecyclerViewAdapter.CustomViewHolder> {

        ArrayList<Integer> imgList = new ArrayList<>();
        private Context mContext;

        public MutchRecyclerViewAdapter(Context context) {
            for (int i = 0; i < 40; i++) {
                imgList.add(getResources().getIdentifier("e" + i, "drawable", ResultActivity.this.getPackageName()));

            }
            this.mContext = context;
        }

        @Override
        public ResultActivity.MutchRecyclerViewAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                           int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_itemrecyclerview, null);
            ResultActivity.MutchRecyclerViewAdapter.CustomViewHolder viewHolder = new ResultActivity.MutchRecyclerViewAdapter.CustomViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ResultActivity.MutchRecyclerViewAdapter.CustomViewHolder holder, int position) {
            holder.imageView.setImageResource(imgList.get(position));
        }

        @Override
        public int getItemCount() {
            return imgList.size();
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            protected ImageView imageView;

            public CustomViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.thumbnail);
            }
        }
    }

    /**
     * Supplies the 15 thumbnails named b0 through b14 for the glass panel.
     */
    public class GlassRecyclerViewAdapter extends RecyclerView.Adapter<ResultActivity.GlassRecyclerViewAdapter.CustomViewHolder> {

        ArrayList<Integer> imgList = new ArrayList<>();
        private Context mContext;

        public GlassRecyclerViewAdapter(Context context) {
            for (int i = 0; i < 15; i++) {
                imgList.add(getResources().getIdentifier("b" + i, "drawable", ResultActivity.this.getPackageName()));

            }
            this.mContext = context;
        }

        @Override
        public ResultActivity.GlassRecyclerViewAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                           int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_itemrecyclerview, null);
            ResultActivity.GlassRecyclerViewAdapter.CustomViewHolder viewHolder = new ResultActivity.GlassRecyclerViewAdapter.CustomViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ResultActivity.GlassRecyclerViewAdapter.CustomViewHolder holder, int position) {
            holder.imageView.setImageResource(imgList.get(position));
        }

        @Override
        public int getItemCount() {
            return imgList.size();
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            protected ImageView imageView;

            public CustomViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.thumbnail);
            }
        }


    }

    /**
     * Supplies the 36 thumbnails named g0 through g35 for the bread panel.
     */
    public class BreadRecyclerViewAdapter extends RecyclerView.Adapter<ResultActivity.BreadRecyclerViewAdapter.CustomViewHolder> {

        ArrayList<Integer> imgList = new ArrayList<>();
        private Context mContext;

        public BreadRecyclerViewAdapter(Context context) {
            for (int i = 0; i < 36; i++) {
                imgList.add(getResources().getIdentifier("g" + i, "drawable", ResultActivity.this.getPackageName()));

            }
            this.mContext = context;
        }

        @Override
        public ResultActivity.BreadRecyclerViewAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                           int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_itemrecyclerview, null);
            ResultActivity.BreadRecyclerViewAdapter.CustomViewHolder viewHolder = new ResultActivity.BreadRecyclerViewAdapter.CustomViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ResultActivity.BreadRecyclerViewAdapter.CustomViewHolder holder, int position) {
            holder.imageView.setImageResource(imgList.get(position));
        }

        @Override
        public int getItemCount() {
            return imgList.size();
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            protected ImageView imageView;

            public CustomViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.thumbnail);
            }
        }


    }

    /**
     * Supplies the 10 thumbnails named t0 through t9 for the taj panel.
     */
    public class TajsRecyclerViewAdapter extends RecyclerView.Adapter<ResultActivity.TajsRecyclerViewAdapter.CustomViewHolder> {

        ArrayList<Integer> imgList = new ArrayList<>();
        private Context mContext;

        public TajsRecyclerViewAdapter(Context context) {
            for (int i = 0; i < 10; i++) {
                imgList.add(getResources().getIdentifier("t" + i, "drawable", ResultActivity.this.getPackageName()));

            }
            this.mContext = context;
        }

        @Override
        public ResultActivity.TajsRecyclerViewAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                           int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_itemrecyclerview, null);
            ResultActivity.TajsRecyclerViewAdapter.CustomViewHolder viewHolder = new ResultActivity.TajsRecyclerViewAdapter.CustomViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ResultActivity.TajsRecyclerViewAdapter.CustomViewHolder holder, int position) {
            holder.imageView.setImageResource(imgList.get(position));
        }

        @Override
        public int getItemCount() {
            return imgList.size();
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            protected ImageView imageView;

            public CustomViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.thumbnail);
            }
        }


    }

    /**
     * Supplies the 28 thumbnails named hh0 through hh27 for the panel inside suitslay.
     */
    public class TableMyRecyclerViewAdapter extends RecyclerView.Adapter<ResultActivity.TableMyRecyclerViewAdapter.CustomViewHolder> {

        ArrayList<Integer> imgList = new ArrayList<>();
        private Context mContext;

        public TableMyRecyclerViewAdapter(Context context) {
            for (int i = 0; i < 28; i++) {
                imgList.add(getResources().getIdentifier("hh" + i, "drawable", ResultActivity.this.getPackageName()));

            }
            this.mContext = context;
        }

        @Override
        public ResultActivity.TableMyRecyclerViewAdapter.CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                             int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_itemrecyclerview, null);
            ResultActivity.TableMyRecyclerViewAdapter.CustomViewHolder viewHolder = new ResultActivity.TableMyRecyclerViewAdapter.CustomViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ResultActivity.TableMyRecyclerViewAdapter.CustomViewHolder holder, int position) {
            holder.imageView.setImageResource(imgList.get(position));
        }

        @Override
        public int getItemCount() {
            return imgList.size();
        }

        class CustomViewHolder extends RecyclerView.ViewHolder {
            protected ImageView imageView;

            public CustomViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.thumbnail);
            }
        }


    }
}
