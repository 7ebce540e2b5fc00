/*
 * Lets the user pick an appointment place from a list and closes the whole appointment picker flow
 * once the place step completes. onCreate reads the task assignment id, study id and main color
 * from SharedPrefs and the chosen date and time from the launching intent. It tints and wires the
 * views, starts a place search through AppointmentPlacePresenter, and registers a local finish
 * receiver. onActivityCompleted closes this screen and broadcasts the finish action, so every
 * registered picker screen, including AppointmentPickerDateActivity, finishes too.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.activity.callbacks.PlacePickerView;
import app.listeners.ActivityLauncher;
import app.listeners.AppointmentPlaceClickListener;
import app.network.ApiEnvironment;
import app.presenter.AppointmentPlacePresenter;
import app.ui.BroadcastReceiverRegistrar;
import app.ui2.PlaceAdapter;

public class AppointmentPickerPlaceActivity extends ActivityLauncher implements PlacePickerView
{
    @BindView(R.id.constraintLayout_appointment_picker_places) public ConstraintLayout constraintLayout_appointment_picker_places;

    @BindView(R.id.button_appointment_picker_place_next) public Button button_appointment_picker_place_next;

    @BindView(R.id.textView_appointment_picker_place_change_zip) public TextView textView_appointment_picker_place_change_zip;

    @BindView(R.id.textView_appointment_picker_place_contact_us_link) public TextView textView_appointment_picker_place_contact_us_link;

    @BindView(R.id.recyclerView_appointment_picker_place_list) public RecyclerView recyclerView_appointment_picker_place_list;

    @BindView(R.id.toolbar_customizable_appointment_picker_place) public Toolbar toolbar_customizable_appointment_picker_place;

    @BindView(R.id.imageView_toolbar_customizable_back_button) public ImageView imageView_toolbar_customizable_back_button;

    /**
     * Used as the study id when the stored study_id string is empty.
     */
    public static final int defaultValue = 0;
    /**
     * Created in onCreate with this activity as its view, so the presenter's results arrive
     * through the PlacePickerView callbacks.
     */
    public AppointmentPlacePresenter presenter2;
    public int taskAssignmentId;

    public String appointmentDate;
    public String appointmentTime;
    public String mainColor;

    public int studyId;

    /**
     * Stays null until something assigns a list adapter; onCreate doesn't set it.
     */
    public PlaceAdapter placeAdapter = null;

    /**
     * Handed to each new places list. The list keeps the chosen place itself, so nothing more is
     * needed here.
     */
    public PlaceAdapter.PlaceListener placeListener = null;

    /**
     * Finishes this activity on any broadcast it receives. It is registered only for
     * BCR_FINISH_APPOINTMENT_PICKER_ACTIVIES on the app-local manager.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handle finish broadcast
            finish();
        }
    };

    /**
     * This screen is closed first, and then the finish action goes out on the app-local
     * LocalBroadcastManager. This activity's own receiver is still registered, so it gets the same
     * broadcast.
     */
    @Override
    public void onActivityCompleted()
    {
        closeScreen();
        Intent intent = new Intent("BCR_FINISH_APPOINTMENT_PICKER_ACTIVIES");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_picker_place);
        // Binding must follow setContentView so the @BindView ids exist in the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = constraintLayout_appointment_picker_places;

//      configure
        taskAssignmentId = SharedPrefs.getInstance().getInt("CURRENT_TASK_ASSIGNMENT_ID");
        // The presenter is created before any listener is attached and before searchPlaces is
        // called below.
        presenter2 = new AppointmentPlacePresenter(this, new ApiEnvironment(7));
        String currentStudyId =SharedPrefs.getInstance().getString("study_id");
        // An empty study_id gives 0 and "12" gives 12. A non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        studyId = currentStudyId.isEmpty()?defaultValue:Integer.parseInt(currentStudyId);
        // The color is used without a fallback, so the stored value must be a string
        // Color.parseColor accepts. Otherwise the tinting below throws IllegalArgumentException.
        mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");

        // getStringExtra returns null when the launching intent lacks the key, so appointmentDate
        // and appointmentTime may be null.
        appointmentDate = getIntent().getStringExtra("APPOINTMENT_DATE");
        appointmentTime = getIntent().getStringExtra("APPOINTMENT_TIME");

//      set background colors
        textView_appointment_picker_place_change_zip.setTextColor(Color.parseColor(mainColor));
        textView_appointment_picker_place_contact_us_link.setTextColor(Color.parseColor(mainColor));
        button_appointment_picker_place_next.setBackgroundColor(Color.parseColor(mainColor));
        toolbar_customizable_appointment_picker_place.setBackgroundColor(Color.parseColor(mainColor));

//        listeners
        textView_appointment_picker_place_change_zip.setOnClickListener(new AppointmentPlaceClickListener(this,0));
        imageView_toolbar_customizable_back_button.setOnClickListener(new AppointmentPlaceClickListener(this,1));
        button_appointment_picker_place_next.setOnClickListener(new AppointmentPlaceClickListener(this,2));

        // The search starts right away in onCreate with the fixed string "36301".
        presenter2.searchPlaces("36301");
        BroadcastReceiverRegistrar.register("BCR_FINISH_APPOINTMENT_PICKER_ACTIVIES", LocalBroadcastManager.getInstance(this), finishReceiver);
    }

    @Override
    public void onDestroy() {
        // The receiver is removed before super.onDestroy so that no finish broadcast reaches this
        // activity after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
