/*
 * Opens a link tapped in an instruction step's text in a web document screen.
 */
package app.consent.ui;

import android.content.Intent;

import org.researchstack.backbone.ResourcePathManager;
import org.researchstack.backbone.ui.ViewWebDocumentActivity;
import org.researchstack.backbone.ui.step.layout.InstructionStepLayout;
import org.researchstack.backbone.ui.step.layout.TextViewLinkHandler;

public class InstructionLinkHandler extends TextViewLinkHandler {

    public final InstructionStepLayout layout;

    public InstructionLinkHandler(InstructionStepLayout instruction) {
        this.layout = instruction;
    }

    @Override
    public void onLinkClick(String url) {
        // The clicked url is turned into an absolute path by the ResourcePathManager singleton,
        // using a type argument of 0.
        String path = ResourcePathManager.getInstance().generateAbsolutePath(0, url);
        // The title comes from getTitle on the layout's g member, and the intent is started from
        // the layout's own context.
        Intent intent = ViewWebDocumentActivity.newIntentForPath(this.layout.getContext(),
                this.layout.g.getTitle(), path);
        this.layout.getContext().startActivity(intent);
    }
}
