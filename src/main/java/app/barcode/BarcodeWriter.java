package app.barcode;

import com.google.zxing.WriterException;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

/**
 * Writes barcodes as bit matrices.
 */
public interface BarcodeWriter {

  /**
   * Encodes contents as a barcode.
   *
   * @param contents The contents to encode in the barcode 内容
   * @param format The barcode format to generate 格式
   * @param hints hints 一些设置
   *
   * @return {@link BitMatrix} representing encoded barcode image
   * 返回 BitMatrix
   */
  BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException;
}
