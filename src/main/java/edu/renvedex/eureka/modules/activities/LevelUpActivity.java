package edu.renvedex.eureka.modules.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.pojos.users.impact.Causes;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

import java.util.ArrayList;
import java.util.Random;

import su.levenetc.android.badgeview.BadgeView;

/**
 * Screen shown after a level-up. It shows the stored impact level and points, then the last
 * cause's level and progress, and a star animation on the cause's accent color.
 */
public class LevelUpActivity extends EurekaBaseActivity {
   // Bindable objects
   @BindView(R.id.textView_level_up_number)
   public TextView textView_level_up_number;

   @BindView(R.id.textView_level_up_paragraph)
   public TextView textView_level_up_paragraph;

   @BindView(R.id.animation_layout)
   public FrameLayout animation_layout;

   @BindView(R.id.level_up_study_layout)
   public RelativeLayout level_up_study_layout;

   @BindView(R.id.button_level_up_study_close)
   public Button button_level_up_study_close;

   @BindView(R.id.imageView_cause_detail_icon)
   public ImageView imageView_cause_detail_icon;

   @BindView(R.id.badgeView_level)
   public BadgeView badgeView_level;

   @BindView(R.id.textView_level_up_study_title)
   public TextView textView_level_up_study_title;

   @BindView(R.id.textView_level_up_study_paragraph)
   public TextView textView_level_up_study_paragraph;

   @BindView(R.id.level_progress_bar)
   public TextRoundCornerProgressBar level_progress_bar;

   @BindColor(R.color.almostWhite)
   public int almostWhiteColor;

   @BindDrawable(R.drawable.star_1)
   public Drawable drawableStar1;

   @BindDrawable(R.drawable.star_2)
   public Drawable drawableStar2;

   @BindDrawable(R.drawable.star_3)
   public Drawable drawableStar3;

   /**
    * Default used when the "study_id" extra is absent.
    */
   public static final int NO_VALUE = 0;
   public int studyId;
   public Complete complete;
   public ArrayList<Causes> causes;
   /**
    * Index of the last entry in causes, the only cause this screen shows. It is set only when
    * causes is non-null; an empty list gives -1.
    */
   public int lastCauseIndex;

