/*
 * Shows one randomization page taken from the intent: its header as the toolbar title, its
 * paragraph rendered from HTML, and its image loaded into a header view with Glide. Tapping the
 * image hands its URL to MultiActionClickListener, while the toolbar back arrow and the back
 * button both finish the activity through onClick.
 */
package edu.renvedex.eureka.modules.home;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.home.RandomizationPage;

import app.listeners.MultiActionClickListener;

import app.ui.EurekaBaseActivity;

public class NotificationDetailActivity extends EurekaBaseActivity implements View.OnClickListener {

    public final static int DEFAULT_VALUE = 0;

    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;
    @BindView(R.id.back_btn)
    public Button back_btn;
    @BindView(R.id.linearlayout_parent)
    public LinearLayout linearlayout_parent;
    @BindView(R.id.header_image)
    public ImageView header_image;
    @BindView(R.id.message_txt)
    public TextView message_txt;
    @BindView(R.id.paragraph_txt)
    public TextView paragraph_txt;

    public RandomizationPage page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = linearlayout_parent;

        // The intent must carry this extra, because the lines below read the page with no null
        // check.
        page = (RandomizationPage) getIntent().getParcelableExtra("RANDOMIZATION_PAGE_OBJ");

        toolbar_teal_back_button_imgv.setOnClickListener(this);
        back_btn.setOnClickListener(this);

        toolbar_white_title.setText(page.getHeader());

        // Android N and later take an explicit mode, compact here; older versions only have the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            paragraph_txt.setText(Html.fromHtml(page.getParagraph(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            paragraph_txt.setText(Html.fromHtml(page.getParagraph()));
        }

        //add image logic
        Glide.with(this)
                .load(page.getImage())
                .into(header_image);

        // The listener takes an array of image URLs, so the single image is wrapped in a
        // one-element array.
        String[] imageArray= new String[1];
        imageArray[0]= page.getImage();
        header_image.setOnClickListener(new MultiActionClickListener(NotificationDetailActivity.this, imageArray));
    }

    @Override
    public void onClick(View view){
        // Views are matched by identity with the two bound back controls; clicks from any other
        // view are ignored.
        if(view == toolbar_teal_back_button_imgv || view == back_btn) {
            finish();
         }
    }
}
