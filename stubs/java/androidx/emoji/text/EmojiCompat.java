// Stand-in for androidx.emoji's EmojiCompat, which no registry here serves: one process-wide instance, set up once; emoji are drawn as the platform draws them.
package androidx.emoji.text;

public class EmojiCompat {
    /** What an EmojiCompat is set up from. */
    public abstract static class Config {
    }

    private static volatile EmojiCompat instance;

    private EmojiCompat() {
    }

    /** The first call sets the instance up; later calls return it unchanged. */
    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    // Ignores config and loads nothing, where EmojiCompat starts loading emoji
                    // metadata.
                    instance = new EmojiCompat();
                }
            }
        }
        return instance;
    }
}
