// Stand-in for androidx.emoji:emoji-appcompat (not served here): only what the app calls.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/** An AppCompatButton; emoji are drawn by the platform font. */
public class EmojiAppCompatButton extends AppCompatButton {
    public EmojiAppCompatButton(@NonNull Context context) {
        super(context);
    }

    public EmojiAppCompatButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAppCompatButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
