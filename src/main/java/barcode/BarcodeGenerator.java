/*
 * Turns a barcode string into a 600×200 bitmap, picking the symbology from the string length. It
 * returns null when no format fits or when encoding throws.
 */
package barcode;

import android.graphics.Bitmap;

import logging.AppLogger;

import com.google.zxing.BarcodeFormat;

import com.journeyapps.barcodescanner.BarcodeEncoder;

public final class BarcodeGenerator {
	public final BarcodeEncoder barcodeEncoder;

	public BarcodeGenerator(BarcodeEncoder barcodeEncoder) {
		this.barcodeEncoder = barcodeEncoder;
	}

	public final Bitmap encodeBarcode(String barcode) {
		// The barcode format is chosen by the length of the code
		int length = barcode.length();
		BarcodeFormat barcodeFormat;
		// Length 8 gives EAN_8, 12 gives CODE_128 and 13 gives EAN_13. Any other length, for
		// example 10, leaves the format null and produces no bitmap.
		if (length != 8) {
			if (length != 12) {
				if (length != 13) {
					barcodeFormat = null;
				} else {
					barcodeFormat = BarcodeFormat.EAN_13;
				}
			} else {
				barcodeFormat = BarcodeFormat.CODE_128;
			}
		} else {
			barcodeFormat = BarcodeFormat.EAN_8;
		}

		Bitmap bitmap;
		if (barcodeFormat != null) {
			try {
				bitmap = barcodeEncoder.encodeBitmap(barcode, barcodeFormat, 600, 200);
			} catch (Exception e) {
				AppLogger.INSTANCE.error(e);
				bitmap = null;
			}
		} else {
			bitmap = null;
		}

		return bitmap;
	}
}
