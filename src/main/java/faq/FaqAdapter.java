/*
 * Fills a RecyclerView with one row per FAQ entry of a study: onCreateViewHolder inflates the row
 * layout, FaqViewHolder looks up its question and answer views once, and onBindViewHolder puts the
 * entry at the bound position into them. The question colour is read from the activity's mainColor
 * field on each bind, so a colour set on the activity later applies to rows bound after that.
 */
package faq;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.studies.overview.Faq;

import java.util.List;

/**
 * A study's frequently asked questions on its overview: each question (in the study's colour when
 * it has one) with its answer below.
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    public final StudyOverviewActivity activity;
    public final List<Faq> faqs;

    public FaqAdapter(StudyOverviewActivity activity, List<Faq> faqs) {
        this.activity = activity;
        this.faqs = faqs;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return faqs != null ? faqs.size() : 0;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_study_faq, parent, false);
        return new FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        Faq faq = faqs.get(position);
        holder.question.setText(faq.getQuestion());
        holder.answer.setText(faq.getAnswer());
        String color = activity.mainColor;
        // Null or empty leaves the default colour without trying to parse; otherwise parseColor
        // takes forms such as "#RRGGBB" or a colour name like "red".
        if (color != null && !color.isEmpty()) {
            try {
                holder.question.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // an unreadable colour keeps the default text colour
            }
        }
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;

        public FaqViewHolder(View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.faq_question_txt);
            answer = itemView.findViewById(R.id.faq_answer_txt);
        }
    }
}
