/*
 * Binds the phone reset layout to a ForgotPasswordViewModel. messageText shows a flag label mapped
 * from the selected country and reacts to clicks by opening the country step. helperText shows
 * that country's phone code, and submitButton sends the reset request. Model swaps and LiveData
 * notices set bits in mDirtyFlags. executeBindings then takes and clears those bits, rebuilds the
 * label mediator when the model changed, re-observes the mediator and selectedCountry in slots 0
 * and 1, and updates only the views whose bits are set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;
import androidx.arch.core.util.Function;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.utils.Utils;
import ui.listeners.IndexedClickListener;
import app.account.CountryCodesCallback;
import app.account.ForgotPasswordViewModel;

public class ResetPhoneBinding extends ResetPasswordBinding implements IndexedClickListener.ClickCallback {

    /**
     * Views with no binding expressions, placed in array slots 4 through 12.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.reset_password_txt, 4);
        viewIds.put(R.id.reset_instructions_txt, 5);
        viewIds.put(R.id.info_layout, 6);
        viewIds.put(R.id.info_icon, 7);
        viewIds.put(R.id.counter_txt, 8);
        viewIds.put(R.id.mobile_number_layout, 9);
        viewIds.put(R.id.country_divider_view, 10);
        viewIds.put(R.id.phone_email_layout, 11);
        viewIds.put(R.id.email_or_mobile_txt, 12);
    }

    // Label of the selected country on the country button: its flag.
    public static final Function<CountryCode, String> SELECTED_COUNTRY_LABEL = country -> Utils.getFlagEmoji(country.getIsoCode());

    public final View.OnClickListener mOnCheckClick;
    public final View.OnClickListener mOnResendClick;
    /**
     * Bits: 0x1 label changed, 0x2 selectedCountry changed, 0x4 viewModel replaced, 0x8 full
     * rebind. The constructor's invalidateAll sets it to 0x8.
     */
    public long mDirtyFlags = -1L;
    // Label mediator for the current viewModel, kept between passes.
    private MediatorLiveData mSelectedCountryLabel;

    public ResetPhoneBinding(final DataBindingComponent bindingComponent, final View root) {
        // Thirteen slots: slot 0 is the root layout, slots 1 to 3 are the bound views, and slots 4
        // to 12 are the views in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private ResetPhoneBinding(final DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        // localFieldCount 2 reserves the observer slots for the label mediator and
        // selectedCountry.
        super(bindingComponent, root, 2
                , (TextView) bindings[8]
                , (View) bindings[10]
                , (EditText) bindings[12]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (Button) bindings[3]
        );
        ((ConstraintLayout) bindings[0])
                .setTag(null);
        this.helperText.setTag(null);
        this.messageText.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // executeBindings attaches mOnCheckClick to messageText and mOnResendClick to
        // submitButton. Their indices 1 and 2 pick the case in onItemClicked.
        mOnCheckClick = new IndexedClickListener(this, 1);
        mOnResendClick = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClicked(final int index, final View source) {
        switch (index) {
            case 1: {
                final ForgotPasswordViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                // Clicks made while no viewModel is set are ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // When country codes are already present, countriesLoaded is flagged at once
                    // and no request is made.
                    if (viewModel.countries.getValue() != null) {
                        viewModel.countriesLoaded.setValue(Boolean.TRUE);
                    } else {
                        // country codes are not loaded yet, request them first
                        viewModel.loading.setValue(Boolean.TRUE);
                        viewModel.countryRepository.getCountryCodes(new CountryCodesCallback(viewModel));
                    }
                }
                break;
            }
            case 2: {
                final ForgotPasswordViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.sendResetRequest();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes arriving mid-pass set new bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgotPasswordViewModel viewModel = this.viewModel;
        MediatorLiveData viewModelSelectedCountryLabel = null;
        String viewModelSelectedCountryLabelGetValue = null;
        LiveData viewModelSelectedCountry = null;
        CountryCode viewModelSelectedCountryGetValue = null;
        String viewModelSelectedCountryPhoneCode = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers the label: a label change, a viewModel swap or a full rebind. Only 0xc, a
            // swap or full rebind, rebuilds the mediator; a plain label change just re-reads it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if ((dirtyFlags & 0xcL) != 0) {
                        // Dropping the old mediator here lets the registration below move slot 0
                        // off it.
                        mSelectedCountryLabel = null;
                        if (viewModel != null) {
                            // map viewModel.selectedCountry into a string source
                            LiveData source = viewModel.selectedCountry;
                            // A new mediator is built only for a new viewModel or a full rebind.
                            // With a null viewModel it stays null and the label becomes null.
                            mSelectedCountryLabel = (MediatorLiveData) Transformations.map(source, SELECTED_COUNTRY_LABEL);
                        }
                    }
                    viewModelSelectedCountryLabel = mSelectedCountryLabel;
                    // Observing the mediator in slot 0 also makes it active, so it follows
                    // selectedCountry and recomputes the flag label. Its changes come back as 0x1.
                    updateLiveDataRegistration(0, viewModelSelectedCountryLabel);

                    if (viewModelSelectedCountryLabel != null) {
                        // read the mapped value
                        viewModelSelectedCountryLabelGetValue = (String) viewModelSelectedCountryLabel.getValue();
                    }
            }
            // 0xe covers selectedCountry changes, viewModel swaps and full rebinds.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCountry
                        viewModelSelectedCountry = viewModel.selectedCountry;
                    }
                    // Slot 1 observes selectedCountry directly, apart from the mediator, so
                    // phone-code updates arrive as 0x2.
                    updateLiveDataRegistration(1, viewModelSelectedCountry);

                    if (viewModelSelectedCountry != null) {
                        // read viewModel.selectedCountry.getValue()
                        viewModelSelectedCountryGetValue = (CountryCode) viewModelSelectedCountry.getValue();
                    }

                    // With no country selected, the phone code stays null and helperText is set to
                    // null text.
                    if (viewModelSelectedCountryGetValue != null) {
                        // read viewModel.selectedCountry.getValue().getPhoneCode()
                        viewModelSelectedCountryPhoneCode = viewModelSelectedCountryGetValue.getPhoneCode();
                    }
            }
        }
        // Example: picking a country sets 0x2, so helperText gets the new phone code. The mediator
        // then emits the new flag and sets 0x1, which updates messageText through the 0xd branch.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.helperText, viewModelSelectedCountryPhoneCode);
        }
        // Listeners are attached only on a full rebind; clicks read viewModel when they happen.
        if ((dirtyFlags & 0x8L) != 0) {

            this.messageText.setOnClickListener(mOnCheckClick);
            this.submitButton.setOnClickListener(mOnResendClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.messageText, viewModelSelectedCountryLabelGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            // Any set bit, including a full rebind not yet run, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Assigns instead of OR-ing, since 0x8 alone selects every branch of executeBindings,
            // including rebuilding the mediator.
            mDirtyFlags = 0x8L;

        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the label mediator and slot 1 is selectedCountry. A true result requests a
        // rebind.
        switch (localFieldId) {

            case 0: {

                return onChangeViewModelSelectedCountryLabel((LiveData) object, fieldId);
            }
            case 1: {

                return onChangeViewModelSelectedCountry((LiveData) object, fieldId);
            }
        }
        return false;
    }

    // fieldId 0 stands for any change of the observed object
    private boolean onChangeViewModelSelectedCountryLabel(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedCountry(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final ForgotPasswordViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces variable id 2, matching setVariable, before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // The layout's only variable is viewModel (id 2).
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (variableId == 2) {
            setViewModel((ForgotPasswordViewModel) variable);
            return true;
        }
        return false;
    }
}
