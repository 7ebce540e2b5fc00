/*
 * Shows one yes/no question screen built from a parcelable page object passed in the arguments.
 * The title, paragraph and a circle-cropped image come from that page, and a device name can be
 * substituted into the title. The host context must implement the nested listener interface:
 * onAttach enforces this, onResume reports progress 1 through it and onDetach drops it. Tapping
 * the yes row or the no row hands 0 or 1 to a separate click listener built with this fragment.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.evisits.activity.SamsungWatchPage;

import app.listeners.SamsungWatchYesNoClickListener;

public class SamsungWatchYesNoFragment extends Fragment {

    /**
     * Filled in by the ButterKnife bind call in onCreateView and cleared by unbind in
     * onDestroyView.
     */
    @BindView(R.id.title_txt) public TextView title_txt;
    @BindView(R.id.paragraph_txt) public TextView paragraph_txt;
    @BindView(R.id.info_image) public ImageView info_image;
    @BindView(R.id.option_yes) public RelativeLayout option_yes;
    @BindView(R.id.option_no) public RelativeLayout option_no;

    /**
     * Holds the binding so onDestroyView can release the views.
     */
    public Unbinder unbinder;
    /**
     * Context cached in onAttach and used to start the Glide image load.
     */
    public Context context;
    public SamsungWatchPage watchPage;
    public String deviceName;
    public SamsungWatchYesNoListener listener;

    /**
     * Callbacks the host context must implement; this class itself only calls updateProgress,
     * while the other two are left to the click listener.
     */
    public interface SamsungWatchYesNoListener {
        void onPageClosed(int action);
        void onOptionChosen(int option);
        void updateProgress(int progress);
    }

    /**
     * Fails fast with a RuntimeException if the host does not implement the listener, so later
     * code can rely on it until onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof SamsungWatchYesNoListener) {
            listener = (SamsungWatchYesNoListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement SamsungWatchYesNoFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null and the view falls back to static option labels
        // only.
        if (getArguments() != null) {
            watchPage = getArguments().getParcelable("SAMSUNG_WATCH_PAGE");
            deviceName = getArguments().getString("DEVICE_NAME");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_samsung_watch_yes_no, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (watchPage != null) {

            // Every "{watch_name}" in the title is replaced by the device name, so "Pair
            // {watch_name}" with "Gear" gives "Pair Gear"; with no name, the title is shown as is.
            if (deviceName != null) {
                String title = watchPage.getTitle().replace("{watch_name}", deviceName);
                title_txt.setText(title);
            } else {
                title_txt.setText(watchPage.getTitle());
            }

            paragraph_txt.setText(watchPage.getParagraph());

            com.bumptech.glide.Glide.with(context)
                    .load(watchPage.getImageUrl())
                    .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                    .into(info_image);
        }

        // Both option rows share one inner layout, so each label is found inside its own row. Only
        // the yes row hides its divider_1.
        TextView option_label = option_yes.findViewById(R.id.option_label);
        View option_divider = option_yes.findViewById(R.id.divider_1);
        option_label.setText(R.string.all_yes);
        option_divider.setVisibility(View.GONE);

        option_label = option_no.findViewById(R.id.option_label);
        option_label.setText(R.string.all_no);

        // 0 marks yes and 1 marks no for the click listener.
        option_yes.setOnClickListener(new SamsungWatchYesNoClickListener(this, 0));
        option_no.setOnClickListener(new SamsungWatchYesNoClickListener(this, 1));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound views when the view is destroyed, while the fragment itself may live on.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no callback reaches a host the fragment has left.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null) {
            // Reports progress step 1 each time the screen resumes.
            listener.updateProgress(1);
        }
    }
}
