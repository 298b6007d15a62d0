/*
 * Builds one ESC/POS byte stream from text calls and records how many bytes each call added. Every
 * public write method ends in writeSegment. A null style becomes a default TextStyle, and the bold
 * helpers set bold and alignment on a fresh style. writeSegment writes the mode commands before
 * the GBK-encoded text, so each segment carries its own formatting. PrinterService.printBuffer
 * reads toByteArray and getLineLengths together and groups consecutive lengths into chunks, so the
 * stream is only cut at segment boundaries.
 */
package com.dralero.dev.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Formats a document for printing and returns the ESC/POS byte data.
 * The length of every written segment is recorded, so the data can be
 * sent to the printer in chunks.
 */

public class EscPosCommandBuilder {
	/**
	 * buffer holds all the bytes generated from ESC/POS commands.
	 */
	private ByteArrayOutputStream buffer;
	/**
	 * Holds one Integer per writeSegment call, the byte count that call added; every buffer write
	 * happens inside writeSegment, so the entries sum to buffer.size().
	 */
	private List lineLengths;
	/**
	 * Buffer size at the end of the previous segment; the next segment's length is measured from
	 * here.
	 */
	private int lastOffset = 0;

	public EscPosCommandBuilder()
	{
		buffer = new ByteArrayOutputStream();
		lineLengths = new ArrayList();
	}

	/**
	 * Text over 850 chars is split recursively and only the last piece gets the newline: 2000
	 * chars become pieces of 850, 850 and 300, each with its own mode commands and its own length
	 * entry. GBK uses at most two bytes per char, so a piece holds at most 1700 text bytes, which
	 * with the commands stays below MAX_CHUNK_SIZE of 1800.
	 */
	private void writeSegment(String text, boolean condensed, boolean bold, boolean underline, Alignment align, int lineSpacing, int charSpacing, int leftMargin, boolean doubleWidth, boolean doubleHeight, int scale, boolean newLine) {
		int split_size = 850;
		if(text.length() > split_size)
		{
			String part1 = text.substring(0, split_size);
			String part2 = text.substring(split_size);
			writeSegment(part1, condensed, bold, underline, align, lineSpacing, charSpacing, leftMargin, doubleWidth, doubleHeight, scale, false);
			writeSegment(part2, condensed, bold, underline, align, lineSpacing, charSpacing, leftMargin, doubleWidth, doubleHeight, scale, newLine);
			return;
		}
			
		// Alignment, spacings, margin, font, line spacing and char mode are written for every
		// segment; scale, bold and underline add bytes only when enabled.
		try {
			writeAlignment(align);
			writeCharSpacing((byte)charSpacing);
			writeLeftMargin((byte)leftMargin);

			writeFont(condensed);
			writeScale(scale);

			writeLineSpacing((byte) lineSpacing);

			writeCharMode(doubleWidth, doubleHeight);
			writeBold(bold);
			writeUnderline(underline);

			writeBytes(text.getBytes("GBK"));

			if(newLine)
				writeBytes("\n".getBytes("GBK"));

		} catch (IOException e) {
		}
		// The length is taken even if a write threw IOException, so lineLengths still sums to the
		// buffer size.
		int bytesCount = buffer.size();
		int len = bytesCount - lastOffset;
		lineLengths.add(len);
		lastOffset = bytesCount;
	}
	
	private void writeBytes(byte[] code)
			throws IOException {
		if(code == null)
			return;
		
		buffer.write(code);
	}

	/**
	 * The three cases differ only in the last byte, 0, 2 and 1; a null align throws
	 * NullPointerException at the switch.
	 */
	private void writeAlignment(Alignment align)
			throws IOException {
		switch (align)
		{
			case left:
				buffer.write(new byte[]{27, 0x61, 0});
				break;

			case right:
				buffer.write(new byte[]{27, 0x61, 2});
				break;

			case center:
				buffer.write(new byte[]{27, 0x61, 1});
				break;
		}
	}

	private void writeBold(boolean bold)
			throws IOException {
		if (bold)
			buffer.write(new byte[]{27, 0x45, 1});
	}
	
	private void writeFont(boolean condensed)
			throws IOException {
		if (condensed)
			buffer.write(new byte[]{27, 0x4d, 1});
		else
			buffer.write(new byte[]{27, 0x4d, 0});
	}
	
