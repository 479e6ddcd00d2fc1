// Stand-in for androidx.emoji's EmojiCompat, which no registry here serves: keeps the process-wide config it is given.
package androidx.emoji.text;

public class EmojiCompat {
    /** What an EmojiCompat is set up from. */
    public abstract static class Config {
    }

    private static volatile EmojiCompat instance;

    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    /** The first call sets the instance up; later calls return it unchanged. */
    public static EmojiCompat init(Config config) {
        if (instance == null) {
            synchronized (EmojiCompat.class) {
                if (instance == null) {
                    instance = new EmojiCompat(config);
                }
            }
        }
        return instance;
    }
}