   public int accentColor;
   public int unusedCount;
   /**
    * Position in starViews of the star being animated. It grows by one each time a star finishes
    * fading in.
    */
   public int starIndex;
   public ArrayList<ImageView> starViews;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_level_up);
      // Binding must happen before any bound field or resource below is used.
      ButterKnife.bind(this, getWindow().getDecorView());

      complete = getIntent().getParcelableExtra("ACTIVITY_COMPLETE_OBJ");
      studyId = getIntent().getIntExtra("study_id", NO_VALUE);

      // Without the completion extra the screen is asked to finish.
      if (complete != null) {
         causes = complete.getCauseUsers();
         if (causes != null) {
            lastCauseIndex = causes.size() - 1;
         }
      } else {
         finish();
      }

      // Level and points come from shared preferences, not from the intent.
      String currentLevelStr = String.valueOf(SharedPrefs.getInstance()
            .getInt("current_impact_level"));
      String currentPointsStr = String.valueOf(SharedPrefs.getInstance()
            .getInt("current_impact_points"));
      textView_level_up_number.setText(currentLevelStr);
      // The level_up_paragraph string takes the points as its format argument.
      textView_level_up_paragraph.setText(String.format(getResources().
            getString(R.string.level_up_paragraph), currentPointsStr));

      button_level_up_study_close.setOnClickListener(new EurekaClickListener(this));
      String imageURL = SharedPrefs.getInstance().getString("ACTIVITY_CAUSE_ICON");
      String colorStr = SharedPrefs.getInstance().getString("ACTIVITY_CAUSE_COLOR");
      // A missing or empty stored color falls back to colorAccent. parseColor accepts forms like
      // "#RRGGBB" and throws IllegalArgumentException on unrecognised text.
      if (colorStr == null || colorStr.isEmpty()) {
         accentColor = c0.a_2.b(this, R.color.colorAccent);
      } else {
         accentColor = Color.parseColor(colorStr);
      }

      Drawable headerDrawable = c0.a_2.b_2.b(this, R.drawable.green_background_button);
      // SRC_ATOP paints almostWhite over the drawable's visible pixels and keeps its shape. The
      // button is therefore light, and its text carries the accent color.
      headerDrawable.setColorFilter(almostWhiteColor, PorterDuff.Mode.SRC_ATOP);
      button_level_up_study_close.setBackground(headerDrawable);
      button_level_up_study_close.setTextColor(accentColor);

      animation_layout.setBackgroundColor(accentColor);
      Glide.with(this).load(imageURL).into(imageView_cause_detail_icon);

      // Cause views are filled only when causes exist. The progress bar's maximum is the points
      // needed to reach the next level.
      if (causes != null) {
         badgeView_level.setValue(causes.get(lastCauseIndex).getLevel().toString());
         badgeView_level.setTextColor(accentColor);
         textView_level_up_study_title.setText(getString(R.string.level_up_cause_title));
         level_progress_bar.setMax(causes.get(lastCauseIndex).getPointsToReachNextLevel().intValue());
         level_progress_bar.setProgressColor(accentColor);
         textView_level_up_study_paragraph.setText(getString(R.string.level_up_paragraph,
               causes.get(lastCauseIndex).getPoints().toString()));
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Cleared first because the layout listener below adds a star. Without this, every resume
      // would add another.
      animation_layout.removeAllViews();
      // The star is added once layout has run. The listener removes itself at the end, so it fires
      // once per onResume.
      animation_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ImageView starImg = new ImageView(LevelUpActivity.this);
            starImg.setImageDrawable(drawableStar2);
            animation_layout.addView(starImg, lp);

            // Horizontal stretch of the star
            i3.b_2.a_2 scaleXType = i3.b_2.a_2.SCALE_X;
            i3.a_2 scaleXParams = new i3.a_2();
            scaleXParams.e = false;
            scaleXParams.f = 1.0F;
            scaleXParams.g = 0.7F;
            scaleXParams.h = 0.7F;
            scaleXParams.q = 0;
            scaleXParams.r = 1;
            scaleXParams.i = 0.0F;
            scaleXParams.j = 0.0F;
            scaleXParams.k = 0.0F;
            scaleXParams.l = 0.0F;
            scaleXParams.m = 0.0F;
            scaleXParams.n = 2.0F;
            scaleXParams.o = 1.0F;
            scaleXParams.p = 1.0F;
            scaleXParams.s = 0L;
            scaleXParams.t = 1000L;
            scaleXParams.u = scaleXType;
            scaleXParams.v = null;
            scaleXParams.w = null;
            Animator scaleXAnimator = scaleXType.c(scaleXParams, starImg);
            // Both scale animators run 1000 ms with no start delay.
            scaleXAnimator.setDuration(scaleXParams.t);
            scaleXAnimator.setStartDelay(scaleXParams.s);
            // e is false here, so the animator is started once, by the unconditional start further
            // down.
            if (scaleXParams.e) {
               scaleXAnimator.start();
            }
            Animator.AnimatorListener scaleXListener = scaleXParams.w;
            if (scaleXListener != null) {
               scaleXAnimator.addListener(scaleXListener);
            }
            scaleXAnimator.start();

            // Vertical stretch of the star
            i3.b_2.a_2 scaleYType = i3.b_2.a_2.SCALE_Y;
            i3.a_2 scaleYParams = new i3.a_2();
            scaleYParams.e = false;
            scaleYParams.f = 1.0F;
            scaleYParams.g = 0.7F;
            scaleYParams.h = 0.7F;
            scaleYParams.q = 0;
            scaleYParams.r = 1;
            scaleYParams.i = 0.0F;
            scaleYParams.j = 0.0F;
            scaleYParams.k = 0.0F;
            scaleYParams.l = 0.0F;
            scaleYParams.m = 1.0F;
            scaleYParams.n = 1.0F;
            scaleYParams.o = 0.0F;
            scaleYParams.p = 2.0F;
            scaleYParams.s = 0L;
            scaleYParams.t = 1000L;
            scaleYParams.u = scaleYType;
            scaleYParams.v = null;
            scaleYParams.w = null;
            Animator scaleYAnimator = scaleYType.c(scaleYParams, starImg);
            scaleYAnimator.setDuration(scaleYParams.t);
            scaleYAnimator.setStartDelay(scaleYParams.s);
            if (scaleYParams.e) {
               scaleYAnimator.start();
            }
            Animator.AnimatorListener scaleYListener = scaleYParams.w;
            if (scaleYListener != null) {
               scaleYAnimator.addListener(scaleYListener);
            }
            scaleYAnimator.start();

            LevelUpStartListener levelUpStart = new LevelUpStartListener(LevelUpActivity.this, starImg);

            // Fades the star from fully transparent to 0.6 alpha over one second, with
            // LevelUpStartListener attached.
            Animator fadeAnimator = ObjectAnimator.ofFloat(starImg, View.ALPHA, 0.0F, 0.6F);
            fadeAnimator.setDuration(1000L);
            fadeAnimator.setStartDelay(0L);
            fadeAnimator.addListener(levelUpStart);
            fadeAnimator.start();

            // Removing the listener inside its own callback stops later layout passes from adding
            // more stars.
            animation_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
      });
   }

   /**
    * Animates one star and chains to the next. When this star's fade-in ends, starIndex advances,
    * the next star starts, and this one zooms out. Nothing runs once starIndex reaches the last
    * index. With 4 stars, stars 0 to 2 animate and the call for star 3 returns at once.
    */
   public void animateStar(final ImageView view) {
      try {
         if (starIndex < (starViews.size()-1)) {
            Random random = new Random();
            // nextInt(901) + 600 gives 600 to 1500 inclusive. It is used as this star's zoom-out
            // duration in ms.
            final int randomNumber = random.nextInt(901)+600;
            // nextInt(101) + 50 gives 50 to 150 inclusive.
            final int randomNumberInitial = random.nextInt(101)+50;

            view.setVisibility(View.VISIBLE);

            // One random duration is shared by scale X, scale Y and fade-in, so the three end
            // together.
            long initialDuration = randomNumberInitial;

            i3.b_2.b_3 scaleXType = i3.b_2.a_2.SCALE_X;
            i3.a_2 scaleXParams = new i3.a_2();
            scaleXParams.e = false;
            scaleXParams.f = 1.0F;
            scaleXParams.g = 0.7F;
            scaleXParams.h = 0.7F;
            scaleXParams.q = 0;
            scaleXParams.r = 1;
            scaleXParams.i = 0.0F;
            scaleXParams.j = 0.0F;
            scaleXParams.k = 0.0F;
            scaleXParams.l = 0.0F;
            scaleXParams.m = 0.0F;
            scaleXParams.n = 1.0F;
            scaleXParams.o = 1.0F;
            scaleXParams.p = 1.0F;
            scaleXParams.s = 0L;
            scaleXParams.t = initialDuration;
            scaleXParams.u = scaleXType;
            scaleXParams.v = null;
            scaleXParams.w = null;
            Animator scaleXAnimator = scaleXType.c(scaleXParams, view);
            scaleXAnimator.setDuration(scaleXParams.t);
            scaleXAnimator.setStartDelay(scaleXParams.s);
            if (scaleXParams.e) {
               scaleXAnimator.start();
            }
            Animator.AnimatorListener scaleXListener = scaleXParams.w;
            if (scaleXListener != null) {
               scaleXAnimator.addListener(scaleXListener);
            }
            scaleXAnimator.start();

            i3.b_2.b_3 scaleYType = i3.b_2.a_2.SCALE_Y;
            i3.a_2 scaleYParams = new i3.a_2();
            scaleYParams.e = false;
            scaleYParams.f = 1.0F;
            scaleYParams.g = 0.7F;
            scaleYParams.h = 0.7F;
            scaleYParams.q = 0;
            scaleYParams.r = 1;
            scaleYParams.i = 0.0F;
            scaleYParams.j = 0.0F;
            scaleYParams.k = 0.0F;
            scaleYParams.l = 0.0F;
            scaleYParams.m = 1.0F;
            scaleYParams.n = 1.0F;
            scaleYParams.o = 0.0F;
            scaleYParams.p = 1.0F;
            scaleYParams.s = 0L;
            scaleYParams.t = initialDuration;
            scaleYParams.u = scaleYType;
            scaleYParams.v = null;
            scaleYParams.w = null;
            Animator scaleYAnimator = scaleYType.c(scaleYParams, view);
            scaleYAnimator.setDuration(scaleYParams.t);
            scaleYAnimator.setStartDelay(scaleYParams.s);
            if (scaleYParams.e) {
               scaleYAnimator.start();
            }
            Animator.AnimatorListener scaleYListener = scaleYParams.w;
            if (scaleYListener != null) {
               scaleYAnimator.addListener(scaleYListener);
            }
            scaleYAnimator.start();

            i3.b_2.b_3 fadeInType = i3.b_2.a_2.FADE_IN;
            i3.b_2.c_2 fadeInCurve = i3.b_2.c_2.LINEAR;

            // When the star has faded in, move on to the next star and zoom this one out
            n3.a_2 inflectionListener = new n3.a_2() {
               @Override
               public void onAnimationStart(Animator animation) {

               }

               // randomNumber is captured from the enclosing call, so each star zooms out with its
               // own duration.
               @Override
               public void onAnimationEnd(Animator animation) {
                  // The index must advance before the recursive call. Otherwise the same star
                  // would be picked again and the chain would never stop.
                  starIndex = starIndex + 1;
                  // The index is capped at the last star. That call then returns without
                  // animating, because starIndex is no longer below the last index.
                  animateStar((starIndex < (starViews.size() - 1)) ? starViews.get(starIndex) : starViews.get(starViews.size() - 1));

                  i3.b_2.a_2 zoomOutType = i3.b_2.a_2.ZOOM_OUT;
                  i3.b_2.c_2 zoomOutCurve = i3.b_2.c_2.BZR_EASE_OUT;
                  long zoomOutDuration = randomNumber;
                  i3.a_2 zoomOutParams = new i3.a_2();
                  zoomOutParams.e = false;
                  zoomOutParams.f = 1.0F;
                  zoomOutParams.g = 0.7F;
                  zoomOutParams.h = 0.7F;
                  zoomOutParams.q = 0;
                  zoomOutParams.r = 1;
                  zoomOutParams.i = 0.0F;
                  zoomOutParams.j = 0.0F;
                  zoomOutParams.k = 0.0F;
                  zoomOutParams.l = 0.0F;
                  zoomOutParams.m = 1.0F;
                  zoomOutParams.n = 1.0F;
                  zoomOutParams.o = 1.0F;
                  zoomOutParams.p = 1.0F;
                  zoomOutParams.s = 0L;
                  zoomOutParams.t = zoomOutDuration;
                  zoomOutParams.u = zoomOutType;
                  zoomOutParams.v = zoomOutCurve;
                  zoomOutParams.w = null;
                  // Zoom-out acts on this star, not the next one, with an ease-out curve over 600
                  // to 1500 ms.
                  Animator zoomOutAnimator = zoomOutType.c(zoomOutParams, view);
                  zoomOutAnimator.setDuration(zoomOutParams.t);
                  zoomOutAnimator.setStartDelay(zoomOutParams.s);
                  if (zoomOutParams.e) {
                     zoomOutAnimator.start();
                  }
                  Animator.AnimatorListener zoomOutListener = zoomOutParams.w;
                  if (zoomOutListener != null) {
                     zoomOutAnimator.addListener(zoomOutListener);
                  }
                  zoomOutAnimator.start();
               }
            };

            i3.a_2 fadeInParams = new i3.a_2();
            fadeInParams.e = false;
            fadeInParams.f = 1.0F;
            fadeInParams.g = 0.7F;
            fadeInParams.h = 0.7F;
            fadeInParams.q = 0;
            fadeInParams.r = 1;
            fadeInParams.i = 0.0F;
            fadeInParams.j = 0.0F;
            fadeInParams.k = 0.0F;
            fadeInParams.l = 0.0F;
            fadeInParams.m = 1.0F;
            fadeInParams.n = 1.0F;
            fadeInParams.o = 1.0F;
            fadeInParams.p = 1.0F;
            fadeInParams.s = 0L;
            fadeInParams.t = initialDuration;
            fadeInParams.u = fadeInType;
            fadeInParams.v = fadeInCurve;
            // Putting the listener in w is what gets it added to the fade-in animator below. The
            // fade-in's end is what drives the chain.
            fadeInParams.w = inflectionListener;
            Animator fadeInAnimator = fadeInType.c(fadeInParams, view);
            fadeInAnimator.setDuration(fadeInParams.t);
            fadeInAnimator.setStartDelay(fadeInParams.s);
            if (fadeInParams.e) {
               fadeInAnimator.start();
            }
            Animator.AnimatorListener fadeInListener = fadeInParams.w;
            if (fadeInListener != null) {
               fadeInAnimator.addListener(fadeInListener);
            }
            fadeInAnimator.start();
         }
      } catch (IndexOutOfBoundsException ex) {
         ex.toString();
      }
   }

   /**
    * Builds an alpha animation from startAlpha to endAlpha on the given view. params is ignored,
    * and no duration is set here.
    */
   public class AlphaAnimatorFactory implements i3.b_2.b_3 {
      public float startAlpha;
      public float endAlpha;

      public AlphaAnimatorFactory(float startAlpha, float endAlpha) {
         this.startAlpha = startAlpha;
         this.endAlpha = endAlpha;
      }

      @Override
      public Animator c(i3.a_2 params, View view) {
         return ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha);
      }
   }
}
