/*
 * Binds and clears AddressListFragment's six @BindView fields. The constructor looks each one up
 * as a required view of the stated class under the fragment's inflated view, and unbind nulls them
 * once, throwing if it is called again.
 */
package edu.renvedex.eureka.modules.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

public class AddressListFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on this.
     */
    public AddressListFragment target;

    @UiThread
    public AddressListFragment_ViewBinding(AddressListFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the fragment layout lacks that id or the
        // view has another class.
        target.recycler_view_address = Utils.findRequiredViewAsType(source, R.id.recycler_view_address, "field 'recycler_view_address'", RecyclerView.class);
        target.layout_add_new_address = Utils.findRequiredViewAsType(source, R.id.layout_add_new_address, "field 'layout_add_new_address'", LinearLayout.class);
        target.txt_address_title = Utils.findRequiredViewAsType(source, R.id.txt_address_title, "field 'txt_address_title'", TextView.class);
        target.txt_address_subtitle = Utils.findRequiredViewAsType(source, R.id.txt_address_subtitle, "field 'txt_address_subtitle'", TextView.class);
        target.add_new_address = Utils.findRequiredViewAsType(source, R.id.add_new_address, "field 'add_new_address'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // AddressListFragment calls unbind from onDestroyView, so these fields are null from then
        // until onCreateView binds again.
        target.recycler_view_address = null;
        target.layout_add_new_address = null;
        target.txt_address_title = null;
        target.txt_address_subtitle = null;
        target.add_new_address = null;
        target.btn_save = null;
    }
}
