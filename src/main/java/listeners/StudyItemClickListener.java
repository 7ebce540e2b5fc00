package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import edu.renvedex.eureka.modules.causes.adapters.StudyListRVAdapter;
import edu.renvedex.eureka.modules.study.StudyTimelineActivity;
import edu.renvedex.eureka.utils.SharedPrefs;

/**
 * Click on a row of a cause's study list: stores the study id and main colour under the
 * timeline_ keys and opens that study's timeline, which reads them when no study is passed in.
 */
public class StudyItemClickListener implements View.OnClickListener {

    public final StudyListRVAdapter.StudyViewHolder holder;
    public final int studyId;
    public final String mainColor;

    public StudyItemClickListener(StudyListRVAdapter.StudyViewHolder holder, int studyId, String mainColor) {
        this.holder = holder;
        this.studyId = studyId;
        this.mainColor = mainColor;
    }

    @Override
    public void onClick(View view) {
        SharedPrefs.getInstance().saveInt(studyId, "timeline_study_id");
        SharedPrefs.getInstance().saveString(mainColor, "timeline_study_color");
        Context context = holder.itemView.getContext();
        context.startActivity(new Intent(context, StudyTimelineActivity.class));
    }
}
