/*
 * Shows the no-studies screen. After binding, it wires the impact button to an EurekaClickListener
 * and adds one ImageView per onboarding cause to the icon container, choosing each icon by the
 * cause's id.
 */
package edu.renvedex.eureka.modules.causes;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.utils.UtilsSingleton;

import java.util.ArrayList;

public class NoStudiesActivity extends EurekaBaseActivity {
    public static final int DEFAULT_INT = 0;
    @BindView(R.id.impact_btn) public Button impact_btn;
    @BindView(R.id.icons_container_1) public LinearLayout icons_container_1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_studies);
        ButterKnife.bind(this,getWindow().getDecorView());
        impact_btn.setOnClickListener(new EurekaClickListener(this));
        ArrayList<Cause> arrayList = UtilsSingleton.getInstance().getOnboardingCausesList();
        // A null list leaves the container empty; the order of causes in the list sets the order
        // of the icons.
        if(arrayList != null){
            for (int i=0; i< arrayList.size();i++){
                ImageView imageView = new ImageView(this);
                // Ids 12 and 5 share the mental illness icon; any other id matches no case and
                // leaves the ImageView without an image.
                switch (arrayList.get(i).getId()) {
                    case 12:
                    case 5:
                        imageView.setImageResource(R.mipmap.ic_mental_illness_cause);
                        break;
                    case 1:
                        imageView.setImageResource(R.mipmap.ic_heart_disease_cause);
                        break;
                    case 4:
                        imageView.setImageResource(R.mipmap.ic_cancer_cause);
                        break;
                    case 3:
                        imageView.setImageResource(R.mipmap.ic_asthma_cause);
                        break;
                    case 2:
                        imageView.setImageResource(R.mipmap.ic_diabetes_cause);
                        break;
                }
                // The view is added even for unmatched ids, so the container gets exactly one
                // child per list entry.
                icons_container_1.addView(imageView);
            }
        }
    }
}
