/*
 * Shows an appointment date list and an appointment time list, each a horizontal scrolling row,
 * with a next button and a toolbar tinted in a stored main color. onCreate inflates the layout,
 * binds the views, sets up both lists and the click listeners, and registers a local finish
 * receiver. onDestroy unregisters that receiver. The screen closes itself when a local broadcast
 * with the action BCR_FINISH_APPOINTMENT_PICKER_ACTIVIES arrives, and
 * AppointmentPickerPlaceActivity sends that broadcast in onActivityCompleted.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.ui.BroadcastReceiverRegistrar;
import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;
import adapters.DateAdapter;
import adapters.TimeAdapter;
import app.listeners.MultiActionClickListener;

public class AppointmentPickerDateActivity extends EurekaBaseActivity{

    @BindView(R.id.constraintLayout_appointment_picker) public ConstraintLayout constraintLayout_appointment_picker;

    @BindView(R.id.toolbar_customizable_appointment_picker) public Toolbar toolbar_customizable_appointment_picker;

    @BindView(R.id.button_appointment_picker_next) public Button button_appointment_picker_next;

    @BindView(R.id.imageView_toolbar_customizable_back_button) public ImageView imageView_toolbar_customizable_back_button;

    @BindView(R.id.recyclerView_appointment_picker_time) public RecyclerView recyclerView_appointment_picker_time;
    @BindView(R.id.recyclerView_appointment_picker_date) public RecyclerView recyclerView_appointment_picker_date;

    public static final int defaultValue = 0;

    /**
     * Both adapters are created without arguments in onCreate. They stay null until then.
     */
    public DateAdapter dateAdapter;
    public TimeAdapter timeAdapter;

    /**
     * Any broadcast delivered to this receiver finishes the activity; the intent contents are
     * ignored. It is only registered for the finish action string, through the app-local
     * LocalBroadcastManager.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handle finish broadcast
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_picker);

        // This must follow setContentView. Binding searches the decor view for the @BindView ids,
        // so it only finds them once the layout is inflated.
        ButterKnife.bind(this, getWindow().getDecorView());
        // rootView is set to the bound constraint layout, so it can't be assigned before the bind
        // call.
        rootView = constraintLayout_appointment_picker;

        // An empty stored ACTIVITY_MAIN_COLOR falls back to "#5ad1d8". A stored "#ff0000" is used
        // as is. The value must be a string that Color.parseColor accepts, or the tinting below
        // throws IllegalArgumentException.
        String mainColor = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR").isEmpty()? "#5ad1d8":
                SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager instance
        // can't be attached to two RecyclerViews at once.
        LinearLayoutManager layoutManagerDate =  new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        LinearLayoutManager layoutManagerTime = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        dateAdapter = new DateAdapter();
        timeAdapter = new TimeAdapter();
        toolbar_customizable_appointment_picker.setBackgroundColor(Color.parseColor(mainColor));
        recyclerView_appointment_picker_date.setAdapter(dateAdapter);
        recyclerView_appointment_picker_date.setLayoutManager(layoutManagerDate);
        // Both lists start scrolled to their first item.
        recyclerView_appointment_picker_date.scrollToPosition(0);

        recyclerView_appointment_picker_time.setAdapter(timeAdapter);
        recyclerView_appointment_picker_time.setLayoutManager(layoutManagerTime);
        recyclerView_appointment_picker_time.scrollToPosition(0);
        button_appointment_picker_next.setBackgroundColor(Color.parseColor(mainColor));
        button_appointment_picker_next.setOnClickListener(new MultiActionClickListener(this, mainColor));
        imageView_toolbar_customizable_back_button.setOnClickListener(new EurekaClickListener(this));
        // The finish receiver is registered on the same local manager that onDestroy unregisters
        // from.
        BroadcastReceiverRegistrar.register("BCR_FINISH_APPOINTMENT_PICKER_ACTIVIES", LocalBroadcastManager.getInstance(this), finishReceiver);

    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps a finish broadcast from reaching this
        // activity once it is being destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

}
