/*
 * Composes a receipt as one bitmap 384 pixels wide. Text becomes a StaticLayout wrapped at that
 * width. Upside-down text is instead pre-rendered and rotated into a Bitmap. Images are padded and
 * scaled to the width. All of these go into the elements list in call order. toBitmap sizes a
 * white RGB_565 bitmap from totalHeight and draws the elements top to bottom, so it only includes
 * what was added before it was called. clear empties the list so the builder can be reused.
 */
package com.dralero.dev.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReceiptImageBuilder {
	/**
	 * Holds only StaticLayout and Bitmap objects; any other type would add no height and not be
	 * drawn.
	 */
	private List elements;
	private static final int PRINT_WIDTH = 384;
	private static int background = 0xFFFFFFFF;
	
	public ReceiptImageBuilder()
	{
		elements = new ArrayList();
	}
	
	/**
	 * Returns the bitmap unchanged when it already spans the width or is left-aligned, otherwise
	 * pads it onto a white 384-pixel canvas. A 200-pixel image gets offset (384-200)/2 = 92 when
	 * centered and 384-200 = 184 when right-aligned.
	 */
	private Bitmap alignBitmap(Bitmap bmp, Alignment alignment)
	{
		if(bmp.getWidth() >= PRINT_WIDTH)
			return bmp;
		
		if(alignment == Alignment.left)
			return bmp;
		
		int imgWidth = bmp.getWidth();
		Bitmap newBmp = Bitmap.createBitmap(PRINT_WIDTH, bmp.getHeight(), Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(newBmp);
		canvas.drawColor(background);
		
		int offset;
		if(alignment == Alignment.center)
			offset = (PRINT_WIDTH - imgWidth) / 2;
		else
			offset = PRINT_WIDTH - imgWidth;
		
		canvas.drawBitmap(bmp, offset, 0, null);
		return newBmp;
	}
	
	private Layout.Alignment toLayoutAlignment(Alignment alignment)
	{
		Layout.Alignment result;
		switch(alignment)
		{
		case right:
			result = Layout.Alignment.ALIGN_RIGHT;
			break;
		case center:
			result = Layout.Alignment.ALIGN_CENTER;
			break;
		case left:
			result = Layout.Alignment.ALIGN_LEFT;
			break;
		// Not reached for the three Alignment values; a null alignment throws at the switch
		// instead.
		default:
			result = Layout.Alignment.ALIGN_NORMAL;
			break;
		}
		return result;
	}
	
	// bitmaps wider than the print width are scaled down to fit it
	private static Bitmap scaleToWidth(Bitmap alignedBmp)
	{
		int srcWidth = alignedBmp.getWidth();
		int srcHeight = alignedBmp.getHeight();

		// Narrower bitmaps pass through. A 768-pixel one gets scale 384/768 = 0.5 on both axes,
		// which keeps its aspect ratio. Padding runs first in addAlignedBitmap, so a padded bitmap
		// arrives exactly 384 wide and takes the scale-1 branch.
		if(srcWidth < PRINT_WIDTH)
			return alignedBmp;
		
		float scale;
		if(srcWidth > PRINT_WIDTH)
			scale = (float)PRINT_WIDTH / (float)srcWidth;
		else
			scale = 1;
		
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		Bitmap scaled = Bitmap.createBitmap(
				alignedBmp, 0, 0, srcWidth, srcHeight, matrix, true);
		return scaled;
	}
	
	private int totalHeight()
	{
		Iterator it = elements.iterator();
		int height = 0;
		while(it.hasNext())
		{
			int incr = 0;
			Object sm = it.next();
			if(sm instanceof StaticLayout)
				incr = ((StaticLayout)sm).getHeight();
			else if(sm instanceof Bitmap)
				incr = 4 + ((Bitmap)sm).getHeight();
			
			height += incr;
		}
		
		System.out.println("advance print bmp generated. Height = " + height);
		return height;
	}
	
	public void addBitmap(Bitmap bmp)
	{
		addAlignedBitmap(bmp, Alignment.left);
	}
	
	public void addAlignedBitmap(Bitmap bmp, Alignment alignment)
	{
		bmp = alignBitmap(bmp, alignment);
		bmp = scaleToWidth(bmp);
		elements.add(bmp);
	}

	public void addText(CharSequence text)
	{
		addTextSized(text, 24);
	}
	
	public void addTextSized(CharSequence text, float textSize)
	{
		addTextStyled(text, textSize, null);
	}
	
	public void addTextStyled(CharSequence text, float textSize, Typeface typeface)
	{
		TextStyle style = new TextStyle();
		style.setTextSize(textSize);
		layoutText(text, style, typeface);
	}
	
	public void addStyledText(CharSequence text, TextStyle style)
	{
		layoutText(text, style, null);
	}
	
	public void layoutText(CharSequence text, TextStyle style, Typeface typeface)
	{
		TextPaint text_paint = new TextPaint();
		text_paint.setAntiAlias(true);
		text_paint.setTextSize(style.getTextSize());
		text_paint.setFakeBoldText(style.isBold());
		text_paint.setUnderlineText(style.isUnderline());
		text_paint.setStrikeThruText(style.isStrikeThrough());
		if(style.isItalic())
			text_paint.setTextSkewX(-0.5f);
		if(typeface != null)
			text_paint.setTypeface(typeface);
		// Wraps at PRINT_WIDTH with line spacing multiplier 1, no extra spacing and no font
		// padding.
		StaticLayout l = new StaticLayout(
				text, 0, text.length(), text_paint, PRINT_WIDTH,
				toLayoutAlignment(style.getAlignment()), 1, 0, false);
		
		if(style.isUpsideDown())
		{
			Bitmap bmp = Bitmap.createBitmap(PRINT_WIDTH, l.getHeight(), Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bmp);
			canvas.drawColor(background);
			l.draw(canvas);
			
			Matrix matrix = new Matrix();
			float hscale = -1, vscale = -1;
			// Scaling by -1 on both axes turns the rendered text by 180 degrees; stored as a
			// Bitmap, it is then drawn like an image.
			matrix.postScale(hscale, vscale);
			Bitmap flipped = Bitmap.createBitmap(bmp, 0, 0, PRINT_WIDTH, l.getHeight(), matrix, true);
			elements.add(flipped);
		}
		else
			elements.add(l);
	}
	
	public Bitmap toBitmap()
	{
		Bitmap bmp = Bitmap.createBitmap(PRINT_WIDTH, totalHeight(), Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(background);
		
		int prev_height = 0;
		Iterator it = elements.iterator();
		while(it.hasNext())
		{
			Object el = it.next();
			
			if(el instanceof StaticLayout)
			{
				StaticLayout text = (StaticLayout)el;
				text.draw(canvas);
				prev_height = text.getHeight();
			}
			else if(el instanceof Bitmap)
			{
				Bitmap image = (Bitmap)el;
				canvas.drawBitmap(image, 0, 0, null);
				prev_height = image.getHeight();
			}
			
			// Canvas translations add up, so each element drawn at the origin still lands below
			// the previous ones: text 50 high followed by an image 100 high puts the image at y =
			// 50.
			canvas.translate(0, prev_height);
		}
		
		return bmp;
	}
	
	public void clear()
	{
		elements.clear();
	}
}
