/*
 * Connects ContactInfoActivity's annotated fields to the views and string resource of its layout,
 * and clears them again. The constructor looks up each view by id under source, checks its type
 * and writes it into the activity's public field. unbind nulls the same ten view fields and works
 * only once per binding.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import edu.renvedex.eureka.R;

/**
 * Holds the activity until unbind, which marks the binding as spent and releases the activity's
 * view references.
 */
public class ContactInfoActivity_ViewBinding implements Unbinder {
  public ContactInfoActivity target;

  public ContactInfoActivity_ViewBinding(ContactInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has a different type, and the
    // quoted field name goes into that error message.
    target.toolbar_teal_back_button_imgv = Utils.findRequiredViewAsType(source, R.id.toolbar_teal_back_button_imgv, "field 'toolbar_teal_back_button_imgv'", ImageView.class);
    target.toolbar_white_title = Utils.findRequiredViewAsType(source, R.id.toolbar_white_title, "field 'toolbar_white_title'", TextView.class);
    target.contact_title_txt = Utils.findRequiredViewAsType(source, R.id.contact_title_txt, "field 'contact_title_txt'", TextView.class);
    target.rvTeams = Utils.findRequiredViewAsType(source, R.id.recycler_view_teams, "field 'rvTeams'", RecyclerView.class);
    target.frLtf = Utils.findRequiredViewAsType(source, R.id.recycler_view_ltf, "field 'frLtf'", RecyclerView.class);
    target.contact_team_btn = Utils.findRequiredViewAsType(source, R.id.contact_team_btn, "field 'contact_team_btn'", Button.class);
    target.linearLayoutParent = Utils.findRequiredViewAsType(source, R.id.linearlayout_parent, "field 'linearLayoutParent'", LinearLayout.class);
    target.linearLayout_header = Utils.findRequiredViewAsType(source, R.id.linearLayout_header, "field 'linearLayout_header'", LinearLayout.class);
    target.settings_header_title_txt = Utils.findRequiredViewAsType(source, R.id.settings_header_title_txt, "field 'settings_header_title_txt'", TextView.class);
    target.settings_header_subtitle_txt = Utils.findRequiredViewAsType(source, R.id.settings_header_subtitle_txt, "field 'settings_header_subtitle_txt'", TextView.class);

    // The string comes from the source view's context resources, so it follows that context's
    // locale and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.contactInfoDefaultTitle = res.getString(R.string.contact_info_eureka_button_text);

  }

  @Override
  public void unbind() {
    ContactInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // The string field contactInfoDefaultTitle stays set; only the view references are dropped.
    target.toolbar_teal_back_button_imgv = null;
    target.toolbar_white_title = null;
    target.contact_title_txt = null;
    target.rvTeams = null;
    target.frLtf = null;
    target.contact_team_btn = null;
    target.linearLayoutParent = null;
    target.linearLayout_header = null;
    target.settings_header_title_txt = null;
    target.settings_header_subtitle_txt = null;
  }
}
