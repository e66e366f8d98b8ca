// Stand-in for BadgeView (q.rorbin.badgeview, not served here): only what the app calls.
package q.rorbin.badgeview;

import android.view.View;

import androidx.annotation.NonNull;

/** A number badge shown on a target view; each setter returns the badge for chaining. */
public interface Badge {
    @NonNull
    Badge bindTarget(@NonNull View targetView);

    /** A positive number is shown (above 99 as "99+"), a negative one as a dot, 0 hides the badge. */
    @NonNull
    Badge setBadgeNumber(int badgeNumber);

    /** Distance from the edges that the gravity names, in px or, with isDpValue, in dp. */
    @NonNull
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    @NonNull
    Badge setBadgeGravity(int gravity);
}
