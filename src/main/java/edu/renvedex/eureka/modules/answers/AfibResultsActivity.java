/*
 * Sets up a results calendar screen for one tracker, chosen by the slug and name passed in the
 * intent. After binding its views, onCreate shows the sleep emoji row or the mood emoji row
 * according to the slug, sets the toolbar title, hides the update button and hooks up the back
 * button. Finally it writes a date range whose end is the current date and whose start comes from
 * DateUtils.getNWeeksAgoDate, with both dates formatted as MM/dd/yyyy.
 */
package edu.renvedex.eureka.modules.answers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.EurekaBaseActivity;
import app.ui.listeners2.AfibResultsFinishListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.DateUtils;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.Date;

public class AfibResultsActivity extends EurekaBaseActivity
{
	
	/**
	 * Read from the "tracker_slug" extra; onCreate calls equals on it, so the extra must be
	 * present.
	 */
	public String trackerSlug;
	
	
	/**Toolbar */
	@BindView(R.id.toolbar_teal_back_button_imgv)
	public ImageView toolbar_teal_back_button_imgv;
	@BindView(R.id.toolbar_teal_title_txt)
	public TextView toolbar_teal_title_txt;
	@BindView(R.id.toolbar_teal_update_button_imgv)
	public ImageView toolbar_teal_update_button_imgv;
	
	@BindView(R.id.date_range_txt) 
	public TextView date_range_txt;
	
	
	//main scroll view of screen
	@BindView(R.id.scrollView_afib_results_calendar)
	public ScrollView scrollView_afib_results_calendar;
	
	@BindView(R.id.linearLayout_afib_calendar_container)
	public LinearLayout linearLayout_afib_calendar_container;
	
	@BindView(R.id.linearLayout_afib_calendar_mood_emojis)
	public LinearLayout linearLayout_afib_calendar_mood_emojis;
	
	@BindView(R.id.linearLayout_afib_calendar_sleep_emojis)
	public LinearLayout linearLayout_afib_calendar_sleep_emojis;

	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afib_results_calendar);  
        
        ButterKnife.bind(this, getWindow().getDecorView());
        
        rootView = linearLayout_afib_calendar_container;
        
        trackerSlug = getIntent().getStringExtra("tracker_slug");
        
        // If the slug matches neither value, both emoji rows keep the visibility set in the
        // layout.
        if(trackerSlug.equals("daily-afib-symptom-tracker-sleep"))
        {
        	linearLayout_afib_calendar_sleep_emojis.setVisibility(View.VISIBLE);
        }
        else if(trackerSlug.equals("daily-afib-symptom-tracker-mood"))
        {
        	linearLayout_afib_calendar_mood_emojis.setVisibility(View.VISIBLE);
        }
        
        //set title
        String tracker_access_name = getIntent().getStringExtra("tracker_access_name");
        toolbar_teal_title_txt.setText(tracker_access_name);
        
        // INVISIBLE hides the button but, unlike GONE, keeps its space in the toolbar.
        toolbar_teal_update_button_imgv.setVisibility(View.INVISIBLE);
        
        toolbar_teal_back_button_imgv.setOnClickListener(new AfibResultsFinishListener(this));
        
        SharedPrefs SHARE = SharedPrefs.getInstance();
		SHARE.getString("AUTH_TOKEN");
		
		
		
		/**Determine date range */
		String end_date = DateUtils.getStringDate(new Date(), "MM/dd/yyyy");
		String start_date = DateUtils.getNWeeksAgoDate("MM/dd/yyyy", -6);
		
		// The format string receives the start date first and the end date second.
		date_range_txt.setText(getString(R.string.afib_date_range, start_date, end_date));
		
    }
    
}