	private void writeCharSpacing(byte spacing)
			throws IOException {
		buffer.write(new byte[]{0x1b, 0x20, spacing});
	}
	
	private void writeLineSpacing(byte lines)
			throws IOException {
		buffer.write(new byte[]{0x1b, 0x33, lines});
	}

	private void writeFullLine(String s, boolean condensed, boolean bold, boolean underline, Alignment align, int lineSpacing, int charSpacing, int leftMargin, boolean doubleWidth, boolean doubleHeight, int scale){
		writeSegment(s, condensed, bold, underline, align, lineSpacing, charSpacing, leftMargin, doubleWidth, doubleHeight, scale, true);
	}
	
	private void writeUnderline(boolean underline)
			throws IOException {
		if (underline)
			buffer.write(new byte[]{27, 0x2d, 1});
	}

	/**
	 * The last byte combines 0x20 for double width and 0x10 for double height, so both give 0x30
	 * and neither gives 0.
	 */
	private void writeCharMode(boolean doubleWidth, boolean doubleHeight)
			throws IOException {
		if ((doubleWidth) && (doubleHeight))
			buffer.write(new byte[]{27, 0x21, 0x30});
		else if ((!doubleWidth) && (!doubleHeight))
			buffer.write(new byte[]{27, 0x21, 0});
		else if ((doubleWidth) && (!doubleHeight))
			buffer.write(new byte[]{27, 0x21, 0x20});
		else if ((!doubleWidth) && (doubleHeight))
            buffer.write(new byte[]{27, 0x21, 0x10});
	}

	/**
	 * Scales outside 1 to 4 write nothing for this segment.
	 */
	private void writeScale(int scale)
			throws IOException {
		if ((scale >= 1) && (scale <= 4))
			buffer.write(new byte[]{(byte) 0x1f, (byte) 0x29, (byte) scale});
	}
	
	private void writeLeftMargin(byte spacing) throws IOException {
		//written in Little Endian (LSB first)
		buffer.write(new byte[]{0x1d, 0x4c, (byte)(spacing % 256), (byte)(spacing / 256)});
	}

	public void writeText(String text) {
		writeStyledText(text, null);
	}

	/**
	 * A null style is replaced by a default TextStyle and the call repeats once; no newline
	 * follows the text.
	 */
	public void writeStyledText(String text, TextStyle style)
	{
		if(style == null)
			writeStyledText(text, new TextStyle());
		else
			writeSegment(text, style.isCondensed(),
				style.isBold(),
				style.isUnderline(),
				style.getAlignment(),
				style.getLineSpacing(), 
				style.getCharSpacing(), 
				style.getLeftMargin(), 
				style.isDoubleWidth(), 
				style.isDoubleHeight(), 
				style.getScale(),
				false);
	}
	
	public void writeBoldText(String text, boolean bold)
	{
		writeBoldTextAligned(text, bold, Alignment.left);
	}

	public void writeBoldTextAligned(String text, boolean bold, Alignment align)
	{
		TextStyle style = new TextStyle();
		style.setBold(bold);
		style.setAlignment(align);
		writeStyledText(text, style);
	}
	
	public void writeLine(String text)
	{
		writeStyledLine(text, null);
	}
	
	public void writeStyledLine(String text, TextStyle style)
	{
		if(style == null)
			writeStyledLine(text, new TextStyle());
		else
			writeFullLine(text, style.isCondensed(),
					style.isBold(),
					style.isUnderline(),
					style.getAlignment(),
					style.getLineSpacing(), 
					style.getCharSpacing(), 
					style.getLeftMargin(), 
					style.isDoubleWidth(), 
					style.isDoubleHeight(), 
					style.getScale());
	}
	
	public void writeBoldLine(String text, boolean bold)
	{
		writeBoldLineAligned(text, bold, Alignment.left);
	}

	public void writeBoldLineAligned(String text, boolean bold, Alignment align)
	{
		TextStyle style = new TextStyle();
		style.setBold(bold);
		style.setAlignment(align);
		writeStyledLine(text, style);
	}

	public byte[] toByteArray()
	{
		return buffer.toByteArray();
	}

	/**
	 * Returns the live list, not a copy, so later writes keep appending to it.
	 */
	public List getLineLengths()
	{
		return lineLengths;
	}
}
