/*
 * Serves as the button handler for four different dialogs. Each constructor stores the owner as
 * target, the item as data, and a fixed type, and onClick casts both back according to that type.
 * Type 0 runs a place search with the zip code typed into an EditText, and type 1 deletes a
 * medication through the API. Type 2 opens the health app, its store page or its system settings,
 * depending on a PackageAvailability mode. Type 3, handled by the default branch, reports an
 * address id as deleted to the fragment's listener. The casts succeed only because each type value
 * is set by exactly one constructor.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import edu.renvedex.eureka.modules.activities.AppointmentPickerPlaceActivity;
import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.modules.activities.SamsungHealthActivity;
import edu.renvedex.eureka.modules.settings.AddressListFragment;
import edu.renvedex.eureka.pojos.medications.Medication;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.presenter.DeleteMedicationCallback;
import app.presenter.MedicationsPresenter;
import app.ui.EurekaBaseActivity;
import health.data.PackageAvailability;

import java.util.Objects;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Takes a value from 0 to 3, one per constructor. The pairing of type with the classes of
     * target and data is what the casts in onClick depend on.
     */
    public final int type;
    public final Object target;
    public final Object data;

    public DialogClickListener(SamsungHealthActivity activity, PackageAvailability packageAvailability) {
        this.target = activity;
        this.data = packageAvailability;
        this.type = 2;
    }

    public DialogClickListener(AppointmentPickerPlaceActivity placePickerActivity, EditText zipCodeInput) {
        this.target = placePickerActivity;
        this.data = zipCodeInput;
        this.type = 0;
    }

    public DialogClickListener(AddressListFragment baseFragment, Address address) {
        this.target = baseFragment;
        this.data = address;
        this.type = 3;
    }

    public DialogClickListener(MedicationsAdapterListener medicationsAdapterListener,
                               Medication medication) {
        this.target = medicationsAdapterListener;
        this.data = medication;
        this.type = 1;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (this.type) {
            case 0:
                AppointmentPickerPlaceActivity placePickerActivity =
                        (AppointmentPickerPlaceActivity) this.target;
                EditText zipCodeInput = (EditText) this.data;
                // The text is read at click time and passed on as typed. It may be empty or
                // shorter than five digits.
                placePickerActivity.presenter2.searchPlaces(zipCodeInput.getText().toString());
                break;
            case 1:
                MedicationsAdapterListener medicationsAdapterListener =
                        (MedicationsAdapterListener) this.target;
                Medication medication = (Medication) this.data;
                MedicationsActivity medicationsActivity = medicationsAdapterListener.activity;
                MedicationsPresenter presenter = medicationsActivity.presenter;
                int studyId = medicationsActivity.studyId;
                // Computed before the delete request, from the activity's current list. A size of
                // 1 means the medication being removed is the only one, and this flag is handed to
                // the callback.
                boolean isLastMedication = medicationsActivity.medications.size() == 1;
                ((EurekaBaseActivity) presenter.view).showProgress(true);
                ApiEnvironment apiEnvironment = presenter.apiClient;
                int medicationId = medication.getId();
                DeleteMedicationCallback deleteCallback = new DeleteMedicationCallback(
                        presenter, isLastMedication, studyId, medication
                );
                Objects.requireNonNull(apiEnvironment);
                // The request takes the medication id and study id. The callback receives the
                // presenter, the last-medication flag, the study id and the medication itself.
                ApiClientFactory.create(false, null).deleteMedication(medicationId, studyId).enqueue(deleteCallback);
                break;
            case 2:
                final SamsungHealthActivity activity = (SamsungHealthActivity) this.target;
                final PackageAvailability data = (PackageAvailability) this.data;
                Objects.requireNonNull(activity);
                // When the package is not available, the click does nothing.
                if (data.isAvailable()) {
                    // Fails with IllegalArgumentException before any activity is started if the
                    // activity has no base context.
                    if (activity.getBaseContext() == null) {
                        throw new IllegalArgumentException(
                                "The input activity is wrong");
                    }

                    // Mode 9 launches the app's launcher entry, modes 2 and 4 open a store page,
                    // and mode 6 opens the app's system settings. Any other mode does nothing.
                    switch (data.mode) {
                        case 9:
                            Intent intent =
                                    new Intent(Intent.ACTION_MAIN);
                            intent.setPackage("com.sec.android.app.shealth");
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            activity.startActivity(intent);
                            break;

                        case 2:
                        case 4:
                            if (!data.isAvailable()) {
                                return;
                            }

                            String httpMarketStr;
                            String samsungMarketStr;

                            if (data.isSamsungAppsEnabled()) {
                                samsungMarketStr =
                                        "samsungapps://ProductDetail/com.sec.android.app.shealth";

                                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(samsungMarketStr)));
                            } else {
                                httpMarketStr =
                                        "market://details?id=com.sec.android.app.shealth";

                                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(httpMarketStr)));
                            }
                            break;

                        // Opens the system application-details settings screen for the package
                        // named in the package: URI.
                        case 6:
                            activity.startActivity(new Intent(
                                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                                    Uri.parse("package:com.sec.android.app.shealth")));
                            break;
                    }
                }
                break;
            // Handles type 3. Because this is the default branch, any other type value would also
            // be cast to AddressListFragment here.
            default:
                AddressListFragment addressListFragment =
                        (AddressListFragment) this.target;
                Address addressObj = (Address) this.data;
                // The deletion itself is left to the fragment's listener, which receives only the
                // address id.
                addressListFragment.listener.onAddressDeleted(addressObj.getId());
                break;
        }
    }
}
