/*
 * This fragment shows the Samsung Health download screen, binds its views with ButterKnife, and on
 * every resume checks whether the package com.sec.android.app.shealth can be launched. It reports
 * the result to the hosting context, which must implement SHealthDownloadListener.
 */
package edu.renvedex.eureka.modules.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import edu.renvedex.eureka.R;

public class SamsungHealthDownloadFragment extends Fragment {

    public SHealthDownloadListener listener;
    public Unbinder unbinder;
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // Attaching to a host that lacks the interface fails at once with a RuntimeException,
        // rather than failing later on a null listener.
        if (context instanceof SHealthDownloadListener) {
            listener = (SHealthDownloadListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement SHealthDownloadListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_samsung_health_download, container, false);
        // The Unbinder is kept so that the bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are released because the fragment can outlive its view, so they would
        // otherwise keep pointing at destroyed views.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getLaunchIntentForPackage returns null when the package is missing or has no launchable
        // activity. Checking on each resume means returning after an install gets a fresh answer.
        if (context.getPackageManager().getLaunchIntentForPackage("com.sec.android.app.shealth") == null) {
            if (listener != null) listener.onHealthAppMissing();
        } else {
            if (listener != null) listener.onHealthAppFound();
        }
    }

    public interface SHealthDownloadListener {
        void onHealthAppFound();
        void onHealthAppMissing();
    }

}
