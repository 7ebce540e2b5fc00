/*
 * Shows a media item. onCreate reads the title, description, link and asset path from the intent
 * and the study id, task assignment id and colors from preferences. It loads the asset image and
 * the study icon with Glide and wires three MediaClickListener instances told apart by 0, 1 and 2.
 * The next button starts half-transparent and disabled. Once activityCompleted is true, onResume
 * either enables the button or, for a mandatory item, finishes the screen, and onActivityCompleted
 * sets RESULT_OK and closes the screen.
 */
package edu.renvedex.eureka.modules.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.listeners.ActivityLauncher;
import app.listeners.MediaClickListener;

import app.network.ApiEnvironment;

import app.presenter.GeolocationPresenter;
import androidx.core.content.ContextCompat;

public class MediaActivity extends ActivityLauncher {

   @BindView(R.id.toolbar)
   public Toolbar toolbar;

   @BindView(R.id.copy_link_btn)
   public Button copy_link_btn;

   @BindView(R.id.constraintLayout_parent)
   public ConstraintLayout constraintLayout_parent;

   @BindView(R.id.next_btn)
   public Button next_btn;

   @BindView(R.id.media_asset_img)
   public ImageView media_asset_img;

   @BindView(R.id.textView_title)
   public TextView textView_title;

   @BindView(R.id.desc_txt)
   public TextView desc_txt;

   @BindView(R.id.imageView_toolbar_customizable_back_button)
   public ImageView imageView_toolbar_customizable_back_button;

   @BindView(R.id.imageView_center_icon)
   public ImageView imageView_center_icon;

   public String mainColor;
   public int studyId;
   public String mediaTitle;
   public String mediaDesc;
   public String mediaLink;
   public String mediaAsset;
   public int taskAssignmentId;
   public Boolean mandatory;

   public boolean activityCompleted;

   public GeolocationPresenter mediaHelper;

   public static final int NO_VALUE = 0;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_media);
      ButterKnife.bind(this, getWindow().getDecorView());
      // rootView is a field from ActivityLauncher. It can only point at the parent layout after
      // the bind call above has filled constraintLayout_parent.
      rootView = constraintLayout_parent;

      mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");

      String study_str = SharedPrefs.getInstance().getString("study_id");
      // An empty saved id becomes NO_VALUE (0). Any other text must parse as an integer, or
      // parseInt throws NumberFormatException.
      studyId = study_str.isEmpty() ? NO_VALUE : Integer.parseInt(study_str);

      mediaTitle = getIntent().getStringExtra("METADATA_MEDIA_TITLE");
      mediaDesc = getIntent().getStringExtra("METADATA_MEDIA_DESC");
      mediaLink = getIntent().getStringExtra("METADATA_MEDIA_LINK");
      mediaAsset = getIntent().getStringExtra("METADATA_MEDIA_ASSET");
      taskAssignmentId = SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");
      // A missing flag reads as false, which keeps the next button on screen.
      mandatory = getIntent().getBooleanExtra("METADATA_MANDATORY", false);
      activityCompleted = false;

      mediaHelper = new GeolocationPresenter(MediaActivity.this, new ApiEnvironment(7));
      textView_title.setText(mediaTitle);

      // The description view is made visible only when a description is passed. Otherwise it keeps
      // the visibility set in the layout.
      if (mediaDesc != null) {
         desc_txt.setText(mediaDesc);
         desc_txt.setVisibility(View.VISIBLE);
      }

      // Study assets are stored relative to the CDN root
      String assetUrl = mediaAsset.startsWith("Study-Assets")
            ? "https://cdn1.assets-host.example/assets/" + mediaAsset : mediaAsset;

      // The METADATA_MEDIA_ASSET extra is required, because mediaAsset is dereferenced by
      // startsWith above. The resulting URL goes through WebHosts.resolve before loading. The
      // launcher icon shows while the image loads, and fitCenter keeps the whole image inside the
      // view.
      Glide.with(this)
            .load(edu.renvedex.eureka.utils.WebHosts.resolve(assetUrl))
            .apply(new com.bumptech.glide.request.RequestOptions()
                  .placeholder(R.mipmap.ic_launcher)
                  .fitCenter())
            .into(media_asset_img);

      // Each MediaClickListener gets a different int: 0 for the media image, 1 for the next button
      // and 2 for the back button.
      media_asset_img.setOnClickListener(new MediaClickListener(this, 0));

      // Seafoam blue is the fallback. A saved color string overrides it and must be one that
      // Color.parseColor accepts, or the call throws IllegalArgumentException.
      int mainColorInt = ContextCompat.getColor(this, R.color.seafoamBlue);

      if (mainColor != null && !mainColor.isEmpty()) {
         mainColorInt = Color.parseColor(mainColor);
      }

      next_btn.setBackgroundColor(mainColorInt);
      toolbar.setBackgroundColor(mainColorInt);

      String imageURL = SharedPrefs.getInstance().getString("study_icon_url");
      Glide.with(this)
            .load(imageURL)
            .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
            .into(imageView_center_icon);

      next_btn.setOnClickListener(new MediaClickListener(this, 1));
      imageView_toolbar_customizable_back_button.setOnClickListener(new MediaClickListener(this, 2));

      // Mandatory media hides the next button, and onResume then finishes the screen instead of
      // enabling the button.
      if (mandatory) {
         next_btn.setVisibility(View.GONE);
      }

      final String packageName = getPackageName();

      // An alpha of 127 out of 255 is about half opacity, and it marks the button as disabled
      // until onResume sees a completed activity.
      next_btn.getBackground().setAlpha(127);
      next_btn.setEnabled(false);
   }

   @Override
   public void onResume() {
      super.onResume();
      // onCreate sets activityCompleted to false, so this branch runs only after other code has
      // set it to true.
      if (activityCompleted) {
         if (mandatory) {
            finish();
         } else {
            next_btn.getBackground().setAlpha(255);
            next_btn.setEnabled(true);
         }
      }
   }

   @Override
   public void onActivityCompleted() {
      // The result is set first so that it is already in place when closeScreen runs.
      setResult(RESULT_OK);
      closeScreen();
   }
}
