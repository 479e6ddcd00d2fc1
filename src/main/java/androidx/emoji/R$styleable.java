/*
 * Attribute id array for EmojiEditText, with maxEmojiCount read from index 0.
 */
package androidx.emoji;

public final class R$styleable {
  public static final int[] EmojiEditText;
  
  public static final int EmojiEditText_maxEmojiCount = 0;
  
  static {
    EmojiEditText = new int[] { 2130903762 };
  }
}
