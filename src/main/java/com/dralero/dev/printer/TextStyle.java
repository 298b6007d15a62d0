/*
 * Holds mutable formatting options read by both builders. EscPosCommandBuilder uses condensed,
 * bold, underline, double width and height, alignment, spacings, margin and scale.
 * ReceiptImageBuilder uses text size, bold, underline, italic, strike-through, upside-down and
 * alignment.
 */
package com.dralero.dev.printer;

public class TextStyle implements Cloneable {
	//Formatting Text
	private boolean condensed;
	private boolean bold;
	private boolean underline;
	private boolean doubleWidth;
	private boolean doubleHeight;

	//Alignment (left, right, center)
	private Alignment alignment;
	/**
	 * Cast to a byte by the ESC/POS builder, so only the low 8 bits reach the printer.
	 */
	private int lineSpacing;
	private int charSpacing;
	private int leftMargin;

	/**
	 * Pixel size given to TextPaint.setTextSize; the ESC/POS builder ignores it.
	 */
	private float textSize;
	private boolean italic;
	private boolean upsideDown;
	private boolean strikeThrough;
	/**
	 * The ESC/POS builder writes it only for values 1 to 4.
	 */
	private int scale;
	
	public void setTextSize(float textSize)
	{
		this.textSize = textSize;
	}
	
	public void setUnderline(boolean underline)
	{
		this.underline = underline;
	}
	
	public void setUpsideDown(boolean upsideDown)
	{
		this.upsideDown = upsideDown;
	}

	{
		// Runs before any constructor body, so every new instance starts with left alignment, line
		// spacing 28, scale 1, text size 24 and every flag off.
		this.condensed = false;
		this.bold = false;
		this.underline = false;
		this.doubleWidth = false;
		this.doubleHeight = false;
		this.scale = 1;
		this.alignment = Alignment.left;
		this.lineSpacing = 28;
		this.charSpacing = 0;
		this.leftMargin = 0;
		this.textSize = 24;
		this.italic = false;
		this.upsideDown = false;
		this.strikeThrough = false;
	}


	public Alignment getAlignment() {
		return alignment;
	}

	public int getScale() {
		return scale;
	}

	public int getCharSpacing() {
		return charSpacing;
	}

	/**
	 * Object.clone copies fields shallowly; all fields are primitives or an enum, so a clone can
	 * be changed without affecting the original.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public int getLineSpacing() {
		return lineSpacing;
	}

	public int getLeftMargin() {
		return leftMargin;
	}

	public float getTextSize() {
		return textSize;
	}

	public boolean isBold() {
		return bold;
	}

	public boolean isDoubleHeight() {
		return doubleHeight;
	}

	public boolean isDoubleWidth() {
		return doubleWidth;
	}

	public boolean isItalic() {
		return italic;
	}

	public boolean isCondensed() {
		return condensed;
	}

	public boolean isStrikeThrough() {
		return strikeThrough;
	}

	public boolean isUnderline() {
		return underline;
	}

	public boolean isUpsideDown() {
		return upsideDown;
	}

	public void setAlignment(Alignment alignment) {
		this.alignment = alignment;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	public void setDoubleHeight(boolean doubleHeight) {
		this.doubleHeight = doubleHeight;
	}

	public void setDoubleWidth(boolean doubleWidth) {
		this.doubleWidth = doubleWidth;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public void setCharSpacing(int charSpacing) {
		this.charSpacing = charSpacing;
	}

	public void setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
	}

	public void setLeftMargin(int leftMargin) {
		this.leftMargin = leftMargin;
	}

	public void setCondensed(boolean condensed) {
		this.condensed = condensed;
	}

	public void setStrikeThrough(boolean strikeThrough) {
		this.strikeThrough = strikeThrough;
	}

}
