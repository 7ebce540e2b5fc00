/*
 * Connects AddressInputActivity's @BindView fields to the views under a source view and releases
 * them again. The constructor assigns each field by looking up its id with
 * Utils.findRequiredViewAsType, which fails and names the field if the view is absent or of
 * another class. unbind sets every field back to null and can succeed only once per instance.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class AddressInputActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    public AddressInputActivity target;

    @UiThread
    public AddressInputActivity_ViewBinding(AddressInputActivity target, View source) {
        this.target = target;

        // Quoted text such as "field 'constraint_layout_parent'" is only the description used in
        // the error when the id is missing or the view has the wrong class.
        target.constraint_layout_parent = Utils.findRequiredViewAsType(source, R.id.constraint_layout_parent, "field 'constraint_layout_parent'", ConstraintLayout.class);
        target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
        target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
        target.txt_address_title = Utils.findRequiredViewAsType(source, R.id.txt_address_title, "field 'txt_address_title'", TextView.class);
        target.txt_address_subtitle = Utils.findRequiredViewAsType(source, R.id.txt_address_subtitle, "field 'txt_address_subtitle'", TextView.class);
        target.layout_region = Utils.findRequiredViewAsType(source, R.id.layout_region, "field 'layout_region'", RelativeLayout.class);
        target.txt_region = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'txt_region'", TextView.class);
        target.layout_address_1 = Utils.findRequiredViewAsType(source, R.id.layout_address_1, "field 'layout_address_1'", RelativeLayout.class);
        target.txt_address_1 = Utils.findRequiredViewAsType(source, R.id.txt_address_1, "field 'txt_address_1'", EditText.class);
        target.layout_address_2 = Utils.findRequiredViewAsType(source, R.id.layout_address_2, "field 'layout_address_2'", RelativeLayout.class);
        target.txt_address_2 = Utils.findRequiredViewAsType(source, R.id.txt_address_2, "field 'txt_address_2'", EditText.class);
        target.layout_zipcode = Utils.findRequiredViewAsType(source, R.id.layout_zipcode, "field 'layout_zipcode'", RelativeLayout.class);
        target.txt_zipcode = Utils.findRequiredViewAsType(source, R.id.txt_zipcode, "field 'txt_zipcode'", EditText.class);
        target.layout_city = Utils.findRequiredViewAsType(source, R.id.layout_city, "field 'layout_city'", RelativeLayout.class);
        target.txt_city = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txt_city'", EditText.class);
        target.layout_state = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layout_state'", RelativeLayout.class);
        target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", EditText.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressInputActivity target = this.target;
        // A second call finds target null and throws IllegalStateException instead of clearing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this reference before the fields is what makes a second call fail.
        this.target = null;

        // Nulling each field drops the activity's references to its views; listeners attached to
        // those views in onCreate are not removed here.
        target.constraint_layout_parent = null;
        target.toolbar_teal_back_button_imgv = null;
        target.toolbar_white_title = null;
        target.txt_address_title = null;
        target.txt_address_subtitle = null;
        target.layout_region = null;
        target.txt_region = null;
        target.layout_address_1 = null;
        target.txt_address_1 = null;
        target.layout_address_2 = null;
        target.txt_address_2 = null;
        target.layout_zipcode = null;
        target.txt_zipcode = null;
        target.layout_city = null;
        target.txt_city = null;
        target.layout_state = null;
        target.txt_state = null;
        target.btn_save = null;
    }
}
