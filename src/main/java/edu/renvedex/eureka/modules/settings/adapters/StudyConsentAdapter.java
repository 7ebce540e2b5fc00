/*
 * Lists a study's consents in a RecyclerView. Each row shows the consent description and a state
 * line, and a click passes the consent to a MultiActionClickListener built with this adapter. The
 * public consents list starts empty and is filled by callers, with item count and binding both
 * read from it.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.view.LayoutInflater;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.consents.Consents;
import edu.renvedex.eureka.utils.DateUtils;

import java.util.ArrayList;

import app.listeners.MultiActionClickListener;

public class StudyConsentAdapter extends RecyclerView.Adapter {

    public ConsentClickListener listener;

    public ArrayList<Consents> consents;

    public Context context;

    public StudyConsentAdapter(Context context, ConsentClickListener listener) {
        this.context = context;
        this.listener = listener;
        consents = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return consents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StudyConsentViewHolder eHolder = (StudyConsentViewHolder) holder;

        // The consent is looked up by the position argument, which is valid for this bind.
        Consents consent = consents.get(position);

        eHolder.txtConsentTitle.setText(consent.getConsent().getDescription());

        // Only the exact, case-sensitive state "approved" uses the localized date label. Any other
        // state is shown raw with the date after it; for example, a "withdrawn" consent shows
        // "withdrawn " followed by the formatted date.
        if(consent.getState().equals("approved")){
            eHolder.txtConsentSubtitle.setText(context.getString(R.string.settings_studies_consent_date_label, DateUtils.getDateFromString(consent.getSetStateAt())));
        }else{
            eHolder.txtConsentSubtitle.setText(consent.getState()+" "+
                    DateUtils.getDateFromString(consent.getSetStateAt()));
        }

        // Rebuilt on every bind so a recycled row never keeps the listener of the consent it
        // showed before.
        eHolder.linearlayout_row.setOnClickListener(new MultiActionClickListener(this, consent));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_settings_study_consents, parent, false);
        return new StudyConsentViewHolder(view);
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to the adapter
     * instance that created it.
     */
    public class StudyConsentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.study_consent_title_txt)
        public TextView txtConsentTitle;
        @BindView(R.id.study_consent_subtitle_txt)
        public TextView txtConsentSubtitle;
        @BindView(R.id.linearlayout_row)
        public LinearLayout linearlayout_row;

        public StudyConsentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Has no methods; it only types the listener passed to the constructor.
     */
    public interface ConsentClickListener {
    }

}
