// Stand-in for BlurView (eightbitlab.com.blurview, not served here): only what the app calls.
package eightbitlab.com.blurview;

import android.content.Context;

import androidx.annotation.NonNull;

/** Names the blur algorithm a BlurView is set up with (no blur is computed here). */
public class RenderScriptBlur {
    public RenderScriptBlur(@NonNull Context context) {
    }
}
