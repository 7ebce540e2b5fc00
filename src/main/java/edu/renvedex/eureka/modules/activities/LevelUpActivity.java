/*
 * Shows a level-up screen. onCreate reads the completion object from the intent and the saved
 * impact level and points, tints the close button, badge and progress bar with the cause accent
 * color, and fills the cause section from the last entry of the cause list. onResume waits for the
 * animation area's first layout, then adds a centered star that stretches from zero on both axes
 * while fading to 0.6 alpha, and hands that fade to LevelUpStartListener. animateStar runs a chain
 * over starViews driven by starIndex: each star grows and fades in over a short random time, and
 * when its fade ends the next star starts while this one zooms out.
 */
package edu.renvedex.eureka.modules.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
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
import android.animation.AnimatorListenerAdapter;
import config.AnimParams;
import config.MotionConfig;
import androidx.core.content.ContextCompat;

/**
 * State is shared between the phases through fields. onCreate sets the cause data and accentColor,
 * the layout listener sets radius, and animateStar reads and advances starIndex over starViews.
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

   /**
    * Resolved from resources by the binding class and used only to tint the close button
    * background.
    */
   @BindColor(R.color.almostWhite)
   public int almostWhiteColor;

   @BindDrawable(R.drawable.star_1)
   public Drawable drawableStar1;

   /**
    * Image for the centered star that onResume adds to the animation area.
    */
   @BindDrawable(R.drawable.star_2)
   public Drawable drawableStar2;

   @BindDrawable(R.drawable.star_3)
   public Drawable drawableStar3;

   /**
    * Default for the study_id extra when the intent does not carry it.
    */
   public static final int NO_VALUE = 0;
   public int studyId;
   public Complete complete;
   /**
    * Cause entries from the completion object, of which the cause section reads only the last one.
    * Stays null when the intent has no completion object.
    */
   public ArrayList<Causes> causes;
   /**
    * Index of the last cause, for example 2 for a list of three. It is -1 for an empty list and is
    * set only when causes is non-null.
    */
   public int lastCauseIndex;

   /**
    * Cause color from preferences, or the theme accent when none is saved. It colors the animation
    * background, the button text, the badge and the progress bar.
    */
   public int accentColor;
   public int unusedCount;
   /**
    * Half the width of the animation area, known once it has been laid out. The overlay gradient
    * is sized from it.
    */
   public float radius;
   /**
    * Position in starViews of the star being animated. It starts at 0 and goes up by one at the
    * end of each star's fade-in.
    */
   public int starIndex;
   /**
    * Must be filled before animateStar is called, because that method reads its size and takes the
    * next star from it.
    */
   public ArrayList<ImageView> starViews;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_level_up);
      // Fills every @BindView, @BindColor and @BindDrawable field through the generated binding,
      // so each view and resource use below depends on this call coming first.
      ButterKnife.bind(this, getWindow().getDecorView());

      complete = getIntent().getParcelableExtra("ACTIVITY_COMPLETE_OBJ");
      studyId = getIntent().getIntExtra("study_id", NO_VALUE);

      // finish() does not return from this method, so without a completion object the rest of
      // onCreate still runs. In that case causes stays null and the cause section below is
      // skipped.
      if (complete != null) {
         causes = complete.getCauseUsers();
         if (causes != null) {
            lastCauseIndex = causes.size() - 1;
         }
      } else {
         finish();
      }

      // The level and points in the header come from preferences, not from the completion object.
      String currentLevelStr = String.valueOf(SharedPrefs.getInstance()
            .getInt("current_impact_level"));
      String currentPointsStr = String.valueOf(SharedPrefs.getInstance()
            .getInt("current_impact_points"));
      textView_level_up_number.setText(currentLevelStr);
      // The paragraph resource is formatted with the points string as its single argument.
      textView_level_up_paragraph.setText(String.format(getResources().
            getString(R.string.level_up_paragraph), currentPointsStr));

      // Clicks on the close button go to an EurekaClickListener that holds this activity.
      button_level_up_study_close.setOnClickListener(new EurekaClickListener(this));
      String imageURL = SharedPrefs.getInstance().getString("ACTIVITY_CAUSE_ICON");
      String colorStr = SharedPrefs.getInstance().getString("ACTIVITY_CAUSE_COLOR");
      // A missing or empty color falls back to colorAccent. Any other value goes through
      // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
      if (colorStr == null || colorStr.isEmpty()) {
         accentColor = ContextCompat.getColor(this, R.color.colorAccent);
      } else {
         accentColor = Color.parseColor(colorStr);
      }

      // SRC_ATOP paints almostWhite only over the drawable's opaque pixels, so the button keeps
      // its shape but takes the light color, and the accent color is then used for its text.
      Drawable headerDrawable = ContextCompat.getDrawable(this, R.drawable.green_background_button);
      headerDrawable.setColorFilter(almostWhiteColor, PorterDuff.Mode.SRC_ATOP);
      button_level_up_study_close.setBackground(headerDrawable);
      button_level_up_study_close.setTextColor(accentColor);

      animation_layout.setBackgroundColor(accentColor);
      Glide.with(this).load(imageURL).into(imageView_cause_detail_icon);

      // The empty check is needed because lastCauseIndex is -1 for an empty list, and get(-1)
      // would throw.
      if (causes != null && !causes.isEmpty()) {
         badgeView_level.setValue(causes.get(lastCauseIndex).getLevel().toString());
         badgeView_level.setTextColor(accentColor);
         textView_level_up_study_title.setText(getString(R.string.level_up_cause_title));
         // The maximum is the number of points needed to reach the next level. The bar's progress
         // value is not set here.
         level_progress_bar.setMax(causes.get(lastCauseIndex).getPointsToReachNextLevel().intValue());
         level_progress_bar.setProgressColor(accentColor);
         textView_level_up_study_paragraph.setText(getString(R.string.level_up_paragraph,
               causes.get(lastCauseIndex).getPoints().toString()));
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Clearing first keeps a repeated resume from adding a second star next to the one from the
      // previous resume.
      animation_layout.removeAllViews();
      // The width is 0 until layout has run, so the star setup waits for a layout pass that gives
      // real sizes.
      animation_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            // For an area 1080 pixels wide the radius is 540.
            radius = animation_layout.getWidth() / 2f;
            // WRAP_CONTENT with Gravity.CENTER keeps the star at its drawable's size in the middle
            // of the frame.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            ImageView starImg = new ImageView(LevelUpActivity.this);
            starImg.setImageDrawable(drawableStar2);
            animation_layout.addView(starImg, lp);

            // Horizontal stretch of the star
            MotionConfig.AnimationType scaleXType = MotionConfig.AnimationType.SCALE_X;
            // The params ask for an X scale from 0 to 2 over 1000 ms with no delay, with Y held at
            // 1.
            AnimParams scaleXParams = new AnimParams();
            scaleXParams.autoStart = false;
            scaleXParams.amount = 1.0F;
            scaleXParams.damping = 0.7F;
            scaleXParams.velocity = 0.7F;
            scaleXParams.repeatCount = 0;
            scaleXParams.repeatMode = 1;
            scaleXParams.translationXFrom = 0.0F;
            scaleXParams.translationXTo = 0.0F;
            scaleXParams.translationYFrom = 0.0F;
            scaleXParams.translationYTo = 0.0F;
            scaleXParams.scaleXFrom = 0.0F;
            scaleXParams.scaleXTo = 2.0F;
            scaleXParams.scaleYFrom = 1.0F;
            scaleXParams.scaleYTo = 1.0F;
            scaleXParams.startDelay = 0L;
            scaleXParams.duration = 1000L;
            scaleXParams.effect = scaleXType;
            scaleXParams.easing = null;
            scaleXParams.listener = null;
            // The duration and delay come from the params through the two setter calls that
            // follow, whatever createAnimator sets itself.
            Animator scaleXAnimator = scaleXType.createAnimator(scaleXParams, starImg);
            scaleXAnimator.setDuration(scaleXParams.duration);
            scaleXAnimator.setStartDelay(scaleXParams.startDelay);
            if (scaleXParams.autoStart) {
               scaleXAnimator.start();
            }
            Animator.AnimatorListener scaleXListener = scaleXParams.listener;
            if (scaleXListener != null) {
               scaleXAnimator.addListener(scaleXListener);
            }
            scaleXAnimator.start();

            // Vertical stretch of the star
            MotionConfig.AnimationType scaleYType = MotionConfig.AnimationType.SCALE_Y;
            // This mirrors the X stretch with the same 1000 ms, so the star grows from nothing to
            // twice its size on both axes together.
            AnimParams scaleYParams = new AnimParams();
            scaleYParams.autoStart = false;
            scaleYParams.amount = 1.0F;
            scaleYParams.damping = 0.7F;
            scaleYParams.velocity = 0.7F;
            scaleYParams.repeatCount = 0;
            scaleYParams.repeatMode = 1;
            scaleYParams.translationXFrom = 0.0F;
            scaleYParams.translationXTo = 0.0F;
            scaleYParams.translationYFrom = 0.0F;
            scaleYParams.translationYTo = 0.0F;
            scaleYParams.scaleXFrom = 1.0F;
            scaleYParams.scaleXTo = 1.0F;
            scaleYParams.scaleYFrom = 0.0F;
            scaleYParams.scaleYTo = 2.0F;
            scaleYParams.startDelay = 0L;
            scaleYParams.duration = 1000L;
            scaleYParams.effect = scaleYType;
            scaleYParams.easing = null;
            scaleYParams.listener = null;
            Animator scaleYAnimator = scaleYType.createAnimator(scaleYParams, starImg);
            scaleYAnimator.setDuration(scaleYParams.duration);
            scaleYAnimator.setStartDelay(scaleYParams.startDelay);
            if (scaleYParams.autoStart) {
               scaleYAnimator.start();
            }
            Animator.AnimatorListener scaleYListener = scaleYParams.listener;
            if (scaleYListener != null) {
               scaleYAnimator.addListener(scaleYListener);
            }
            scaleYAnimator.start();

            // The listener gets this activity and the star, and is attached to the fade below so
            // it receives that animator's lifecycle callbacks.
            LevelUpStartListener levelUpStart = new LevelUpStartListener(LevelUpActivity.this, starImg);

            // Alpha goes from 0 to 0.6 over the same 1000 ms as the stretch, so the star stays
            // partly transparent here.
            Animator fadeAnimator = ObjectAnimator.ofFloat(starImg, View.ALPHA, 0.0F, 0.6F);
            fadeAnimator.setDuration(1000L);
            fadeAnimator.setStartDelay(0L);
            fadeAnimator.addListener(levelUpStart);
            fadeAnimator.start();

            // Removing the listener makes this setup run once per resume, because later layout
            // passes would otherwise add another star each time.
            animation_layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
      });
   }

   /**
    * Animates one star and, through its fade-in's end listener, the next one, until starIndex
    * reaches the last index. With three stars, the call for index 0 runs and its fade end sets
    * starIndex to 1 and animates starViews[1]. That star's fade end sets starIndex to 2 and calls
    * again, where the guard 2 < 2 fails, so that call does nothing. Each star that did run then
    * zooms out over its own random time.
    */
   public void animateStar(final ImageView view) {
      // Only IndexOutOfBoundsException is caught, which stops the chain at that point without
      // leaving the method by an exception.
      try {
         if (starIndex < (starViews.size()-1)) {
            Random random = new Random();
            // nextInt(901) gives 0 to 900, so the zoom-out lasts 600 to 1500 ms. nextInt(101) + 50
            // gives a grow and fade-in time of 50 to 150 ms.
            final int randomNumber = random.nextInt(901)+600;
            final int randomNumberInitial = random.nextInt(101)+50;

            // The star is made visible before the scale-up, which starts it from scale 0 on each
            // axis.
            view.setVisibility(View.VISIBLE);

            // The same short time is used for the X scale, the Y scale and the fade-in, so all
            // three finish together.
            long initialDuration = randomNumberInitial;

            MotionConfig.AnimationFactory scaleXType = MotionConfig.AnimationType.SCALE_X;
            AnimParams scaleXParams = new AnimParams();
            scaleXParams.autoStart = false;
            scaleXParams.amount = 1.0F;
            scaleXParams.damping = 0.7F;
            scaleXParams.velocity = 0.7F;
            scaleXParams.repeatCount = 0;
            scaleXParams.repeatMode = 1;
            scaleXParams.translationXFrom = 0.0F;
            scaleXParams.translationXTo = 0.0F;
            scaleXParams.translationYFrom = 0.0F;
            scaleXParams.translationYTo = 0.0F;
            scaleXParams.scaleXFrom = 0.0F;
            // The star grows only to its normal size of 1 here, unlike the 2x stretch of the
            // centered star in onResume.
            scaleXParams.scaleXTo = 1.0F;
            scaleXParams.scaleYFrom = 1.0F;
            scaleXParams.scaleYTo = 1.0F;
            scaleXParams.startDelay = 0L;
            scaleXParams.duration = initialDuration;
            scaleXParams.effect = scaleXType;
            scaleXParams.easing = null;
            scaleXParams.listener = null;
            Animator scaleXAnimator = scaleXType.createAnimator(scaleXParams, view);
            scaleXAnimator.setDuration(scaleXParams.duration);
            scaleXAnimator.setStartDelay(scaleXParams.startDelay);
            if (scaleXParams.autoStart) {
               scaleXAnimator.start();
            }
            Animator.AnimatorListener scaleXListener = scaleXParams.listener;
            if (scaleXListener != null) {
               scaleXAnimator.addListener(scaleXListener);
            }
            scaleXAnimator.start();

            MotionConfig.AnimationFactory scaleYType = MotionConfig.AnimationType.SCALE_Y;
            AnimParams scaleYParams = new AnimParams();
            scaleYParams.autoStart = false;
            scaleYParams.amount = 1.0F;
            scaleYParams.damping = 0.7F;
            scaleYParams.velocity = 0.7F;
            scaleYParams.repeatCount = 0;
            scaleYParams.repeatMode = 1;
            scaleYParams.translationXFrom = 0.0F;
            scaleYParams.translationXTo = 0.0F;
            scaleYParams.translationYFrom = 0.0F;
            scaleYParams.translationYTo = 0.0F;
            scaleYParams.scaleXFrom = 1.0F;
            scaleYParams.scaleXTo = 1.0F;
            scaleYParams.scaleYFrom = 0.0F;
            scaleYParams.scaleYTo = 1.0F;
            scaleYParams.startDelay = 0L;
            scaleYParams.duration = initialDuration;
            scaleYParams.effect = scaleYType;
            scaleYParams.easing = null;
            scaleYParams.listener = null;
            Animator scaleYAnimator = scaleYType.createAnimator(scaleYParams, view);
            scaleYAnimator.setDuration(scaleYParams.duration);
            scaleYAnimator.setStartDelay(scaleYParams.startDelay);
            if (scaleYParams.autoStart) {
               scaleYAnimator.start();
            }
            Animator.AnimatorListener scaleYListener = scaleYParams.listener;
            if (scaleYListener != null) {
               scaleYAnimator.addListener(scaleYListener);
            }
            scaleYAnimator.start();

            MotionConfig.AnimationFactory fadeInType = MotionConfig.AnimationType.FADE_IN;
            MotionConfig.CurveType fadeInCurve = MotionConfig.CurveType.LINEAR;

            // When the star has faded in, move on to the next star and zoom this one out
            AnimatorListenerAdapter inflectionListener = new AnimatorListenerAdapter() {
               @Override
               public void onAnimationStart(Animator animation) {

               }

               @Override
               public void onAnimationEnd(Animator animation) {
                  // The shared index is advanced before the recursive call, and that is what moves
                  // the chain forward. The next star begins while this one is still zooming out.
                  starIndex = starIndex + 1;
                  // At the last index the ternary passes the last star, and the guard at the top
                  // of animateStar then ends the chain.
                  animateStar((starIndex < (starViews.size() - 1)) ? starViews.get(starIndex) : starViews.get(starViews.size() - 1));

                  MotionConfig.AnimationType zoomOutType = MotionConfig.AnimationType.ZOOM_OUT;
                  MotionConfig.CurveType zoomOutCurve = MotionConfig.CurveType.BZR_EASE_OUT;
                  // randomNumber is captured from the call that built this listener, so each star
                  // zooms out over its own 600 to 1500 ms.
                  long zoomOutDuration = randomNumber;
                  AnimParams zoomOutParams = new AnimParams();
                  zoomOutParams.autoStart = false;
                  zoomOutParams.amount = 1.0F;
                  zoomOutParams.damping = 0.7F;
                  zoomOutParams.velocity = 0.7F;
                  zoomOutParams.repeatCount = 0;
                  zoomOutParams.repeatMode = 1;
                  zoomOutParams.translationXFrom = 0.0F;
                  zoomOutParams.translationXTo = 0.0F;
                  zoomOutParams.translationYFrom = 0.0F;
                  zoomOutParams.translationYTo = 0.0F;
                  zoomOutParams.scaleXFrom = 1.0F;
                  zoomOutParams.scaleXTo = 1.0F;
                  zoomOutParams.scaleYFrom = 1.0F;
                  zoomOutParams.scaleYTo = 1.0F;
                  zoomOutParams.startDelay = 0L;
                  zoomOutParams.duration = zoomOutDuration;
                  zoomOutParams.effect = zoomOutType;
                  // Only the zoom-out uses the BZR_EASE_OUT curve. The fade-in below uses LINEAR.
                  zoomOutParams.easing = zoomOutCurve;
                  zoomOutParams.listener = null;
                  Animator zoomOutAnimator = zoomOutType.createAnimator(zoomOutParams, view);
                  zoomOutAnimator.setDuration(zoomOutParams.duration);
                  zoomOutAnimator.setStartDelay(zoomOutParams.startDelay);
                  if (zoomOutParams.autoStart) {
                     zoomOutAnimator.start();
                  }
                  Animator.AnimatorListener zoomOutListener = zoomOutParams.listener;
                  if (zoomOutListener != null) {
                     zoomOutAnimator.addListener(zoomOutListener);
                  }
                  zoomOutAnimator.start();
               }
            };

            AnimParams fadeInParams = new AnimParams();
            fadeInParams.autoStart = false;
            fadeInParams.amount = 1.0F;
            fadeInParams.damping = 0.7F;
            fadeInParams.velocity = 0.7F;
            fadeInParams.repeatCount = 0;
            fadeInParams.repeatMode = 1;
            fadeInParams.translationXFrom = 0.0F;
            fadeInParams.translationXTo = 0.0F;
            fadeInParams.translationYFrom = 0.0F;
            fadeInParams.translationYTo = 0.0F;
            fadeInParams.scaleXFrom = 1.0F;
            fadeInParams.scaleXTo = 1.0F;
            fadeInParams.scaleYFrom = 1.0F;
            fadeInParams.scaleYTo = 1.0F;
            fadeInParams.startDelay = 0L;
            fadeInParams.duration = initialDuration;
            fadeInParams.effect = fadeInType;
            fadeInParams.easing = fadeInCurve;
            // The fade-in is the only animator in this method given a listener, and its end is
            // what starts the next star.
            fadeInParams.listener = inflectionListener;
            Animator fadeInAnimator = fadeInType.createAnimator(fadeInParams, view);
            fadeInAnimator.setDuration(fadeInParams.duration);
            fadeInAnimator.setStartDelay(fadeInParams.startDelay);
            if (fadeInParams.autoStart) {
               fadeInAnimator.start();
            }
            Animator.AnimatorListener fadeInListener = fadeInParams.listener;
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
    * Builds an alpha animation from startAlpha to endAlpha on the given view and ignores params.
    * Since no duration is set here, ObjectAnimator's default of 300 ms applies unless the caller
    * sets one.
    */
   public class AlphaAnimatorFactory implements MotionConfig.AnimationFactory {
      public float startAlpha;
      public float endAlpha;

      public AlphaAnimatorFactory(float startAlpha, float endAlpha) {
         this.startAlpha = startAlpha;
         this.endAlpha = endAlpha;
      }

      @Override
      public Animator createAnimator(AnimParams params, View view) {
         return ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha);
      }
   }

   /**
    * Builds a scale animation of both axes from startScale to endScale on the given view. params
    * is ignored, and no duration is set here.
    */
   public class ScaleAnimationFactory implements MotionConfig.AnimationFactory {
      public float startScale;
      public float endScale;

      public ScaleAnimationFactory(float startScale, float endScale) {
         this.startScale = startScale;
         this.endScale = endScale;
      }

      @Override
      public Animator createAnimator(AnimParams params, View view) {
         // Both axes share the same start and end values, so the view scales evenly. For example,
         // 0 to 1 grows it from nothing to full size.
         return ObjectAnimator.ofPropertyValuesHolder(view,
               PropertyValuesHolder.ofFloat(View.SCALE_X, startScale, endScale),
               PropertyValuesHolder.ofFloat(View.SCALE_Y, startScale, endScale));
      }
   }
}
