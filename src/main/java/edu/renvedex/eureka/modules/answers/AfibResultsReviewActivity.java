/*
 * Sets up a review screen for trigger results: it binds the header, episode-count, date and
 * toolbar views, then sets up only the toolbar. The title comes from a fixed string resource, the
 * update button is hidden and the back button gets a listener built around this activity. The
 * other bound text views show whatever the layout gives them, because onCreate writes no text into
 * them.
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
import app.ui.listeners2.AfibResultsReviewFinishListener;

import edu.renvedex.eureka.R;

public class AfibResultsReviewActivity extends EurekaBaseActivity
{
	//main text views
	@BindView(R.id.textView_afib_results_header)
	public TextView textView_afib_results_header;
	@BindView(R.id.textView_with_trigger_episodes_number)
	public TextView textView_with_trigger_episodes_number;
	@BindView(R.id.textView_no_trigger_episodes_number)
	public TextView textView_no_trigger_episodes_number;
	@BindView(R.id.textView_afib_results_details)
	public TextView textView_afib_results_details;
	@BindView(R.id.textView_afib_results_start_date)
	public TextView textView_afib_results_start_date;
	@BindView(R.id.textView_afib_results_end_date)
	public TextView textView_afib_results_end_date;
	
	@BindView(R.id.linearLayout_parent)
	public LinearLayout linearLayout_parent;

	/**Toolbar */
	@BindView(R.id.toolbar_teal_back_button_imgv)
	public ImageView toolbar_teal_back_button_imgv;
	@BindView(R.id.toolbar_teal_update_button_imgv)
	public ImageView toolbar_teal_update_button_imgv;
	@BindView(R.id.toolbar_teal_title_txt)
	public TextView toolbar_teal_title_txt;
	
	@BindView(R.id.no_trigger_episodes_txt) 
	public TextView no_trigger_episodes_txt;
	
	@BindView(R.id.trigger_episodes_txt)
	public TextView trigger_episodes_txt;
	@BindView(R.id.scroll_view_content)
	public ScrollView scroll_view_content;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afib_results_review);  
        
        ButterKnife.bind(this, getWindow().getDecorView());
        // Points the base class's rootView at this screen's parent layout, in the same way the
        // other screens here do.
        rootView = linearLayout_parent;
        
        getIntent().getIntExtra("AFIB_TRIGGER_ID", 0);
        
        //set Toolbar
        toolbar_teal_title_txt.setText(R.string.afib_results_toolbar_title);
        
        // INVISIBLE rather than GONE, so the button keeps its space in the toolbar.
        toolbar_teal_update_button_imgv.setVisibility(View.INVISIBLE);
        
        // The listener is given this activity as its argument.
        toolbar_teal_back_button_imgv.setOnClickListener(new AfibResultsReviewFinishListener(this));
        
        
    }
	
	
}
