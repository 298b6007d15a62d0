package display;

/**
 * Sizes of the display font: Chinese characters and other characters, in pixels.
 */
public class FontSpec {

    private final int chineseWidth;
    private final int chineseHeight;
    private final int charWidth;
    private final int charHeight;

    public FontSpec(int chineseWidth, int chineseHeight, int charWidth, int charHeight) {
        this.chineseWidth = chineseWidth;
        this.chineseHeight = chineseHeight;
        this.charWidth = charWidth;
        this.charHeight = charHeight;
    }

    public int getChineseWidth() {
        return chineseWidth;
    }

    public int getChineseHeight() {
        return chineseHeight;
    }

    public int getCharWidth() {
        return charWidth;
    }

    public int getCharHeight() {
        return charHeight;
    }
}
