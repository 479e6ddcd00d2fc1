// Stand-in for androidx.emoji's BundledEmojiCompatConfig, which no registry here serves: the config the app hands to EmojiCompat.
package androidx.emoji.bundled;

import android.content.Context;

import androidx.emoji.text.EmojiCompat;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {
    /**
     * Loads no font, unlike BundledEmojiCompatConfig.
     */
    public BundledEmojiCompatConfig(Context context) {
    }
}
