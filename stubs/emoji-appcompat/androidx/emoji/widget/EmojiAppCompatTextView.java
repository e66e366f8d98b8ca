// Stand-in for androidx.emoji:emoji-appcompat (not served here): only what the app calls.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** An AppCompatTextView; emoji are drawn by the platform font. */
public class EmojiAppCompatTextView extends AppCompatTextView {
    public EmojiAppCompatTextView(@NonNull Context context) {
        super(context);
    }

    public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
