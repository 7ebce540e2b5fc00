/*
 * Click handler for the media screen with three modes. Mode 0 opens the media link in a viewer and
 * marks the activity completed. Mode 1 asks the media helper to complete the study task
 * assignment. Any other value closes the screen.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import edu.renvedex.eureka.modules.activities.MediaActivity;

public final class MediaClickListener implements View.OnClickListener {
  public final MediaActivity activity;

  public final int mode;

  public MediaClickListener(final MediaActivity activity, final int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
    case 0:
      if (this.activity.mediaLink.contains("404") && this.activity.mediaLink.contains("mhlfreeliving") && !this.activity.mediaLink.startsWith("http")) {
        this.activity.mediaLink = "https://" + this.activity.mediaLink;
      }
      this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.mediaLink)));
      this.activity.activityCompleted = true;
      break;
    case 1:
      this.activity.mediaHelper.completeTaskAssignment(this.activity.studyId, this.activity.taskAssignmentId);
      break;
    default:
      final MediaActivity activity = this.activity;
      int i = MediaActivity.NO_VALUE;
      activity.finish();
      break;
    }
  }
}
