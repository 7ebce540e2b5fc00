/*
 * Passes each edit of the participant code field to the fragment's listener as the whole current
 * text, not just the changed range.
 */
package edu.renvedex.eureka.modules.study;

import android.text.Editable;
import android.text.TextWatcher;

public class ParticipantCodeTextWatcher implements TextWatcher {

    public final UniqueParticipantCodeInputFragment fragment;

    public ParticipantCodeTextWatcher(UniqueParticipantCodeInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // With no listener set, the change is dropped and is not delivered later.
        // beforeTextChanged and afterTextChanged do nothing.
        if (fragment.listener != null) {
            fragment.listener.onCodeChanged(charSequence.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
