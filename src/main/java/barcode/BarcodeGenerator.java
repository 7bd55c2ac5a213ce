package barcode;

import android.graphics.Bitmap;

import logging.AppLogger;

import rd.a_2;

import render.BarcodeEncoder;

public final class BarcodeGenerator {
	public final BarcodeEncoder barcodeEncoder;

	public BarcodeGenerator(BarcodeEncoder barcodeEncoder) {
		this.barcodeEncoder = barcodeEncoder;
	}

	/**
	 * Length 8 gives EAN_8, 12 gives CODE_128 and 13 gives EAN_13. Any other length, or an encoder
	 * exception (logged first), returns null.
	 */
	public final Bitmap encodeBarcode(String barcode) {
		// The barcode format is chosen by the length of the code
		int length = barcode.length();
		a_2 barcodeFormat;
		if (length != 8) {
			if (length != 12) {
				if (length != 13) {
					barcodeFormat = null;
				} else {
					barcodeFormat = a_2.EAN_13;
				}
			} else {
				barcodeFormat = a_2.CODE_128;
			}
		} else {
			barcodeFormat = a_2.EAN_8;
		}

		Bitmap bitmap;
		if (barcodeFormat != null) {
			try {
				bitmap = BarcodeEncoder.encode(barcode, barcodeFormat);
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
