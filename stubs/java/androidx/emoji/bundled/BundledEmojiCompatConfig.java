// Stand-in for androidx.emoji's BundledEmojiCompatConfig, which no registry here serves: a config tied to the app's context.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    final Context context;

    public BundledEmojiCompatConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
